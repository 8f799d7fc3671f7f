/*
 * Passes a touch on a view to the activity's similarOnTouch handler. It carries the question item,
 * text, mode, answer, option, coordinates, min/max bounds, input field and anchor view, all fixed
 * at construction.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public final class SupervizerActivityTouchListener implements View.OnTouchListener {
    public final SupervizerActivity activity;
    public final View anchorView;
    public final QuestAnswers answers;
    public final int max;
    public final int min;
    public final int mode;
    public final int option;
    public final AutoCompleteTextView paramInput;
    public final QuestItems item;
    public final String text;
    public final float x;
    public final float y;

    public SupervizerActivityTouchListener(SupervizerActivity activity, QuestItems item, String text, int mode, QuestAnswers answers, int option, float x, float y, int min, int max, AutoCompleteTextView paramInput, View anchorView) {
        this.activity = activity;
        this.item = item;
        this.text = text;
        this.mode = mode;
        this.answers = answers;
        this.option = option;
        this.x = x;
        this.y = y;
        this.min = min;
        this.max = max;
        this.paramInput = paramInput;
        this.anchorView = anchorView;
    }

    /**
     * Each touch event builds a new similarOnTouch bound to the activity and delegates to it, so
     * that handler keeps no field state between events. option is converted to its decimal string,
     * so 3 becomes "3". The handler's return value decides whether the event is consumed.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.new similarOnTouch(this.item, this.text, this.mode, this.answers, String.valueOf(this.option), this.x, this.y, this.min, this.max, this.paramInput, this.anchorView).onTouch(view, motionEvent);
    }
}
