package renbevio.app.com.renbevio.main.utils;

/**
 * String helpers for the credentials that are sent.
 */
public class StringUtils {

    /**
     * Removes control and format characters, non-ASCII characters and spaces: "ab cé" gives "abc".
     */
    public static String removeNonPrintable(String str) {
        if (str == null) return "";
        return str.replaceAll("[\\p{C}]", "")
                .replaceAll("[^\\x00-\\x7F]", "")
                .replace(" ", "");
    }
}
