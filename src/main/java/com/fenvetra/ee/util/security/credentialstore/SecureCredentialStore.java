package com.fenvetra.ee.util.security.credentialstore;

import com.fenvetra.ee.util.security.credentialstore.exception.CryptoOperationFailureException;
import com.fenvetra.ee.util.security.credentialstore.exception.ObfuscationOperationFailureException;

import java.io.IOException;
import java.io.PrintStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.SecretKey;

public class SecureCredentialStore {

	private static final String ACTION_VALIDATE_KEYSTORE = "validate_ks";
	private static final String ACTION_GENERATE_KEYSTORE = "generate_ks";
	private static final String ACTION_ENCRYPT_TEXT = "encrypt";
	private static final String ACTION_OBFUSCATE_TEXT = "obfuscate";

	private static final String OPTION_KEYSTORE_PASSWORD = "-storepass";
	private static final String OPTION_KEYSTORE_FILENAME = "-filename";
	private static final String OPTION_PLAINTEXT = "-plaintext";

	private static final String OPTION_MACHINEBOUND = "-machinebound";

	private static final int FAILURE_EXIT_CODE = 1;
	private static final int SUCCESS_EXIT_CODE = 0;

	static void showUsage(PrintStream printStream) {
		printStream.println("Here are possible command line options:");

		/* Check if a valid KeyStore exists */
		printStream.println("SecureCredentialStore" + " " + ACTION_VALIDATE_KEYSTORE +
				" " + OPTION_KEYSTORE_FILENAME + " <filename> " +
				OPTION_KEYSTORE_PASSWORD + " <keyStorepassword>");

		/* Attempt to create a new KeyStore with the randomly generated SecretKey. */
		printStream.println("SecureCredentialStore" + " " + ACTION_GENERATE_KEYSTORE +
				" " + OPTION_KEYSTORE_FILENAME + " <filename> " +
				OPTION_KEYSTORE_PASSWORD + " <keyStorepassword>");

		/* Encrypt the plainText against the properly created Keystore. */
		printStream.println("SecureCredentialStore" + " " + ACTION_ENCRYPT_TEXT +
				" " + OPTION_KEYSTORE_FILENAME + " <filename> " +
				OPTION_KEYSTORE_PASSWORD + " <keyStorepassword> " +
				OPTION_PLAINTEXT + " <PLAIN-TEXT>");

		/* Obfuscate the plainText using application specific obfuscation algorithm. */
		/* There will be 4 command line arguments in case 'machinebound' flavor is invoked. */
		printStream.println("SecureCredentialStore" + " " + ACTION_OBFUSCATE_TEXT + " " +
				OPTION_PLAINTEXT + " <PLAIN-TEXT> " +
				OPTION_MACHINEBOUND);

		printStream.println("SecureCredentialStore" + " " + ACTION_OBFUSCATE_TEXT + " " +
				OPTION_PLAINTEXT + " <PLAIN-TEXT>");
	}

	static boolean performValidateKeyStore(String[] args, PrintStream printStream) {

		/* Actions that do not require -plainText should be exactly 5 command line arguments.
		 * ArgumentIdx 0 : Will be the action
		 * ArgumentIdx 1 : Will be the option
		 * ArgumentIdx 2 : Will be the argument against option.
		 * ArgumentIdx 3 : Will be the option
		 * ArgumentIdx 4 : Will be the argument against option.
		 */
		if (args.length != 5) {
			showUsage(printStream);
			return false;
		}

		String keyStorePassword = null;
		String keyStoreFilename = null;

		/* We have already extracted the action from args[0]. */
		for (int argumentIdx = 1; argumentIdx < args.length; argumentIdx += 2) {
			final String option = args[argumentIdx].toLowerCase();
			if (option.equals(OPTION_KEYSTORE_PASSWORD)) {
				keyStorePassword = args[argumentIdx + 1];
			} else if (option.equals(OPTION_KEYSTORE_FILENAME)) {
				keyStoreFilename = args[argumentIdx + 1];
			} else {
				showUsage(printStream);
				return false;
			}
		}

		if ((keyStorePassword == null) || (keyStoreFilename == null)) {
			showUsage(printStream);
			return false;
		}

		final boolean keyStoreAlreadyExists = KeyStoreHelper.checkIfKeyStoreFileExists(keyStoreFilename);
		if (!keyStoreAlreadyExists) {
			printStream.println("Invalid KeyStore: " + keyStoreFilename);
			return false;
		}

		/* Check to validate whether a properly initialized KeyStore is present or not. */

		boolean isKeyStoreInitialized = false;
		try {
			isKeyStoreInitialized = KeyStoreManager.checkIfValidKeyStoreExists(keyStoreFilename, keyStorePassword.toCharArray());
			printStream.println("Found Valid KeyStore: " + keyStoreFilename);
		} catch (IOException ioException) {
			printStream.println("Existing KeyStore file: " + keyStoreFilename + " is not properly initialized."); 
			return false;
		} catch (GeneralSecurityException generalSecurityException) {
			printStream.println("Failed to fetch SecretKey from existing KeyStore file: " + keyStoreFilename +
					" Perhaps, it is not properly initialized.");
			return false;
		}  

		if (isKeyStoreInitialized) {
			printStream.println("Existing KeyStore file: " + keyStoreFilename + " is properly initialized."); 
			return true;
		} else {
			printStream.println("Existing KeyStore file: " + keyStoreFilename + " is not properly initialized.");      
			return false;
		}	    
	}

	static boolean performGenerateKeyStore(String[] args, PrintStream printStream) {

		/* Actions that do not require -plainText should be exactly 5 command line arguments.
		 * ArgumentIdx 0 : Will be the action
		 * ArgumentIdx 1 : Will be the option
		 * ArgumentIdx 2 : Will be the argument against option.
		 * ArgumentIdx 3 : Will be the option
		 * ArgumentIdx 4 : Will be the argument against option.
		 */
		if (args.length != 5) {
			showUsage(printStream);
			return false;
		}

		String keyStorePassword = null;
		String keyStoreFilename = null;

		/* We have already extracted the action from args[0]. */
		for (int argumentIdx = 1; argumentIdx < args.length; argumentIdx += 2) {
			final String option = args[argumentIdx].toLowerCase();
			if (option.equals(OPTION_KEYSTORE_PASSWORD)) {
				keyStorePassword = args[argumentIdx + 1];
			} else if (option.equals(OPTION_KEYSTORE_FILENAME)) {
				keyStoreFilename = args[argumentIdx + 1];
			} else {
				showUsage(printStream);
				return false;
			}
		}

		if ((keyStorePassword == null) || (keyStoreFilename == null)) {
			showUsage(printStream);
			return false;
		}

		final boolean keyStoreAlreadyExists = KeyStoreHelper.checkIfKeyStoreFileExists(keyStoreFilename);
		if (keyStoreAlreadyExists) {
			printStream.println("Already Exists KeyStore file: " + keyStoreFilename);
			return false;
		}

		/* Create a new keyStore object and initialize it properly. */
		boolean newKeyStoreInitialized = false;
		KeyStore keyStore = null;
		try {
			keyStore = KeyStoreManager.createNewKeyStoreInstance(keyStorePassword.toCharArray());
		} catch (GeneralSecurityException generalSecurityException) {
			printStream.println("Failed to create new instance of KeyStore. Reason: " + generalSecurityException.getMessage());
			return false;
		}

		SecretKey secretKey = null;
		try {
			secretKey = KeyStoreManager.createNewSecretKeyInStoreInstance(keyStore, keyStorePassword.toCharArray());
		} catch (KeyStoreException keyStoreException) {
			printStream.println("Failed to create new SecretKey in the new KeyStore instance. Reason: " + keyStoreException.getMessage());
			return false;
		}

		/* Save the KeyStore object to disk */
		try {
			newKeyStoreInitialized = KeyStoreManager.saveKeyStoreObjectInFileSystem(keyStore,
					keyStoreFilename, keyStorePassword.toCharArray());
		} catch (IOException ioException) {
			printStream.println("Failed to properly create and initialize new KeyStore file: " + 
					keyStoreFilename + " Reason: " + ioException.getMessage());
			return false;
		} catch (GeneralSecurityException generalSecurityException) {
			printStream.println("Failed to properly create and initialize new KeyStore file: " + 
					keyStoreFilename + " Reason: " + generalSecurityException.getMessage());
			return false;
		}

		if (newKeyStoreInitialized) {
			printStream.println("Successfully created and initialized new KeyStore file: " + keyStoreFilename);
		} else {
			printStream.println("Failed to create and initialize new KeyStore file: " + keyStoreFilename);
		}

		/* VALIDATE: Verify whether a properly initialized KeyStore is present or not. */

		boolean isKeyStoreInitialized = false;
		try {
			isKeyStoreInitialized = KeyStoreManager.checkIfValidKeyStoreExists(keyStoreFilename, keyStorePassword.toCharArray());
		} catch (IOException ioException) {
			printStream.println("Verification - New KeyStore file: " + keyStoreFilename + " is not properly initialized."); 
			return false;
		} catch (GeneralSecurityException generalSecurityException) {
			printStream.println("Failed to fetch SecretKey from existing KeyStore file: " + keyStoreFilename +
					" Perhaps, it is not properly initialized.");
			return false;
		}  

		if (isKeyStoreInitialized) {
			printStream.println("Verification - New KeyStore file: " + keyStoreFilename + " is properly initialized."); 
			return true;
		} else {
			printStream.println("VERIFICATION FAILURE - New KeyStore file: " + keyStoreFilename + " is not properly initialized.");      
			return false;
		}	    
	}

	static boolean performEncryptPlainText(String[] args, PrintStream printStream) {

		/* The encrypt action requires exactly 7 command line arguments.
		 * ArgumentIdx 0 : Will be the action
		 * ArgumentIdx 1 : Will be the option
		 * ArgumentIdx 2 : Will be the argument against option.
		 * ArgumentIdx 3 : Will be the option
		 * ArgumentIdx 4 : Will be the argument against option.
		 * ArgumentIdx 5 : Will be the option
		 * ArgumentIdx 6 : Will be the argument against option.
		 */
		if (args.length != 7) {
			showUsage(printStream);
			return false;
		}

		String keyStorePassword = null;
		String keyStoreFilename = null;
		String plainText = null;

		/* We have already extracted the action from args[0]. */
		for (int argumentIdx = 1; argumentIdx < args.length; argumentIdx += 2) {
			final String option = args[argumentIdx].toLowerCase();
			if (option.equals(OPTION_KEYSTORE_PASSWORD)) {
				keyStorePassword = args[argumentIdx + 1];
			} else if (option.equals(OPTION_KEYSTORE_FILENAME)) {
				keyStoreFilename = args[argumentIdx + 1];
			} else if (option.equals(OPTION_PLAINTEXT)) {
				plainText = args[argumentIdx + 1];
			} else {
				showUsage(printStream);
				return false;
			}
		}

		if ((keyStorePassword == null) || (keyStoreFilename == null) 
				|| (plainText == null)) {
			showUsage(printStream);
			return false;
		}

		final boolean keyStoreAlreadyExists = KeyStoreHelper.checkIfKeyStoreFileExists(keyStoreFilename);
		if (!keyStoreAlreadyExists) {
			printStream.println("Invalid KeyStore: " + keyStoreFilename);
			return false;
		}

		KeyStoreBasedEncryptionWrapper ksBasedEncryption = null;

		try {
			ksBasedEncryption = new KeyStoreBasedEncryptionWrapperFactory().createWithClearTextPassword(keyStoreFilename,
					keyStorePassword);
		} catch (IOException ioException) {
			String plainTextKeyStorePassword = keyStorePassword;
			try {
				plainTextKeyStorePassword = ObfuscationWrapper.deobfuscateString(keyStorePassword);
			} catch (ObfuscationOperationFailureException obfuscationOperationFailureException) {
				/* Ignore this. */
			}
			try {
				ksBasedEncryption = new KeyStoreBasedEncryptionWrapperFactory().createWithClearTextPassword(keyStoreFilename,
						plainTextKeyStorePassword);
			} catch (IOException nestedIoException) {
				printStream.println("Failed to access a properly initialized KeyStore: " + keyStoreFilename +
						" Reason: " + ioException.getMessage());
				return false;
			} catch (GeneralSecurityException generalSecurityException) {
				printStream.println("Failed to Validate Crypto aspects of the KeyStore: " + keyStoreFilename +
						" Reason: " + generalSecurityException.getMessage() );
				return false;
			}
		} catch (GeneralSecurityException generalSecurityException) {
			printStream.println("Failed to Validate Crypto aspects of the KeyStore: " + keyStoreFilename +
					" Reason: " + generalSecurityException.getMessage() );
			return false;
		}

		try {
			final String cipherText = ksBasedEncryption.encryptPlainTextString(plainText);

			/* Verify */
			final String originalPlainText = ksBasedEncryption.decryptCipherTextString(cipherText);
			if (!plainText.equals(originalPlainText)) {
				printStream.println("Internal verification error - Encryption framework is either compromised or failing.");
				return false;
			} else {
				printStream.println(cipherText);
				return true;
			}
		} catch (CryptoOperationFailureException cryptoOperationFailureException) {
			printStream.println("Failed to encrypt the plainText: " + plainText + " Reason: " +
					cryptoOperationFailureException.getMessage());
			return false;
		}
	}

	static boolean performObfuscatePlainText(String[] args, PrintStream printStream) {

		/* Actions that do not require -machinebound should be exactly 3 command line arguments.
		 * ArgumentIdx 0 : Will be the action
		 * ArgumentIdx 1 : Will be the option
		 * ArgumentIdx 2 : Will be the argument against option.
		 *
		 * For Actions that use -machinebound, there will be 4 arguments.
		 */

		if (! ((args.length == 3) || (args.length == 4))) {
			showUsage(printStream);
			return false;
		}

		boolean isMachineBound = false;
		String plainText = null;

		/* We have already extracted the action from args[0]. */
		int argumentIdx = 1;
		while (argumentIdx < args.length) {
			final String option = args[argumentIdx].toLowerCase();
			if (option.equals(OPTION_PLAINTEXT)) {
				plainText = args[argumentIdx + 1];
				argumentIdx += 2;
			} else if (option.equals(OPTION_MACHINEBOUND)) {
				isMachineBound = true;
				argumentIdx++;
				if (args.length != 4) {
					showUsage(printStream);
					return false;
				}
			} else {
				showUsage(printStream);
				return false;
			}
		}

		if (plainText == null) {
			showUsage(printStream);
			return false;
		}

		try {
			final String cipherText = ObfuscationWrapper.obfuscateString(plainText, isMachineBound);

			/* Verify */
			final String originalPlainText = ObfuscationWrapper.deobfuscateString(cipherText);
			if (!plainText.equals(originalPlainText)) {
				printStream.println("Internal verification Error - Obfuscation framework is either compromised or failing.");
				return false;
			} else {
				printStream.println(cipherText);
				return true;
			}
		} catch (ObfuscationOperationFailureException obfuscationOperationFailureException) {
			printStream.println("Failed to encrypt the plainText: " + plainText + 
					" Reason: " + obfuscationOperationFailureException.getMessage());
			return false;
		}
	}

	public static void main(String[] args) {

		final PrintStream printStream = System.out;

		if (args.length < 2) {
			showUsage(printStream);
			/* For clients watching exit codes. */
			System.exit(FAILURE_EXIT_CODE);
			return;
		}

		boolean isSuccessful = false;
		String actionToPerform = args[0].toLowerCase();
		if (actionToPerform.equals(ACTION_VALIDATE_KEYSTORE)) {
			isSuccessful = SecureCredentialStore.performValidateKeyStore(args, printStream);
		} else if (actionToPerform.equals(ACTION_GENERATE_KEYSTORE)) {
			isSuccessful = SecureCredentialStore.performGenerateKeyStore(args, printStream);
		} else if (actionToPerform.equals(ACTION_ENCRYPT_TEXT)) {
			isSuccessful = SecureCredentialStore.performEncryptPlainText(args, printStream);
		} else if (actionToPerform.equals(ACTION_OBFUSCATE_TEXT)) {
			isSuccessful = SecureCredentialStore.performObfuscatePlainText(args, printStream);
		} else {
			showUsage(printStream);
		}

		/* For clients watching exit codes. */
		System.exit(isSuccessful? SUCCESS_EXIT_CODE : FAILURE_EXIT_CODE);
	}
}
