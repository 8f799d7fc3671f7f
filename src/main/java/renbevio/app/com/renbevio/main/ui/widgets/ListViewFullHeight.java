package renbevio.app.com.renbevio.main.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that takes the height of all its rows, for lists placed inside a scrolling row or
 * screen, where a plain ListView would show only its first row.
 */
public class ListViewFullHeight extends ListView {

    public ListViewFullHeight(Context context) {
        super(context);
    }

    public ListViewFullHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewFullHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
