/*
 * Binds the close and message text views of the layout_snack_bar layout, with a ConstraintLayout
 * root that doubles as the container field. bind looks up close, takes the container from the root
 * without a lookup, then looks up message; a missing id ends in a NullPointerException that names
 * it. Both inflate methods end in bind.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  /**
   * Private, so bind is the only source of instances, and close and message are always found
   * views.
   */
  private LayoutSnackBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull ConstraintLayout container, @NonNull TextView message) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static LayoutSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break skips to the throw with id still holding the failed lookup.
    missingId: {
      id = R.id.close;
      // close is looked up before the container cast, so a root that is not a ConstraintLayout and
      // lacks close reports the missing id rather than a ClassCastException.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and container return the same object, and changes
      // through one show through the other.
      return new LayoutSnackBarBinding((ConstraintLayout) rootView, close, container, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
