/*
 * Produces random version 4 UUID strings from a fixed pool of SecureRandom generators shared
 * across threads. initialize must run first: it reads the pool size, builds the pool, fills each
 * slot with a generator of the chosen algorithm and then sets the flag that getRandomUUID checks.
 * On its first request each thread is bound to one pool slot, picked by thread id modulo pool
 * size, so threads whose ids differ by a multiple of the size share a generator. getRandomUUID
 * fills 16 random bytes, stamps the version and variant bits, and packs the bytes into two longs.
 */
package com.fenvetra.ee.agent.util.uuid;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.system.SystemUtils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class UUIDPool {

	private static final String SHA1_PRNG_ALGORITHM_NAME = "SHA1PRNG";
	private static final String NATIVE_PRNG_NON_BLOCKING_ALGO_NAME = "NativePRNGNonBlocking";
	private static final int DEFAULT_UUID_POOL_SIZE = 10;

	/**
	 * Set only after the pool is filled; getRandomUUID throws IllegalStateException while this is
	 * false.
	 */
	private static AtomicBoolean initialized = new AtomicBoolean(false);

    private static SecureRandomPool secureRandomPool;

    /**
     * The slot is looked up once per thread and then reused, so later calls skip the pool lookup.
     */
    private static ThreadLocal<SecureRandom> fastSecureRandomAccess = new ThreadLocal<SecureRandom>(){
        @Override
        protected SecureRandom initialValue() {
            return secureRandomPool.next();
        }
    };

    public static synchronized void initialize(ILogger logger) {
        String poolSizeProperty = SystemUtils.getProperty("appdynamics.uuid.pool.size");
        // A pool size of 10 is passed as the fallback value for the property.
        int poolSize = StringOperations.safeParseInteger(poolSizeProperty, DEFAULT_UUID_POOL_SIZE);
        // The constructor sizes the static array and the static initialize then fills it, so this
        // order is required.
        UUIDPool.secureRandomPool = new SecureRandomPool(poolSize);
        SecureRandomPool.initialize(logger);
        initialized.set(true);
    }


    private static class SecureRandomPool {
        /**
         * These fields are static, so each new pool replaces the array seen by every thread's
         * lookup.
         */
        private static int poolSize;
        private static SecureRandom[] secureRandoms;

        private SecureRandomPool(int poolSize) {
            SecureRandomPool.poolSize = poolSize;
            SecureRandomPool.secureRandoms = new SecureRandom[SecureRandomPool.poolSize];
        }

        private static synchronized void initialize(ILogger logger) {
            // SHA1PRNG is used on Windows and by default; the non-blocking native algorithm is
            // chosen only when the low-entropy property parses as true on another OS.
            String algorithmToUse = SHA1_PRNG_ALGORITHM_NAME;
            String enableLowEntropyMode = SystemUtils.getProperty("appdynamics.low.entropy");
            if (isOsWindows()) {
                logger.info("Windows OS does not support non-blocking PRNG algorithm, will use SHA1PRNG algorithm");
            } else if (StringOperations.safeParseBoolean(enableLowEntropyMode, false)) {
                logger.info("Low Entropy Mode: Attempting to swap to non-blocking PRNG algorithm");
                algorithmToUse = NATIVE_PRNG_NON_BLOCKING_ALGO_NAME;
            }
            boolean noSuchAlgorithmLogged = false;
            for(int i = 0; i < poolSize; i++) {
                try {
                    secureRandoms[i] = SecureRandom.getInstance(algorithmToUse);
                } catch (NoSuchAlgorithmException e) {
                    // Fall back in a back up method.
                    secureRandoms[i] = new SecureRandom();
                    if (!noSuchAlgorithmLogged) {
                        logger.info("No such algorithm: " + algorithmToUse + " for UUIDPool, switch to default.");
                        noSuchAlgorithmLogged = true;
                    }
                }
            }
            logger.info("UUIDPool size is " + poolSize);
        }

        private SecureRandom next() {
            // For example, thread id 23 with a pool size of 10 maps to slot 3.
            int index = (int) (Thread.currentThread().getId() % poolSize);
            return secureRandoms[index];
        }

        private static boolean isOsWindows() {
            return SystemUtils.getProperty("os.name", "").startsWith("Windows");
        }

    }

    public static String getRandomUUID(){
        if (!initialized.get() ) {
            throw new IllegalStateException("UUIDPool is not initialized; UUIDPool.initialize() should be called.");
        }
        UUID randomUuid = generateRandomUUID();
        if (randomUuid == null) {
            return null;
        }

        return randomUuid.toString();
    }


    /**
     * Creates a type 4 (pseudo randomly generated) UUID. The UUID is generated using a cryptographically strong pseudo
     * random number generator.
     * 
     * @see {@link java.util.UUID#randomUUID()}
     *
     * @return A randomly generated {@code UUID}
     */
    private static UUID generateRandomUUID() {
        
        byte[] randomBytes = new byte[16];
        fastSecureRandomAccess.get().nextBytes(randomBytes);
        // For example, byte 6 of 0xAB becomes 0x4B; byte 8 keeps its low six bits under a top pair
        // of 10.
        randomBytes[6]  &= 0x0f;  /* clear version        */
        randomBytes[6]  |= 0x40;  /* set to version 4     */
        randomBytes[8]  &= 0x3f;  /* clear variant        */
        randomBytes[8]  |= 0x80;  /* set to IETF variant  */

        return getUUIDfromByteArray(randomBytes);
    }

    private static UUID getUUIDfromByteArray(byte[] input) {
    	long msb = 0;
    	long lsb = 0;
    	// generateRandomUUID always passes 16 bytes, so this null return is not reached from it.
    	if (input.length != 16) {
    		return null;
    	}
    	int i = 0;
    	// The first eight bytes are packed big-endian into msb; masking with 0xff stops sign
    	// extension, so byte 0x80 adds 128, not -128.
    	for (i =0; i < 8; i++) {
    		msb = (msb << 8) | (input[i] & 0xff);
    	}
    	for (i =8; i < 16; i++) {
    		lsb = (lsb << 8) | (input[i] & 0xff);
    	}
    	return new UUID(msb, lsb);
    }
}
