/*
 * Binds one set of answer widgets to a click handler. The constructor stores the activity, the
 * answer and item objects, two text fields and an image list adapter. Each click hands all of
 * them, with the clicked view, to the activity's onCleanPhotoAnswerClick. The fields are final, so
 * a listener always reports the widgets it was created with.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.view.View;
import android.widget.AutoCompleteTextView;

import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public final class SupervizerClickListener implements View.OnClickListener {
    public final SupervizerActivity activity;
    public final QuestAnswers questAnswers;
    public final QuestItems questItems;
    public final AutoCompleteTextView firstTextView;
    public final AutoCompleteTextView secondTextView;
    public final ImageListAdapter imageListAdapter;

    public SupervizerClickListener(SupervizerActivity supervizerActivity, QuestAnswers questAnswers, QuestItems questItems, AutoCompleteTextView firstTextView, AutoCompleteTextView secondTextView, ImageListAdapter imageListAdapter) {
        this.activity = supervizerActivity;
        this.questAnswers = questAnswers;
        this.questItems = questItems;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.imageListAdapter = imageListAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The work happens in the activity; this class only carries the captured references to it.
        this.activity.onCleanPhotoAnswerClick(this.questAnswers, this.questItems, this.firstTextView, this.secondTextView, this.imageListAdapter, view);
    }
}
