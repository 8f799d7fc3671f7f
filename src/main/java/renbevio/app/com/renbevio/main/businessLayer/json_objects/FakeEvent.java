/*
 * Records suspicious-activity events in a local FakeEvent table and later posts the unsent rows to
 * the server in one batch. Each insert helper fills in the current user's guid from
 * RenbevioContext, a visit id, a numeric event code and a description, then hands the object to
 * insertEvent. Each send method first reads the largest rowid, then collects unsent rows through
 * getAllNotSendFakeEvents and wraps them in FakeVisits. It posts them through the StartActivity's
 * spice manager, and only a successful response runs the matching mark method, which sets sent = 1
 * up to that rowid.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * The four annotated fields are the JSON shape of one event inside the FakeVisits payload; the
 * same object is also the row read from or written to the FakeEvent table.
 */
public class FakeEvent {

    @JsonProperty("visitId")
    private String visitId;
    @JsonProperty("employeeId")
    private String employeeId;
    @JsonProperty("fakeEventId")
    private Integer fakeEventId;
    @JsonProperty("eventDescription")
    private String eventDescription;
    /**
     * No shown method fills this field; the queries filter on the table's sent column directly.
     */
    private Integer sent;

    /**
     * Event code 1. It writes through the shared Db singleton, because insertEvent is called with
     * appStoped false.
     */
    public static void insertGPSFakeEvent(Context cnx) {
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        // The visit comes from RenbevioContext at call time, while the other inserts take the visit
        // id as an argument.
        fakeEvent.setVisitId(RenbevioContext.getInstance().getCurrentVisit().getId());
        fakeEvent.setEventDescription("fake gps check fail");
        fakeEvent.setFakeEventId(1);
        insertEvent(fakeEvent, cnx, false);
    }

    /**
     * Event code 3; the photo name is appended to the text, so "p1.jpg" gives "photos check fail -
     * p1.jpg".
     */
    static void insertVisitFakePhotos(Context cnx, String visitId, String photoname) {
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        fakeEvent.setVisitId(visitId);
        fakeEvent.setEventDescription("photos check fail - " + photoname);
        fakeEvent.setFakeEventId(3);
        insertEvent(fakeEvent, cnx, false);
    }

    /**
     * Event code 4, the same code insertVisitFromRes uses, so only the description ("RestoreBackup
     * photo - ..." versus "RestoreBackup") tells the two apart.
     */
    static void insertVisitFakePhotosFromRes(Context cnx, String visitId, String photoname) {
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        fakeEvent.setVisitId(visitId);
        fakeEvent.setEventDescription("RestoreBackup photo - " + photoname);
        fakeEvent.setFakeEventId(4);
        insertEvent(fakeEvent, cnx, false);
    }

    /**
     * Event code 5 with a caller-supplied prefix; msg "Bad" and photoname "a.jpg" give "Bad -
     * a.jpg".
     */
    public static void insertVisitFakePhotosFromRes(Context cnx, String visitId, String photoname, String msg) {
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        fakeEvent.setVisitId(visitId);
        fakeEvent.setEventDescription(msg + " - " + photoname);
        fakeEvent.setFakeEventId(5);
        insertEvent(fakeEvent, cnx, false);
    }

    /**
     * Event code 4 for a whole visit, with the fixed description "RestoreBackup" and no photo
     * name.
     */
    public static void insertVisitFromRes(Context cnx, String visitId) {
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        fakeEvent.setVisitId(visitId);
        fakeEvent.setEventDescription("RestoreBackup");
        fakeEvent.setFakeEventId(4);
        insertEvent(fakeEvent, cnx, false);
    }

    /**
     * Builds the upload payload: userGuid is set before the query runs, so even a failed or empty
     * query returns a FakeVisits with the guid and an empty list, never a null list.
     */
    public static FakeVisits getAllNotSendFakeEvents(boolean sendAll) {
        FakeVisits fakeRecords = new FakeVisits();
        List<FakeEvent> fakeEvents = new ArrayList<>();
        fakeRecords.fakeEventLogs = fakeEvents;
        fakeRecords.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
        FakeEvent fakeEvent;
        Cursor c = null;
        try {
            // check if need send all record or only without visitId
            String sql = !sendAll ? "select * from FakeEvent where sent = 0 and visitId is null;" : "select * from FakeEvent where sent = 0;";
            c = Db.getInstance().selectSQL(sql);

            // Rows are read by moving to each position in turn; a null or empty cursor leaves
            // fakeEventLogs empty.
            if (c != null && c.getCount() > 0)
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    fakeEvent = new FakeEvent();

                    // A NULL visitId column comes back as a null string, which is exactly the set
                    // the sendAll=false query selects.
                    fakeEvent.setVisitId(c.getString(c.getColumnIndex("visitId")));
                    fakeEvent.setEmployeeId(c.getString(c.getColumnIndex("employeeId")));
                    fakeEvent.setFakeEventId(c.getInt(c.getColumnIndex("fakeEventId")));
                    fakeEvent.setEventDescription(c.getString(c.getColumnIndex("eventDescription")));

                    fakeEvents.add(fakeEvent);
                }

            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fakeRecords;
    }

    /**
     * Marks every unsent row up to maxRowId, matching the sendAll=true query; pairs with
     * sendAllFakeRecordAndMarkDb. Rows added while the batch was being posted stay unsent.
     */
    public static synchronized void markEventSend(long maxRowId) {
        try {
            Db.getInstance().execSQL("update FakeEvent SET sent = 1 where sent = 0 and rowid <= ?", new Object[]{maxRowId});
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in markEntitiesSent", e);
        }
    }

    /**
     * Marks only unsent rows without a visit up to maxRowId, matching the sendAll=false query;
     * pairs with sendAllFakeRecordWithoutVisitIdMarkDb.
     */
    public static synchronized void markSend(long maxRowId) {
        try {
            Db.getInstance().execSQL("update FakeEvent SET sent = 1 where sent = 0 and visitId is null and rowid <= ?", new Object[]{maxRowId});
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in markEntitiesSent", e);
        }
    }

    /**
     * The last row's rowid, read before a batch is built and passed to the mark methods.
     */
    public static long getMaxRowId() {
        return Db.getInstance().getDataLongValue("select max(rowid) from FakeEvent", 0);
    }

    /**
     * Sends only events not tied to a visit. With no network it does nothing, and the rows stay
     * unsent for a later call.
     */
    public static synchronized void sendAllFakeRecordWithoutVisitIdMarkDb() {
        StartActivity contextStartActivity = (StartActivity) RenbevioContext.getInstance().getContext();

        try {
            if (NetworkUtilsKt.isNetworkAvailable(contextStartActivity)) {

                // Read before the rows are collected, so the later update cannot mark rows that
                // were inserted after this point.
                final long maxRowId = getMaxRowId();
                FakeVisits entity = getAllNotSendFakeEvents(false);

                // With no pending rows, no request is made.
                if (!entity.fakeEventLogs.isEmpty()) {
                    SuperRequest rqCb = new SuperRequest<>(null,
                            HttpMethod.POST,
                            Message.class,
                            ServiceSearcherForURL.getUrlSendFakeEvents(),
                            new MappingJacksonHttpMessageConverter(),
                            entity);


                    // The cache key is built from the current time, so each call uses its own key.
                    contextStartActivity.getSpiceManager().execute(rqCb, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<Message>() {

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            // A failed post only logs; the rows keep sent = 0 and are picked up
                            // again by the next send.
                            super.onRequestFailure(spiceException);
                            Log.e("Error", spiceException.toString());
                        }

                        @Override
                        public void onRequestSuccess(Message msg) {
                            // Runs once the server answers; it marks rows without a visit, the
                            // same set that was posted.
                            FakeEvent.markSend(maxRowId);
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as sendAllFakeRecordWithoutVisitIdMarkDb, but it posts every unsent row whether or
     * not it has a visit, and marks them with markEventSend.
     */
    public static synchronized void sendAllFakeRecordAndMarkDb() {
        StartActivity contextStartActivity = (StartActivity) RenbevioContext.getInstance().getContext();

        try {
            if (NetworkUtilsKt.isNetworkAvailable(contextStartActivity)) {

                // Taken before the query, for the same reason as in the visit-less send.
                final long maxRowId = getMaxRowId();
                FakeVisits entity = getAllNotSendFakeEvents(true);

                if (entity.fakeEventLogs.size() > 0) {
                    SuperRequest rqCb = new SuperRequest<>(null,
                            HttpMethod.POST,
                            Message.class,
                            ServiceSearcherForURL.getUrlSendFakeEvents(),
                            new MappingJacksonHttpMessageConverter(),
                            entity);


                    contextStartActivity.getSpiceManager().execute(rqCb, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<Message>() {

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            super.onRequestFailure(spiceException);
                            Log.e("Error", spiceException.toString());
                        }

                        @Override
                        public void onRequestSuccess(Message msg) {
                            FakeEvent.markEventSend(maxRowId);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores one event with its four values bound as parameters. The sent column is not given, so
     * its value comes from the table definition. Errors are printed and swallowed, so a failed
     * insert is lost without the caller knowing.
     */
    public static void insertEvent(FakeEvent fakeEvent, Context cnx, boolean appStoped) {
        try {
            Object[] object = new Object[]{fakeEvent.visitId, fakeEvent.employeeId, fakeEvent.fakeEventId, fakeEvent.eventDescription};
            String insertSql = "INSERT INTO FakeEvent (visitId, employeeId, fakeEventId, eventDescription) VALUES (?, ?, ?, ?);";
            // When appStoped is true, a Db is opened on the supplied context and closed by
            // try-with-resources instead of using the shared singleton.
            if (appStoped) {
                try (Db db = new Db(cnx)) {
                    db.execSQL(insertSql, object);
                }
            } else {
                Db.getInstance().execSQL(insertSql, object);
            }
            Log.d("Time_log", "insert");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }


    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getFakeEventId() {
        return fakeEventId;
    }

    public void setFakeEventId(Integer fakeEventId) {
        this.fakeEventId = fakeEventId;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }


    /**
     * The request body: the sender's guid plus the list of events. The list stays null until
     * getAllNotSendFakeEvents assigns it.
     */
    public static class FakeVisits {

        @JsonProperty("userGuid")
        public String userGuid;
        @JsonProperty("fakeEventLogs")
        public List<FakeEvent> fakeEventLogs = null;

    }
}
