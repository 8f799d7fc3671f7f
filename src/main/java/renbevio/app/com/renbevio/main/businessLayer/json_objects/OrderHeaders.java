/*
 * Collects unsent order headers from the local OrderHeaders table into Jackson-bound objects, and
 * counts the stored headers. getNewOrderHeaders reads through the Db singleton and copies each
 * column into a new instance. It stamps every instance with the current user's guid and name from
 * RenbevioContext. The private constructor keeps direct construction inside this class.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class OrderHeaders {

    @JsonProperty("ID")
    public String iD;
    @JsonProperty("TwinID")
    public String twinID;
    @JsonProperty("Code")
    public String code;
    @JsonProperty("VisitID")
    public String visitID;
    @JsonProperty("RGB")
    public String rGB;
    @JsonProperty("DocTypeID")
    public String docTypeID;
    @JsonProperty("EmployeeExtID")
    public String employeeExtID;
    @JsonProperty("ContactExtID")
    public String contactExtID;
    @JsonProperty("PriceHeaderExtID")
    public String priceHeaderExtID;
    @JsonProperty("WarehouseExtID")
    public String warehouseExtID;
    @JsonProperty("CreateDate")
    public String createDate;
    @JsonProperty("DocDate")
    public String docDate;
    /**
     * This is filled through getInt, so it is never null after getNewOrderHeaders even though the
     * type is boxed.
     */
    @JsonProperty("DelayLimit")
    public Integer delayLimit;
    /**
     * getNewOrderHeaders never sets this list, so it stays null for headers built there.
     */
    @JsonProperty("orderItems")
    public OrderItems.OrderItemsList orderItems;
    @JsonProperty("TotalSum")
    public Double totalSum;
    @JsonProperty("DocSum")
    public Double docSum;
    @JsonProperty("DocTaxSum")
    public Double docTaxSum;
    @JsonProperty("PrepSum")
    public Double prepSum;
    @JsonProperty("Comments")
    public String comments;
    @JsonProperty("Payment")
    public String payment;
    @JsonProperty("UserGuid")
    public String userGuid;
    @JsonProperty("UserName")
    public String userName;
    @JsonProperty("PromoDiscountSum")
    public Double promoDiscountSum;
    @JsonProperty("DeliveryTimeFrom")
    public String deliveryTimeFrom;
    @JsonProperty("DeliveryTimeTo")
    public String deliveryTimeTo;
    @JsonProperty("PairedPromoOrderId")
    public String pairedPromoOrderId;
    @JsonProperty("IsPromoOrder")
    public int isPromoOrder;
    /**
     * Primitive ints are 0 when their JSON key is missing and are filled through getInt when read
     * from the table.
     */
    @JsonProperty("orderPaymentFormId")
    public int orderPaymentFormId;
    /**
     * Bound to the JSON key ContractHeaderId but read from the contractId column, and held as an
     * int rather than the String used in Order.
     */
    @JsonProperty("ContractHeaderId")
    public int contractId;

    private OrderHeaders() {
    }

    /**
     * Returns headers with Sent = 0 that have no rows at all in OrderItems; a header with even one
     * item row, sent or not, is left out. Nothing is caught here, so a query or column error
     * reaches the caller.
     */
    public static OrderHeadersList getNewOrderHeaders() {
        OrderHeadersList result = new OrderHeadersList();
        Db db = Db.getInstance();
        Cursor c = db.selectSQL("SELECT * FROM OrderHeaders oh WHERE oh.Sent = 0 and (select count(*) from OrderItems where OrderHeaderID = oh.ID) = 0");
        if (c != null && c.getCount() > 0) {
            for (int i = 0; i < c.getCount(); i++) {
                // Rows are visited by index from 0 to getCount()-1, and moveToPosition must come
                // before each read.
                c.moveToPosition(i);
                OrderHeaders o = new OrderHeaders();
                o.iD = c.getString(c.getColumnIndex("ID"));
                o.code = c.getString(c.getColumnIndex("Code"));
                o.docTypeID = c.getString(c.getColumnIndex("DocTypeID"));
                o.twinID = c.getString(c.getColumnIndex("TwinID"));
                o.employeeExtID = c.getString(c.getColumnIndex("EmployeeExtID"));
                o.createDate = c.getString(c.getColumnIndex("CreateDate"));
                o.docDate = c.getString(c.getColumnIndex("DocDate"));
                o.delayLimit = c.getInt(c.getColumnIndex("DelayLimit"));
                o.docSum = c.getDouble(c.getColumnIndex("DocSum"));
                o.docTaxSum = c.getDouble(c.getColumnIndex("DocTaxSum"));
                o.totalSum = c.getDouble(c.getColumnIndex("TotalSum"));
                o.prepSum = c.getDouble(c.getColumnIndex("PrepSum"));
                o.priceHeaderExtID = c.getString(c.getColumnIndex("PriceHeaderExtID"));
                o.comments = c.getString(c.getColumnIndex("Comments"));
                o.rGB = c.getString(c.getColumnIndex("RGB"));
                o.payment = c.getString(c.getColumnIndex("Payment"));
                o.visitID = c.getString(c.getColumnIndex("VisitID"));
                o.warehouseExtID = c.getString(c.getColumnIndex("WarehouseExtID"));
                o.promoDiscountSum = c.getDouble(c.getColumnIndex("PromoDiscountSum"));
                o.deliveryTimeFrom = c.getString(c.getColumnIndex("DeliveryTimeFrom"));
                o.deliveryTimeTo = c.getString(c.getColumnIndex("DeliveryTimeTo"));
                o.contactExtID = c.getString(c.getColumnIndex("ContactExtID"));
                // version type 2 does not send the contact
                if(LocalSettings.getTypeVersion() == 2)
                    o.contactExtID = null;
                // Requires RenbevioContext to have a current user; both values are fetched again
                // for each row.
                o.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                o.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
                o.pairedPromoOrderId = c.getString(c.getColumnIndex("pairedPromoOrderId"));
                o.isPromoOrder = c.getInt(c.getColumnIndex("IsPromoOrder"));
                o.orderPaymentFormId = c.getInt(c.getColumnIndex("orderPaymentFormId"));
                o.contractId = c.getInt(c.getColumnIndex("contractId"));
                result.add(o);
            }
        }
        // Closed after the loop whether or not any rows came back.
        if (c != null)
            c.close();

        return result;
    }


    /**
     * Counts every row in OrderHeaders, sent or not. It returns 0 when the cursor is null or
     * empty, and also after any exception, which goes to ErrorHandler.
     */
    public static int getDocsSaveCount() {
        int result = 0;
        try {
            Db db = Db.getInstance();
            String sql = "SELECT count(*) as count FROM OrderHeaders";
            Cursor c = db.selectSQL(sql);
            try {
                if (c != null && c.getCount() > 0) {
                    c.moveToPosition(0);
                    result = c.getInt(c.getColumnIndex("count"));
                }
            } finally {
                if (c != null)
                    c.close();
            }
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception", ex);
        }
        return result;
    }

    /**
     * A named subclass keeps OrderHeaders as the runtime element type for Jackson.
     */
    static public class OrderHeadersList extends ArrayList<OrderHeaders> {
    }
}
