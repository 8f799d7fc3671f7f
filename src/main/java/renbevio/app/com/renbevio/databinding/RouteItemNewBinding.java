/*
 * Binds the route_item_new layout to thirteen typed, final fields so callers reach its views
 * without repeated lookups. inflate creates the view tree, and bind checks each required id in a
 * fixed order and throws on the first miss. Only when every id is found does bind build an
 * instance around the root cast to LinearLayout. The root stays private and is exposed through
 * getRoot.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class RouteItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind, but callers get only
   * View methods such as visibility. The same holds for line2Steps and vDivider.
   */
  @NonNull
  public final View line1Steps;

  @NonNull
  public final View line2Steps;

  @NonNull
  public final LinearLayout lloRecTime;

  @NonNull
  public final TextView ttAdress;

  @NonNull
  public final TextView ttAttributes;

  @NonNull
  public final TextView ttClient;

  @NonNull
  public final LinearLayout ttLayoutClicker;

  @NonNull
  public final ImageView ttMapIndicator;

  @NonNull
  public final TextView ttNumber;

  @NonNull
  public final TextView ttNumber2;

  @NonNull
  public final RelativeLayout ttNumberRelativ;

  @NonNull
  public final TextView ttRecTime;

  @NonNull
  public final View vDivider;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null before this runs.
   */
  private RouteItemNewBinding(@NonNull LinearLayout rootView, @NonNull View line1Steps,
      @NonNull View line2Steps, @NonNull LinearLayout lloRecTime, @NonNull TextView ttAdress,
      @NonNull TextView ttAttributes, @NonNull TextView ttClient,
      @NonNull LinearLayout ttLayoutClicker, @NonNull ImageView ttMapIndicator,
      @NonNull TextView ttNumber, @NonNull TextView ttNumber2,
      @NonNull RelativeLayout ttNumberRelativ, @NonNull TextView ttRecTime,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.line1Steps = line1Steps;
    this.line2Steps = line2Steps;
    this.lloRecTime = lloRecTime;
    this.ttAdress = ttAdress;
    this.ttAttributes = ttAttributes;
    this.ttClient = ttClient;
    this.ttLayoutClicker = ttLayoutClicker;
    this.ttMapIndicator = ttMapIndicator;
    this.ttNumber = ttNumber;
    this.ttNumber2 = ttNumber2;
    this.ttNumberRelativ = ttNumberRelativ;
    this.ttRecTime = ttRecTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller decides where getRoot goes.
   */
  @NonNull
  public static RouteItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the inflater returns the layout root
   * rather than the parent, and bind searches the right tree. Any attaching happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static RouteItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must receive the root of route_item_new. A view without these thirteen ids ends in
   * NullPointerException, and a root that is not a LinearLayout ends in ClassCastException.
   */
  @NonNull
  public static RouteItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Leaving the block by break keeps in id the last id tried, so the failing lookup is the one
    // reported.
    missingId: {
      // The order of the lookups decides which id is named when several are missing. For example,
      // if both line_2_steps and vDivider are absent, the message names line_2_steps.
      id = R.id.line_1_steps;
      View line1Steps = ViewBindings.findChildViewById(rootView, id);
      if (line1Steps == null) {
        break missingId;
      }

      id = R.id.line_2_steps;
      View line2Steps = ViewBindings.findChildViewById(rootView, id);
      if (line2Steps == null) {
        break missingId;
      }

      id = R.id.lloRecTime;
      LinearLayout lloRecTime = ViewBindings.findChildViewById(rootView, id);
      if (lloRecTime == null) {
        break missingId;
      }

      id = R.id.tt_adress;
      TextView ttAdress = ViewBindings.findChildViewById(rootView, id);
      if (ttAdress == null) {
        break missingId;
      }

      id = R.id.tt_attributes;
      TextView ttAttributes = ViewBindings.findChildViewById(rootView, id);
      if (ttAttributes == null) {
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

      id = R.id.tt_map_indicator;
      ImageView ttMapIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ttMapIndicator == null) {
        break missingId;
      }

      id = R.id.tt_number;
      TextView ttNumber = ViewBindings.findChildViewById(rootView, id);
      if (ttNumber == null) {
        break missingId;
      }

      id = R.id.tt_number2;
      TextView ttNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (ttNumber2 == null) {
        break missingId;
      }

      id = R.id.tt_numberRelativ;
      RelativeLayout ttNumberRelativ = ViewBindings.findChildViewById(rootView, id);
      if (ttNumberRelativ == null) {
        break missingId;
      }

      id = R.id.tt_RecTime;
      TextView ttRecTime = ViewBindings.findChildViewById(rootView, id);
      if (ttRecTime == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new RouteItemNewBinding((LinearLayout) rootView, line1Steps, line2Steps, lloRecTime,
          ttAdress, ttAttributes, ttClient, ttLayoutClicker, ttMapIndicator, ttNumber, ttNumber2,
          ttNumberRelativ, ttRecTime, vDivider);
    }
    // The id is turned into its resource name so the exception message shows a readable name, not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
