/*
 * Holds the views of the layout_header_node layout: a counter TextView, an ImageView, an inner
 * LinearLayout and a value TextView under a LinearLayout root. inflate builds the view tree and
 * passes its root to bind. bind resolves the four children one by one and builds the holder only
 * when every one of them was found; otherwise it throws with the resource name of the first that
 * is missing. The holder's fields never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutHeaderNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterTree;

  @NonNull
  public final ImageView nodeImage;

  /**
   * An inner container found by id among the root's descendants, separate from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout nodeLayout;

  @NonNull
  public final TextView nodeValue;

  private LayoutHeaderNodeBinding(@NonNull LinearLayout rootView, @NonNull TextView counterTree,
      @NonNull ImageView nodeImage, @NonNull LinearLayout nodeLayout,
      @NonNull TextView nodeValue) {
    this.rootView = rootView;
    this.counterTree = counterTree;
    this.nodeImage = nodeImage;
    this.nodeLayout = nodeLayout;
    this.nodeValue = nodeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here regardless of the argument; the conditional addView
    // below performs the attach, which keeps the parent's layout params on the root in both cases.
    View root = inflater.inflate(R.layout.layout_header_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderNodeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run counter_tree, node_image, node_layout, node_value. For example, if
    // node_image and node_value are both absent, the break happens at node_image, id still equals
    // R.id.node_image, and that name appears in the exception.
    missingId: {
      id = R.id.counter_tree;
      TextView counterTree = ViewBindings.findChildViewById(rootView, id);
      if (counterTree == null) {
        break missingId;
      }

      id = R.id.node_image;
      ImageView nodeImage = ViewBindings.findChildViewById(rootView, id);
      if (nodeImage == null) {
        break missingId;
      }

      id = R.id.node_layout;
      LinearLayout nodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodeLayout == null) {
        break missingId;
      }

      id = R.id.node_value;
      TextView nodeValue = ViewBindings.findChildViewById(rootView, id);
      if (nodeValue == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means a layout whose root is another type fails with
      // ClassCastException, even after all four children were found.
      return new LayoutHeaderNodeBinding((LinearLayout) rootView, counterTree, nodeImage,
          nodeLayout, nodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
