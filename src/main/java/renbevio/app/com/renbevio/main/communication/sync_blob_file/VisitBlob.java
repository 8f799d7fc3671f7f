/*
 * Builds the JSON record of one visit from its local Visits row and the lists attached to it.
 * getNewVisitsForBlob turns every row whose Sent and Active flags are both 0 into a VisitBlob,
 * tidying the end reason, type ids and flags on the way. The nested lists (steps logs, answers,
 * GPS logs, contacts, orders, documents, attributes, fakes) are not read here: they start empty or
 * null and are attached later through the setters. The Gson annotations set each field's JSON key,
 * and resCopy, which has no @Expose, drives local work only.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class VisitBlob {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("ttExtId")
    private String ttExtId;
    @Expose
    @SerializedName("employeeExtId")
    private String employeeExtId;
    @Expose
    @SerializedName("begDate")
    private String begDate;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    /**
     * Nothing in this class assigns sessionId, so it keeps its null default.
     */
    @Expose
    @SerializedName("sessionId")
    private String sessionId = null;
    @Expose
    @SerializedName("timeInRoad")
    private Integer timeInRoad;
    @Expose
    @SerializedName("visitEndReasonId")
    private String visitEndReasonId;
    /**
     * Integer read from the VisitTypeMS column; when nonzero and no id list was read,
     * getNewVisitsForBlob expands it into visitTypeIds through Visits.visitTypesFromMaskToArray.
     */
    @Expose
    @SerializedName("visitTypeMS")
    private Integer visitTypeMS = null;
    @Expose
    @SerializedName("gpsMatched")
    private Integer gpsMatched = 0;
    /**
     * Nothing in this class changes this flag, so it always serializes as true.
     */
    @Expose
    @SerializedName("cacheLastAnswers")
    private boolean cacheLastAnswers = true;
    @Expose
    @SerializedName("fakes")
    private FakeEventBlob.FakeEventBlobList fakes = null;
    @Expose
    @SerializedName("visitTypeIds")
    private ArrayList<Integer> visitTypeIds;

    /**
     * The JSON keys differ from these field names: start_latitude is written as startLatitude and
     * finish_latitude as endLatitude.
     */
    @Expose
    @SerializedName("startLatitude")
    private Double start_latitude;
    @Expose
    @SerializedName("startLongitude")
    private Double start_longitude;
    @Expose
    @SerializedName("endLatitude")
    private Double finish_latitude;
    @Expose
    @SerializedName("endLongitude")
    private Double finish_longitude;
    @Expose
    @SerializedName("startBatteryLevel")
    private Double startBatteryLevel;
    @Expose
    @SerializedName("endBatteryLevel")
    private Double endBatteryLevel;

    @JsonProperty("enabledInternetOnGpsStep")
    @Expose
    private Boolean enabledInternetOnGpsStep;

    @JsonProperty("enabledInternetOnEndGpsVisit")
    @Expose
    private Boolean enabledInternetOnEndGpsVisit;

    /**
     * Not loaded by getNewVisitsForBlob; the caller attaches it through setStepsLogs, as it does
     * answers through setAnswers.
     */
    @Expose
    @SerializedName("stepsLogs")
    private StepsLogsBlob.StepsLogsBlobList stepsLogs;

    @Expose
    @SerializedName("answers")
    private QuestAnswersBlob.QuestAnswersBlobList answers;

    @Expose
    @SerializedName("gpsLogs")
    private GPSLogBlob.GPSLogBlobList gpsLogs = null;

    @Expose
    @SerializedName("gpsBackgroundLog")
    private GPSBackgroundLogBlob.GPSBackgroundLogBlobList gpsBackgroundLog = null;

    @Expose
    @SerializedName("contacts")
    private ContactsBlob.ContactsList contactsList = null;

    /**
     * These document lists use JSON keys unlike their field names, for example ordersList becomes
     * docOrderWithItems and paymentsList becomes createDocPayment.
     */
    @Expose
    @SerializedName("docOrderWithItems")
    private OrderBlob.OrdersList ordersList = null;

    @Expose
    @SerializedName("orderHeaderWithoutItems")
    private OrderHeadersBlob.OrderHeadersList orderHeadersList = null;

    @Expose
    @SerializedName("createDocReturn")
    private ReturnDocumentsBlob.ReturnDocumentsList returnDocumentsList = null;

    @Expose
    @SerializedName("createDocPayment")
    private PaymentsBlob.PaymentsList paymentsList = null;

    @Expose
    @SerializedName("createDocRemains")
    private RemnantDocumentsBlob.RemnantDocumentsList remnantDocumentsList = null;

    /**
     * Filled from the current RenbevioContext user, not from the Visits row, so every visit loaded
     * in one call carries the same value.
     */
    @Expose
    @SerializedName("userGuid")
    private String userGuid;

    /**
     * Primitive boolean, so it is never null: true only when the stored column equals 1.
     */
    @Expose
    @SerializedName("updateSalePointCoordinates")
    private boolean updateSalePointCoordinates;

    @Expose
    @SerializedName("documentAttributeValues")
    private DocumentAdditionalAttributesBlob.DocumentAdditionalAttributeList docAdditionalAttributeList = null;

    private int resCopy = 0;

    public void setStepsLogs(StepsLogsBlob.StepsLogsBlobList stepsLogs) {
        this.stepsLogs = stepsLogs;
    }

    public void setAnswers(QuestAnswersBlob.QuestAnswersBlobList answers) {
        this.answers = answers;
    }

    public ContactsBlob.ContactsList getContactsList() {
        return contactsList;
    }

    public void setContactsList(ContactsBlob.ContactsList contactsList) {
        this.contactsList = contactsList;
    }

    public OrderBlob.OrdersList getOrdersList() {
        return ordersList;
    }

    public void setOrdersList(OrderBlob.OrdersList ordersList) {
        this.ordersList = ordersList;
    }

    public OrderHeadersBlob.OrderHeadersList getOrderHeadersList() {
        return orderHeadersList;
    }

    public void setOrderHeadersList(OrderHeadersBlob.OrderHeadersList orderHeadersList) {
        this.orderHeadersList = orderHeadersList;
    }

    public void setAdditionalAttributeValues(DocumentAdditionalAttributesBlob.DocumentAdditionalAttributeList docAdditionalAttributeList) {
        this.docAdditionalAttributeList = docAdditionalAttributeList;
    }

    public ReturnDocumentsBlob.ReturnDocumentsList getReturnDocumentsList() {
        return returnDocumentsList;
    }

    public void setReturnDocumentsList(ReturnDocumentsBlob.ReturnDocumentsList returnDocumentsList) {
        this.returnDocumentsList = returnDocumentsList;
    }

    public PaymentsBlob.PaymentsList getPaymentsList() {
        return paymentsList;
    }

    public void setPaymentsList(PaymentsBlob.PaymentsList paymentsList) {
        this.paymentsList = paymentsList;
    }

    public RemnantDocumentsBlob.RemnantDocumentsList getRemnantDocumentsList() {
        return remnantDocumentsList;
    }

    public void setRemnantDocumentsList(RemnantDocumentsBlob.RemnantDocumentsList remnantDocumentsList) {
        this.remnantDocumentsList = remnantDocumentsList;
    }

    /**
     * A concrete subclass records VisitBlob as its element type in the superclass signature, so
     * reflection-based serializers can recover it.
     */
    public static class VisitsBlobList extends ArrayList<VisitBlob> {
    }

    /**
     * Returns an empty list when the query yields no rows or a null cursor. Each row becomes one
     * VisitBlob, and the list keeps the cursor's order.
     */
    public static VisitsBlobList getNewVisitsForBlob() {
        VisitsBlobList result = new VisitsBlobList();
        Cursor cursor;
        Db mDB = Db.getInstance();
        String query = "SELECT * FROM Visits WHERE Sent = 0 AND Active = 0";
        cursor = mDB.selectSQL(query);
        if (cursor != null && cursor.getCount() > 0) {
            for (int index = 0; index < cursor.getCount(); index++) {
                cursor.moveToPosition(index);
                VisitBlob visit = new VisitBlob();
                visit.id = cursor.getString(cursor.getColumnIndex("ID"));
                visit.ttExtId = cursor.getString(cursor.getColumnIndex("TTExtID"));
                visit.employeeExtId = cursor.getString(cursor.getColumnIndex("EmployeeExtID"));
                visit.begDate = cursor.getString(cursor.getColumnIndex("BegDate"));
                visit.endDate = cursor.getString(cursor.getColumnIndex("EndDate"));
                // VisitTypeIds is optional: getColumnIndex returns -1 when the table has no such
                // column, and then the list stays null.
                if (cursor.getColumnIndex("VisitTypeIds") != -1) {
                    visit.visitTypeIds = Visits.getVisitTypesFromString(cursor.getString(cursor.getColumnIndex("VisitTypeIds")));
                }
                visit.visitEndReasonId = cursor.getString(cursor.getColumnIndex("VisitEndReasonID"));
                // An empty reason string is sent as null, so "" and a NULL column look the same in
                // the JSON.
                if(visit.visitEndReasonId != null && visit.visitEndReasonId.isEmpty()){
                    visit.visitEndReasonId = null;
                }
                visit.visitTypeMS = cursor.getInt(cursor.getColumnIndex("VisitTypeMS"));
                // The integer code is used only as a fallback: a stored id list wins, and a code
                // of 0 leaves the ids null or empty.
                if ((visit.visitTypeIds == null || visit.visitTypeIds.isEmpty()) && visit.visitTypeMS != 0) {
                    visit.visitTypeIds = Visits.visitTypesFromMaskToArray(visit.visitTypeMS);
                }
                visit.start_latitude = cursor.getDouble(cursor.getColumnIndex("Start_latitude"));
                visit.start_longitude = cursor.getDouble(cursor.getColumnIndex("Start_longitude"));
                visit.finish_latitude = cursor.getDouble(cursor.getColumnIndex("Finish_latitude"));
                visit.finish_longitude = cursor.getDouble(cursor.getColumnIndex("Finish_longitude"));
                visit.startBatteryLevel = cursor.getDouble(cursor.getColumnIndex("StartBatteryLevel"));
                visit.endBatteryLevel = cursor.getDouble(cursor.getColumnIndex("EndBatteryLevel"));
                // Negative stored road times are sent as positive, for example -120 becomes 120.
                visit.timeInRoad = Math.abs(cursor.getInt(cursor.getColumnIndex("TimeInRoad")));
                visit.gpsMatched = cursor.getInt(cursor.getColumnIndex("GPSMatched"));
                visit.resCopy = cursor.getInt(cursor.getColumnIndex("resCopy"));
                visit.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                // Any value other than 1 counts as false, for example 0 or 2 both give false.
                visit.updateSalePointCoordinates = cursor.getInt(cursor.getColumnIndex("updateSalePointCoordinates")) == 1 ? true : false;
                // Both flags share one try block: if the first column is missing, getString(-1)
                // throws and neither flag is set, while a missing second column still keeps the
                // first.
                try {
                    String enabled = cursor.getString(cursor.getColumnIndex("EnabledInternetOnGpsStep"));
                    // "1" gives true, any other non-null text gives false, and NULL gives null.
                    visit.enabledInternetOnGpsStep = enabled == null ? null : enabled.equals("1");
                    enabled = cursor.getString(cursor.getColumnIndex("EnabledInternetOnEndGpsVisit"));
                    visit.enabledInternetOnEndGpsVisit = enabled == null ? null : enabled.equals("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The visit is added before the copy step below, so a failure there still leaves
                // it in the result.
                result.add(visit);

                try {
                    // Errors here are printed and swallowed, so one failing row does not stop the
                    // loop over later rows.
                    if ((visit.resCopy == 1)) {
                        FakeEvent.insertVisitFromRes(RenbevioContext.getInstance().getContext(), visit.id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Closed only after every row is read, since each iteration moves this same cursor.
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    public String getId() {
        return id;
    }

    public String getTtExtId() {
        return ttExtId;
    }

    public StepsLogsBlob.StepsLogsBlobList getStepsLogs() {
        return stepsLogs;
    }

    public FakeEventBlob.FakeEventBlobList getFakes() {
        return fakes;
    }

    public void setFakes(FakeEventBlob.FakeEventBlobList fakes) {
        this.fakes = fakes;
    }

    public GPSLogBlob.GPSLogBlobList getGpsLogs() {
        return gpsLogs;
    }

    public void setGpsLogs(GPSLogBlob.GPSLogBlobList gpsLogs) {
        this.gpsLogs = gpsLogs;
    }

    public GPSBackgroundLogBlob.GPSBackgroundLogBlobList getGpsBackgroundLog() {
        return gpsBackgroundLog;
    }

    public void setGpsBackgroundLog(GPSBackgroundLogBlob.GPSBackgroundLogBlobList gpsBackgroundLog) {
        this.gpsBackgroundLog = gpsBackgroundLog;
    }
}
