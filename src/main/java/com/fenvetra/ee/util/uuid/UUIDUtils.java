/*
 * Produces random version-4 UUID strings from one shared SecureRandom, created once in the static
 * block as SHA1PRNG or, if that algorithm is unavailable, as the platform default. Each call fills
 * 16 random bytes, forces their version and variant bits, packs them big-endian into two longs and
 * formats them with UUID.toString. The seeding and algorithm-swap methods change that same shared
 * generator for all later calls.
 */
package com.fenvetra.ee.util.uuid;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

public class UUIDUtils {

    /**
     * Volatile so that a generator installed by setNewAlgorithm is seen by other threads.
     */
    private static volatile SecureRandom numberGenerator;
    private static final String SHA1_PRNG_ALGORITHM_NAME = "SHA1PRNG";

    static {
        try {
            numberGenerator = SecureRandom.getInstance(SHA1_PRNG_ALGORITHM_NAME);
        } catch (NoSuchAlgorithmException e) {
            numberGenerator = new SecureRandom();
        }                
    }
    
    public static String getRandomUUID() {
        return generateRandomUUID().toString();
    }  
    
    private static UUID generateRandomUUID() {
        byte[] randomBytes = new byte[16];
        numberGenerator.nextBytes(randomBytes);
        // The high nibble of byte 6 becomes 4; for example 0xA7 masks to 0x07 and then becomes
        // 0x47.
        randomBytes[6]  &= 0x0f;  /* clear version        */
        randomBytes[6]  |= 0x40;  /* set to version 4     */
        // The top two bits of byte 8 become binary 10; for example 0xF3 masks to 0x33 and then
        // becomes 0xB3.
        randomBytes[8]  &= 0x3f;  /* clear variant        */
        randomBytes[8]  |= 0x80;  /* set to IETF variant  */        
        return getUUIDfromByteArray(randomBytes);        
    }
    
    private static UUID getUUIDfromByteArray(byte[] input) {
        long msb = 0;
        long lsb = 0;
        if (input.length != 16) {
            return null;
        }
        // The first eight bytes fill the high long, most significant first, and & 0xff stops
        // negative bytes from sign-extending over the bits already shifted in.
        for (int i = 0; i< 8; ++i) {
            msb = (msb << 8) | (input[i] & 0xff);
        }
        for (int i = 8; i< 16; ++i) {
            lsb = (lsb << 8) | (input[i] & 0xff);
        }
        return new UUID(msb, lsb);       
    }
        
    public static void setGeneratorSeed(byte[] seed) {
        numberGenerator.setSeed(seed);
    }
    
    public static void setNewAlgorithm(String algorithmName) 
        throws NoSuchAlgorithmException {
        SecureRandom localSecureRandom = SecureRandom.getInstance(algorithmName);        
        numberGenerator = localSecureRandom;
    }
     
}
