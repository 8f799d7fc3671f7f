/*
 * Gives typed, named access to the views of the activity_supervizer layout. Either inflate
 * overload builds the layout and passes its root to bind, which looks up all nineteen required
 * children in a fixed order and only then calls the private constructor. bind can also be used on
 * a root inflated elsewhere. The first child not found ends the search with a NullPointerException
 * naming that id, so any binding that is returned has every field filled. Nothing changes after
 * construction, as every field is final.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.InstantAutoComplete;

public final class ActivitySupervizerBinding implements ViewBinding {
  /**
   * The same view given to bind, held as a LinearLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aimPercent;

  @NonNull
  public final TextView answerComment;

  @NonNull
  public final View borderAnswerComment;

  @NonNull
  public final View borderIndicatorReq;

  @NonNull
  public final View borderPercent;

  @NonNull
  public final View borderQuest;

  @NonNull
  public final View borderSummary;

  @NonNull
  public final ImageView buttonCopy;

  @NonNull
  public final ImageView buttonLineDown;

  @NonNull
  public final ImageView buttonLineUp;

  @NonNull
  public final InstantAutoComplete inputComments;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final TextView qAim;

  @NonNull
  public final View qInd;

  @NonNull
  public final TextView questIndicator;

  @NonNull
  public final TextView questIndicatorReq;

  @NonNull
  public final RecyclerView questSupervizerView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView titleFilter;

  private ActivitySupervizerBinding(@NonNull LinearLayout rootView, @NonNull TextView aimPercent,
      @NonNull TextView answerComment, @NonNull View borderAnswerComment,
      @NonNull View borderIndicatorReq, @NonNull View borderPercent, @NonNull View borderQuest,
      @NonNull View borderSummary, @NonNull ImageView buttonCopy, @NonNull ImageView buttonLineDown,
      @NonNull ImageView buttonLineUp, @NonNull InstantAutoComplete inputComments,
      @NonNull LinearLayout layButtons, @NonNull TextView qAim, @NonNull View qInd,
      @NonNull TextView questIndicator, @NonNull TextView questIndicatorReq,
      @NonNull RecyclerView questSupervizerView, @NonNull TextView summary,
      @NonNull TextView titleFilter) {
    this.rootView = rootView;
    this.aimPercent = aimPercent;
    this.answerComment = answerComment;
    this.borderAnswerComment = borderAnswerComment;
    this.borderIndicatorReq = borderIndicatorReq;
    this.borderPercent = borderPercent;
    this.borderQuest = borderQuest;
    this.borderSummary = borderSummary;
    this.buttonCopy = buttonCopy;
    this.buttonLineDown = buttonLineDown;
    this.buttonLineUp = buttonLineUp;
    this.inputComments = inputComments;
    this.layButtons = layButtons;
    this.qAim = qAim;
    this.qInd = qInd;
    this.questIndicator = questIndicator;
    this.questIndicatorReq = questIndicatorReq;
    this.questSupervizerView = questSupervizerView;
    this.summary = summary;
    this.titleFilter = titleFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupervizerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it is not attached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupervizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching waits for addView below,
    // so bind receives the same root either way. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_supervizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupervizerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends in one of two ways. Either the return after the last lookup runs when all
    // views exist, or a break on the first null skips that return and reaches the throw with id
    // still set.
    missingId: {
      id = R.id.aim_percent;
      // findChildViewById returns null when no view below rootView has the id. The result is cast
      // to the declared type, so a view with this id but another class throws ClassCastException
      // instead.
      TextView aimPercent = ViewBindings.findChildViewById(rootView, id);
      if (aimPercent == null) {
        break missingId;
      }

      id = R.id.answer_comment;
      TextView answerComment = ViewBindings.findChildViewById(rootView, id);
      // Order decides what is reported: if aim_percent is found but answer_comment is not, the
      // message names answer_comment and no later lookup runs.
      if (answerComment == null) {
        break missingId;
      }

      id = R.id.border_answer_comment;
      View borderAnswerComment = ViewBindings.findChildViewById(rootView, id);
      if (borderAnswerComment == null) {
        break missingId;
      }

      id = R.id.border_indicator_req;
      View borderIndicatorReq = ViewBindings.findChildViewById(rootView, id);
      if (borderIndicatorReq == null) {
        break missingId;
      }

      id = R.id.border_percent;
      View borderPercent = ViewBindings.findChildViewById(rootView, id);
      if (borderPercent == null) {
        break missingId;
      }

      id = R.id.border_quest;
      View borderQuest = ViewBindings.findChildViewById(rootView, id);
      if (borderQuest == null) {
        break missingId;
      }

      id = R.id.border_summary;
      View borderSummary = ViewBindings.findChildViewById(rootView, id);
      if (borderSummary == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      ImageView buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonLineDown;
      ImageView buttonLineDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineDown == null) {
        break missingId;
      }

      id = R.id.buttonLineUp;
      ImageView buttonLineUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLineUp == null) {
        break missingId;
      }

      id = R.id.input_comments;
      InstantAutoComplete inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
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

      id = R.id.quest_indicator;
      TextView questIndicator = ViewBindings.findChildViewById(rootView, id);
      if (questIndicator == null) {
        break missingId;
      }

      id = R.id.quest_indicator_req;
      TextView questIndicatorReq = ViewBindings.findChildViewById(rootView, id);
      if (questIndicatorReq == null) {
        break missingId;
      }

      id = R.id.quest_supervizer_view;
      RecyclerView questSupervizerView = ViewBindings.findChildViewById(rootView, id);
      if (questSupervizerView == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title_filter;
      TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleFilter == null) {
        break missingId;
      }

      // The cast needs the layout's root element itself to be a LinearLayout; any other root makes
      // bind throw ClassCastException even when every child is present.
      return new ActivitySupervizerBinding((LinearLayout) rootView, aimPercent, answerComment,
          borderAnswerComment, borderIndicatorReq, borderPercent, borderQuest, borderSummary,
          buttonCopy, buttonLineDown, buttonLineUp, inputComments, layButtons, qAim, qInd,
          questIndicator, questIndicatorReq, questSupervizerView, summary, titleFilter);
    }
    // Reached only by a break, so id is the first missing view; getResourceName expands it to a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no try block, but a layout
    // lacking any of these ids ends the call at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
