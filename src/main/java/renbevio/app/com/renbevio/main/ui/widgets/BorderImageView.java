package renbevio.app.com.renbevio.main.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BorderImageView extends AppCompatImageView {
    private Paint mBorderPaint;
    private int mBorderWidth;

    public BorderImageView(Context context) {
        this(context, null);
        initBorderPaint();
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initBorderPaint();
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBorderPaint();
    }

    private void initBorderPaint() {
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Padding equals the stroke width so the image sits inside the border; until this is called
     * the width is 0 and no border is drawn.
     */
    public void drawBorder(int width, int borderColor) {
        mBorderWidth = width;
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStrokeWidth(width);
        setPadding(width, width, width, width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            // Drawn after super so it lies over the image. The stroke is centred on the rectangle,
            // so it is inset by half the width and width 4 paints 0 to 4 px in from each edge.
            float inset = mBorderWidth / 2f;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mBorderPaint);
        }
    }
}
