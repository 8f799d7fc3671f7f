/*
 * Contract for basket list entries: whether an entry is a product, and its sort key.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter;

public interface BasketElement {
    boolean isItIsProduct();
    String sortOrder();
}
