/*
 * Binds the dialog_returns_add_product layout: two EditText fields and one Spinner under a
 * LinearLayout root. Both inflate methods hand their root to bind, which looks up all three views
 * by id before it calls the private constructor. The first view it fails to find ends the build
 * with a NullPointerException that names that id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogReturnsAddProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final Spinner spnReason;

  private DialogReturnsAddProductBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etProductName, @NonNull Spinner spnReason) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etProductName = etProductName;
    this.spnReason = spnReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnsAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnsAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is a separate step, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_returns_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnsAddProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The three lookups run in order etCount, etProductName, spnReason, and only the first absent
    // one is reported.
    missingId: {
      id = R.id.etCount;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.etProductName;
      EditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.spnReason;
      Spinner spnReason = ViewBindings.findChildViewById(rootView, id);
      if (spnReason == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogReturnsAddProductBinding((LinearLayout) rootView, etCount, etProductName,
          spnReason);
    }
    // Reached only through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
