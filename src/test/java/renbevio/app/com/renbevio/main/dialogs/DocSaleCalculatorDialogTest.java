/*
 * Each test opens DocSaleCalculatorDialog on a themed AppCompatActivity with a starting text and a
 * data type. It presses keys by view id, presses the positive button and checks what the result
 * listener received. The listener writes into the value and text fields, so those fields hold the
 * last delivered result, including a null value.
 */
package renbevio.app.com.renbevio.main.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import renbevio.app.com.renbevio.R;

/**
 * The quantity calculator of the stock count, returns and promo screens: the typed expression is
 * worked out and handed back as an Integer (whole-number data) or a Double.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocSaleCalculatorDialogTest {

    private AppCompatActivity activity;
    private Object value;
    private String text;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    private AlertDialog open(String start, int dataType) {
        DocSaleCalculatorDialog calc = new DocSaleCalculatorDialog();
        // onCreate is called directly, outside any activity dialog management, and returns the
        // AlertDialog that the test shows itself.
        AlertDialog dialog = (AlertDialog) calc.onCreate(activity, "count", 0, start, dataType);
        // The listener is set before show, and its third argument is ignored here.
        calc.setCalcResultListener((v, t, all) -> {
            value = v;
            text = t;
        });
        dialog.show();
        // Runs any work that show() queued on the main looper before keys are looked up and
        // pressed.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private void press(AlertDialog dialog, int... ids) {
        // Each id must exist in the dialog's view, or findViewById returns null and the click
        // fails.
        for (int id : ids) dialog.findViewById(id).performClick();
    }

    @Test
    public void wholeNumberResultIsAnIntegerAndKeepsTheDialogForTheCaller() {
        // With data type 4, "12" followed by +3 gives 15. assertEquals compares against the boxed
        // Integer 15, so a Double 15.0 would fail.
        AlertDialog dialog = open("12", 4);
        press(dialog, R.id.ButtonPlus, R.id.Button3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(15, value);
        assertEquals("15", text);
        // Closing is left to the caller (removeDialog once the value is accepted).
        assertTrue(dialog.isShowing());

        // The first digit typed replaces the starting value; halves round up.
        dialog = open("12", 4);
        // The 7 replaces the starting 12, so the expression is 7/2 = 3.5, which is delivered as 4.
        press(dialog, R.id.Button7, R.id.ButtonDivide, R.id.Button2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(4, value);
    }

    @Test
    public void decimalResultIsADouble() {
        // With data type 8, "1.5" times 3 gives 4.5. value is an Object, so it is cast to Double
        // for the tolerance comparison.
        AlertDialog dialog = open("1.5", 8);
        press(dialog, R.id.ButtonMultiply, R.id.Button3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(4.5, (Double) value, 1e-9);
        assertEquals("4.5", text);
    }

    @Test
    public void unparsableInputGivesNoValue() {
        AlertDialog dialog = open("2", 4);
        // "2+" has no right operand, so the listener receives a null value but still the raw text.
        press(dialog, R.id.ButtonPlus);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertNull(value);
        assertEquals("2+", text);
    }
}
