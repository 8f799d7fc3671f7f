/*
 * Binds a click to SupervizerActivity.onYesAnswerClick, passing two buttons, the stored answer and
 * the question item, all fixed at construction. The clicked view is passed along too, so the
 * activity can tell which view fired and still reach both buttons.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.view.View;
import android.widget.Button;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public final class SupervizerActivityClickListener implements View.OnClickListener {
    public final SupervizerActivity activity;
    public final QuestAnswers answers;
    public final Button firstButton;
    public final QuestItems items;
    public final Button secondButton;

    public SupervizerActivityClickListener(SupervizerActivity activity, Button firstButton, Button secondButton, QuestAnswers answers, QuestItems items) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.answers = answers;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onYesAnswerClick(this.firstButton, this.secondButton, this.answers, this.items, view);
    }
}
