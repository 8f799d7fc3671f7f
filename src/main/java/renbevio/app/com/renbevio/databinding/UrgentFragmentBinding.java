/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView. The root is exposed twice, both
 * as the same object: as the private rootView behind getRoot and as the public urgent field. bind
 * looks up only the RecyclerView by id and builds the binding once it is found.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding class for the {@code urgent_fragment.xml} layout.
 */
public final class UrgentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewUrgent;

  /**
   * This is the same instance as rootView. It is set from the root cast in bind, not from a lookup
   * by id.
   */
  @NonNull
  public final ConstraintLayout urgent;

  private UrgentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewUrgent, @NonNull ConstraintLayout urgent) {
    this.rootView = rootView;
    this.recyclerviewUrgent = recyclerviewUrgent;
    this.urgent = urgent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrgentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrgentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.urgent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrgentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only the RecyclerView lookup can fail, so whenever the exception path below runs, id is
    // R.id.recyclerviewUrgent.
    missingId: {
      id = R.id.recyclerviewUrgent;
      RecyclerView recyclerviewUrgent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewUrgent == null) {
        break missingId;
      }

      // The "urgent" view is the root layout itself.
      ConstraintLayout urgent = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout throws ClassCastException at the cast above rather
      // than the missing-view exception.
      return new UrgentFragmentBinding((ConstraintLayout) rootView, recyclerviewUrgent, urgent);
    }
    // Reached only through the break above, with id still holding the RecyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
