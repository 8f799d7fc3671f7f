/*
 * Collects the views of the layout_icon_node layout, whose root is a RelativeLayout, into one
 * holder with nine public fields: six TextViews, two ImageViews and an inner LinearLayout. Both
 * inflate methods build the layout and then call bind, and bind may also be called directly on an
 * existing root. bind resolves every child by id in a fixed order and throws with the resource
 * name of the first one it cannot find. As a result, a holder only exists when all nine views are
 * present. getRoot returns the RelativeLayout, typed as such, so callers can use
 * RelativeLayout-specific APIs without casting.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutIconNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catIndexCp;

  @NonNull
  public final TextView catIndexText;

  @NonNull
  public final TextView catIndexWeightText;

  @NonNull
  public final TextView counterTree;

  @NonNull
  public final ImageView imageViewCounter;

  @NonNull
  public final ImageView nodeImage;

  @NonNull
  public final LinearLayout nodeLayout;

  @NonNull
  public final TextView nodeStar;

  @NonNull
  public final TextView nodeValue;

  private LayoutIconNodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView catIndexCp,
      @NonNull TextView catIndexText, @NonNull TextView catIndexWeightText,
      @NonNull TextView counterTree, @NonNull ImageView imageViewCounter,
      @NonNull ImageView nodeImage, @NonNull LinearLayout nodeLayout, @NonNull TextView nodeStar,
      @NonNull TextView nodeValue) {
    this.rootView = rootView;
    this.catIndexCp = catIndexCp;
    this.catIndexText = catIndexText;
    this.catIndexWeightText = catIndexWeightText;
    this.counterTree = counterTree;
    this.imageViewCounter = imageViewCounter;
    this.nodeImage = nodeImage;
    this.nodeLayout = nodeLayout;
    this.nodeStar = nodeStar;
    this.nodeValue = nodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself because the third argument is false; attaching
    // is left to the explicit addView, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_icon_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconNodeBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one exit. The id variable is overwritten before each findChildViewById,
    // so after any break it holds the id of the view that failed. Because the checks run in the
    // order written, from cat_index_cp down to node_value, a layout missing both counter_tree and
    // node_star is reported as missing counter_tree.
    missingId: {
      id = R.id.cat_index_cp;
      TextView catIndexCp = ViewBindings.findChildViewById(rootView, id);
      if (catIndexCp == null) {
        break missingId;
      }

      id = R.id.cat_index_text;
      TextView catIndexText = ViewBindings.findChildViewById(rootView, id);
      if (catIndexText == null) {
        break missingId;
      }

      id = R.id.cat_index_weight_text;
      TextView catIndexWeightText = ViewBindings.findChildViewById(rootView, id);
      if (catIndexWeightText == null) {
        break missingId;
      }

      id = R.id.counter_tree;
      TextView counterTree = ViewBindings.findChildViewById(rootView, id);
      if (counterTree == null) {
        break missingId;
      }

      // This id mixes camel case and snake case (imageView_counter), unlike its neighbours, and
      // the field name imageViewCounter is derived from it; renaming the id in the layout changes
      // both this reference and the field name.
      id = R.id.imageView_counter;
      ImageView imageViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCounter == null) {
        break missingId;
      }

      id = R.id.node_image;
      ImageView nodeImage = ViewBindings.findChildViewById(rootView, id);
      if (nodeImage == null) {
        break missingId;
      }

      id = R.id.node_layout;
      // The lookup result is assigned to a LinearLayout, so a view with this id of another type
      // throws ClassCastException instead of reaching the null check.
      LinearLayout nodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodeLayout == null) {
        break missingId;
      }

      id = R.id.node_star;
      TextView nodeStar = ViewBindings.findChildViewById(rootView, id);
      if (nodeStar == null) {
        break missingId;
      }

      id = R.id.node_value;
      TextView nodeValue = ViewBindings.findChildViewById(rootView, id);
      if (nodeValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the field and the getRoot return type; a
      // layout with a different root type throws here.
      return new LayoutIconNodeBinding((RelativeLayout) rootView, catIndexCp, catIndexText,
          catIndexWeightText, counterTree, imageViewCounter, nodeImage, nodeLayout, nodeStar,
          nodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
