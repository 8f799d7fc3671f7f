/*
 * Turns the text a quarter turn counterclockwise: onMeasure lays it out with the width and height
 * limits swapped, and onDraw rotates the canvas so that layout fills the turned bounds.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn turned 90 degrees, reading from bottom to top, for narrow column headers.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with the sides swapped, then reported turned.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // For example, text measured 120 wide and 20 tall is reported as 20 wide and 120 tall.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayout() == null) return;
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        // Moving the origin to the bottom-left corner before rotating by -90 makes each line of
        // text run upward from there.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
