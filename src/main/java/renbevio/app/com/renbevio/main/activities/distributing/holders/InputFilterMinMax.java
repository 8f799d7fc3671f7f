package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the resulting text, with "%" removed and "," read as ".", parses to a
 * number from 0 to 100 inclusive.
 */
public class InputFilterMinMax implements InputFilter {

    private final Double min = 0d;
    private final Double max = 100d;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            source = source.toString().replace("%", "");
            source = source.toString().replace(",", ".");
            // The new text is always appended after the old text, whatever dstart and dend are.
            // For example, with "5" already entered, typing "0" checks 50 and is accepted, while
            // "101" is rejected.
            String temp = dest.toString().replace("%", "") + source.toString();
            Double input = Double.parseDouble(temp);
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Returning "" drops the edit, and null keeps it. Text that does not parse, such as a lone
        // "-" or ".", is also rejected.
        return "";
    }

    private boolean isInRange(Double a, Double b, Double c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
