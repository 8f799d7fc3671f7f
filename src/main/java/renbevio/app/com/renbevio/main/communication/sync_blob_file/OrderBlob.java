/*
 * Builds the outgoing order payload for one visit. Each order header with at least one row in
 * OrderItems becomes an OrderBlob, with its item rows and discount-program rows attached as nested
 * lists, and the whole set is returned as an OrdersList. The Expose and SerializedName annotations
 * fix the camelCase JSON keys Gson uses for every field and nested type.
 * getAllNewNotSendDocumentsForBlobByVisitID runs one header query, then two more queries keyed by
 * each header's ID, and closes both of those cursors before moving to the next header. Headers of
 * the same visit that have no item rows are collected by OrderHeadersBlob instead.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;
import java.util.UUID;

public class OrderBlob {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("twinId")
    public String twinId;
    @Expose
    @SerializedName("employeeId")
    public String employeeId;
    @Expose
    @SerializedName("createDate")
    public String createDate;
    @Expose
    @SerializedName("docDate")
    public String docDate;
    @Expose
    @SerializedName("delayLimit")
    public Integer delayLimit;
    @Expose
    @SerializedName("docSum")
    public Double docSum;
    @Expose
    @SerializedName("docTaxSum")
    public Double docTaxSum;
    @Expose
    @SerializedName("totalSum")
    public Double totalSum;
    @Expose
    @SerializedName("prepSum")
    public Double prepSum;
    @Expose
    @SerializedName("priceHeaderId")
    public String priceHeaderId;
    @Expose
    @SerializedName("comments")
    public String comments;
    @Expose
    @SerializedName("rgb")
    public String rgb;
    @Expose
    @SerializedName("payment")
    public String payment;
    @Expose
    @SerializedName("visitId")
    public String visitId;
    @Expose
    @SerializedName("warehouseId")
    public String warehouseId;
    @Expose
    @SerializedName("promoDiscountSum")
    public Double promoDiscountSum;
    @Expose
    @SerializedName("deliveryTimeFrom")
    public String deliveryTimeFrom;
    @Expose
    @SerializedName("deliveryTimeTo")
    public String deliveryTimeTo;
    /**
     * Sent under the key ContractHeaderId, while the loader fills it from the table column named
     * contractId.
     */
    @Expose
    @SerializedName("ContractHeaderId")
    public String contractId;
    @Expose
    @SerializedName("contactExtId")
    public String contactExtId;
    @Expose
    @SerializedName("pairedPromoOrderId")
    public String pairedPromoOrderId;
    /**
     * Primitive int, so unlike the boxed fields it can never be null and reads as 0 until
     * assigned.
     */
    @Expose
    @SerializedName("isPromoOrder")
    public int isPromoOrder;
    /**
     * Boxed so that a missing payment form can stay null; the loader assigns a number only when
     * the column is not NULL.
     */
    @Expose
    @SerializedName("orderPaymentFormId")
    public Integer orderPaymentFormId;

    @Expose
    @SerializedName("orderItems")
    public ArrayList<OrderItem> orderItems;
    @Expose
    @SerializedName("discountProgramItems")
    public ArrayList<DiscountProgramItem> discountProgramItems;

    /**
     * Gives the list of orders a concrete, non-generic class of its own, which is the type the
     * loader returns.
     */
    public static class OrdersList extends ArrayList<OrderBlob> {

    }

    /**
     * One discount-program row of an order, loaded from the DiscountItems table by header ID; its
     * id is generated on each load rather than read from the table.
     */
    public static class DiscountProgramItem {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("productId")
        public String productId;
        @Expose
        @SerializedName("discountProgramId")
        public String discountProgramId;
        @Expose
        @SerializedName("quantity")
        public Double quantity;
        @Expose
        @SerializedName("discount")
        public Double discount;
        @Expose
        @SerializedName("discountSum")
        public Double discountSum;
    }

    /**
     * One product line of an order, loaded from the OrderItems table by header ID.
     */
    public static class OrderItem {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("productId")
        public String productId;
        @Expose
        @SerializedName("quantity")
        public Float quantity;
        @Expose
        @SerializedName("price")
        public Double price;
        @Expose
        @SerializedName("discount")
        public Double discount;
        @Expose
        @SerializedName("discountHand")
        public Double discountHand;
        @Expose
        @SerializedName("discountPromo")
        public Double discountPromo;
        /**
         * Sent under the key tradePromoActionId but filled from the PromoActionId column.
         */
        @Expose
        @SerializedName("tradePromoActionId")
        public String promoActionId;
        /**
         * Holds null rather than 0 when the stored reason is 0, because the loader maps zero to
         * null.
         */
        @Expose
        @SerializedName("tradePromoReason")
        public Integer tradePromoReason;
        @Expose
        @SerializedName("isChangedPrice")
        public Integer isChangedPrice;
        @Expose
        @SerializedName("recommendedQuantity")
        public Double recommendedQuantity;
    }


    /**
     * Returns the orders of the given visit that have item rows, each carrying its items and
     * discount rows. The list is empty when nothing matches, or when the header query fails before
     * the first order is added.
     */
    public static OrdersList getAllNewNotSendDocumentsForBlobByVisitID(String visitID) {

        OrdersList result = new OrdersList();
        // The correlated count subquery keeps only headers with one or more OrderItems rows: a
        // header with 3 items passes, and one with 0 is skipped.
        String select = String.format("select oh.* from OrderHeaders oh where (select count(*) from OrderItems where OrderHeaderID = oh.ID) > 0 and VisitID='" + visitID + "';");
        try (RenbevioCursorWrapper docCursor = new RenbevioCursorWrapper(select)) {
            // moveToFirst returns false on an empty result, so the do-while body never runs and
            // the empty list is returned.
            if (docCursor.moveToFirst()) {
                do {
                    OrderBlob newCompleteOrder = new OrderBlob();
                    newCompleteOrder.id = docCursor.getString("ID");
                    newCompleteOrder.code = docCursor.getString("Code");
                    newCompleteOrder.twinId = docCursor.getString("TwinID");
                    newCompleteOrder.employeeId = docCursor.getString("EmployeeExtID");
                    newCompleteOrder.createDate = docCursor.getString("CreateDate");
                    newCompleteOrder.docDate = docCursor.getString("DocDate");
                    newCompleteOrder.delayLimit = docCursor.getInt("DelayLimit");
                    newCompleteOrder.docSum = docCursor.getDouble("DocSum");
                    newCompleteOrder.docTaxSum = docCursor.getDouble("DocTaxSum");
                    newCompleteOrder.totalSum = docCursor.getDouble("TotalSum");
                    newCompleteOrder.prepSum = docCursor.getDouble("PrepSum");
                    newCompleteOrder.priceHeaderId = docCursor.getString("PriceHeaderExtID");
                    newCompleteOrder.comments = docCursor.getString("Comments");
                    newCompleteOrder.rgb = docCursor.getString("RGB");
                    newCompleteOrder.payment = docCursor.getString("Payment");
                    newCompleteOrder.visitId = docCursor.getString("VisitID");
                    newCompleteOrder.warehouseId = docCursor.getString("WarehouseExtID");
                    newCompleteOrder.promoDiscountSum = docCursor.getDouble("PromoDiscountSum");
                    newCompleteOrder.deliveryTimeFrom = docCursor.getString("DeliveryTimeFrom");
                    newCompleteOrder.deliveryTimeTo = docCursor.getString("DeliveryTimeTo");
                    newCompleteOrder.contactExtId = docCursor.getString("ContactExtID");
                    newCompleteOrder.pairedPromoOrderId = docCursor.getString("pairedPromoOrderId");
                    newCompleteOrder.isPromoOrder = docCursor.getInt("IsPromoOrder");
                    newCompleteOrder.contractId = docCursor.getString("contractId");

                    // Both lists start empty, so an order whose item or discount query finds
                    // nothing, or fails, still carries empty lists, not null.
                    newCompleteOrder.orderItems = new ArrayList<>();
                    newCompleteOrder.discountProgramItems = new ArrayList<>();

                    // The column is checked for NULL by index before it is read, so a missing
                    // payment form stays null instead of being turned into a number.
                    int columnIndex = docCursor.getColumnIndex("OrderPaymentFormId");
                    if (docCursor.isNull(columnIndex)) {
                        newCompleteOrder.orderPaymentFormId = null;
                    } else {
                        newCompleteOrder.orderPaymentFormId = docCursor.getInt("OrderPaymentFormId");
                    }
                    // Items are fetched with a second cursor while the header cursor stays on the
                    // current row; that inner cursor is closed before the header cursor advances.
                    String selectItems = String.format("select * from OrderItems where OrderHeaderID = '" + newCompleteOrder.id + "'");

                    try (RenbevioCursorWrapper orderItemsCursor = new RenbevioCursorWrapper(selectItems)) {
                        if (orderItemsCursor.moveToFirst()) {
                            do {
                                OrderItem newItem = new OrderItem();
                                newItem.id = orderItemsCursor.getString("ID");
                                newItem.productId = orderItemsCursor.getString("ProductExtID");
                                newItem.quantity = orderItemsCursor.getFloat("Quantity");
                                newItem.price = orderItemsCursor.getDouble("Price");
                                newItem.discount = orderItemsCursor.getDouble("Discount");
                                newItem.discountHand = orderItemsCursor.getDouble("DiscountHand");
                                newItem.discountPromo = orderItemsCursor.getDouble("DiscountPromo");
                                newItem.promoActionId = orderItemsCursor.getString("PromoActionId");
                                newItem.tradePromoReason = orderItemsCursor.getInt("TradePromoReason");
                                // Maps a stored 0 to null: 0 becomes null and 2 stays 2.
                                newItem.tradePromoReason = newItem.tradePromoReason == 0 ? null : newItem.tradePromoReason;
                                newItem.isChangedPrice = orderItemsCursor.getInt("isChangedPrice");
                                newItem.recommendedQuantity = orderItemsCursor.getDouble("RecommendedQuantity");
                                newCompleteOrder.orderItems.add(newItem);
                            } while (orderItemsCursor.moveToNext());
                        }
                    } catch (Exception e) {
                        // A failure here is only printed. The order is still added, with whatever
                        // items were read before the error.
                        e.printStackTrace();
                    }

                    String selectDiscount = String.format("select * from DiscountItems where OrderHeaderID = '" + newCompleteOrder.id + "'");
                    try (RenbevioCursorWrapper discountProgramItemsCursor = new RenbevioCursorWrapper(selectDiscount)) {
                        if (discountProgramItemsCursor.moveToFirst()) {
                            do {
                                DiscountProgramItem newDiscountProgramItem = new DiscountProgramItem();
                                // A fresh random UUID is made for each row, so the same stored
                                // discount row gets a different id on every call.
                                newDiscountProgramItem.id = UUID.randomUUID().toString();
                                newDiscountProgramItem.productId = discountProgramItemsCursor.getString("productId");
                                newDiscountProgramItem.discountProgramId = discountProgramItemsCursor.getString("discountProgramId");
                                newDiscountProgramItem.quantity = discountProgramItemsCursor.getDouble("quantity");
                                newDiscountProgramItem.discount = discountProgramItemsCursor.getDouble("discount");
                                newDiscountProgramItem.discountSum = discountProgramItemsCursor.getDouble("discountSum");
                                newCompleteOrder.discountProgramItems.add(newDiscountProgramItem);
                            } while (discountProgramItemsCursor.moveToNext());
                        }
                    } catch (Exception e) {
                        // As with items, a failed discount query leaves the order in the result,
                        // holding the discount rows read so far.
                        e.printStackTrace();
                    }

                    // The order is added only after both child queries finish, so each returned
                    // order already carries its lists.
                    result.add(newCompleteOrder);

                } while (docCursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure in the header query, or while reading a header, ends the loop; orders
            // already added are still returned.
            e.printStackTrace();
        }

        return result;
    }
}
