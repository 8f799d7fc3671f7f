/*
 * Binds the doc_sale_header layout, a LinearLayout root with three spinners, eight EditTexts and
 * two TextViews. Both inflate overloads produce the tree and send it to bind. bind uses the root
 * itself as docSaleHeaderDialog and looks up the other thirteen views by id, in constructor
 * parameter order. It calls the private constructor only when every lookup returns a view, so any
 * instance holds rootView plus fourteen public fields, all non-null. The first view that cannot be
 * found ends binding with a NullPointerException naming its id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DocSaleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout docSaleHeaderDialog;

  @NonNull
  public final Spinner spnClients;

  @NonNull
  public final Spinner spnPrices;

  @NonNull
  public final Spinner spnStocks;

  @NonNull
  public final EditText textContactPerson;

  @NonNull
  public final EditText textDeliveryTimeFrom;

  @NonNull
  public final EditText textDeliveryTimeTo;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final EditText textEditAdres;

  @NonNull
  public final EditText textEditComments1;

  @NonNull
  public final EditText textEditComments2;

  @NonNull
  public final EditText textEditDate;

  @NonNull
  public final EditText textEditRespite;

  @NonNull
  public final TextView tvLicenseDate;

  /**
   * Parameter order matches the lookup order in bind. The final fields keep the views found and
   * are never reassigned.
   */
  private DocSaleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docSaleHeaderDialog, @NonNull Spinner spnClients,
      @NonNull Spinner spnPrices, @NonNull Spinner spnStocks,
      @NonNull EditText textContactPerson, @NonNull EditText textDeliveryTimeFrom,
      @NonNull EditText textDeliveryTimeTo, @NonNull TextView textDialogTitle,
      @NonNull EditText textEditAdres, @NonNull EditText textEditComments1,
      @NonNull EditText textEditComments2, @NonNull EditText textEditDate,
      @NonNull EditText textEditRespite, @NonNull TextView tvLicenseDate) {
    this.rootView = rootView;
    this.docSaleHeaderDialog = docSaleHeaderDialog;
    this.spnClients = spnClients;
    this.spnPrices = spnPrices;
    this.spnStocks = spnStocks;
    this.textContactPerson = textContactPerson;
    this.textDeliveryTimeFrom = textDeliveryTimeFrom;
    this.textDeliveryTimeTo = textDeliveryTimeTo;
    this.textDialogTitle = textDialogTitle;
    this.textEditAdres = textEditAdres;
    this.textEditComments1 = textEditComments1;
    this.textEditComments2 = textEditComments2;
    this.textEditDate = textEditDate;
    this.textEditRespite = textEditRespite;
    this.tvLicenseDate = tvLicenseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params from the root's layout attributes.
    // The three-argument overload with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView, not by the inflater, so bind always receives the
    // layout's root rather than the parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.doc_sale_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root serves as docSaleHeaderDialog without a lookup, so this field cannot be the one
      // reported missing. A root of another type throws ClassCastException here before any lookup
      // runs.
      LinearLayout docSaleHeaderDialog = (LinearLayout) rootView;

      id = R.id.spnClients;
      // Each lookup searches the root's descendants for the id, and the assignment casts the
      // result. A view with that id of a different class throws ClassCastException instead of
      // breaking out.
      Spinner spnClients = ViewBindings.findChildViewById(rootView, id);
      if (spnClients == null) {
        break missingId;
      }

      id = R.id.spnPrices;
      Spinner spnPrices = ViewBindings.findChildViewById(rootView, id);
      if (spnPrices == null) {
        break missingId;
      }

      id = R.id.spnStocks;
      Spinner spnStocks = ViewBindings.findChildViewById(rootView, id);
      if (spnStocks == null) {
        break missingId;
      }

      id = R.id.textContactPerson;
      EditText textContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (textContactPerson == null) {
        break missingId;
      }

      id = R.id.textDeliveryTimeFrom;
      EditText textDeliveryTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryTimeFrom == null) {
        break missingId;
      }

      id = R.id.textDeliveryTimeTo;
      EditText textDeliveryTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryTimeTo == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.textEditAdres;
      EditText textEditAdres = ViewBindings.findChildViewById(rootView, id);
      if (textEditAdres == null) {
        break missingId;
      }

      id = R.id.textEditComments1;
      EditText textEditComments1 = ViewBindings.findChildViewById(rootView, id);
      if (textEditComments1 == null) {
        break missingId;
      }

      id = R.id.textEditComments2;
      EditText textEditComments2 = ViewBindings.findChildViewById(rootView, id);
      if (textEditComments2 == null) {
        break missingId;
      }

      id = R.id.textEditDate;
      EditText textEditDate = ViewBindings.findChildViewById(rootView, id);
      if (textEditDate == null) {
        break missingId;
      }

      id = R.id.textEditRespite;
      EditText textEditRespite = ViewBindings.findChildViewById(rootView, id);
      if (textEditRespite == null) {
        break missingId;
      }

      id = R.id.tvLicenseDate;
      TextView tvLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseDate == null) {
        break missingId;
      }

      return new DocSaleHeaderBinding((LinearLayout) rootView, docSaleHeaderDialog, spnClients,
          spnPrices, spnStocks, textContactPerson, textDeliveryTimeFrom, textDeliveryTimeTo,
          textDialogTitle, textEditAdres, textEditComments1, textEditComments2, textEditDate,
          textEditRespite, tvLicenseDate);
    }
    // Reached only by a break, with id holding the first of the thirteen ids, in lookup order,
    // that had no view. For instance, if both spnStocks and tvLicenseDate are absent, spnStocks is
    // reported because it is looked up third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
