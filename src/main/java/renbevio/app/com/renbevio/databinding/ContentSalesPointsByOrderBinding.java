/*
 * Binds the content_sales_points_by_order layout, which looks up the same ids all_tt_list,
 * linearLayout and text_points_count as the sales points binding but has no calendar. bind
 * resolves those three in order and constructs the binding only when each is found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentSalesPointsByOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView allTtList;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textPointsCount;

  private ContentSalesPointsByOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView allTtList, @NonNull LinearLayout linearLayout,
      @NonNull TextView textPointsCount) {
    this.rootView = rootView;
    this.allTtList = allTtList;
    this.linearLayout = linearLayout;
    this.textPointsCount = textPointsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSalesPointsByOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSalesPointsByOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses this class's own layout, so the ids are found in this tree even though another binding
    // in the package looks up the same names.
    View root = inflater.inflate(R.layout.content_sales_points_by_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSalesPointsByOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A layout lacking linearLayout, say, ends the block with id at R.id.linearLayout, and
    // text_points_count is not looked up.
    missingId: {
      id = R.id.all_tt_list;
      RecyclerView allTtList = ViewBindings.findChildViewById(rootView, id);
      if (allTtList == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_points_count;
      TextView textPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCount == null) {
        break missingId;
      }

      // rootView arrives as a plain View and must be a RelativeLayout for this cast to succeed.
      return new ContentSalesPointsByOrderBinding((RelativeLayout) rootView, allTtList,
          linearLayout, textPointsCount);
    }
    // The name comes from the root's resources, so the message shows the id's package and entry
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
