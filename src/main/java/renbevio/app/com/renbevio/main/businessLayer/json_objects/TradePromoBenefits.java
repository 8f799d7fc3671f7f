/*
 * Holds one benefit of a promo action for a product (discount, gift price and gift quantity),
 * bound from JSON or built from a database row. The JSON-ignored productName and count are filled
 * only when the row carries the matching columns.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TradePromoBenefits {

    /**
     * Has no annotation, so JSON binding for it goes through the public getter and setter under
     * the name promoActionId.
     */
    private String promoActionId;

    @JsonProperty("productId")
    private String productId;

    @JsonProperty("discount")
    private float discount;

    @JsonProperty("giftPrice")
    private float giftPrice;

    @JsonProperty("giftQnt")
    private float giftQnt;


    /**
     * Kept out of JSON and set only from a p_Name column.
     */
    @JsonIgnore
    public String productName;

    /**
     * Kept out of JSON and set only from an Orders column; stays 0 otherwise.
     */
    @JsonIgnore
    public int count;

    public TradePromoBenefits() {
    }

    /**
     * Reads the five benefit columns by name through the wrapper. p_Name and Orders are looked up
     * on the raw cursor and read only when present (index above -1); otherwise productName stays
     * null and count stays 0. This lets the same constructor serve queries with or without those
     * columns.
     */
    public TradePromoBenefits(RenbevioCursorWrapper cursor) {
        this.promoActionId = cursor.getString("PromoActionId");
        this.productId = cursor.getString("ProductId");
        this.discount = cursor.getFloat("Discount");
        this.giftPrice = cursor.getFloat("GiftPrice");
        this.giftQnt = cursor.getFloat("GiftQnt");
        int execIndex = cursor.getCursor().getColumnIndex("p_Name");
        if(execIndex > -1){
            this.productName = cursor.getCursor().getString(execIndex);
        }
        execIndex = cursor.getCursor().getColumnIndex("Orders");
        if(execIndex > -1){
            this.count = cursor.getCursor().getInt(execIndex);
        }


    }

    public String getPromoActionId() {
        return promoActionId;
    }

    public void setPromoActionId(String promoActionId) {
        this.promoActionId = promoActionId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(float giftPrice) {
        this.giftPrice = giftPrice;
    }

    public float getGiftQnt() {
        return giftQnt;
    }

    public void setGiftQnt(float giftQnt) {
        this.giftQnt = giftQnt;
    }

    /**
     * Concrete list type, so a JSON array of benefits can be bound with its element type known at
     * runtime.
     */
    public static class TradePromoBenefitList extends ArrayList<TradePromoBenefits> {
    }

}
