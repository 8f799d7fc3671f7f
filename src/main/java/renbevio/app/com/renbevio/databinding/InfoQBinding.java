/*
 * Wraps the info_q layout, whose LinearLayout root holds one required TextView, qname. inflate
 * builds the tree and passes its root to bind, which throws with the missing id's resource name
 * rather than returning a holder with a null view.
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

public final class InfoQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qname;

  private InfoQBinding(@NonNull LinearLayout rootView, @NonNull TextView qname) {
    this.rootView = rootView;
    this.qname = qname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root rather than parent; a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.info_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoQBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.qname;
      TextView qname = ViewBindings.findChildViewById(rootView, id);
      if (qname == null) {
        break missingId;
      }

      // The root cast runs only after qname is found, so a root that is not a LinearLayout and
      // also lacks qname is reported as a missing qname.
      return new InfoQBinding((LinearLayout) rootView, qname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
