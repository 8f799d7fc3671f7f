/*
 * Paints a white rounded box with a triangular arrow on its top or bottom edge, and keeps the
 * children off the arrow through padding. applyPadding adds the arrow height to the arrow's side
 * only. setArrowDirection reapplies that padding and redraws. onDraw rebuilds one path from the
 * box and the triangle on every draw.
 */
package renbevio.app.com.renbevio.main.ui.widgets.bubblelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Speech-bubble container: a rounded box with a small arrow on its top or bottom side, pointing
 * at the view the bubble explains. The arrow's room is added to the padding on that side.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowHeight;
    private final float arrowWidth;
    private final float cornerRadius;
    /**
     * These are the layout's padding before any arrow room; applyPadding always starts from them,
     * so switching sides moves the room instead of adding it twice.
     */
    private final int basePaddingTop;
    private final int basePaddingBottom;
    private ArrowDirection arrowDirection = ArrowDirection.TOP;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrowHeight = 8 * density;
        arrowWidth = 16 * density;
        cornerRadius = 8 * density;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();
        // A ViewGroup skips onDraw by default; without this call the bubble shape would not be
        // painted.
        setWillNotDraw(false);
        applyPadding();
    }

    public void setArrowDirection(ArrowDirection direction) {
        this.arrowDirection = direction;
        applyPadding();
        invalidate();
    }

    private void applyPadding() {
        // The padding is truncated to whole pixels: at density 1.3 the padding is 10 while the
        // drawn arrow is 10.4 high.
        int arrow = (int) arrowHeight;
        setPadding(getPaddingLeft(),
                basePaddingTop + (arrowDirection == ArrowDirection.TOP ? arrow : 0),
                getPaddingRight(),
                basePaddingBottom + (arrowDirection == ArrowDirection.BOTTOM ? arrow : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float top = arrowDirection == ArrowDirection.TOP ? arrowHeight : 0;
        float bottom = arrowDirection == ArrowDirection.BOTTOM ? h - arrowHeight : h;
        // The arrow sits two corner radii in from the left, clear of the rounded corner, but moves
        // left when the view is too narrow and never goes past 0. At density 2, a width of 200
        // gives 32, a width of 40 gives 8, and a width of 20 gives 0.
        float arrowLeft = Math.min(cornerRadius * 2, Math.max(0, w - arrowWidth));

        path.reset();
        path.addRoundRect(new RectF(0, top, w, bottom), cornerRadius, cornerRadius, Path.Direction.CW);
        if (arrowDirection == ArrowDirection.TOP) {
            path.moveTo(arrowLeft, top);
            path.lineTo(arrowLeft + arrowWidth / 2, 0);
            path.lineTo(arrowLeft + arrowWidth, top);
        } else {
            path.moveTo(arrowLeft, bottom);
            path.lineTo(arrowLeft + arrowWidth / 2, h);
            path.lineTo(arrowLeft + arrowWidth, bottom);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
