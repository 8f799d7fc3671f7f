/*
 * Binds the item_tt_info_client_license layout. inflate creates the tree and bind resolves three
 * LinearLayout containers and seven TextViews by id into final fields. The lookups stop at the
 * first absent id and throw, so a returned binding never has an unset field.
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

/**
 * Holds only references. Texts and visibility are set by whoever uses the fields after bind.
 */
public final class ItemTtInfoClientLicenseBinding implements ViewBinding {
  /**
   * The tree's top view, which bind requires to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lloBeginDate;

  @NonNull
  public final LinearLayout lloDescription;

  @NonNull
  public final LinearLayout lloEndDate;

  @NonNull
  public final TextView tvBeginDateLabel;

  @NonNull
  public final TextView tvBeginDateValue;

  @NonNull
  public final TextView tvContragentLicenseTitle;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvEndDateLabel;

  @NonNull
  public final TextView tvEndDateValue;

  /**
   * Reached only from bind, after all ten lookups have returned non-null views.
   */
  private ItemTtInfoClientLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lloBeginDate, @NonNull LinearLayout lloDescription,
      @NonNull LinearLayout lloEndDate, @NonNull TextView tvBeginDateLabel,
      @NonNull TextView tvBeginDateValue, @NonNull TextView tvContragentLicenseTitle,
      @NonNull TextView tvDescriptionLabel, @NonNull TextView tvDescriptionValue,
      @NonNull TextView tvEndDateLabel, @NonNull TextView tvEndDateValue) {
    this.rootView = rootView;
    this.lloBeginDate = lloBeginDate;
    this.lloDescription = lloDescription;
    this.lloEndDate = lloEndDate;
    this.tvBeginDateLabel = tvBeginDateLabel;
    this.tvBeginDateValue = tvBeginDateValue;
    this.tvContragentLicenseTitle = tvContragentLicenseTitle;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvEndDateLabel = tvEndDateLabel;
    this.tvEndDateValue = tvEndDateValue;
  }

  /**
   * Returns the root view unchanged, for adding to a container or showing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the root's layout_* attributes, so they only take effect
   * through the three-argument form.
   */
  @NonNull
  public static ItemTtInfoClientLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtInfoClientLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself, which bind
    // expects, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_tt_info_client_license, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all ten ids under the given root and a LinearLayout root. It never returns a partial
   * binding.
   */
  @NonNull
  public static ItemTtInfoClientLicenseBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A failed lookup leaves this block early. Only a full pass reaches the return inside it.
    missingId: {
      // Because lookups run top to bottom, a tree missing both lloDescription and tvEndDateValue
      // reports only lloDescription.
      id = R.id.lloBeginDate;
      LinearLayout lloBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (lloBeginDate == null) {
        break missingId;
      }

      id = R.id.lloDescription;
      LinearLayout lloDescription = ViewBindings.findChildViewById(rootView, id);
      if (lloDescription == null) {
        break missingId;
      }

      id = R.id.lloEndDate;
      LinearLayout lloEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lloEndDate == null) {
        break missingId;
      }

      id = R.id.tvBeginDateLabel;
      TextView tvBeginDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDateLabel == null) {
        break missingId;
      }

      id = R.id.tvBeginDateValue;
      TextView tvBeginDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDateValue == null) {
        break missingId;
      }

      id = R.id.tvContragentLicenseTitle;
      TextView tvContragentLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentLicenseTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLabel;
      TextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvDescriptionValue;
      TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tvEndDateLabel;
      TextView tvEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tvEndDateValue;
      TextView tvEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateValue == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root fails with ClassCastException only
      // after every id was found.
      return new ItemTtInfoClientLicenseBinding((LinearLayout) rootView, lloBeginDate, lloDescription,
          lloEndDate, tvBeginDateLabel, tvBeginDateValue, tvContragentLicenseTitle,
          tvDescriptionLabel, tvDescriptionValue, tvEndDateLabel, tvEndDateValue);
    }
    // Converts the failed id into its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. It is thrown instead of returning null because
    // the result is marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
