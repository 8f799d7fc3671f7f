/*
 * Binds the content_products_info layout. inflate creates the tree from that resource, and bind
 * resolves five views beneath its root into final public fields: a DataGrid, a header TableRow, an
 * info panel, a price TextView and a RecyclerView. Lookups run in a fixed order and stop at the
 * first absent view, which is reported by resource name in a NullPointerException; a half-filled
 * binding is never returned. getRoot returns the RelativeLayout that the caller attaches or
 * displays.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.controlls.DataGrid;

public final class ContentProductsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DataGrid dataGridItems;

  @NonNull
  public final TableRow headerList;

  @NonNull
  public final LinearLayout infoPanelPlacement;

  @NonNull
  public final TextView priceHeader;

  @NonNull
  public final RecyclerView productsCardsList;

  /**
   * Only bind calls this, after all five lookups have succeeded, so every field stays non-null for
   * the binding's lifetime.
   */
  private ContentProductsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull DataGrid dataGridItems, @NonNull TableRow headerList,
      @NonNull LinearLayout infoPanelPlacement, @NonNull TextView priceHeader,
      @NonNull RecyclerView productsCardsList) {
    this.rootView = rootView;
    this.dataGridItems = dataGridItems;
    this.headerList = headerList;
    this.infoPanelPlacement = infoPanelPlacement;
    this.priceHeader = priceHeader;
    this.productsCardsList = productsCardsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent layout parameters and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the attachToParent flag alone decides whether addView
    // runs, which avoids adding the same root twice.
    View root = inflater.inflate(R.layout.content_products_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dataGridItems;
      // The lookup result is assigned straight to a DataGrid. If the view with this id is of
      // another class, a ClassCastException is thrown at this assignment instead of the
      // missing-view error.
      DataGrid dataGridItems = ViewBindings.findChildViewById(rootView, id);
      if (dataGridItems == null) {
        break missingId;
      }

      id = R.id.header_list;
      TableRow headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }

      id = R.id.infoPanelPlacement;
      LinearLayout infoPanelPlacement = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelPlacement == null) {
        break missingId;
      }

      id = R.id.price_header;
      TextView priceHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceHeader == null) {
        break missingId;
      }

      id = R.id.products_cards_list;
      RecyclerView productsCardsList = ViewBindings.findChildViewById(rootView, id);
      if (productsCardsList == null) {
        break missingId;
      }

      return new ContentProductsInfoBinding((RelativeLayout) rootView, dataGridItems, headerList,
          infoPanelPlacement, priceHeader, productsCardsList);
    }
    // Runs only after a break, with id holding the id that was not found. getResourceName turns it
    // into text of the form package:id/price_header so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
