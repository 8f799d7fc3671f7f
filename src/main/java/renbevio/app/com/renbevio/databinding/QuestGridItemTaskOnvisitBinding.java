/*
 * Holds the views of one quest_grid_item_task_onvisit table row. The inflate overloads create the
 * row and pass it to bind, which finds six child views by id and builds the holder only if every
 * one is present. Of the seven public fields, tableRowQuest is the root row itself rather than a
 * child.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class QuestGridItemTaskOnvisitBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final View aimLine;

  @NonNull
  public final View lastAnswerLine;

  @NonNull
  public final TextView qAim;

  @NonNull
  public final TextView qLastAnswer;

  @NonNull
  public final TextView qName;

  @NonNull
  public final ImageView questAttachments;

  @NonNull
  public final TableRow tableRowQuest;

  private QuestGridItemTaskOnvisitBinding(@NonNull TableRow rootView, @NonNull View aimLine,
      @NonNull View lastAnswerLine, @NonNull TextView qAim, @NonNull TextView qLastAnswer,
      @NonNull TextView qName, @NonNull ImageView questAttachments,
      @NonNull TableRow tableRowQuest) {
    this.rootView = rootView;
    this.aimLine = aimLine;
    this.lastAnswerLine = lastAnswerLine;
    this.qAim = qAim;
    this.qLastAnswer = qLastAnswer;
    this.qName = qName;
    this.questAttachments = questAttachments;
    this.tableRowQuest = tableRowQuest;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestGridItemTaskOnvisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestGridItemTaskOnvisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflation, never by the inflater, so a true flag
    // with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.quest_grid_item_task_onvisit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestGridItemTaskOnvisitBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw after the block can report which id failed.
    int id;
    missingId: {
      id = R.id.aim_line;
      // Only views below rootView are searched; a null result sends control straight to the throw
      // and leaves the remaining ids unchecked.
      View aimLine = ViewBindings.findChildViewById(rootView, id);
      if (aimLine == null) {
        break missingId;
      }

      id = R.id.last_answer_line;
      View lastAnswerLine = ViewBindings.findChildViewById(rootView, id);
      if (lastAnswerLine == null) {
        break missingId;
      }

      id = R.id.q_aim;
      TextView qAim = ViewBindings.findChildViewById(rootView, id);
      if (qAim == null) {
        break missingId;
      }

      id = R.id.q_last_answer;
      TextView qLastAnswer = ViewBindings.findChildViewById(rootView, id);
      if (qLastAnswer == null) {
        break missingId;
      }

      id = R.id.q_name;
      TextView qName = ViewBindings.findChildViewById(rootView, id);
      if (qName == null) {
        break missingId;
      }

      id = R.id.questAttachments;
      ImageView questAttachments = ViewBindings.findChildViewById(rootView, id);
      if (questAttachments == null) {
        break missingId;
      }

      // The root is not searched for by id; the cast makes tableRowQuest the same object getRoot
      // returns, and it fails with ClassCastException for a root that is not a row.
      TableRow tableRowQuest = (TableRow) rootView;

      return new QuestGridItemTaskOnvisitBinding((TableRow) rootView, aimLine, lastAnswerLine, qAim,
          qLastAnswer, qName, questAttachments, tableRowQuest);
    }
    // If q_aim is the first absent view, for example, the message ends with that entry's resource
    // name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
