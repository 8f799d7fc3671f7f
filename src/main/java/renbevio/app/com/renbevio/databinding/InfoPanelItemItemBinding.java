/*
 * Gives typed access to the info_panel_item_item layout, a LinearLayout root with four TextViews.
 * inflate builds the tree and passes it to bind. bind finds tvDate, tvForm, tvOrder and tvRemnant
 * in that order and throws a NullPointerException naming the first one absent. The views are then
 * read through public final fields, and the root through getRoot.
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

public final class InfoPanelItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRemnant;

  /**
   * Only bind calls this, after checking each TextView for null, so every field is set.
   */
  private InfoPanelItemItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvForm, @NonNull TextView tvOrder, @NonNull TextView tvRemnant) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvForm = tvForm;
    this.tvOrder = tvOrder;
    this.tvRemnant = tvRemnant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only guides layout params, and addView attaches
    // when asked. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.info_panel_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelItemItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first failed lookup ends the block. With tvForm and tvRemnant both absent, tvForm is
    // reported.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvRemnant;
      TextView tvRemnant = ViewBindings.findChildViewById(rootView, id);
      if (tvRemnant == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new InfoPanelItemItemBinding((LinearLayout) rootView, tvDate, tvForm, tvOrder,
          tvRemnant);
    }
    // Looks up the readable package:id/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
