/*
 * Binds the add-point screen, whose root is a RelativeLayout. The screen holds a RecyclerView
 * list, a select-all check box, a container, two labels and an underline view. inflate creates the
 * tree from R.layout.content_add_point and passes its root to bind. bind resolves the six required
 * ids in order and throws naming the first one not found. Otherwise it returns an immutable holder
 * through which callers reach these views.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentAddPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as an androidx RecyclerView, so the layout must use that class or a subclass under this
   * id.
   */
  @NonNull
  public final RecyclerView allTtList;

  @NonNull
  public final CheckBox checkBoxAddAll;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textLabelFind;

  @NonNull
  public final TextView textPointsCount;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View underline;

  private ContentAddPointBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView allTtList, @NonNull CheckBox checkBoxAddAll,
      @NonNull LinearLayout linearLayout, @NonNull TextView textLabelFind,
      @NonNull TextView textPointsCount, @NonNull View underline) {
    this.rootView = rootView;
    this.allTtList = allTtList;
    this.checkBoxAddAll = checkBoxAddAll;
    this.linearLayout = linearLayout;
    this.textLabelFind = textLabelFind;
    this.textPointsCount = textPointsCount;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachToRoot false makes the inflater return the layout root, which bind expects.
    // Attaching, when requested, happens through addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.content_add_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is fixed, so with several views absent the earliest one is reported; a
    // layout lacking both checkBoxAddAll and underline fails on checkBoxAddAll.
    missingId: {
      id = R.id.all_tt_list;
      RecyclerView allTtList = ViewBindings.findChildViewById(rootView, id);
      if (allTtList == null) {
        break missingId;
      }

      id = R.id.checkBoxAddAll;
      CheckBox checkBoxAddAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddAll == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textLabelFind;
      TextView textLabelFind = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFind == null) {
        break missingId;
      }

      id = R.id.text_points_count;
      TextView textPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCount == null) {
        break missingId;
      }

      id = R.id.underline;
      // findChildViewById searches only the root's descendants and returns null when this id is
      // absent, which sends control to the throw below.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new ContentAddPointBinding((RelativeLayout) rootView, allTtList, checkBoxAddAll,
          linearLayout, textLabelFind, textPointsCount, underline);
    }
    // id still holds the value that failed, and getResourceName gives its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
