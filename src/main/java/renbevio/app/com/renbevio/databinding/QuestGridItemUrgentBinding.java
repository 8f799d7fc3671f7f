/*
 * Keeps direct references to the views of one quest_grid_item_urgent table row so callers avoid
 * repeated findViewById calls. inflate creates the row, optionally attaches it to a parent, and
 * hands it to bind. bind resolves eight children by id in a fixed order and aborts with an
 * exception naming the first one absent. Otherwise it passes them, with the row, to the private
 * constructor.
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

public final class QuestGridItemUrgentBinding implements ViewBinding {
  /**
   * The inflated TableRow, also stored again in tableRowQuest.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final View lastAnswerLine;

  @NonNull
  public final TextView qAim;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without casting.
   */
  @NonNull
  public final View qInd;

  @NonNull
  public final TextView qName;

  @NonNull
  public final ImageView questAttachments;

  @NonNull
  public final ImageView questIndicator;

  @NonNull
  public final ImageView questIndicatorComment;

  @NonNull
  public final TableRow tableRowQuest;

  private QuestGridItemUrgentBinding(@NonNull TableRow rootView, @NonNull EditText answer,
      @NonNull View lastAnswerLine, @NonNull TextView qAim, @NonNull View qInd,
      @NonNull TextView qName, @NonNull ImageView questAttachments,
      @NonNull ImageView questIndicator, @NonNull ImageView questIndicatorComment,
      @NonNull TableRow tableRowQuest) {
    this.rootView = rootView;
    this.answer = answer;
    this.lastAnswerLine = lastAnswerLine;
    this.qAim = qAim;
    this.qInd = qInd;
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
  public static QuestGridItemUrgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row gets no parent and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestGridItemUrgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag lets the inflater use parent for layout parameters and
    // leaves the add to the branch below.
    View root = inflater.inflate(R.layout.quest_grid_item_urgent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestGridItemUrgentBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; this is the value getResourceName receives when a lookup
    // fails.
    int id;
    missingId: {
      id = R.id.answer;
      // A view under this id that is not an EditText surfaces here as a ClassCastException, not as
      // the missing-view error.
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

      id = R.id.q_ind;
      View qInd = ViewBindings.findChildViewById(rootView, id);
      if (qInd == null) {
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

      // Reached only after all eight lookups returned non-null views.
      TableRow tableRowQuest = (TableRow) rootView;

      return new QuestGridItemUrgentBinding((TableRow) rootView, answer, lastAnswerLine, qAim, qInd,
          qName, questAttachments, questIndicator, questIndicatorComment, tableRowQuest);
    }
    // If answer is missing, for example, id is still R.id.answer and the thrown message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
