/*
 * Binds the oos_info_item_header layout, whose root is a CardView, to an arrow image and a header
 * text view. inflate builds the views and passes the root to bind. bind finds both children by ID,
 * arrow first, and throws a NullPointerException naming the first absent ID, so a returned binding
 * never holds a null child.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class OosInfoItemHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final TextView itemHeaderName;

  private OosInfoItemHeaderBinding(@NonNull CardView rootView, @NonNull ImageView itemArrow,
      @NonNull TextView itemHeaderName) {
    this.rootView = rootView;
    this.itemArrow = itemArrow;
    this.itemHeaderName = itemHeaderName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OosInfoItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OosInfoItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the card itself is returned and bound. addView
    // attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.oos_info_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OosInfoItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_header_name;
      TextView itemHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderName == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after both children were
      // found.
      return new OosInfoItemHeaderBinding((CardView) rootView, itemArrow, itemHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
