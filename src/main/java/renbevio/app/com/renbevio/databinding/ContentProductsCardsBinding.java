/*
 * Wraps the content_products_cards layout. inflate builds its view tree and hands it to bind,
 * which finds three views under the RelativeLayout root: the header row, the products RecyclerView
 * and the spinner. bind keeps them in public final fields and returns a binding only if all three
 * are present; otherwise it throws. Callers reach the views through those fields and the whole
 * tree through getRoot.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentProductsCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardHeaderLa;

  @NonNull
  public final RecyclerView productsCardsList;

  @NonNull
  public final Spinner spinnerCardChoicer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ContentProductsCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardHeaderLa, @NonNull RecyclerView productsCardsList,
      @NonNull Spinner spinnerCardChoicer) {
    this.rootView = rootView;
    this.cardHeaderLa = cardHeaderLa;
    this.productsCardsList = productsCardsList;
    this.spinnerCardChoicer = spinnerCardChoicer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductsCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductsCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout parameters without attaching the
    // view. Attaching happens on the next line only when requested, so the view is added to the
    // parent at most once.
    View root = inflater.inflate(R.layout.content_products_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductsCardsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id keeps the last
    // id tried, so the message names the first missing view in lookup order. For example, if
    // products_cards_list is absent, the spinner is never looked up and the message ends in
    // id/products_cards_list.
    missingId: {
      id = R.id.card_header_la;
      LinearLayout cardHeaderLa = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderLa == null) {
        break missingId;
      }

      id = R.id.products_cards_list;
      RecyclerView productsCardsList = ViewBindings.findChildViewById(rootView, id);
      if (productsCardsList == null) {
        break missingId;
      }

      id = R.id.spinner_card_choicer;
      Spinner spinnerCardChoicer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCardChoicer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new ContentProductsCardsBinding((RelativeLayout) rootView, cardHeaderLa,
          productsCardsList, spinnerCardChoicer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
