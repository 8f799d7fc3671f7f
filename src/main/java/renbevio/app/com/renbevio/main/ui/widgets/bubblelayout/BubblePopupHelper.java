package renbevio.app.com.renbevio.main.ui.widgets.bubblelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Makes the popup window that shows a BubbleLayout over the screen.
 */
public class BubblePopupHelper {

    private BubblePopupHelper() {
    }

    public static PopupWindow create(Context context, BubbleLayout bubble) {
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(bubble);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        // The bubble draws its own shape; the window behind it stays clear.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }
}
