/*
 * Gives typed access to the views of the item_info_panel layout: one image, twelve text views and
 * the root LinearLayout. inflate builds the tree from the layout and passes it to bind. bind looks
 * up each required child by id in a fixed order and builds the holder only when every lookup
 * succeeds. The first missing view ends the search and is reported by resource name in a
 * NullPointerException. The root view also serves as the itemInfoPanel field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemInfoPanelBinding implements ViewBinding {
  /**
   * Same object as itemInfoPanel; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPhotoItem;

  @NonNull
  public final LinearLayout itemInfoPanel;

  @NonNull
  public final TextView textItemExt;

  @NonNull
  public final TextView textItemFilterQuantity;

  @NonNull
  public final TextView textItemLicense;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemOnlyInStock;

  @NonNull
  public final TextView textItemPerCase;

  @NonNull
  public final TextView textItemPerPall;

  @NonNull
  public final TextView textItemPrice;

  @NonNull
  public final TextView textItemStock;

  @NonNull
  public final TextView textItemUnitWeight;

  @NonNull
  public final TextView textItemVATID;

  @NonNull
  public final TextView textItemVolume;

  private ItemInfoPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewPhotoItem,
      @NonNull LinearLayout itemInfoPanel, @NonNull TextView textItemExt,
      @NonNull TextView textItemFilterQuantity, @NonNull TextView textItemLicense,
      @NonNull TextView textItemName, @NonNull TextView textItemOnlyInStock,
      @NonNull TextView textItemPerCase, @NonNull TextView textItemPerPall,
      @NonNull TextView textItemPrice, @NonNull TextView textItemStock,
      @NonNull TextView textItemUnitWeight, @NonNull TextView textItemVATID,
      @NonNull TextView textItemVolume) {
    this.rootView = rootView;
    this.imageViewPhotoItem = imageViewPhotoItem;
    this.itemInfoPanel = itemInfoPanel;
    this.textItemExt = textItemExt;
    this.textItemFilterQuantity = textItemFilterQuantity;
    this.textItemLicense = textItemLicense;
    this.textItemName = textItemName;
    this.textItemOnlyInStock = textItemOnlyInStock;
    this.textItemPerCase = textItemPerCase;
    this.textItemPerPall = textItemPerPall;
    this.textItemPrice = textItemPrice;
    this.textItemStock = textItemStock;
    this.textItemUnitWeight = textItemUnitWeight;
    this.textItemVATID = textItemVATID;
    this.textItemVolume = textItemVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach. The root then gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while the next lines do the adding,
    // so bind gets the inflated root and not the parent. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoPanelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. Breaking out of the block therefore leaves it naming
    // the first view that was missing.
    missingId: {
      id = R.id.imageView_PhotoItem;
      // findChildViewById searches only the children of rootView, never rootView itself.
      ImageView imageViewPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoItem == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. It comes after the image check, so if the
      // image is missing and the root has another type, the NullPointerException is thrown, not a
      // ClassCastException.
      LinearLayout itemInfoPanel = (LinearLayout) rootView;

      id = R.id.textItemExt;
      TextView textItemExt = ViewBindings.findChildViewById(rootView, id);
      if (textItemExt == null) {
        break missingId;
      }

      // Each lookup below follows the same pattern: set id, search, and break out on null. Later
      // views are not checked once one fails.
      id = R.id.textItemFilterQuantity;
      TextView textItemFilterQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textItemFilterQuantity == null) {
        break missingId;
      }

      id = R.id.textItemLicense;
      TextView textItemLicense = ViewBindings.findChildViewById(rootView, id);
      if (textItemLicense == null) {
        break missingId;
      }

      id = R.id.textItemName;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textItemOnlyInStock;
      TextView textItemOnlyInStock = ViewBindings.findChildViewById(rootView, id);
      if (textItemOnlyInStock == null) {
        break missingId;
      }

      id = R.id.textItemPerCase;
      TextView textItemPerCase = ViewBindings.findChildViewById(rootView, id);
      if (textItemPerCase == null) {
        break missingId;
      }

      id = R.id.textItemPerPall;
      TextView textItemPerPall = ViewBindings.findChildViewById(rootView, id);
      if (textItemPerPall == null) {
        break missingId;
      }

      id = R.id.textItemPrice;
      TextView textItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textItemPrice == null) {
        break missingId;
      }

      id = R.id.textItemStock;
      TextView textItemStock = ViewBindings.findChildViewById(rootView, id);
      if (textItemStock == null) {
        break missingId;
      }

      id = R.id.textItemUnitWeight;
      TextView textItemUnitWeight = ViewBindings.findChildViewById(rootView, id);
      if (textItemUnitWeight == null) {
        break missingId;
      }

      id = R.id.textItemVATID;
      TextView textItemVATID = ViewBindings.findChildViewById(rootView, id);
      if (textItemVATID == null) {
        break missingId;
      }

      id = R.id.textItemVolume;
      TextView textItemVolume = ViewBindings.findChildViewById(rootView, id);
      if (textItemVolume == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. rootView is cast again for the rootView
      // field and is the same object as itemInfoPanel.
      return new ItemInfoPanelBinding((LinearLayout) rootView, imageViewPhotoItem, itemInfoPanel,
          textItemExt, textItemFilterQuantity, textItemLicense, textItemName, textItemOnlyInStock,
          textItemPerCase, textItemPerPall, textItemPrice, textItemStock, textItemUnitWeight,
          textItemVATID, textItemVolume);
    }
    // getResourceName gives the full name, e.g. renbevio.app.com.renbevio:id/textItemPrice. Callers get
    // a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. For example, if both textItemStock and textItemVolume
    // were missing, the message would name only textItemStock.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
