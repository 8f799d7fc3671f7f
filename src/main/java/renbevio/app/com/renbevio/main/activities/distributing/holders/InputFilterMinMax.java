package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the resulting text, with "%" removed and "," read as ".", is empty or
 * parses to a number from 0 to 100 inclusive.
 */
public class InputFilterMinMax implements InputFilter {

    private final Double min = 0d;
    private final Double max = 100d;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            source = source.subSequence(start, end).toString().replace("%", "");
            source = source.toString().replace(",", ".");
            // The new text replaces the range dstart to dend of the old text, as the edit would.
            // For example, with "5" already entered, typing "0" after it checks 50 and is accepted,
            // while "101" is rejected.
            String temp = (dest.subSequence(0, dstart).toString() + source.toString()
                    + dest.subSequence(dend, dest.length()).toString()).replace("%", "").replace(",", ".");
            // Clearing the field leaves nothing to check and is kept.
            if (temp.isEmpty())
                return null;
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
