/*
 * Builds a plain AppCompatActivity with the app theme and creates a KeyboardCalc in it. A listener
 * records each callback as "key:number". The test clicks four keys by view id, then checks the
 * recorded order and that hideDot(true) makes the dot key invisible.
 */
package renbevio.app.com.renbevio.main.controlls;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.R;

/**
 * The number pad of the stock count and returns screens: a digit key gives its digit, the other
 * keys their action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyboardCalcTest {

    @Test
    public void keysReachTheListener() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), so the activity is created with it before any views
        // inflate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        KeyboardCalc keyboard = new KeyboardCalc(activity);
        List<String> pressed = new ArrayList<>();
        // The list keeps callbacks in click order, which the final assertion compares as a whole.
        keyboard.setOnKeyCalcListener((key, number) -> pressed.add(key + ":" + number));

        keyboard.findViewById(R.id.buttonSeven).performClick();
        keyboard.findViewById(R.id.buttonZero).performClick();
        keyboard.findViewById(R.id.buttonEdit).performClick();
        keyboard.findViewById(R.id.buttonLineDown).performClick();
        // hideDot(true) runs after the clicks, so it does not affect what the listener recorded.
        keyboard.hideDot(true);

        // Keys without a digit deliver -1 as their number: CALC and LINE_DOWN both show -1.
        assertEquals(List.of("SEVEN:7", "ZERO:0", "CALC:-1", "LINE_DOWN:-1"), pressed);
        // INVISIBLE hides the key but keeps its space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, keyboard.findViewById(R.id.buttonDot).getVisibility());
    }
}
