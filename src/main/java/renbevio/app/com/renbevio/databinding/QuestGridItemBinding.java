/*
 * Binds the quest_grid_item layout, whose root is a TableRow, to typed fields for twelve child
 * views. Those are an EditText, four text views, three image views, and four fields typed only as
 * View, so bind accepts any view class under those ids. tableRowQuest is not looked up; it is the
 * root row itself. Both inflate methods end in bind. bind resolves the twelve ids in a fixed order
 * and throws on the first one that is absent, so a returned binding never holds a null field.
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

public final class QuestGridItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * Typed as View, so any view class under aim_last satisfies bind; the same holds for aimLine,
   * lastAnswerLine and qInd.
   */
  @NonNull
  public final View aimLast;

  @NonNull
  public final View aimLine;

  @NonNull
  public final EditText answer;

  @NonNull
  public final View lastAnswerLine;

  @NonNull
  public final TextView qAim;

  @NonNull
  public final TextView qAimHeaderLast;

  @NonNull
  public final View qInd;

  @NonNull
  public final TextView qLastAnswer;

  @NonNull
  public final TextView qName;

  @NonNull
  public final ImageView questAttachments;

  @NonNull
  public final ImageView questIndicator;

  @NonNull
  public final ImageView questIndicatorComment;

  /**
   * The same object as rootView and getRoot(), not a separate child; the row's own id is never
   * looked up.
   */
  @NonNull
  public final TableRow tableRowQuest;

  /**
   * Private, so instances exist only after bind has found all twelve child views.
   */
  private QuestGridItemBinding(@NonNull TableRow rootView, @NonNull View aimLast,
      @NonNull View aimLine, @NonNull EditText answer, @NonNull View lastAnswerLine,
      @NonNull TextView qAim, @NonNull TextView qAimHeaderLast, @NonNull View qInd,
      @NonNull TextView qLastAnswer, @NonNull TextView qName, @NonNull ImageView questAttachments,
      @NonNull ImageView questIndicator, @NonNull ImageView questIndicatorComment,
      @NonNull TableRow tableRowQuest) {
    this.rootView = rootView;
    this.aimLast = aimLast;
    this.aimLine = aimLine;
    this.answer = answer;
    this.lastAnswerLine = lastAnswerLine;
    this.qAim = qAim;
    this.qAimHeaderLast = qAimHeaderLast;
    this.qInd = qInd;
    this.qLastAnswer = qLastAnswer;
    this.qName = qName;
    this.questAttachments = questAttachments;
    this.questIndicator = questIndicator;
    this.questIndicatorComment = questIndicatorComment;
    this.tableRowQuest = tableRowQuest;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. The row is attached
    // afterwards by hand, so bind receives the TableRow rather than the parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.quest_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each of the twelve lookups, so a break leaves it on the id that failed.
    // If answer is missing, aim_last and aim_line are found first, the message names answer, and
    // the nine later ids go unchecked.
    missingId: {
      id = R.id.aim_last;
      View aimLast = ViewBindings.findChildViewById(rootView, id);
      if (aimLast == null) {
        break missingId;
      }

      id = R.id.aim_line;
      View aimLine = ViewBindings.findChildViewById(rootView, id);
      if (aimLine == null) {
        break missingId;
      }

      id = R.id.answer;
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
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

      id = R.id.q_aim_header_last;
      TextView qAimHeaderLast = ViewBindings.findChildViewById(rootView, id);
      if (qAimHeaderLast == null) {
        break missingId;
      }

      id = R.id.q_ind;
      View qInd = ViewBindings.findChildViewById(rootView, id);
      if (qInd == null) {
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

      id = R.id.quest_indicator;
      ImageView questIndicator = ViewBindings.findChildViewById(rootView, id);
      if (questIndicator == null) {
        break missingId;
      }

      id = R.id.quest_indicator_comment;
      ImageView questIndicatorComment = ViewBindings.findChildViewById(rootView, id);
      if (questIndicatorComment == null) {
        break missingId;
      }

      // The root itself is reused for tableRowQuest, so this cast throws ClassCastException when
      // the root is not a TableRow.
      TableRow tableRowQuest = (TableRow) rootView;

      // rootView and tableRowQuest end up as the same TableRow instance.
      return new QuestGridItemBinding((TableRow) rootView, aimLast, aimLine, answer, lastAnswerLine,
          qAim, qAimHeaderLast, qInd, qLastAnswer, qName, questAttachments, questIndicator,
          questIndicatorComment, tableRowQuest);
    }
    // Reached only through a break, and turns the failing id into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
