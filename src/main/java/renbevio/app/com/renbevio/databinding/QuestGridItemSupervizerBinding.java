/*
 * Wraps one inflated table row of the quest_grid_item_supervizer layout and exposes its fifteen
 * child views, plus the row itself, as non-null public fields. Callers either inflate the layout
 * through an inflate overload, which ends in bind, or pass an already inflated row straight to
 * bind. bind looks up every required child by id and throws as soon as one is absent. Only then
 * does it call the private constructor, so an instance never exists with a missing view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class QuestGridItemSupervizerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same row object here and as tableRowQuest.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView aimPercent;

  @NonNull
  public final EditText answerComment;

  @NonNull
  public final View borderAimPercent;

  @NonNull
  public final View borderAnswerComment;

  @NonNull
  public final View borderLastAnswer;

  @NonNull
  public final View borderQAim;

  @NonNull
  public final View borderQuestIndicator;

  @NonNull
  public final View borderQuestIndicatorAddPa;

  @NonNull
  public final EditText lastAnswer;

  @NonNull
  public final TextView qAim;

  @NonNull
  public final TextView qName;

  @NonNull
  public final ImageView questAttachments;

  @NonNull
  public final ImageView questIndicator;

  @NonNull
  public final ImageView questIndicatorAddPa;

  @NonNull
  public final ImageView questIndicatorComment;

  /**
   * Not looked up by id: bind casts rootView itself into this field, so it is the same TableRow
   * that getRoot returns.
   */
  @NonNull
  public final TableRow tableRowQuest;

  /**
   * Private so that bind is the only way in; it stores references without any checks and relies on
   * bind having found every view.
   */
  private QuestGridItemSupervizerBinding(@NonNull TableRow rootView, @NonNull TextView aimPercent,
      @NonNull EditText answerComment, @NonNull View borderAimPercent,
      @NonNull View borderAnswerComment, @NonNull View borderLastAnswer,
      @NonNull View borderQAim, @NonNull View borderQuestIndicator,
      @NonNull View borderQuestIndicatorAddPa, @NonNull EditText lastAnswer, @NonNull TextView qAim,
      @NonNull TextView qName, @NonNull ImageView questAttachments,
      @NonNull ImageView questIndicator, @NonNull ImageView questIndicatorAddPa,
      @NonNull ImageView questIndicatorComment, @NonNull TableRow tableRowQuest) {
    this.rootView = rootView;
    this.aimPercent = aimPercent;
    this.answerComment = answerComment;
    this.borderAimPercent = borderAimPercent;
    this.borderAnswerComment = borderAnswerComment;
    this.borderLastAnswer = borderLastAnswer;
    this.borderQAim = borderQAim;
    this.borderQuestIndicator = borderQuestIndicator;
    this.borderQuestIndicatorAddPa = borderQuestIndicatorAddPa;
    this.lastAnswer = lastAnswer;
    this.qAim = qAim;
    this.qName = qName;
    this.questAttachments = questAttachments;
    this.questIndicator = questIndicator;
    this.questIndicatorAddPa = questIndicatorAddPa;
    this.questIndicatorComment = questIndicatorComment;
    this.tableRowQuest = tableRowQuest;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the row is created detached and the caller must
   * add it to a container.
   */
  @NonNull
  public static QuestGridItemSupervizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestGridItemSupervizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below; a non-null parent
    // still supplies layout parameters for the row.
    View root = inflater.inflate(R.layout.quest_grid_item_supervizer, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestGridItemSupervizerBinding bind(@NonNull View rootView) {
    // Set before each search, so a break leaves it naming the exact view that was not found.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out to the throw below and
    // skips the constructor. Lookups run in a fixed order, so when several views are absent only
    // the first in that order is reported, aim_percent if it is among them.
    missingId: {
      id = R.id.aim_percent;
      // findChildViewById searches the views under rootView and returns null when nothing matches;
      // the result is cast to TextView, so a view with this id but another class fails with
      // ClassCastException.
      TextView aimPercent = ViewBindings.findChildViewById(rootView, id);
      if (aimPercent == null) {
        break missingId;
      }

      id = R.id.answer_comment;
      EditText answerComment = ViewBindings.findChildViewById(rootView, id);
      if (answerComment == null) {
        break missingId;
      }

      id = R.id.border_aim_percent;
      View borderAimPercent = ViewBindings.findChildViewById(rootView, id);
      if (borderAimPercent == null) {
        break missingId;
      }

      id = R.id.border_answer_comment;
      View borderAnswerComment = ViewBindings.findChildViewById(rootView, id);
      if (borderAnswerComment == null) {
        break missingId;
      }

      id = R.id.border_last_answer;
      View borderLastAnswer = ViewBindings.findChildViewById(rootView, id);
      if (borderLastAnswer == null) {
        break missingId;
      }

      id = R.id.border_q_aim;
      View borderQAim = ViewBindings.findChildViewById(rootView, id);
      if (borderQAim == null) {
        break missingId;
      }

      id = R.id.border_quest_indicator;
      View borderQuestIndicator = ViewBindings.findChildViewById(rootView, id);
      if (borderQuestIndicator == null) {
        break missingId;
      }

      id = R.id.border_quest_indicator_add_pa;
      View borderQuestIndicatorAddPa = ViewBindings.findChildViewById(rootView, id);
      if (borderQuestIndicatorAddPa == null) {
        break missingId;
      }

      id = R.id.last_answer;
      EditText lastAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lastAnswer == null) {
        break missingId;
      }

      id = R.id.q_aim;
      TextView qAim = ViewBindings.findChildViewById(rootView, id);
      if (qAim == null) {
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

      id = R.id.quest_indicator;
      ImageView questIndicator = ViewBindings.findChildViewById(rootView, id);
      if (questIndicator == null) {
        break missingId;
      }

      id = R.id.quest_indicator_add_pa;
      ImageView questIndicatorAddPa = ViewBindings.findChildViewById(rootView, id);
      if (questIndicatorAddPa == null) {
        break missingId;
      }

      id = R.id.quest_indicator_comment;
      ImageView questIndicatorComment = ViewBindings.findChildViewById(rootView, id);
      if (questIndicatorComment == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed in is not a TableRow, and this is reached
      // only after all fifteen lookups succeeded.
      TableRow tableRowQuest = (TableRow) rootView;

      return new QuestGridItemSupervizerBinding((TableRow) rootView, aimPercent, answerComment,
          borderAimPercent, borderAnswerComment, borderLastAnswer, borderQAim, borderQuestIndicator,
          borderQuestIndicatorAddPa, lastAnswer, qAim, qName, questAttachments, questIndicator,
          questIndicatorAddPa, questIndicatorComment, tableRowQuest);
    }
    // Turns the numeric id into its full resource name in package:id/name form, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
