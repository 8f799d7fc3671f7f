/*
 * Turns raw touch events on a view into a confirmed click. A down inside the view marks it
 * pressed; an up inside schedules a check 150 ms later, and that check calls onClickConfirmed only
 * if the press is still active. A move outside the bounds or a cancel ends the press and removes
 * any pending check. Touches are never consumed, so other handlers still see them.
 */
package renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

public abstract class OnInfoWindowElemTouchListener implements View.OnTouchListener {

    /**
     * Holds the last view touched, which is passed to onClickConfirmed when the delayed check
     * runs.
     */
    private View view;
    /**
     * The Handler is bound to the looper of the thread that builds this listener, so the delayed
     * check runs on that thread.
     */
    private final Handler handler=new Handler();
    private boolean pressed=false;

    public void setMarker(Marker marker){
    }

    /**
     * endPress() both tests and clears the pressed state, so one press produces at most one
     * confirmed click.
     */
    private final Runnable confirmClickRunnable = new Runnable() {
        public void run() {
            if (endPress()) {
                onClickConfirmed(view);
            }
        }
    };

    protected abstract void onClickConfirmed(View v);

    @Override
    public boolean onTouch(View vv , MotionEvent ev) {
        view = vv;
        // Only events inside the view's bounds are sorted by action; moves inside the bounds fall
        // through the switch and change nothing.
        if (0 <= ev.getX() && ev.getX() <= view.getWidth() && 0 <= ev.getY() && ev.getY() <= view.getHeight()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startPress();
                    break;

                case MotionEvent.ACTION_CANCEL:
                    endPress();
                    break;

                case MotionEvent.ACTION_UP:
                    handler.postDelayed(confirmClickRunnable, 150);
                    break;
            }
        } else {
            // If the touch goes outside of the view's area
            // (like when moving finger out of the pressed button)
            // just release the press
            endPress();
        }
        // Returning false leaves the event unconsumed for the view and any other listeners.
        return false;
    }

    /**
     * A pending check is removed only when a new press starts from the unpressed state.
     */
    private void startPress() {
        if (!pressed) {
            pressed=true;
            handler.removeCallbacks(confirmClickRunnable);
        }
    }

    /**
     * Returns true only if a press was active, and clears it along with any pending check.
     */
    private boolean endPress() {
        if (pressed) {
            this.pressed=false;
            handler.removeCallbacks(confirmClickRunnable);
            return true;
        }
        else
            return false;
    }

}
