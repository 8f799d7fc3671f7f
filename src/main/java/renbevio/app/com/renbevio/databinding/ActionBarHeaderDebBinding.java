/*
 * Binds the action_bar_header_deb layout, whose LinearLayout root must contain two TextViews. The
 * inflate overloads build the tree and hand its root to bind. bind is the only method that checks
 * the views and constructs the binding, so each instance holds both TextViews non-null. Its
 * structure matches ActionBarHeaderQhBinding and differs only in the layout resource it inflates.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActionBarHeaderDebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView renbevioTextHeader;

  @NonNull
  public final TextView renbevioTextHeader2;

  /**
   * Called only by bind, after both lookups have succeeded.
   */
  private ActionBarHeaderDebBinding(@NonNull LinearLayout rootView,
      @NonNull TextView renbevioTextHeader, @NonNull TextView renbevioTextHeader2) {
    this.rootView = rootView;
    this.renbevioTextHeader = renbevioTextHeader;
    this.renbevioTextHeader2 = renbevioTextHeader2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarHeaderDebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarHeaderDebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not the parent; the
    // addView below attaches it when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_header_deb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarHeaderDebBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    // Both headers must be present. If both are missing, only renbevio_text_header is reported, since
    // it is checked first.
    missingId: {
      id = R.id.renbevio_text_header;
      TextView renbevioTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (renbevioTextHeader == null) {
        break missingId;
      }

      id = R.id.renbevio_text_header2;
      TextView renbevioTextHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (renbevioTextHeader2 == null) {
        break missingId;
      }

      return new ActionBarHeaderDebBinding((LinearLayout) rootView, renbevioTextHeader,
          renbevioTextHeader2);
    }
    // For example, if only renbevio_text_header2 is absent, id was set to it just before the
    // failing lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
