/*
 * Lets a fragment take back presses and touch events, each returning a boolean.
 */
package renbevio.app.com.renbevio.main.activities.fragments.interfaces;

import android.view.MotionEvent;

public interface FragmentEventHandler {

    boolean onBackPressed();

    boolean dispatchTouchEvent(MotionEvent event);
}
