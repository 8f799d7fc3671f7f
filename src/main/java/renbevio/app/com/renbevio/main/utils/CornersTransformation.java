/*
 * A Picasso transformation that parses the point list into a path and strokes it in green over a
 * copy of the picture; key() carries the points, so cached pictures with different outlines stay
 * apart.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.squareup.picasso.Transformation;

/**
 * Draws the shelf corners marked on a photo ("x;y,x;y,x;y,x;y", as QuestPhotos reads them) as a
 * closed outline over the picture.
 */
public class CornersTransformation implements Transformation {

    private final String points;
    private final float strokeWidth;

    public CornersTransformation(Context context, String points) {
        this.points = points;
        this.strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Path path = new Path();
        int count = 0;
        // Pieces without a semicolon or with unparsable numbers are skipped and not counted:
        // "10;20,abc,30;40" gives two points.
        for (String point : points.split(",")) {
            String[] xy = point.trim().split(";");
            if (xy.length < 2) continue;
            try {
                float x = Float.parseFloat(xy[0].trim());
                float y = Float.parseFloat(xy[1].trim());
                if (count++ == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            } catch (NumberFormatException ignored) {
            }
        }
        // With fewer than two points there is nothing to outline, so the picture passes through
        // unchanged.
        if (count < 2) return source;
        path.close();
        // The copy is mutable so the canvas can draw on it; the source is recycled only when a new
        // bitmap comes back, as Picasso expects.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        new Canvas(result).drawPath(path, paint);
        if (result != source) source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "corners(" + points + ")";
    }
}
