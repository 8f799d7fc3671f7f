/*
 * Binds the fragment_oosinfo layout, a FrameLayout root with one required RecyclerView child, and
 * exposes both through getRoot and the oosRecyclerView field. bind either returns a complete
 * binding or throws.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentOosinfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView oosRecyclerView;

  private FragmentOosinfoBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView oosRecyclerView) {
    this.rootView = rootView;
    this.oosRecyclerView = oosRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOosinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOosinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params and addView does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_oosinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOosinfoBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.oos_recycler_view;
      RecyclerView oosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oosRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast follows the child lookup, so a root of another class throws
      // ClassCastException instead of the missing-view message.
      return new FragmentOosinfoBinding((FrameLayout) rootView, oosRecyclerView);
    }
    // Reached only when oos_recycler_view is absent; the message carries its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
