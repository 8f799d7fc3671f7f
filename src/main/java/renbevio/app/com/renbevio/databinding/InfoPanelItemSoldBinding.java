/*
 * Gives typed, final handles to the views of the info_panel_item_sold layout: an ImageView, a
 * RecyclerView and a TextView under a LinearLayout root. Both inflate overloads build the view
 * tree and pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves
 * each child by id in a fixed order and builds the holder only when all are found, so a returned
 * instance never holds a null view.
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

public final class InfoPanelItemSoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icArrowDown;

  @NonNull
  public final LinearLayout itemInfoPanel;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView textItemName;

  private InfoPanelItemSoldBinding(@NonNull LinearLayout rootView, @NonNull ImageView icArrowDown,
      @NonNull LinearLayout itemInfoPanel, @NonNull RecyclerView rvContent,
      @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.icArrowDown = icArrowDown;
    this.itemInfoPanel = itemInfoPanel;
    this.rvContent = rvContent;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelItemSoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelItemSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which is what bind must
    // receive; passing parent still gives that root layout params from it. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.info_panel_item_sold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelItemSoldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.icArrowDown;
      ImageView icArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (icArrowDown == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, which can happen only after
      // icArrowDown was found.
      LinearLayout itemInfoPanel = (LinearLayout) rootView;

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.textItemName;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      return new InfoPanelItemSoldBinding((LinearLayout) rootView, icArrowDown, itemInfoPanel,
          rvContent, textItemName);
    }
    // If rvContent and textItemName are both absent, the lookups stop at rvContent, so only that
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
