/*
 * A ViewPager that can ignore touch. With swiping off, setCurrentItem still changes pages.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off, so pages change only from code (e.g. tabs).
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts true, so the pager acts like a plain ViewPager until setSwipeable(false) is called.
     */
    private boolean swipeable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When false, super is skipped, so the pager never takes a drag away from its children.
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // It also ignores touches that reach the pager itself, so no drag can start.
        return swipeable && super.onTouchEvent(event);
    }
}
