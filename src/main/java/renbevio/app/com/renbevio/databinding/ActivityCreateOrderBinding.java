/*
 * Exposes the three buttons of the activity_create_order layout, whose root is a ConstraintLayout,
 * as final typed fields. inflate builds the layout from its resource and passes the root to bind.
 * bind looks up create, delete and getAll by id in that order and builds the binding only once all
 * three are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityCreateOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button create;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button getAll;

  private ActivityCreateOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button create,
      @NonNull Button delete, @NonNull Button getAll) {
    this.rootView = rootView;
    this.create = create;
    this.delete = delete;
    this.getAll = getAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.create;
      Button create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.getAll;
      Button getAll = ViewBindings.findChildViewById(rootView, id);
      if (getAll == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means binding fails with ClassCastException on a tree
      // whose root is any other ViewGroup type.
      return new ActivityCreateOrderBinding((ConstraintLayout) rootView, create, delete, getAll);
    }
    // Only the first missing id is reported: if delete and getAll are both absent, the message
    // names delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
