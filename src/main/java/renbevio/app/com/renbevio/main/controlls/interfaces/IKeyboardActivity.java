/*
 * Defines what a keyboard panel needs from its host screen: the screen itself, its comment field
 * and its question adapter.
 */
package renbevio.app.com.renbevio.main.controlls.interfaces;

import android.app.Activity;
import android.widget.AutoCompleteTextView;

public interface IKeyboardActivity {

    IKeyboardAdapter getActivityAdapter();

    AutoCompleteTextView getCommentsTextView();

    Activity getThisActivity();
}
