package renbevio.app.com.renbevio.main.controlls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the slide-up information panels of a screen. The panel's layout is inflated and put
 * right after its predecessor panel (or at the bottom of the screen when there is none); dragging
 * it changes its height between the minimum and maximum, and a tap switches it between the
 * collapsed and the maximum height. Each height change is reported to the OnScrollListener.
 */
public abstract class InfoPanelBase {

    public interface OnScrollListener {
        void onScrollChanged(int newHeight);
    }

    protected View infoPanelLayout;
    private OnScrollListener scrollListener;
    private int maxHeight;
    private int minHeight;
    private int collapsedHeight;

    protected void setScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * @param predecessor     panel this one follows, or null
     * @param layoutRes       layout of the panel
     * @param panelId         id of the panel view inside that layout
     * @param defaultHeight   height the panel starts with
     * @param collapsedHeight height a tap collapses the panel to
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void loadInfoPanel(Context context, InfoPanelBase predecessor, int layoutRes, int panelId,
                                 int defaultHeight, int maxHeight, int minHeight, int collapsedHeight) {
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
        this.collapsedHeight = collapsedHeight;

        View root = LayoutInflater.from(context).inflate(layoutRes, null, false);
        View panel = root.findViewById(panelId);
        infoPanelLayout = panel != null ? panel : root;

        if (predecessor != null && predecessor.infoPanelLayout != null
                && predecessor.infoPanelLayout.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) predecessor.infoPanelLayout.getParent();
            parent.addView(root, parent.indexOfChild(predecessor.infoPanelLayout) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (context instanceof Activity) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(root, params);
        }
        setHeight(defaultHeight, false);

        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        infoPanelLayout.setOnTouchListener(new View.OnTouchListener() {
            private float startY;
            private int startHeight;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getRawY();
                        startHeight = v.getHeight();
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dy = startY - event.getRawY();
                        if (dragging || Math.abs(dy) > touchSlop) {
                            dragging = true;
                            setHeight(startHeight + (int) dy, true);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!dragging) {
                            setHeight(v.getHeight() >= InfoPanelBase.this.maxHeight
                                    ? InfoPanelBase.this.collapsedHeight : InfoPanelBase.this.maxHeight, true);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void setHeight(int height, boolean limit) {
        if (limit) height = Math.max(minHeight, Math.min(maxHeight, height));
        ViewGroup.LayoutParams params = infoPanelLayout.getLayoutParams();
        if (params == null)
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.height = height;
        infoPanelLayout.setLayoutParams(params);
        if (scrollListener != null) scrollListener.onScrollChanged(height);
    }
}
