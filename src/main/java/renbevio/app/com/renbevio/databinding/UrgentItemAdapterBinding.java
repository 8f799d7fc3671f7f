/*
 * Binds an item layout with a ConstraintLayout root, a plain View, a LinearLayout and five text
 * views. inflate creates the tree and hands it to bind. bind resolves the seven children by id in
 * a fixed order and throws on the first one absent, so a returned binding has every field set.
 * Callers fill and wire the views through the public fields.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding class for the {@code urgent_item_adapter.xml} layout.
 */
public final class UrgentItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class placed under R.id.clickView satisfies the lookup
   * without a narrower cast.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final LinearLayout urgLayitem;

  @NonNull
  public final TextView urgName;

  @NonNull
  public final TextView urgPeriod;

  @NonNull
  public final TextView urgTextStart;

  @NonNull
  public final TextView urgTimePrep;

  @NonNull
  public final TextView urgTimeWork;

  private UrgentItemAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull View clickView,
      @NonNull LinearLayout urgLayitem, @NonNull TextView urgName, @NonNull TextView urgPeriod,
      @NonNull TextView urgTextStart, @NonNull TextView urgTimePrep, @NonNull TextView urgTimeWork) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.urgLayitem = urgLayitem;
    this.urgName = urgName;
    this.urgPeriod = urgPeriod;
    this.urgTextStart = urgTextStart;
    this.urgTimePrep = urgTimePrep;
    this.urgTimeWork = urgTimeWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrgentItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrgentItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the item root. With attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.urgent_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrgentItemAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks run clickView, urgLayitem, urgName, urg_period, urg_text_start, urg_timePrep,
    // urg_timeWork. If both urgName and urg_timeWork are missing, the break at urgName leaves id
    // there, so only urgName is reported. After that one is added, urg_timeWork surfaces on the
    // next bind.
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.urgLayitem;
      LinearLayout urgLayitem = ViewBindings.findChildViewById(rootView, id);
      if (urgLayitem == null) {
        break missingId;
      }

      id = R.id.urgName;
      TextView urgName = ViewBindings.findChildViewById(rootView, id);
      if (urgName == null) {
        break missingId;
      }

      id = R.id.urg_period;
      TextView urgPeriod = ViewBindings.findChildViewById(rootView, id);
      if (urgPeriod == null) {
        break missingId;
      }

      id = R.id.urg_text_start;
      TextView urgTextStart = ViewBindings.findChildViewById(rootView, id);
      if (urgTextStart == null) {
        break missingId;
      }

      id = R.id.urg_timePrep;
      TextView urgTimePrep = ViewBindings.findChildViewById(rootView, id);
      if (urgTimePrep == null) {
        break missingId;
      }

      id = R.id.urg_timeWork;
      TextView urgTimeWork = ViewBindings.findChildViewById(rootView, id);
      if (urgTimeWork == null) {
        break missingId;
      }

      // Arguments are positional and five share the TextView type. Their order here must match the
      // constructor, or fields get the wrong views without any compile error.
      return new UrgentItemAdapterBinding((ConstraintLayout) rootView, clickView, urgLayitem,
          urgName, urgPeriod, urgTextStart, urgTimePrep, urgTimeWork);
    }
    // Reached only through a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
