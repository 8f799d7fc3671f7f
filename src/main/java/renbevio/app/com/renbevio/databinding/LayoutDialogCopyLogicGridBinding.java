/*
 * Binds the layout_dialog_copy_logic_grid layout, exposing a RecyclerView, three CheckBoxes, a
 * nested LinearLayout and two TextViews beneath a LinearLayout root. Every creation path ends in
 * bind, which checks the seven ids in a fixed order. It passes the results to the private
 * constructor only when none is missing; otherwise it throws a NullPointerException naming the
 * missing id instead of returning a binding with null fields.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding for the {@code layout_dialog_copy_logic_grid.xml} layout resource file.
 */
public final class LayoutDialogCopyLogicGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoriesListView;

  @NonNull
  public final CheckBox categoryCheckAll;

  @NonNull
  public final CheckBox copyAnswersLastVisit;

  @NonNull
  public final CheckBox copyLastAnswers;

  @NonNull
  public final LinearLayout myL;

  @NonNull
  public final TextView textQuest;

  @NonNull
  public final TextView textQut;

  /**
   * Private; bind is the only caller and has null-checked each argument first.
   */
  private LayoutDialogCopyLogicGridBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoriesListView, @NonNull CheckBox categoryCheckAll,
      @NonNull CheckBox copyAnswersLastVisit, @NonNull CheckBox copyLastAnswers,
      @NonNull LinearLayout myL, @NonNull TextView textQuest, @NonNull TextView textQut) {
    this.rootView = rootView;
    this.categoriesListView = categoriesListView;
    this.categoryCheckAll = categoryCheckAll;
    this.copyAnswersLastVisit = copyAnswersLastVisit;
    this.copyLastAnswers = copyLastAnswers;
    this.myL = myL;
    this.textQuest = textQuest;
    this.textQut = textQut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCopyLogicGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is forced to false so the inflater returns the new root rather than parent, which
   * is what bind needs; attachment then happens via addView, so a null parent with attachToParent
   * true throws a NullPointerException.
   */
  @NonNull
  public static LayoutDialogCopyLogicGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_copy_logic_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCopyLogicGridBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the throw after the block can name whichever view was
    // missing; if several are missing, only the first in this order is reported, starting with
    // categories_listView.
    int id;
    missingId: {
      id = R.id.categories_listView;
      RecyclerView categoriesListView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesListView == null) {
        break missingId;
      }

      id = R.id.categoryCheckAll;
      CheckBox categoryCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheckAll == null) {
        break missingId;
      }

      id = R.id.copyAnswersLastVisit;
      CheckBox copyAnswersLastVisit = ViewBindings.findChildViewById(rootView, id);
      if (copyAnswersLastVisit == null) {
        break missingId;
      }

      id = R.id.copyLastAnswers;
      CheckBox copyLastAnswers = ViewBindings.findChildViewById(rootView, id);
      if (copyLastAnswers == null) {
        break missingId;
      }

      id = R.id.my_l;
      LinearLayout myL = ViewBindings.findChildViewById(rootView, id);
      if (myL == null) {
        break missingId;
      }

      id = R.id.textQuest;
      TextView textQuest = ViewBindings.findChildViewById(rootView, id);
      if (textQuest == null) {
        break missingId;
      }

      // textQut and textQuest are distinct ids checked separately, so both must be present;
      // finding textQuest says nothing about textQut.
      id = R.id.textQut;
      TextView textQut = ViewBindings.findChildViewById(rootView, id);
      if (textQut == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new LayoutDialogCopyLogicGridBinding((LinearLayout) rootView, categoriesListView,
          categoryCheckAll, copyAnswersLastVisit, copyLastAnswers, myL, textQuest, textQut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
