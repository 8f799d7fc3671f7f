/*
 * Binds the listview_item_image_qshare layout, which has a RelativeLayout root and a single
 * required ImageView, photoItemEdit. inflate creates the tree without attaching it, adds it to the
 * parent only on request, and passes it to bind. bind finds the image by ID, casts the root, and
 * returns the binding; if the image is absent, it throws NullPointerException naming its resource.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ListviewItemImageQshareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photoItemEdit;

  private ListviewItemImageQshareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photoItemEdit) {
    this.rootView = rootView;
    this.photoItemEdit = photoItemEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemImageQshareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemImageQshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.listview_item_image_qshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemImageQshareBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single exit, taken when photo_item_edit is absent.
    missingId: {
      id = R.id.photo_item_edit;
      ImageView photoItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoItemEdit == null) {
        break missingId;
      }

      // The cast needs the passed view to be a RelativeLayout, otherwise ClassCastException.
      return new ListviewItemImageQshareBinding((RelativeLayout) rootView, photoItemEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
