/*
 * Jackson model for an invoice, plus two SQL sums of outstanding debt for a sales point. Both
 * methods link the point to its clients through Twins, count each linked invoice once through
 * DISTINCT, and sum invDebSum; getCountOfOverDebs also keeps only invoices whose invDelayDate is
 * before the current time.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Invoices
{
    @JsonProperty("extId")
    private String extID;
    @JsonProperty("clientExtId")
    private String clientExtID;
    @JsonProperty("code")
    private String code;
    @JsonProperty("contractHeaderExtId")
    private String contractHeaderExtID;
    @JsonProperty("orderHeaderId")
    private String orderHeaderID;
    @JsonProperty("invDate")
    private String invDate;
    @JsonProperty("invSum")
    private java.lang.Double invSum;
    @JsonProperty("invDebSum")
    private java.lang.Double invDebSum;
    @JsonProperty("comments")
    private String comments;
    @JsonProperty("clientName")
    private String clientName;
    @JsonProperty("paymentFormId")
    private java.lang.Integer paymentFormId;
    @JsonProperty("invDelayDate")
    private String invDelayDate;
    @JsonProperty("docStatusId")
    private String docStatusID;
    @JsonProperty("docTypeId")
    private String docTypeId;
    @JsonProperty("employeeExtId")
    private String employeeExtID;
    @JsonProperty("employeeName")
    private String employeeName;
    @JsonProperty("form")
    private String form;
    @JsonProperty("ttExtId")
    private String tTExtID;

    /**
     * Sums invDebSum over the distinct invoices of every client joined to currentRoutPointId in
     * Twins. Because of DISTINCT i.*, an invoice of 100 reached through two Twins rows counts 100,
     * not 200. A null id is turned into the text "null" by String.valueOf.
     */
    public static double getCountOfQuestByHeader(String currentRoutPointId){

        // quotes are doubled so the id stays a single SQL literal
        String query = "SELECT Sum(invDebSum) AS totalDeb " +
                "FROM (SELECT distinct i.*\n" +
                "FROM Twins t \n" +
                "join Invoices i on i.clientExtID = cl.ExtID\n" +
                "JOIN Clients cl ON cl.ExtID = t.ClientExtID AND t.TTExtID = '" + String.valueOf(currentRoutPointId).replace("'", "''") + "');";

        Cursor cursor = Db.getInstance().selectSQL(query);

        // Stays 0 when no cursor is returned.
        double totalDeb = 0;

        if (cursor != null) {
            totalDeb = cursor.getDouble(cursor.getColumnIndex("totalDeb"));
            cursor.close();
        }
        return totalDeb;
    }

    /**
     * The same sum, limited to invoices whose invDelayDate sorts before now. The comparison is
     * textual, so it follows time order only when the stored dates use the same layout that
     * Convert.getSqlDateTimeFromCalendarWithT produces.
     */
    public static double getCountOfOverDebs(String currentRoutPointId){

        String query = "SELECT Sum(invDebSum) AS totalOverDeb " +
                "FROM (SELECT distinct i.*\n" +
                "FROM Twins t \n" +
                "join Invoices i on i.clientExtID = cl.ExtID\n" +
                "JOIN Clients cl ON cl.ExtID = t.ClientExtID AND t.TTExtID = '" + String.valueOf(currentRoutPointId).replace("'", "''") + "' " +
                "WHERE i.invDelayDate < '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "');";

        Cursor cursor = Db.getInstance().selectSQL(query);

        double totalOverDeb = 0;

        if (cursor != null) {
            totalOverDeb = cursor.getDouble(cursor.getColumnIndex("totalOverDeb"));
            cursor.close();
        }
        return totalOverDeb;
    }

    public static class InvoicesList extends ArrayList<Invoices> {
    }

}
