/*
 * Wraps the doc_sale_statistics_panel layout, whose RelativeLayout root holds an item image, a
 * LinearLayout and ten text views. inflate always funnels into bind. bind resolves the children in
 * a fixed order and either returns a fully populated binding or throws with the resource name of
 * the first view it could not find. The root is exposed twice, as getRoot() and as docSaleStats,
 * because the panel's own root is one of the bound views. Callers fill the text views after
 * binding; nothing here sets their content.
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

public final class DocSaleStatisticsPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one root view;
   * changing one changes what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout docSaleStats;

  @NonNull
  public final ImageView imageViewPhotoItem;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textCases;

  @NonNull
  public final TextView textItemExt;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemPerCase;

  @NonNull
  public final TextView textItemUnitWeight;

  @NonNull
  public final TextView textOrderItems;

  @NonNull
  public final TextView textPalettes;

  @NonNull
  public final TextView textSum;

  @NonNull
  public final TextView textSumMSU;

  @NonNull
  public final TextView textUnits;

  /**
   * Private; instances come only from bind, which passes the root twice, once as rootView and once
   * as docSaleStats.
   */
  private DocSaleStatisticsPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout docSaleStats, @NonNull ImageView imageViewPhotoItem,
      @NonNull LinearLayout linearLayout6, @NonNull TextView textCases,
      @NonNull TextView textItemExt, @NonNull TextView textItemName,
      @NonNull TextView textItemPerCase, @NonNull TextView textItemUnitWeight,
      @NonNull TextView textOrderItems, @NonNull TextView textPalettes, @NonNull TextView textSum,
      @NonNull TextView textSumMSU, @NonNull TextView textUnits) {
    this.rootView = rootView;
    this.docSaleStats = docSaleStats;
    this.imageViewPhotoItem = imageViewPhotoItem;
    this.linearLayout6 = linearLayout6;
    this.textCases = textCases;
    this.textItemExt = textItemExt;
    this.textItemName = textItemName;
    this.textItemPerCase = textItemPerCase;
    this.textItemUnitWeight = textItemUnitWeight;
    this.textOrderItems = textOrderItems;
    this.textPalettes = textPalettes;
    this.textSum = textSum;
    this.textSumMSU = textSumMSU;
    this.textUnits = textUnits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleStatisticsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the panel is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleStatisticsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, not by the inflater, so root is always the panel's
    // RelativeLayout and bind can cast it directly. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.doc_sale_statistics_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleStatisticsPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing child is reported.
      RelativeLayout docSaleStats = (RelativeLayout) rootView;

      // The resource id is spelled imageView_PhotoItem while the field is imageViewPhotoItem;
      // renaming the id in the layout must be matched here and in R.
      id = R.id.imageView_PhotoItem;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; an id that names a view of another class throws ClassCastException instead of
      // taking the missing-view path.
      ImageView imageViewPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoItem == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textCases;
      TextView textCases = ViewBindings.findChildViewById(rootView, id);
      if (textCases == null) {
        break missingId;
      }

      id = R.id.textItemExt;
      TextView textItemExt = ViewBindings.findChildViewById(rootView, id);
      if (textItemExt == null) {
        break missingId;
      }

      id = R.id.textItemName;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemPerCase;
      TextView textItemPerCase = ViewBindings.findChildViewById(rootView, id);
      if (textItemPerCase == null) {
        break missingId;
      }

      id = R.id.textItemUnitWeight;
      TextView textItemUnitWeight = ViewBindings.findChildViewById(rootView, id);
      if (textItemUnitWeight == null) {
        break missingId;
      }

      id = R.id.textOrderItems;
      TextView textOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (textOrderItems == null) {
        break missingId;
      }

      id = R.id.textPalettes;
      TextView textPalettes = ViewBindings.findChildViewById(rootView, id);
      if (textPalettes == null) {
        break missingId;
      }

      id = R.id.textSum;
      TextView textSum = ViewBindings.findChildViewById(rootView, id);
      if (textSum == null) {
        break missingId;
      }

      id = R.id.textSumMSU;
      TextView textSumMSU = ViewBindings.findChildViewById(rootView, id);
      if (textSumMSU == null) {
        break missingId;
      }

      id = R.id.textUnits;
      TextView textUnits = ViewBindings.findChildViewById(rootView, id);
      if (textUnits == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; each child is passed in the same order the
      // constructor declares.
      return new DocSaleStatisticsPanelBinding((RelativeLayout) rootView, docSaleStats,
          imageViewPhotoItem, linearLayout6, textCases, textItemExt, textItemName, textItemPerCase,
          textItemUnitWeight, textOrderItems, textPalettes, textSum, textSumMSU, textUnits);
    }
    // id still holds the first lookup that failed, so the message names exactly one view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
