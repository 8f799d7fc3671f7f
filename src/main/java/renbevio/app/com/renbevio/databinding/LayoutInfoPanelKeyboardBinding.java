/*
 * Wraps the layout_info_panel_keyboard layout: a LinearLayout root that holds six TextViews and
 * five plain Views, also exposed as infoPanelKeyboard. The inflate methods create the view tree
 * and then call bind. bind resolves each child in the order written and throws with the resource
 * name of the first one missing. The root itself is stored twice, once as the private rootView
 * behind getRoot and once as the public infoPanelKeyboard field. Every field is final and is set
 * once in the private constructor.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutInfoPanelKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brendsSyp;

  @NonNull
  public final TextView catsSyp;

  /**
   * The horLine fields are typed as plain View, so the layout may give these ids to any view type
   * without causing a ClassCastException in bind.
   */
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

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout infoPanelKeyboard;

  @NonNull
  public final TextView petsSyp;

  @NonNull
  public final TextView qname;

  @NonNull
  public final TextView textBrand;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textPerid;

  private LayoutInfoPanelKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brendsSyp, @NonNull TextView catsSyp, @NonNull View horLine,
      @NonNull View horLine1, @NonNull View horLine2, @NonNull View horLine3,
      @NonNull View horLine4, @NonNull LinearLayout infoPanelKeyboard, @NonNull TextView petsSyp,
      @NonNull TextView qname, @NonNull TextView textBrand, @NonNull TextView textCategory,
      @NonNull TextView textPerid) {
    this.rootView = rootView;
    this.brendsSyp = brendsSyp;
    this.catsSyp = catsSyp;
    this.horLine = horLine;
    this.horLine1 = horLine1;
    this.horLine2 = horLine2;
    this.horLine3 = horLine3;
    this.horLine4 = horLine4;
    this.infoPanelKeyboard = infoPanelKeyboard;
    this.petsSyp = petsSyp;
    this.qname = qname;
    this.textBrand = textBrand;
    this.textCategory = textCategory;
    this.textPerid = textPerid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoPanelKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoPanelKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, with the parent used only for layout params; when
    // attachToParent is true the manual addView below attaches the view, and it throws if parent
    // is null.
    View root = inflater.inflate(R.layout.layout_info_panel_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoPanelKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so any break leaves it at the id that failed, and the
    // error message reports that view's resource name. The checks run from brends_syp through
    // textPerid in the order written, so the earliest missing view in that sequence is the one
    // reported.
    missingId: {
      id = R.id.brends_syp;
      TextView brendsSyp = ViewBindings.findChildViewById(rootView, id);
      if (brendsSyp == null) {
        break missingId;
      }

      id = R.id.cats_syp;
      TextView catsSyp = ViewBindings.findChildViewById(rootView, id);
      if (catsSyp == null) {
        break missingId;
      }

      id = R.id.hor_line;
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

      // The root is not looked up by id; it is cast and reused as infoPanelKeyboard. The cast
      // happens before the remaining lookups, so a root of the wrong type throws
      // ClassCastException here even if pets_syp or later views are also missing. No break can
      // follow this step, so id still holding hor_line4 is never reported from here.
      LinearLayout infoPanelKeyboard = (LinearLayout) rootView;

      id = R.id.pets_syp;
      TextView petsSyp = ViewBindings.findChildViewById(rootView, id);
      if (petsSyp == null) {
        break missingId;
      }

      id = R.id.qname;
      TextView qname = ViewBindings.findChildViewById(rootView, id);
      if (qname == null) {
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

      // rootView goes through a second identical cast for the first constructor argument, so
      // getRoot() and infoPanelKeyboard return the same view.
      return new LayoutInfoPanelKeyboardBinding((LinearLayout) rootView, brendsSyp, catsSyp,
          horLine, horLine1, horLine2, horLine3, horLine4, infoPanelKeyboard, petsSyp, qname,
          textBrand, textCategory, textPerid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
