/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the digest as lowercase hex.
 */
package com.fenvetra.ee.agent.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringEncoder {
    private final static Charset CHARSET_FOR_AGENT = Charset.forName("UTF8");
    private final static int HEX_RADIX=16;
    public String calculateSha1(String rawValue) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA");
        byte[] messageDigest = md.digest(rawValue.getBytes(CHARSET_FOR_AGENT));
        BigInteger no = new BigInteger(1, messageDigest);
        String hashText = no.toString(HEX_RADIX);
        // BigInteger drops leading zero digits, so the text is padded to two characters per byte:
        // a 20-byte digest whose first byte is 0x0a prints 39 characters and gets one "0".
        while (hashText.length() < messageDigest.length * 2) {
            hashText = "0" + hashText;
        }
        return  hashText;
    }
}
