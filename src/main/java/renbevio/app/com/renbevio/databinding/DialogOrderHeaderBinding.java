/*
 * Gives typed, final references to the views of the dialog_order_header layout: a LinearLayout
 * root holding spinners, edit texts, image views and text views. The inflate methods inflate that
 * layout and pass its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up each required child by id in a fixed order. It hands the results to the private
 * constructor only when none is missing and throws otherwise, so a partial binding never exists.
 * Instances hold no state beyond these references.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogOrderHeaderBinding implements ViewBinding {
  /**
   * Same object as docSaleHeaderDialog, since bind fills both from the one rootView argument;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDropdownComment1;

  @NonNull
  public final ImageView btnDropdownComment2;

  @NonNull
  public final TextView contractsLabel;

  @NonNull
  public final View contractsSeparator;

  @NonNull
  public final LinearLayout docSaleHeaderDialog;

  @NonNull
  public final EditText etComment1;

  @NonNull
  public final EditText etComment2;

  @NonNull
  public final EditText etRespite;

  @NonNull
  public final LinearLayout rootLayer;

  @NonNull
  public final Spinner sClients;

  @NonNull
  public final Spinner sContracts;

  @NonNull
  public final Spinner sPaymentForm;

  @NonNull
  public final Spinner sPrices;

  @NonNull
  public final Spinner sWarehouse;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonOk;

  @NonNull
  public final TextView tvComment1Status;

  @NonNull
  public final TextView tvComment2Status;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryTimeFrom;

  @NonNull
  public final TextView tvDeliveryTimeTo;

  @NonNull
  public final TextView tvLicenseDate;

  @NonNull
  public final TextView tvMaxRespite;

  /**
   * Private, so an instance comes only from bind, which calls this only after every lookup has
   * returned a view; each argument is stored as passed.
   */
  private DialogOrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDropdownComment1, @NonNull ImageView btnDropdownComment2,
      @NonNull TextView contractsLabel, @NonNull View contractsSeparator,
      @NonNull LinearLayout docSaleHeaderDialog, @NonNull EditText etComment1,
      @NonNull EditText etComment2, @NonNull EditText etRespite, @NonNull LinearLayout rootLayer,
      @NonNull Spinner sClients, @NonNull Spinner sContracts, @NonNull Spinner sPaymentForm,
      @NonNull Spinner sPrices, @NonNull Spinner sWarehouse, @NonNull TextView textDialogTitle,
      @NonNull TextView tvAddr, @NonNull TextView tvButtonCancel, @NonNull TextView tvButtonOk,
      @NonNull TextView tvComment1Status, @NonNull TextView tvComment2Status,
      @NonNull TextView tvContacts, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvDeliveryTimeFrom, @NonNull TextView tvDeliveryTimeTo,
      @NonNull TextView tvLicenseDate, @NonNull TextView tvMaxRespite) {
    this.rootView = rootView;
    this.btnDropdownComment1 = btnDropdownComment1;
    this.btnDropdownComment2 = btnDropdownComment2;
    this.contractsLabel = contractsLabel;
    this.contractsSeparator = contractsSeparator;
    this.docSaleHeaderDialog = docSaleHeaderDialog;
    this.etComment1 = etComment1;
    this.etComment2 = etComment2;
    this.etRespite = etRespite;
    this.rootLayer = rootLayer;
    this.sClients = sClients;
    this.sContracts = sContracts;
    this.sPaymentForm = sPaymentForm;
    this.sPrices = sPrices;
    this.sWarehouse = sWarehouse;
    this.textDialogTitle = textDialogTitle;
    this.tvAddr = tvAddr;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonOk = tvButtonOk;
    this.tvComment1Status = tvComment1Status;
    this.tvComment2Status = tvComment2Status;
    this.tvContacts = tvContacts;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryTimeFrom = tvDeliveryTimeFrom;
    this.tvDeliveryTimeTo = tvDeliveryTimeTo;
    this.tvLicenseDate = tvLicenseDate;
    this.tvMaxRespite = tvMaxRespite;
  }

  /**
   * The LinearLayout return type narrows the interface's View, so callers get layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached;
   * placing getRoot() in a hierarchy is left to the caller.
   */
  @NonNull
  public static DialogOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater even when attaching, because with true it would return the parent
    // instead of the layout root, and bind needs the root. parent is still passed so the root's
    // layout params come from it.
    View root = inflater.inflate(R.layout.dialog_order_header, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast both for docSaleHeaderDialog and for the
   * result; any other root type ends in a ClassCastException.
   */
  @NonNull
  public static DialogOrderHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // When several views are missing, only the first in this order is named; with both etComment1
    // and tvAddr absent, the block stops at etComment1 and tvAddr is never checked.
    missingId: {
      id = R.id.btnDropdownComment1;
      // findChildViewById is generic and returns the type of the variable, so an id that names a
      // different widget class fails here with a ClassCastException rather than with the
      // missing-view message.
      ImageView btnDropdownComment1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDropdownComment1 == null) {
        break missingId;
      }

      id = R.id.btnDropdownComment2;
      ImageView btnDropdownComment2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDropdownComment2 == null) {
        break missingId;
      }

      id = R.id.contractsLabel;
      TextView contractsLabel = ViewBindings.findChildViewById(rootView, id);
      if (contractsLabel == null) {
        break missingId;
      }

      id = R.id.contractsSeparator;
      View contractsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contractsSeparator == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by id; it is
      // cast and used directly, with no null check.
      LinearLayout docSaleHeaderDialog = (LinearLayout) rootView;

      id = R.id.etComment1;
      EditText etComment1 = ViewBindings.findChildViewById(rootView, id);
      if (etComment1 == null) {
        break missingId;
      }

      id = R.id.etComment2;
      EditText etComment2 = ViewBindings.findChildViewById(rootView, id);
      if (etComment2 == null) {
        break missingId;
      }

      id = R.id.etRespite;
      EditText etRespite = ViewBindings.findChildViewById(rootView, id);
      if (etRespite == null) {
        break missingId;
      }

      // rootLayer is a LinearLayout inside the root, distinct from rootView and
      // docSaleHeaderDialog.
      id = R.id.rootLayer;
      LinearLayout rootLayer = ViewBindings.findChildViewById(rootView, id);
      if (rootLayer == null) {
        break missingId;
      }

      id = R.id.sClients;
      Spinner sClients = ViewBindings.findChildViewById(rootView, id);
      if (sClients == null) {
        break missingId;
      }

      id = R.id.sContracts;
      Spinner sContracts = ViewBindings.findChildViewById(rootView, id);
      if (sContracts == null) {
        break missingId;
      }

      id = R.id.sPaymentForm;
      Spinner sPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (sPaymentForm == null) {
        break missingId;
      }

      id = R.id.sPrices;
      Spinner sPrices = ViewBindings.findChildViewById(rootView, id);
      if (sPrices == null) {
        break missingId;
      }

      id = R.id.sWarehouse;
      Spinner sWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sWarehouse == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvButtonCancel;
      TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      id = R.id.tvButtonOk;
      TextView tvButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOk == null) {
        break missingId;
      }

      id = R.id.tvComment1Status;
      TextView tvComment1Status = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1Status == null) {
        break missingId;
      }

      id = R.id.tvComment2Status;
      TextView tvComment2Status = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2Status == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTimeFrom;
      TextView tvDeliveryTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeFrom == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTimeTo;
      TextView tvDeliveryTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeTo == null) {
        break missingId;
      }

      id = R.id.tvLicenseDate;
      TextView tvLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseDate == null) {
        break missingId;
      }

      // The resource id is tv_max_respite while the field is tvMaxRespite, so renaming this id in
      // the layout has to be matched here. Because it is the last lookup, it is reported only when
      // every earlier view exists.
      id = R.id.tv_max_respite;
      TextView tvMaxRespite = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRespite == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every field of the returned binding is
      // non-null.
      return new DialogOrderHeaderBinding((LinearLayout) rootView, btnDropdownComment1,
          btnDropdownComment2, contractsLabel, contractsSeparator, docSaleHeaderDialog, etComment1,
          etComment2, etRespite, rootLayer, sClients, sContracts, sPaymentForm, sPrices, sWarehouse,
          textDialogTitle, tvAddr, tvButtonCancel, tvButtonOk, tvComment1Status, tvComment2Status,
          tvContacts, tvDeliveryDate, tvDeliveryTimeFrom, tvDeliveryTimeTo, tvLicenseDate,
          tvMaxRespite);
    }
    // id still holds the last id tried, which is the one not found. The name has the form
    // package:type/entry, e.g. "renbevio.app.com.renbevio:id/etRespite".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a full binding or an exception
    // naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
