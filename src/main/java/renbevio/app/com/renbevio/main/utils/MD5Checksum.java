/*
 * Hashes a file with MD5 by streaming it in 8 KB blocks, so large files are not loaded whole.
 */
package renbevio.app.com.renbevio.main.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Checksum {

    /**
     * The MD5 of the file's bytes as lower-case hex, or "" when it cannot be read.
     */
    public static String getMD5Checksum(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) digest.update(buffer, 0, read);
            StringBuilder sb = new StringBuilder();
            // %02x keeps leading zeros, so the 16 digest bytes always give 32 characters: 0x0a
            // becomes "0a", and a negative byte such as -1 becomes "ff".
            for (byte b : digest.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getMD5Checksum(String path) {
        return getMD5Checksum(new File(path));
    }
}
