/*
 * Maps the item_tt_info_client layout onto thirteen final fields below a LinearLayout root: two
 * AppCompatImageViews, five LinearLayouts and six TextViews. Inflating through either inflate
 * method and binding an existing view both end in bind. bind searches the children in the order
 * the fields are declared and builds the instance only when all thirteen are present. A single
 * absent view makes bind throw a NullPointerException with that view's resource name instead of
 * returning a partly filled binding.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Fields are public and final, so callers read the views directly and cannot replace them after
 * binding.
 */
public final class ItemTtInfoClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivContragentArrow;

  @NonNull
  public final AppCompatImageView ivLicensesArrow;

  @NonNull
  public final LinearLayout lloContractsItems;

  @NonNull
  public final LinearLayout lloContractsTitle;

  @NonNull
  public final LinearLayout lloEDRPOU;

  @NonNull
  public final LinearLayout lloLicensesItems;

  @NonNull
  public final LinearLayout lloLicensesTitle;

  @NonNull
  public final TextView tvContragentAddress;

  @NonNull
  public final TextView tvContragentDeals;

  @NonNull
  public final TextView tvContragentTitle;

  @NonNull
  public final TextView tvEDRPOULabel;

  @NonNull
  public final TextView tvEDRPOUValue;

  @NonNull
  public final TextView tvLicenses;

  /**
   * Private, so every instance comes from bind after all thirteen lookups succeed; the parameters
   * follow the field order.
   */
  private ItemTtInfoClientBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivContragentArrow, @NonNull AppCompatImageView ivLicensesArrow,
      @NonNull LinearLayout lloContractsItems, @NonNull LinearLayout lloContractsTitle,
      @NonNull LinearLayout lloEDRPOU, @NonNull LinearLayout lloLicensesItems,
      @NonNull LinearLayout lloLicensesTitle, @NonNull TextView tvContragentAddress,
      @NonNull TextView tvContragentDeals, @NonNull TextView tvContragentTitle,
      @NonNull TextView tvEDRPOULabel, @NonNull TextView tvEDRPOUValue,
      @NonNull TextView tvLicenses) {
    this.rootView = rootView;
    this.ivContragentArrow = ivContragentArrow;
    this.ivLicensesArrow = ivLicensesArrow;
    this.lloContractsItems = lloContractsItems;
    this.lloContractsTitle = lloContractsTitle;
    this.lloEDRPOU = lloEDRPOU;
    this.lloLicensesItems = lloLicensesItems;
    this.lloLicensesTitle = lloLicensesTitle;
    this.tvContragentAddress = tvContragentAddress;
    this.tvContragentDeals = tvContragentDeals;
    this.tvContragentTitle = tvContragentTitle;
    this.tvEDRPOULabel = tvEDRPOULabel;
    this.tvEDRPOUValue = tvEDRPOUValue;
    this.tvLicenses = tvLicenses;
  }

  /**
   * Returns the LinearLayout root under a narrower type than the View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must place getRoot into a
   * container itself.
   */
  @NonNull
  public static ItemTtInfoClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtInfoClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.item_tt_info_client, parent, false);
    // When attachToParent is true, the parent must be non-null; the root is added as its last
    // child before bind runs, so a failing bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if only lloEDRPOU is absent, the lookups for the two image views and the two
   * contract layouts succeed. The fifth lookup breaks with id equal to R.id.lloEDRPOU, and the
   * message ends with that id's resource name.
   */
  @NonNull
  public static ItemTtInfoClientBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so its value at a break matches the view that failed.
    missingId: {
      id = R.id.ivContragentArrow;
      AppCompatImageView ivContragentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContragentArrow == null) {
        break missingId;
      }

      id = R.id.ivLicensesArrow;
      AppCompatImageView ivLicensesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLicensesArrow == null) {
        break missingId;
      }

      id = R.id.lloContractsItems;
      LinearLayout lloContractsItems = ViewBindings.findChildViewById(rootView, id);
      if (lloContractsItems == null) {
        break missingId;
      }

      id = R.id.lloContractsTitle;
      LinearLayout lloContractsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lloContractsTitle == null) {
        break missingId;
      }

      id = R.id.lloEDRPOU;
      LinearLayout lloEDRPOU = ViewBindings.findChildViewById(rootView, id);
      if (lloEDRPOU == null) {
        break missingId;
      }

      id = R.id.lloLicensesItems;
      LinearLayout lloLicensesItems = ViewBindings.findChildViewById(rootView, id);
      if (lloLicensesItems == null) {
        break missingId;
      }

      id = R.id.lloLicensesTitle;
      LinearLayout lloLicensesTitle = ViewBindings.findChildViewById(rootView, id);
      if (lloLicensesTitle == null) {
        break missingId;
      }

      id = R.id.tvContragentAddress;
      TextView tvContragentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentAddress == null) {
        break missingId;
      }

      id = R.id.tvContragentDeals;
      TextView tvContragentDeals = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentDeals == null) {
        break missingId;
      }

      id = R.id.tvContragentTitle;
      TextView tvContragentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContragentTitle == null) {
        break missingId;
      }

      id = R.id.tvEDRPOULabel;
      TextView tvEDRPOULabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEDRPOULabel == null) {
        break missingId;
      }

      id = R.id.tvEDRPOUValue;
      TextView tvEDRPOUValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEDRPOUValue == null) {
        break missingId;
      }

      id = R.id.tvLicenses;
      TextView tvLicenses = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenses == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException even
      // after every child was found.
      return new ItemTtInfoClientBinding((LinearLayout) rootView, ivContragentArrow,
          ivLicensesArrow, lloContractsItems, lloContractsTitle, lloEDRPOU, lloLicensesItems,
          lloLicensesTitle, tvContragentAddress, tvContragentDeals, tvContragentTitle,
          tvEDRPOULabel, tvEDRPOUValue, tvLicenses);
    }
    // Reached only by a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
