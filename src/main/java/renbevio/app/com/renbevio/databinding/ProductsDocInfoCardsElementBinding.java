/*
 * Binds the products_doc_info_cards_element layout, whose root is a CardView, to typed fields for
 * seven children: six text views and one image view. It shares the product fields of the other
 * products_doc_info bindings, but has no prod_disc field and adds the two textViewLine1Info views.
 * Callers inflate through either inflate method, or hand an existing root to bind. bind resolves
 * every child in a fixed order, so a returned binding holds no null field. It throws as soon as
 * one id is absent, naming only that first missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ProductsDocInfoCardsElementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView prodEan;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final ImageView prodPhoto;

  @NonNull
  public final TextView prodPrice;

  @NonNull
  public final TextView prodQuantity;

  @NonNull
  public final TextView textViewLine1Info1;

  @NonNull
  public final TextView textViewLine1Info2;

  /**
   * Private, so instances exist only after bind has found every child view.
   */
  private ProductsDocInfoCardsElementBinding(@NonNull CardView rootView, @NonNull TextView prodEan,
      @NonNull TextView prodName, @NonNull ImageView prodPhoto, @NonNull TextView prodPrice,
      @NonNull TextView prodQuantity, @NonNull TextView textViewLine1Info1,
      @NonNull TextView textViewLine1Info2) {
    this.rootView = rootView;
    this.prodEan = prodEan;
    this.prodName = prodName;
    this.prodPhoto = prodPhoto;
    this.prodPrice = prodPrice;
    this.prodQuantity = prodQuantity;
    this.textViewLine1Info1 = textViewLine1Info1;
    this.textViewLine1Info2 = textViewLine1Info2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDocInfoCardsElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDocInfoCardsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the card's layout parameters for it.
    // Attaching here instead of through the inflater keeps the returned view the card itself,
    // which is what bind casts. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.products_doc_info_cards_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDocInfoCardsElementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup first stores its id, so the error after a break names the first absent view. If
    // only textViewLine1Info_2 is missing, all six earlier lookups succeed and the message names
    // that id.
    missingId: {
      id = R.id.prod_ean;
      TextView prodEan = ViewBindings.findChildViewById(rootView, id);
      if (prodEan == null) {
        break missingId;
      }

      id = R.id.prod_name;
      TextView prodName = ViewBindings.findChildViewById(rootView, id);
      if (prodName == null) {
        break missingId;
      }

      id = R.id.prod_photo;
      ImageView prodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (prodPhoto == null) {
        break missingId;
      }

      id = R.id.prod_price;
      TextView prodPrice = ViewBindings.findChildViewById(rootView, id);
      if (prodPrice == null) {
        break missingId;
      }

      id = R.id.prod_quantity;
      TextView prodQuantity = ViewBindings.findChildViewById(rootView, id);
      if (prodQuantity == null) {
        break missingId;
      }

      id = R.id.textViewLine1Info_1;
      TextView textViewLine1Info1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine1Info1 == null) {
        break missingId;
      }

      id = R.id.textViewLine1Info_2;
      TextView textViewLine1Info2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine1Info2 == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even after every child
      // lookup has succeeded.
      return new ProductsDocInfoCardsElementBinding((CardView) rootView, prodEan, prodName,
          prodPhoto, prodPrice, prodQuantity, textViewLine1Info1, textViewLine1Info2);
    }
    // getResourceName turns the numeric id held in id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
