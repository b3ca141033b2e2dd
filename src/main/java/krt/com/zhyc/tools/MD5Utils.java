/*
 * Returns the MD5 digest of buffer as lowercase hex, or null if the digest cannot be computed.
 */
package krt.com.zhyc.tools;

import java.security.MessageDigest;

public class MD5Utils {
    public static String getMessageDigest(byte[] buffer) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                // The & 0xff stops negative bytes from sign-extending, so -1 becomes "ff". Each
                // byte gives two digits, so a 16-byte digest yields 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
