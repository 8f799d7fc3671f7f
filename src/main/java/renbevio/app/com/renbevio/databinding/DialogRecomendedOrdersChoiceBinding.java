/*
 * Binds the views of the dialog_recomended_orders_choice layout to typed fields, so callers can
 * reach them without looking each one up by id. Callers either inflate the layout with one of the
 * two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * resolves six views and builds the object through the private constructor. A missing view throws
 * a NullPointerException that names its resource, so every field of a built binding holds a view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogRecomendedOrdersChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView addrContact;

  @NonNull
  public final LinearLayout lloRecOrderFrom15;

  @NonNull
  public final LinearLayout lloRecOrderFromBusiness;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonOk;

  private DialogRecomendedOrdersChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView addrContact, @NonNull LinearLayout lloRecOrderFrom15,
      @NonNull LinearLayout lloRecOrderFromBusiness, @NonNull TextView textDialogTitle,
      @NonNull TextView tvButtonCancel, @NonNull TextView tvButtonOk) {
    this.rootView = rootView;
    this.addrContact = addrContact;
    this.lloRecOrderFrom15 = lloRecOrderFrom15;
    this.lloRecOrderFromBusiness = lloRecOrderFromBusiness;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonOk = tvButtonOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecomendedOrdersChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecomendedOrdersChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while inflate still returns the layout's
    // own root rather than the parent. Attaching is then done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recomended_orders_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecomendedOrdersChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id, so the throw below runs
    // only on failure.
    missingId: {
      id = R.id.addrContact;
      ScrollView addrContact = ViewBindings.findChildViewById(rootView, id);
      if (addrContact == null) {
        break missingId;
      }

      id = R.id.lloRecOrderFrom1_5;
      LinearLayout lloRecOrderFrom15 = ViewBindings.findChildViewById(rootView, id);
      if (lloRecOrderFrom15 == null) {
        break missingId;
      }

      id = R.id.lloRecOrderFromBusiness;
      LinearLayout lloRecOrderFromBusiness = ViewBindings.findChildViewById(rootView, id);
      if (lloRecOrderFromBusiness == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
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

      // Throws ClassCastException if the root of the view passed in is not a LinearLayout.
      return new DialogRecomendedOrdersChoiceBinding((LinearLayout) rootView, addrContact,
          lloRecOrderFrom15, lloRecOrderFromBusiness, textDialogTitle, tvButtonCancel, tvButtonOk);
    }
    // getResourceName gives the package:type/entry form, so a missing tvButtonOk reports "Missing
    // required view with ID: <package>:id/tvButtonOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
