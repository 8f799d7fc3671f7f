/*
 * Lets the user tap up to four points on the shown picture. Each tap is mapped back through the
 * inverse of the image matrix into the drawable's own pixels and clamped to its bounds. onDraw
 * maps the stored points forward again, so the marks follow any scaling or moving of the picture.
 * Editing must be switched on with setEditable, and the listener set with setOnCornersChanged runs
 * after each change.
 */
package renbevio.app.com.renbevio.main.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo view of the picture preview on which the four corners of a shelf can be marked by
 * tapping, when marking is switched on. Points are kept in the picture's own pixels and given out
 * as "x;y,x;y,x;y,x;y", the form QuestPhotos and CornersTransformation read.
 */
public class EditablePhotoView extends AppCompatImageView {

    /**
     * Taps after this many points are ignored, and the outline is closed only when this count is
     * reached.
     */
    public static final int CORNERS_COUNT = 4;

    /**
     * Each entry is a two-element array {x, y} in drawable pixels, in the order the points were
     * tapped.
     */
    private final List<float[]> corners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius in screen pixels: 6 dp times the density, e.g. 12 px at density 2.
     */
    private final float pointRadius;
    /**
     * False by default, so touches go to the normal image view handling until marking is switched
     * on.
     */
    private boolean editable;
    private Runnable onCornersChanged;

    public EditablePhotoView(Context context) {
        this(context, null);
    }

    public EditablePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pointRadius = 6 * density;
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3 * density);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Runs after every added or cleared corner.
     */
    public void setOnCornersChanged(Runnable listener) {
        this.onCornersChanged = listener;
    }

    /**
     * Callers check this against CORNERS_COUNT before saving the points.
     */
    public int getCornersCount() {
        return corners.size();
    }

    public void clearCorners() {
        corners.clear();
        // Redraws without the marks, then tells the listener so a shown count can be refreshed.
        invalidate();
        if (onCornersChanged != null) onCornersChanged.run();
    }

    /**
     * The marked corners in picture pixels, "" when none is marked.
     */
    public String getCorners() {
        StringBuilder sb = new StringBuilder();
        for (float[] p : corners) {
            if (sb.length() > 0) sb.append(',');
            // Coordinates are rounded to whole pixels, e.g. (12.6, 30.2) gives "13;30"; points are
            // joined by commas.
            sb.append(Math.round(p[0])).append(';').append(Math.round(p[1]));
        }
        return sb.toString();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With marking off, or before a picture is set, touches behave as in a plain image view.
        if (!editable || getDrawable() == null) return super.onTouchEvent(event);
        // Only the finger lifting adds a point, so one tap adds one point and a drag does not add
        // several.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && corners.size() < CORNERS_COUNT) {
            Matrix inverse = new Matrix();
            // A matrix that cannot be inverted, such as one with scale 0, makes the tap be dropped
            // rather than mapped.
            if (getImageMatrix().invert(inverse)) {
                // The image matrix works inside the padding, so padding is taken off before the
                // inverse mapping.
                float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                inverse.mapPoints(point);
                // Clamps to the picture, e.g. with width 4000 a mapped x of 4100 becomes 4000 and
                // -5 becomes 0.
                point[0] = Math.max(0, Math.min(getDrawable().getIntrinsicWidth(), point[0]));
                point[1] = Math.max(0, Math.min(getDrawable().getIntrinsicHeight(), point[1]));
                corners.add(point);
                invalidate();
                if (onCornersChanged != null) onCornersChanged.run();
            }
        }
        // Consuming every event, including the first press, is what makes the later lift event
        // reach this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn over the picture until a point exists.
        if (corners.isEmpty()) return;
        Path path = new Path();
        for (int i = 0; i < corners.size(); i++) {
            // Maps a copy, so the stored points stay in picture pixels.
            float[] p = {corners.get(i)[0], corners.get(i)[1]};
            getImageMatrix().mapPoints(p);
            // The padding is added back after mapping, the reverse of the step in onTouchEvent.
            p[0] += getPaddingLeft();
            p[1] += getPaddingTop();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(p[0], p[1], pointRadius, paint);
            if (i == 0) path.moveTo(p[0], p[1]);
            else path.lineTo(p[0], p[1]);
        }
        // With fewer than four points the outline stays open, showing only the sides drawn so far.
        if (corners.size() == CORNERS_COUNT) path.close();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }
}
