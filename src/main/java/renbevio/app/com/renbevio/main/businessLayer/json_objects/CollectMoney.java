/*
 * Records money collected against an invoice in the local CollectMoney table, with Sent written as
 * 0. insertNewCollectMoneyItem writes a new item and fills in its id, timestamp, point and
 * employee. getColFromDb reads one item back by invoice id. deleteFromDB removes a row by the
 * object's id, so the object must carry its id.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonProperty;

public class CollectMoney {

    @JsonProperty("ID")
    private String id;

    @JsonProperty("CollectDate")
    private String collectDate; // Будет задаваться на устройстве

    @JsonProperty("CollectSum")
    private Double collectSum;

    @JsonProperty("Comments")
    private String comments;

    @JsonProperty("InvoiceID")
    private String invoiceID;

    @JsonProperty("ClientExtID")
    private String clientExtID;

    @JsonProperty("TTExtID")
    private String ttExtID;

    @JsonProperty("EmployeeExtID")
    private String employeeExtID;

    @JsonProperty("Sent")
    private int sent;


    public CollectMoney(){}

    /**
     * Gives the item a random UUID only when it has none, so writing the same object twice targets
     * the same id. INSERT OR REPLACE then replaces a row that clashes on a unique key instead of
     * failing. collectDate is always reset to the current time with time zone. The point and
     * employee come from RenbevioContext, not from the object's fields, and any exception, such as
     * a missing current point of sale, returns false.
     */
    public boolean insertNewCollectMoneyItem() {
        boolean res = true;
        try {
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            collectDate = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
            Object[] args = new Object[]{id,
                    collectDate,
                    collectSum,
                    comments,
                    invoiceID,
                    clientExtID,
                    RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(),
                    RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                    0}; // Sent = 0

            String query = "INSERT OR REPLACE into CollectMoney " +
                    "(ID, CollectDate, CollectSum, Comments, InvoiceID, ClientExtID, TTExtID, EmployeeExtID, Sent)" +
                    " VALUES ( ?, ?, ?, ?, ?, ? ,?, ?, ?)";
            Db.getInstance().execSQL(query, args);
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }
        return res;
    }

    /**
     * Returns the first row for the invoice, or null when there is none. Errors are not caught.
     */
    public static CollectMoney getColFromDb(String invoID) {
        CollectMoney col = null;
        String sql = "SELECT * FROM CollectMoney WHERE InvoiceID =" + DatabaseUtils.sqlEscapeString(String.valueOf(invoID));
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                col = new CollectMoney();
                col.id = cursor.getString(cursor.getColumnIndex("ID"));
                col.collectDate = cursor.getString(cursor.getColumnIndex("CollectDate"));
                col.collectSum = cursor.getDouble(cursor.getColumnIndex("CollectSum"));
                col.comments = cursor.getString(cursor.getColumnIndex("Comments"));
                col.invoiceID = cursor.getString(cursor.getColumnIndex("InvoiceID"));
                col.clientExtID = cursor.getString(cursor.getColumnIndex("ClientExtID"));
                col.ttExtID = cursor.getString(cursor.getColumnIndex("TTExtID"));
                col.employeeExtID = cursor.getString(cursor.getColumnIndex("EmployeeExtID"));
                col.sent = cursor.getInt(cursor.getColumnIndex("Sent"));
            }
        }
        if (cursor != null)
            cursor.close();
        return col;
    }

    /**
     * Returns true once the statement runs, even if no row had this id; a null id matches nothing
     * in SQL. Any exception is dropped and gives false.
     */
    public boolean deleteFromDB() {
        boolean res = false;
        try {
            String sql = "DELETE FROM CollectMoney WHERE id = ?";
            Db.getInstance().execSQL(sql, new Object[]{id});
            res = true;
        } catch (Exception e) {
        }
        return res;
    }

    private static class CollectMoneyList extends ArrayList<CollectMoney> {
    }
}
