/*
 * Gives typed access to a checkbox, two text views and a nested LinearLayout inside
 * point_item_add_assigment, whose root is a LinearLayout. Callers get an instance from inflate,
 * which builds the layout and delegates to bind, or from bind called on an existing view. bind
 * checks the four ids in a fixed order and throws a NullPointerException carrying the name of the
 * first absent one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class PointItemAddAssigmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAddAs;

  @NonNull
  public final TextView ttAdress;

  @NonNull
  public final TextView ttClient;

  @NonNull
  public final LinearLayout ttLayoutClicker;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the stored
   * references is ever null.
   */
  private PointItemAddAssigmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxAddAs, @NonNull TextView ttAdress, @NonNull TextView ttClient,
      @NonNull LinearLayout ttLayoutClicker) {
    this.rootView = rootView;
    this.checkBoxAddAs = checkBoxAddAs;
    this.ttAdress = ttAdress;
    this.ttClient = ttClient;
    this.ttLayoutClicker = ttLayoutClicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointItemAddAssigmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointItemAddAssigmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root, which bind needs; parent, when given,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.point_item_add_assigment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointItemAddAssigmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkBoxAddAs, tt_adress, tt_client, tt_layout_clicker. The first null
    // breaks out with id still pointing at that view, so if tt_client and tt_layout_clicker are
    // both missing, the message names tt_client.
    missingId: {
      id = R.id.checkBoxAddAs;
      CheckBox checkBoxAddAs = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddAs == null) {
        break missingId;
      }

      id = R.id.tt_adress;
      TextView ttAdress = ViewBindings.findChildViewById(rootView, id);
      if (ttAdress == null) {
        break missingId;
      }

      id = R.id.tt_client;
      TextView ttClient = ViewBindings.findChildViewById(rootView, id);
      if (ttClient == null) {
        break missingId;
      }

      id = R.id.tt_layout_clicker;
      LinearLayout ttLayoutClicker = ViewBindings.findChildViewById(rootView, id);
      if (ttLayoutClicker == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root cast needs the layout's top element to
      // be a LinearLayout.
      return new PointItemAddAssigmentBinding((LinearLayout) rootView, checkBoxAddAs, ttAdress,
          ttClient, ttLayoutClicker);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
