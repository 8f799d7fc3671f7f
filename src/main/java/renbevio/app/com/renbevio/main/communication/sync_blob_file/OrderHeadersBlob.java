/*
 * Builds the payload for order headers of a visit that have no rows in OrderItems, the complement
 * of the headers OrderBlob collects. Each matching OrderHeaders row becomes an OrderHeadersBlob,
 * whose annotated fields fix the PascalCase JSON keys Gson uses. The current user's GUID and name
 * from RenbevioContext are added to each one. The constructor is private, so other code cannot
 * create instances with new and gets them from getNewOrderHeadersForBlobByVisitID.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;

public class OrderHeadersBlob {

    @Expose
    @SerializedName("ID")
    public String iD;
    @Expose
    @SerializedName("Code")
    public String code;
    @Expose
    @SerializedName("DocTypeID")
    public String docTypeID;
    @Expose
    @SerializedName("TwinID")
    public String twinID;
    @Expose
    @SerializedName("EmployeeExtID")
    public String employeeExtID;
    @Expose
    @SerializedName("CreateDate")
    public String createDate;
    /**
     * Not read from the table: userName and userGuid are filled from the user held by
     * RenbevioContext.
     */
    @Expose
    @SerializedName("UserName")
    public String userName;
    @Expose
    @SerializedName("UserGuid")
    public String userGuid;
    @Expose
    @SerializedName("DocDate")
    public String docDate;
    @Expose
    @SerializedName("DelayLimit")
    public Integer delayLimit;
    @Expose
    @SerializedName("DocSum")
    public Double docSum;
    @Expose
    @SerializedName("DocTaxSum")
    public Double docTaxSum;
    @Expose
    @SerializedName("TotalSum")
    public Double totalSum;
    @Expose
    @SerializedName("PrepSum")
    public Double prepSum;
    @Expose
    @SerializedName("PriceHeaderExtID")
    public String priceHeaderExtID;
    @Expose
    @SerializedName("Comments")
    public String comments;

    @Expose
    @SerializedName("RGB")
    public String rGB;
    @Expose
    @SerializedName("Payment")
    public String payment;
    @Expose
    @SerializedName("VisitID")
    public String visitID;
    @Expose
    @SerializedName("WarehouseExtID")
    public String warehouseExtID;
    @Expose
    @SerializedName("PromoDiscountSum")
    public Double promoDiscountSum;
    @Expose
    @SerializedName("DeliveryTimeFrom")
    public String deliveryTimeFrom;
    @Expose
    @SerializedName("DeliveryTimeTo")
    public String deliveryTimeTo;
    @Expose
    @SerializedName("ContactExtID")
    public String contactExtID;

    /**
     * Sent under the key ContractHeaderId but filled from the column named contractId.
     */
    @Expose
    @SerializedName("ContractHeaderId")
    public String contractId;
    /**
     * Primitive int, so it cannot hold null; the loader reads it with getInt and makes no NULL
     * check.
     */
    @Expose
    @SerializedName("orderPaymentFormId")
    public int orderPaymentFormId;

    public static class OrderHeadersList extends ArrayList<OrderHeadersBlob> {

    }

    private OrderHeadersBlob () {

    }

    /**
     * Возвращает новые заголовки заказов визита, у которых нет строк заказа
     * @return - список заголовков заказов
     */
    public static OrderHeadersList getNewOrderHeadersForBlobByVisitID(String visitID) {

        OrderHeadersList result = new OrderHeadersList();
        // A count equal to 0 selects headers without any item rows; a header with 2 items is
        // skipped here and goes out through OrderBlob instead.
        String select = "SELECT * FROM OrderHeaders oh WHERE (select count(*) from OrderItems where OrderHeaderID = oh.ID) = 0 and VisitID='" + visitID + "';";

        // A null cursor from selectSQL is treated like an empty result and gives an empty list.
        Cursor docCursor = Db.getInstance().selectSQL(select);
        if (docCursor != null && docCursor.getCount() > 0) {
            for (int i = 0; i < docCursor.getCount(); i++) {
                // Rows are visited by absolute position, from 0 to getCount() - 1, rather than
                // with moveToNext.
                docCursor.moveToPosition(i);

                OrderHeadersBlob orderHeadersBlob = new OrderHeadersBlob();
                // Each column is looked up by name on every row; getColumnIndex returns -1 for a
                // name that is not in the result.
                orderHeadersBlob.iD = docCursor.getString(docCursor.getColumnIndex("ID"));
                orderHeadersBlob.code = docCursor.getString(docCursor.getColumnIndex("Code"));
                orderHeadersBlob.docTypeID = docCursor.getString(docCursor.getColumnIndex("DocTypeID"));
                orderHeadersBlob.twinID = docCursor.getString(docCursor.getColumnIndex("TwinID"));
                orderHeadersBlob.employeeExtID = docCursor.getString(docCursor.getColumnIndex("EmployeeExtID"));
                orderHeadersBlob.createDate = docCursor.getString(docCursor.getColumnIndex("CreateDate"));
                orderHeadersBlob.docDate = docCursor.getString(docCursor.getColumnIndex("DocDate"));
                orderHeadersBlob.delayLimit = docCursor.getInt(docCursor.getColumnIndex("DelayLimit"));
                orderHeadersBlob.docSum = docCursor.getDouble(docCursor.getColumnIndex("DocSum"));
                orderHeadersBlob.docTaxSum = docCursor.getDouble(docCursor.getColumnIndex("DocTaxSum"));
                orderHeadersBlob.totalSum = docCursor.getDouble(docCursor.getColumnIndex("TotalSum"));
                orderHeadersBlob.prepSum = docCursor.getDouble(docCursor.getColumnIndex("PrepSum"));
                orderHeadersBlob.priceHeaderExtID = docCursor.getString(docCursor.getColumnIndex("PriceHeaderExtID"));
                orderHeadersBlob.comments = docCursor.getString(docCursor.getColumnIndex("Comments"));
                orderHeadersBlob.rGB = docCursor.getString(docCursor.getColumnIndex("RGB"));
                orderHeadersBlob.payment = docCursor.getString(docCursor.getColumnIndex("Payment"));
                orderHeadersBlob.visitID = docCursor.getString(docCursor.getColumnIndex("VisitID"));
                orderHeadersBlob.warehouseExtID = docCursor.getString(docCursor.getColumnIndex("WarehouseExtID"));
                orderHeadersBlob.promoDiscountSum = docCursor.getDouble(docCursor.getColumnIndex("PromoDiscountSum"));
                orderHeadersBlob.deliveryTimeFrom = docCursor.getString(docCursor.getColumnIndex("DeliveryTimeFrom"));
                orderHeadersBlob.deliveryTimeTo = docCursor.getString(docCursor.getColumnIndex("DeliveryTimeTo"));

                orderHeadersBlob.contactExtID = docCursor.getString(docCursor.getColumnIndex("ContactExtID"));
                // When the stored contact ID is the string -100 and LocalSettings reports type
                // version 2, the contact is sent as null; under any other version the value is
                // kept as read.
                if ("-100".equals(orderHeadersBlob.contactExtID) && LocalSettings.getTypeVersion() == 2) {
                    orderHeadersBlob.contactExtID = null;
                }

                // These values come from RenbevioContext, not from the row, so every header in one
                // call gets the same user GUID and name.
                orderHeadersBlob.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                orderHeadersBlob.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
                orderHeadersBlob.orderPaymentFormId = docCursor.getInt(docCursor.getColumnIndex("OrderPaymentFormId"));
                orderHeadersBlob.contractId = docCursor.getString(docCursor.getColumnIndex("contractId"));

                result.add(orderHeadersBlob);

            }
        }

        // The cursor is closed only after all rows are copied, since the loop reads from it; the
        // null check matches the one before the loop.
        if (docCursor != null) {
            docCursor.close();
        }

        return result;
    }
}
