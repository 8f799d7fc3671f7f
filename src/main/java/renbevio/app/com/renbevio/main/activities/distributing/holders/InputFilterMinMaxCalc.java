/*
 * Input filter that turns commas in the inserted text into dots and replaces any insert containing
 * the infinity sign with "0%", returning the text to insert.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMaxCalc implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            source = source.toString().replace(",", ".");
            if (source.toString().contains("∞")) {
                source = "0%";
            }
        } catch (Exception ignore) {
        }
        return source;
    }
}
