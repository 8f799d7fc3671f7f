/*
 * Binds the layout_dialog_input layout, whose root is a ConstraintLayout holding an EditText and
 * two TextViews. Inflation delegates to bind, which returns a binding only when all three ids are
 * found and otherwise throws a NullPointerException naming the first missing one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding for the {@code layout_dialog_input.xml} layout resource file.
 */
public final class LayoutDialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView minMax;

  @NonNull
  public final TextView title;

  private LayoutDialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull TextView minMax, @NonNull TextView title) {
    this.rootView = rootView;
    this.input = input;
    this.minMax = minMax;
    this.title = title;
  }

  /**
   * Returns ConstraintLayout rather than View, so the root's concrete type is available without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the new root; addView attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.minMax;
      TextView minMax = ViewBindings.findChildViewById(rootView, id);
      if (minMax == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings in this package, this cast needs rootView to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new LayoutDialogInputBinding((ConstraintLayout) rootView, input, minMax, title);
    }
    // Reached only after a null lookup, when id holds whichever of input, minMax or title was
    // checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
