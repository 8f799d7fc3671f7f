/*
 * Shows a MaterialDialog whose positive listener only counts presses and whose negative listener
 * dismisses it. The test then clicks the buttons of the underlying AlertDialog returned by
 * getmAlertDialog(). After the first click the dialog must still be showing; after the second it
 * must be closed.
 */
package renbevio.app.com.renbevio.main.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import renbevio.app.com.renbevio.R;

/**
 * The app's confirmation dialog: a button press runs its listener and leaves closing to it, so a
 * screen can keep the dialog open (e.g. after an input error) or close it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialDialogTest {

    @Test
    public void buttonsRunTheirListenerAndCloseOnlyWhenItDismisses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array lets the lambda change the counter, since a lambda may capture only
        // effectively final locals.
        int[] presses = new int[1];

        MaterialDialog dialog = new MaterialDialog(activity).setTitle("title").setMessage("message");
        dialog.setPositiveButton("ok", v -> presses[0]++);
        dialog.setNegativeButton("cancel", v -> dialog.dismiss());
        // show() runs before the buttons are looked up, because an AlertDialog creates its buttons
        // when it is first shown.
        dialog.show();

        dialog.getmAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, presses[0]);
        // The count is 1 and the dialog is still showing, so the positive press itself did not
        // close it.
        assertTrue(dialog.getmAlertDialog().isShowing());

        dialog.getmAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.getmAlertDialog().isShowing());
    }
}
