/*
 * Binds the action_bar_header_qh layout: a LinearLayout root with two required TextViews, built
 * the same way as the deb header binding but from a different resource. Callers use inflate to
 * create the views or bind for an existing root. bind either returns a binding with both views set
 * or throws a NullPointerException naming the absent one.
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

public final class ActionBarHeaderQhBinding implements ViewBinding {
  /**
   * Returned by getRoot; the two public fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView renbevioTextHeader;

  @NonNull
  public final TextView renbevioTextHeader2;

  private ActionBarHeaderQhBinding(@NonNull LinearLayout rootView,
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
  public static ActionBarHeaderQhBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarHeaderQhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens here only on request, which
    // is why parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_header_qh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarHeaderQhBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    // Only the first missing view is reported, and renbevio_text_header is checked before
    // renbevio_text_header2.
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

      // Reached only when both lookups returned non-null; the root must also be a LinearLayout, or
      // the cast throws.
      return new ActionBarHeaderQhBinding((LinearLayout) rootView, renbevioTextHeader,
          renbevioTextHeader2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
