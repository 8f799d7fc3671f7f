/*
 * Holds one fake event as a Gson-annotated record and moves the FakeEvent rows of a visit through
 * sync. The reader returns the visit's rows that are not yet marked sent, and markEventSend sets
 * sent = 1 on every row of that visit. markEventSend is synchronized on the class, so concurrent
 * calls to it run one at a time, but the reader takes no lock.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

public class FakeEventBlob {

    @SerializedName("fakeEventId")
    @Expose
    private Integer fakeEventId;
    @SerializedName("visitId")
    @Expose
    private String visitId;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("eventDescription")
    @Expose
    private String eventDescription;
    public static class FakeEventBlobList extends ArrayList<FakeEventBlob> {
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    /**
     * Returns the FakeEvent rows of the visit that are not yet marked sent. Gives
     * an empty list, never null, when there are no rows or on any error.
     */
    public static FakeEventBlobList getAllNotSendFakeEventsByVisitId(String visitid) {
        FakeEventBlobList fakeEventBlobsJsonlist = new FakeEventBlobList();
        try {

            String sql = "select * from FakeEvent " +
                    "where visitId =" + DatabaseUtils.sqlEscapeString(visitid) +
                    " and (sent is null or sent <> 1);";


            Cursor cursor = Db.getInstance().selectSQL(sql);


            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    FakeEventBlob fakeEventBlobJson = new FakeEventBlob();

                    fakeEventBlobJson.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
                    fakeEventBlobJson.employeeId = cursor.getString(cursor.getColumnIndex("employeeId"));
                    fakeEventBlobJson.fakeEventId = cursor.getInt(cursor.getColumnIndex("fakeEventId"));
                    fakeEventBlobJson.eventDescription = cursor.getString(cursor.getColumnIndex("eventDescription"));

                    fakeEventBlobsJsonlist.add(fakeEventBlobJson);
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception ex) {
            // An error during the read is printed, and the rows built so far are still returned.
            ex.printStackTrace();
        }

        return fakeEventBlobsJsonlist;
    }

    public static synchronized void markEventSend(String visid) {

        try {

			// The visit id is escaped the same way as in the reader; there is no filter on sent,
			// so rows already marked are set again.
			String sql = "update FakeEvent SET sent = 1 where visitId =" + DatabaseUtils.sqlEscapeString(visid);

            Db.getInstance().execSQL(sql);

        } catch (Exception e) {
            ErrorHandler.catchError("Exception in markEntitiesSent", e);
        }
    }
}
