/*
 * Gives keyboards access to one question row's answer, indicator, name and aim views, and to the
 * row's click actions.
 */
package renbevio.app.com.renbevio.main.controlls.interfaces;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public interface IKeyboardViewHolder {
    EditText getAnswer();
    ImageView getQuestIndicator();
    ImageView getQuestIndicatorComment();
    TextView getQuestName();
    TextView getAim();

    void callQuestIndicatorClick();

    void callTableRowQuestClick();
}
