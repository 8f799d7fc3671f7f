/*
 * Paints an optional stroked rectangle and then an optional bitmap at the top-left, with one
 * shared Paint. drawRect and drawBitmap store their argument and invalidate, and clear drops only
 * the rectangle, so a set bitmap stays until replaced.
 */
package renbevio.app.com.renbevio.main.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class OpenCVFrameView extends View {
    private Rect rect;
    private Bitmap bitmap;
    Paint paint = new Paint();

    public OpenCVFrameView(Context context) {
        super(context);
        init();
    }

    public OpenCVFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OpenCVFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
    }

    /**
     * The rect is kept by reference, so the caller's later changes to it show on the next redraw.
     */
    public void drawRect(Rect rect, int color) {
        paint.setColor(color);
        this.rect = rect;
        invalidate();
    }

    public void drawBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void clear() {
        this.rect = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rect != null) {
            canvas.drawRect(rect, paint);
        }
        if (bitmap != null) {
            // Drawn after the rectangle, so it covers the stroke where they overlap; the alpha of
            // the colour given to drawRect also fades the bitmap.
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }
}
