/*
 * Binds the views of the activity_st_on_visr layout, whose root must be a LinearLayout, to 23
 * typed public fields plus the root. inflate either creates the layout, optionally attaching it to
 * a parent, or the caller passes an existing root to bind. bind looks up each child by id in a
 * fixed sequence and jumps out at the first one it cannot find, turning that id into a resource
 * name for the thrown message. Only when all 23 lookups succeed is the root cast and the private
 * constructor called, so a binding never has a missing view.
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

public final class ActivityStOnVisrBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field refers to the root, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View aimLineSpacerHeader;

  @NonNull
  public final TextView brendsSyp;

  @NonNull
  public final ImageView buttonCopy;

  @NonNull
  public final ImageView buttonLineDown;

  @NonNull
  public final ImageView buttonLineUp;

  @NonNull
  public final TextView catsSyp;

  @NonNull
  public final View horLine;

  @NonNull
  public final View horLine1;

  @NonNull
  public final View horLine2;

  @NonNull
  public final View horLine3;

  @NonNull
  public final View horLine4;

  @NonNull
  public final LinearLayout infoPanelKeyboard;

  @NonNull
  public final View lastAnswerL;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final TextView petsSyp;

  @NonNull
  public final TextView qAimHeader;

  @NonNull
  public final TextView qLastAns;

  @NonNull
  public final TextView qname;

  @NonNull
  public final RecyclerView questSupervizerView;

  @NonNull
  public final TextView textBrand;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textPerid;

  @NonNull
  public final TextView titleFilter;

  /**
   * Takes 24 arguments in the order bind passes them. Several share the type View or TextView, so
   * reordering parameters here without changing bind would silently store views in the wrong
   * fields instead of failing to compile.
   */
  private ActivityStOnVisrBinding(@NonNull LinearLayout rootView,
      @NonNull View aimLineSpacerHeader, @NonNull TextView brendsSyp,
      @NonNull ImageView buttonCopy, @NonNull ImageView buttonLineDown,
      @NonNull ImageView buttonLineUp, @NonNull TextView catsSyp, @NonNull View horLine,
      @NonNull View horLine1, @NonNull View horLine2, @NonNull View horLine3,
      @NonNull View horLine4, @NonNull LinearLayout infoPanelKeyboard,
      @NonNull View lastAnswerL, @NonNull LinearLayout layButtons, @NonNull TextView petsSyp,
      @NonNull TextView qAimHeader, @NonNull TextView qLastAns, @NonNull TextView qname,
      @NonNull RecyclerView questSupervizerView, @NonNull TextView textBrand,
      @NonNull TextView textCategory, @NonNull TextView textPerid, @NonNull TextView titleFilter) {
    this.rootView = rootView;
    this.aimLineSpacerHeader = aimLineSpacerHeader;
    this.brendsSyp = brendsSyp;
    this.buttonCopy = buttonCopy;
    this.buttonLineDown = buttonLineDown;
    this.buttonLineUp = buttonLineUp;
    this.catsSyp = catsSyp;
    this.horLine = horLine;
    this.horLine1 = horLine1;
    this.horLine2 = horLine2;
    this.horLine3 = horLine3;
    this.horLine4 = horLine4;
    this.infoPanelKeyboard = infoPanelKeyboard;
    this.lastAnswerL = lastAnswerL;
    this.layButtons = layButtons;
    this.petsSyp = petsSyp;
    this.qAimHeader = qAimHeader;
    this.qLastAns = qLastAns;
    this.qname = qname;
    this.questSupervizerView = questSupervizerView;
    this.textBrand = textBrand;
    this.textCategory = textCategory;
    this.textPerid = textPerid;
    this.titleFilter = titleFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStOnVisrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStOnVisrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, which bind needs, rather
    // than the parent. The root is added to the parent only when attachToParent is true, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_st_on_visr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStOnVisrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aim_line_spacer_header;
      // A field declared as View accepts any view class, so this lookup and the other View-typed
      // ones fail only when the id is absent.
      View aimLineSpacerHeader = ViewBindings.findChildViewById(rootView, id);
      if (aimLineSpacerHeader == null) {
        break missingId;
      }

      id = R.id.brends_syp;
      // findChildViewById is generic. If a view with this id exists but is not a TextView, the
      // assignment throws ClassCastException instead of taking the break, and no resource name is
      // reported.
      TextView brendsSyp = ViewBindings.findChildViewById(rootView, id);
      if (brendsSyp == null) {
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

      id = R.id.cats_syp;
      TextView catsSyp = ViewBindings.findChildViewById(rootView, id);
      if (catsSyp == null) {
        break missingId;
      }

      id = R.id.hor_line;
      // The five hor_line ids are separate lookups, each required. A layout that drops any one of
      // them makes bind throw.
      View horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.hor_line1;
      View horLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horLine1 == null) {
        break missingId;
      }

      id = R.id.hor_line2;
      View horLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horLine2 == null) {
        break missingId;
      }

      id = R.id.hor_line3;
      View horLine3 = ViewBindings.findChildViewById(rootView, id);
      if (horLine3 == null) {
        break missingId;
      }

      id = R.id.hor_line4;
      View horLine4 = ViewBindings.findChildViewById(rootView, id);
      if (horLine4 == null) {
        break missingId;
      }

      id = R.id.infoPanelKeyboard;
      LinearLayout infoPanelKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelKeyboard == null) {
        break missingId;
      }

      id = R.id.last_answer_l;
      View lastAnswerL = ViewBindings.findChildViewById(rootView, id);
      if (lastAnswerL == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      LinearLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.pets_syp;
      TextView petsSyp = ViewBindings.findChildViewById(rootView, id);
      if (petsSyp == null) {
        break missingId;
      }

      id = R.id.q_aim_header;
      TextView qAimHeader = ViewBindings.findChildViewById(rootView, id);
      if (qAimHeader == null) {
        break missingId;
      }

      id = R.id.q_last_ans;
      TextView qLastAns = ViewBindings.findChildViewById(rootView, id);
      if (qLastAns == null) {
        break missingId;
      }

      id = R.id.qname;
      TextView qname = ViewBindings.findChildViewById(rootView, id);
      if (qname == null) {
        break missingId;
      }

      id = R.id.quest_supervizer_view;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView questSupervizerView = ViewBindings.findChildViewById(rootView, id);
      if (questSupervizerView == null) {
        break missingId;
      }

      id = R.id.textBrand;
      TextView textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.textCategory;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.textPerid;
      TextView textPerid = ViewBindings.findChildViewById(rootView, id);
      if (textPerid == null) {
        break missingId;
      }

      id = R.id.title_filter;
      TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleFilter == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a root that is not a
      // LinearLayout surfaces as ClassCastException at this point.
      return new ActivityStOnVisrBinding((LinearLayout) rootView, aimLineSpacerHeader, brendsSyp,
          buttonCopy, buttonLineDown, buttonLineUp, catsSyp, horLine, horLine1, horLine2, horLine3,
          horLine4, infoPanelKeyboard, lastAnswerL, layButtons, petsSyp, qAimHeader, qLastAns, qname,
          questSupervizerView, textBrand, textCategory, textPerid, titleFilter);
    }
    // id still holds the lookup that broke out. For example, if hor_line3 is absent, the ids from
    // aim_line_spacer_header to hor_line2 were found, the message names id/hor_line3, and
    // infoPanelKeyboard through title_filter are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
