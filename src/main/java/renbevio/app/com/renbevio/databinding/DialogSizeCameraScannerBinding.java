/*
 * Binds the dialog_size_camera_scanner layout: two EditText inputs and two TextViews under a
 * LinearLayout root. The inflate methods create the root and pass it to bind, which finds all four
 * views by id. Only when every lookup succeeds is the binding built, so its fields never hold
 * null. A missing view throws a NullPointerException that names its resource.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogSizeCameraScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText bound to etHeight; what it accepts is set in the layout and by the calling code.
   */
  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWidth;

  private DialogSizeCameraScannerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHeight, @NonNull EditText etWidth, @NonNull TextView tvHeight,
      @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.tvHeight = tvHeight;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSizeCameraScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSizeCameraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at inflation. The root is added to it
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_size_camera_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSizeCameraScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Order of checks: etHeight, etWidth, tvHeight, tvWidth. The first one missing sets id and
    // breaks to the throw.
    missingId: {
      id = R.id.etHeight;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWidth;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogSizeCameraScannerBinding((LinearLayout) rootView, etHeight, etWidth, tvHeight,
          tvWidth);
    }
    // For example, a missing tvWidth gives "Missing required view with ID: <package>:id/tvWidth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
