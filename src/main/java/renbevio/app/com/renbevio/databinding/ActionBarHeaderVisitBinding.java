/*
 * Binds the action_bar_header_visit layout, a LinearLayout root with one required TextView; the
 * inflate overloads create the tree and pass its root to bind, which looks the TextView up by id
 * and either builds the binding or throws a NullPointerException carrying the id's resource name.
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

public final class ActionBarHeaderVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView renbevioTextHeaderVisit;

  /**
   * Private, so a binding exists only after bind has found the TextView.
   */
  private ActionBarHeaderVisitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView renbevioTextHeaderVisit) {
    this.rootView = rootView;
    this.renbevioTextHeaderVisit = renbevioTextHeaderVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarHeaderVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarHeaderVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.action_bar_header_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarHeaderVisitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.renbevio_text_header_visit;
      TextView renbevioTextHeaderVisit = ViewBindings.findChildViewById(rootView, id);
      if (renbevioTextHeaderVisit == null) {
        break missingId;
      }

      return new ActionBarHeaderVisitBinding((LinearLayout) rootView, renbevioTextHeaderVisit);
    }
    // Only one view is checked, so this message can only name renbevio_text_header_visit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
