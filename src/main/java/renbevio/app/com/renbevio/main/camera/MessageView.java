package renbevio.app.com.renbevio.main.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small two-line info block of the picture preview: a title and its value (e.g. "Size" and
 * "4000x3000").
 */
public class MessageView extends LinearLayout {

    private final TextView title;
    private final TextView message;

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        addView(title);
        addView(message);
    }

    public void setTitleAndMessage(String titleText, String messageText) {
        title.setText(titleText);
        message.setText(messageText);
    }
}
