/*
 * Loads unsent order lines with a positive quantity from the OrderItems table into Jackson-bound
 * objects. getNewOrderItems returns lines across all headers, each stamped with the current user's
 * guid and name from RenbevioContext. The private constructor keeps direct construction inside
 * this class.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderItems {

    @JsonProperty("ID")
    public String iD;
    @JsonProperty("OrderHeaderID")
    public String orderHeaderID;
    /**
     * getNewOrderItems does not read this field, so it stays null there.
     */
    @JsonProperty("ItemID")
    public String itemID;
    @JsonProperty("ProductExtID")
    public String productExtID;
    @JsonProperty("Quantity")
    public Float quantity;
    @JsonProperty("Price")
    public Double price;
    @JsonProperty("Discount")
    public Double discount;
    @JsonProperty("DiscountHand")
    public Double discountHand;
    @JsonProperty("DiscountPromo")
    public Double discountPromo;
    /**
     * Read from the PromoActionId column and written under the JSON key tradePromoActionId.
     */
    @JsonProperty("tradePromoActionId")
    public String promoActionId;
    @JsonProperty("tradePromoReason")
    public Integer tradePromoReason;
    @JsonProperty("IsChangedPrice")
    public int isChangedPrice;
    @JsonProperty("RecommendedQuantity")
    public Double recommendedQuantity;
    @JsonProperty("UserGuid")
    public String userGuid;
    @JsonProperty("UserName")
    public String userName;

    private OrderItems() {
    }

    /**
     * Rows with a Quantity of 0 or below, or with Sent not 0, are skipped. Exceptions are not
     * caught and reach the caller.
     */
    public static OrderItemsList getNewOrderItems() {
        OrderItemsList result = new OrderItemsList();
        String sql = "SELECT ID, OrderHeaderID, ProductExtID, Quantity, Price, " +
                "Discount, DiscountHand, DiscountPromo, PromoActionId, TradePromoReason, isChangedPrice, RecommendedQuantity " +
                " FROM OrderItems  WHERE Quantity > 0 AND Sent = 0";
        Cursor c = Db.getInstance().selectSQL(sql);
        if (c != null && c.getCount() > 0) {
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                OrderItems o = new OrderItems();
                o.iD = c.getString(c.getColumnIndex("ID"));
                o.orderHeaderID = c.getString(c.getColumnIndex("OrderHeaderID"));
                o.productExtID = c.getString(c.getColumnIndex("ProductExtID"));
                o.quantity = c.getFloat(c.getColumnIndex("Quantity"));
                // getDouble returns primitives, so price, the discounts and recommendedQuantity
                // are never null here even though their fields are boxed.
                o.price = c.getDouble(c.getColumnIndex("Price"));
                o.discount = c.getDouble(c.getColumnIndex("Discount"));
                o.discountHand = c.getDouble(c.getColumnIndex("DiscountHand"));
                o.discountPromo = c.getDouble(c.getColumnIndex("DiscountPromo"));
                o.promoActionId = c.getString(c.getColumnIndex("PromoActionId"));
                o.tradePromoReason = c.getInt(c.getColumnIndex("TradePromoReason"));
                // A stored 0 becomes null, while a stored 3 stays 3.
                o.tradePromoReason = o.tradePromoReason == 0 ? null : o.tradePromoReason;
                o.isChangedPrice = c.getInt(c.getColumnIndex("isChangedPrice"));
                o.recommendedQuantity = c.getDouble(c.getColumnIndex("RecommendedQuantity"));
                // Requires a current user in RenbevioContext; the values are fetched again for
                // every row.
                o.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                o.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
                result.add(o);
            }
        }
        if (c != null)
            c.close();

        return result;
    }

    /**
     * A named subclass keeps OrderItems as the runtime element type, so Jackson can bind arrays to
     * it.
     */
    static public class OrderItemsList extends ArrayList<OrderItems> {
    }
}
