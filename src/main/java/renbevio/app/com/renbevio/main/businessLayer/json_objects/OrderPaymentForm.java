/*
 * Holds one payment-form entry bound by Jackson: id, name, description and an integer isDefault
 * flag.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Форма оплаты заказа
 */
public class OrderPaymentForm {
    @JsonProperty("id")
    String id;
    @JsonProperty("name")
    String name;
    @JsonProperty("description")
    String description;
    @JsonProperty("isDefault")
    int isDefault;

    /**
     * Concrete list type for binding JSON arrays.
     */
    static public class OrderPaymentFormList extends ArrayList<OrderPaymentForm> {
    }
}
