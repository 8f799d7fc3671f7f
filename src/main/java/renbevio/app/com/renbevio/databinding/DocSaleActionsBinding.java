/*
 * Binds the doc_sale_actions layout, a LinearLayout holding seven buttons. inflate creates the
 * tree and calls bind, which resolves each button by id in field order and passes them, with the
 * root, to the private constructor. The root is kept twice, as rootView behind getRoot and as the
 * public docSaleActions field, and both are the same object. If any button id cannot be found,
 * bind throws NullPointerException naming that id and no instance is made.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DocSaleActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCopyIItoI;

  @NonNull
  public final Button buttonCopyItoII;

  @NonNull
  public final Button buttonDocCalcPromo;

  @NonNull
  public final Button buttonDocCalcPromoDiscount;

  @NonNull
  public final Button buttonPredOrderCopyToI;

  @NonNull
  public final Button buttonPredOrderCopyToII;

  @NonNull
  public final Button buttonSelectColumns;

  /**
   * Holds the same LinearLayout as rootView. It is the cast root itself, not a looked-up child, so
   * it can never be reported missing.
   */
  @NonNull
  public final LinearLayout docSaleActions;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after all seven lookups succeed.
   */
  private DocSaleActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCopyIItoI, @NonNull Button buttonCopyItoII,
      @NonNull Button buttonDocCalcPromo, @NonNull Button buttonDocCalcPromoDiscount,
      @NonNull Button buttonPredOrderCopyToI, @NonNull Button buttonPredOrderCopyToII,
      @NonNull Button buttonSelectColumns, @NonNull LinearLayout docSaleActions) {
    this.rootView = rootView;
    this.buttonCopyIItoI = buttonCopyIItoI;
    this.buttonCopyItoII = buttonCopyItoII;
    this.buttonDocCalcPromo = buttonDocCalcPromo;
    this.buttonDocCalcPromoDiscount = buttonDocCalcPromoDiscount;
    this.buttonPredOrderCopyToI = buttonPredOrderCopyToI;
    this.buttonPredOrderCopyToII = buttonPredOrderCopyToII;
    this.buttonSelectColumns = buttonSelectColumns;
    this.docSaleActions = docSaleActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater turn the root's layout attributes into params that fit
    // that container. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.doc_sale_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonCopyIItoI;
      // findChildViewById returns a generic view type, so this assignment casts it. A view with
      // this id that is not a Button throws ClassCastException here instead of breaking out.
      Button buttonCopyIItoI = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyIItoI == null) {
        break missingId;
      }

      id = R.id.buttonCopyItoII;
      Button buttonCopyItoII = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyItoII == null) {
        break missingId;
      }

      id = R.id.buttonDocCalcPromo;
      Button buttonDocCalcPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonDocCalcPromo == null) {
        break missingId;
      }

      id = R.id.buttonDocCalcPromoDiscount;
      Button buttonDocCalcPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDocCalcPromoDiscount == null) {
        break missingId;
      }

      id = R.id.buttonPredOrderCopyToI;
      Button buttonPredOrderCopyToI = ViewBindings.findChildViewById(rootView, id);
      if (buttonPredOrderCopyToI == null) {
        break missingId;
      }

      id = R.id.buttonPredOrderCopyToII;
      Button buttonPredOrderCopyToII = ViewBindings.findChildViewById(rootView, id);
      if (buttonPredOrderCopyToII == null) {
        break missingId;
      }

      id = R.id.buttonSelectColumns;
      Button buttonSelectColumns = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectColumns == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. The cast succeeds only when the
      // layout's top element is a LinearLayout; otherwise it throws ClassCastException.
      LinearLayout docSaleActions = (LinearLayout) rootView;

      return new DocSaleActionsBinding((LinearLayout) rootView, buttonCopyIItoI, buttonCopyItoII,
          buttonDocCalcPromo, buttonDocCalcPromoDiscount, buttonPredOrderCopyToI,
          buttonPredOrderCopyToII, buttonSelectColumns, docSaleActions);
    }
    // Reached only by a break, with id holding the first button that failed. For example, if only
    // buttonSelectColumns is absent, the six earlier lookups pass and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
