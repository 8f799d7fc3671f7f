/*
 * Binds the map_custom_infowindow_for_my layout, a LinearLayout root with one required TextView
 * called name. inflate creates the tree detached, attaches it to the parent only if asked, and
 * forwards it to bind. bind finds the text view, casts the root to LinearLayout, and returns a
 * binding holding both. A missing name view throws NullPointerException naming the resource.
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

public final class MapCustomInfowindowForMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  private MapCustomInfowindowForMyBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCustomInfowindowForMyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCustomInfowindowForMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; an explicit addView follows when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.map_custom_infowindow_for_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCustomInfowindowForMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      // The lookup returns null rather than throwing when no child has this ID, which the check
      // below turns into the error path.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new MapCustomInfowindowForMyBinding((LinearLayout) rootView, name);
    }
    // id still holds R.id.name here, because it is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
