/*
 * Holds one product requirement of a promo action. Jackson fills it from JSON, where productId and
 * needOrder are mapped and the @JsonIgnore fields keep their defaults, or the cursor constructor
 * fills it from a database row. The row constructor reads the two ids and rounds both quantities
 * to three decimals. inOrder, done, price and name are set by neither constructor.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.enums.UnitsType;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TradePromoNeedSets {
    private String promoActionId;
    @JsonProperty("productId")
    private String productId;

    @JsonProperty("needOrder")
    private double needOrder;
    @JsonIgnore
    public double inOrder;
    @JsonIgnore
    public double done;
    @JsonIgnore
    public double unitCount;
    @JsonIgnore
    public UnitsType.UnitType unitType;
    @JsonIgnore
    public double price;
    @JsonIgnore
    public String name;

    /**
     * No-argument constructor for Jackson to create the object before setting the mapped fields.
     */
    public TradePromoNeedSets() {
    }

    public TradePromoNeedSets(RenbevioCursorWrapper cursor) {
        promoActionId = cursor.getString("PromoActionId");
        productId = cursor.getString("ProductId");
        // Rounds to three decimal places: a stored 2.34567 gives Math.round(2345.67) = 2346, and
        // dividing by 1000.0 rather than 1000 keeps the fraction, giving 2.346.
        needOrder = Math.round(cursor.getDouble("NeedOrder") * 1000) / 1000.0;
        unitCount = Math.round(cursor.getDouble("UnitCount") * 1000) / 1000.0;
        cursor.getInt("UnitType");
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

    public double getNeedOrder() {
        return needOrder;
    }

    public void setNeedOrder(double needOrder) {
        this.needOrder = needOrder;
    }

    public double getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(double unitCount) {
        this.unitCount = unitCount;
    }

    public UnitsType.UnitType getUnitType() {
        return unitType;
    }

    public void setUnitType(UnitsType.UnitType unitType) {
        this.unitType = unitType;
    }

    /**
     * Gives a concrete type for a JSON array of these objects, so it can be bound without a
     * generic type token.
     */
    public static class TradePromoNeedSetList extends ArrayList<TradePromoNeedSets> {
    }

}
