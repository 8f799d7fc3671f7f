/*
 * Null-or-empty test; text of only spaces counts as non-empty.
 */
package renbevio.app.com.renbevio.main.utils;

public class Utils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
