/*
 * Describes an order as Jackson-bound fields: header values, a list of OrderItem lines and a list
 * of DiscountProgramItem entries, with OrdersList for whole arrays. There is no behavior here;
 * each field's JSON name comes from its @JsonProperty annotation.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown incoming keys are ignored. The auto-detect annotation comes from com.fasterxml while the
 * others come from org.codehaus. A Jackson mapper reads only the annotations of its own package,
 * so which of them apply depends on the mapper used.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Order {
    @JsonProperty("id")
    public String id;
    @JsonProperty("code")
    public String code;
    @JsonProperty("visitId")
    public String visitId;
    @JsonProperty("rgb")
    public String rgb;
    @JsonProperty("twinId")
    public String twinId;
    @JsonProperty("contactExtId")
    public String contactExtId;
    @JsonProperty("priceHeaderId")
    public String priceHeaderId;
    @JsonProperty("warehouseId")
    public String warehouseId;
    @JsonProperty("employeeId")
    public String employeeId;
    @JsonProperty("createDate")
    public String createDate;
    @JsonProperty("docDate")
    public String docDate;
    @JsonProperty("delayLimit")
    public Integer delayLimit;
    @JsonProperty("orderItems")
    public ArrayList<OrderItem> orderItems;
    @JsonProperty("totalSum")
    public Double totalSum;
    @JsonProperty("docSum")
    public Double docSum;
    @JsonProperty("docTaxSum")
    public Double docTaxSum;
    @JsonProperty("prepSum")
    public Double prepSum;
    @JsonProperty("comments")
    public String comments;
    @JsonProperty("payment")
    public String payment;
    @JsonProperty("promoDiscountSum")
    public Double promoDiscountSum;
    @JsonProperty("deliveryTimeFrom")
    public String deliveryTimeFrom;
    @JsonProperty("deliveryTimeTo")
    public String deliveryTimeTo;
    /**
     * These three JSON keys start with a capital letter, unlike the others, and the key
     * ContractHeaderId is held as contractId.
     */
    @JsonProperty("PairedPromoOrderId")
    public String pairedPromoOrderId;
    /**
     * As a primitive int, this is 0 when the key is absent and can never be null.
     */
    @JsonProperty("IsPromoOrder")
    public int isPromoOrder;
    @JsonProperty("ContractHeaderId")
    public String contractId;

    @JsonProperty("orderPaymentFormId")
    public Integer orderPaymentFormId;

    @JsonProperty("discountProgramItems")
    public ArrayList<DiscountProgramItem> discountProgramItems;
    /**
     * One discount-program line; its quantity is a whole-number Integer, unlike the Float quantity
     * of OrderItem.
     */
    public static class DiscountProgramItem{
        @JsonProperty("id")
        public String id;
        @JsonProperty("productId")
        public String productId;
        @JsonProperty("quantity")
        public Integer quantity;
        @JsonProperty("discount")
        public Double discount;
        @JsonProperty("discountSum")
        public Double discountSum;
        @JsonProperty("discountProgramId")
        public String discountProgramId;
    }


    public static class OrderItem {
        @JsonProperty("id")
        public String id;
        @JsonProperty("productId")
        public String productId;
        @JsonProperty("quantity")
        public Float quantity;
        @JsonProperty("price")
        public Double price;
        @JsonProperty("discount")
        public Double discount;
        /**
         * Held as promoActionId but bound to the JSON key tradePromoActionId.
         */
        @JsonProperty("tradePromoActionId")
        public String promoActionId;
        @JsonProperty("tradePromoReason")
        public Integer tradePromoReason;
    }

    public static class OrdersList extends ArrayList<Order> {
    }
}
