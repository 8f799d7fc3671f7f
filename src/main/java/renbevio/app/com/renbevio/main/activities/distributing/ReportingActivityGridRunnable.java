/*
 * Defers ReportingActivityGrid.onPhotoTaken until the runnable is executed. It captures the photo
 * path, question item, answer, handler, view holder and list at construction. run only forwards
 * these values, so the call happens on whatever thread runs it and uses the values captured when
 * the runnable was created.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.os.Handler;

import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

import java.util.List;

public final class ReportingActivityGridRunnable implements Runnable {
    public final ReportingActivityGrid grid;
    public final QuestAnswers answer;
    public final Handler handler;
    public final QuestItems item;
    /**
     * A raw List, so the element type is not checked here. It is passed to the grid unchanged.
     */
    public final List list;
    public final QuestionAdapter.QuestViewHolder holder;
    public final String photoPath;

    public ReportingActivityGridRunnable(ReportingActivityGrid grid, String photoPath, QuestItems item, QuestAnswers answer, Handler handler, QuestionAdapter.QuestViewHolder holder, List list) {
        this.grid = grid;
        this.photoPath = photoPath;
        this.item = item;
        this.answer = answer;
        this.handler = handler;
        this.holder = holder;
        this.list = list;
    }

    @Override
    public final void run() {
        this.grid.onPhotoTaken(this.photoPath, this.item, this.answer, this.handler, this.holder, this.list);
    }
}
