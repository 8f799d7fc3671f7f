/*
 * Binds product_detail_view, a LinearLayout holding an image, a progress bar, an error container
 * and eighteen text views. The root doubles as the item field, so item and getRoot() return one
 * object. inflate builds the layout unattached and hands it to bind. bind casts the root and then
 * looks up twenty-one children by id in a fixed order. It returns a fully populated binding or
 * throws a NullPointerException naming the first child it could not find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ProductDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivPhotoItem;

  @NonNull
  public final LinearLayout lloError;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * The eighteen TextView fields share one type, so each must be matched to its own id in bind and
   * to its own slot in the constructor.
   */
  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCaseAmount;

  @NonNull
  public final TextView tvCasesPalletAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDoNotExists;

  @NonNull
  public final TextView tvEan;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvManufacture;

  @NonNull
  public final TextView tvMultiplicity;

  @NonNull
  public final TextView tvPackageAmount;

  @NonNull
  public final TextView tvQuantityPerUnit;

  @NonNull
  public final TextView tvReloadImage;

  @NonNull
  public final TextView tvSubBrand;

  @NonNull
  public final TextView tvSubcategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Takes root and item separately even though bind passes the same view for both. Arguments must
   * follow the field order exactly: with eighteen TextView parameters of one type, swapping two
   * still compiles but wires each field to the wrong view.
   */
  private ProductDetailViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivPhotoItem, @NonNull LinearLayout lloError,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvBrand, @NonNull TextView tvCaseAmount,
      @NonNull TextView tvCasesPalletAmount, @NonNull TextView tvCategory,
      @NonNull TextView tvDoNotExists, @NonNull TextView tvEan, @NonNull TextView tvGroup,
      @NonNull TextView tvLicense, @NonNull TextView tvLine, @NonNull TextView tvManufacture,
      @NonNull TextView tvMultiplicity, @NonNull TextView tvPackageAmount,
      @NonNull TextView tvQuantityPerUnit, @NonNull TextView tvReloadImage,
      @NonNull TextView tvSubBrand, @NonNull TextView tvSubcategory, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.item = item;
    this.ivPhotoItem = ivPhotoItem;
    this.lloError = lloError;
    this.pbProgress = pbProgress;
    this.tvBrand = tvBrand;
    this.tvCaseAmount = tvCaseAmount;
    this.tvCasesPalletAmount = tvCasesPalletAmount;
    this.tvCategory = tvCategory;
    this.tvDoNotExists = tvDoNotExists;
    this.tvEan = tvEan;
    this.tvGroup = tvGroup;
    this.tvLicense = tvLicense;
    this.tvLine = tvLine;
    this.tvManufacture = tvManufacture;
    this.tvMultiplicity = tvMultiplicity;
    this.tvPackageAmount = tvPackageAmount;
    this.tvQuantityPerUnit = tvQuantityPerUnit;
    this.tvReloadImage = tvReloadImage;
    this.tvSubBrand = tvSubBrand;
    this.tvSubcategory = tvSubcategory;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root itself, which bind casts
    // to LinearLayout; a given parent contributes only layout params.
    View root = inflater.inflate(R.layout.product_detail_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewBinding bind(@NonNull View rootView) {
    // The root layout itself is the "item" view
    LinearLayout item = (LinearLayout) rootView;
    // item is not looked up by id. The cast above runs before any lookup, so a root that is not a
    // LinearLayout fails with ClassCastException rather than the missing-view
    // NullPointerException.
    int id;
    // Twenty-one children are checked in the order below, and the first absent one stops the
    // search with id holding its resource id. For example, with tvEan and tvUnit both missing, the
    // exception names tvEan, and tvUnit is never searched.
    missingId: {
      id = R.id.ivPhotoItem;
      ImageView ivPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoItem == null) {
        break missingId;
      }

      id = R.id.lloError;
      LinearLayout lloError = ViewBindings.findChildViewById(rootView, id);
      if (lloError == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCaseAmount;
      TextView tvCaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseAmount == null) {
        break missingId;
      }

      id = R.id.tvCasesPalletAmount;
      TextView tvCasesPalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCasesPalletAmount == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDoNotExists;
      TextView tvDoNotExists = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotExists == null) {
        break missingId;
      }

      id = R.id.tvEan;
      TextView tvEan = ViewBindings.findChildViewById(rootView, id);
      if (tvEan == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvLicense;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvManufacture;
      TextView tvManufacture = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacture == null) {
        break missingId;
      }

      id = R.id.tvMultiplicity;
      TextView tvMultiplicity = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplicity == null) {
        break missingId;
      }

      id = R.id.tvPackageAmount;
      TextView tvPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageAmount == null) {
        break missingId;
      }

      id = R.id.tvQuantityPerUnit;
      TextView tvQuantityPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPerUnit == null) {
        break missingId;
      }

      id = R.id.tvReloadImage;
      TextView tvReloadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadImage == null) {
        break missingId;
      }

      id = R.id.tvSubBrand;
      TextView tvSubBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBrand == null) {
        break missingId;
      }

      id = R.id.tvSubcategory;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // item goes in twice, as rootView and as item, so both fields reference one view and a
      // change made through either shows on the same layout.
      return new ProductDetailViewBinding(item, item, ivPhotoItem, lloError,
          pbProgress, tvBrand, tvCaseAmount, tvCasesPalletAmount, tvCategory, tvDoNotExists, tvEan,
          tvGroup, tvLicense, tvLine, tvManufacture, tvMultiplicity, tvPackageAmount,
          tvQuantityPerUnit, tvReloadImage, tvSubBrand, tvSubcategory, tvTitle, tvUnit);
    }
    // Reached only through a break; id is the view that failed, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
