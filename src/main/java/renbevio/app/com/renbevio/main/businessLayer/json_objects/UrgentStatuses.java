/*
 * Reads urgent-activity statuses not yet reported from the local UrgentActivity table, posts them
 * to the server as one JSON list, and marks the rows as reported once the server answers.
 * getStatuses builds the list, sendUrgStatuses posts it, and the success callback calls
 * markStatusesSend. The isStatSent column is the shared state between these steps: 0 means the row
 * still has to be sent, 1 means it has been sent. A failed or skipped send leaves the column at 0,
 * so the same rows are picked up again on the next call.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;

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
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * Unknown JSON keys are ignored when deserialising; when serialised, each instance becomes one
 * {id, status, userguid} entry of the posted list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UrgentStatuses {
	@JsonProperty("id")
	private String id;

	@JsonProperty("status")
	private int status;

    /**
     * Not read from the table; getStatuses fills it from the user currently held by
     * RenbevioContext.
     */
    @JsonProperty("userguid")
    private String userguid;


    public static final int STATUS_RECIVED = 2;
    /**
     * STATUS_VIEWED and STATUS_FINISHED are the two codes that replace a stored status of 7 in
     * getStatuses.
     */
    public static final int STATUS_VIEWED = 3;
    public static final int STATUS_FINISHED = 4;


    /**
     * Not assigned in this class; the sent flag that drives the queries lives in the table column
     * of the same name.
     */
    int isStatSent;

	/**
	 * Concrete list type passed as the POST body by sendUrgStatuses.
	 */
	@SuppressWarnings("serial")
	public static class UrgentActivityStatusesList extends ArrayList<UrgentStatuses>{}

    /**
     * Returns an empty list when the cursor is null or has no rows. If any step throws, for
     * example when there is no current user, the exception is printed and the entries gathered so
     * far are returned. The cursor is closed in every case.
     */
    public static UrgentActivityStatusesList getStatuses(){
        UrgentActivityStatusesList list = new UrgentActivityStatusesList();
        Cursor cursor = null;
        try {
            // Only rows with isStatSent = 0 are read, so rows already reported are never sent
            // twice.
            cursor = Db.getInstance().selectSQL("SELECT id, status FROM  UrgentActivity where isStatSent = 0");
            if (cursor != null && cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++){
                        cursor.moveToPosition(i);

                        UrgentStatuses status = new UrgentStatuses();
                        status.id = cursor.getString(cursor.getColumnIndex("id"));
                        status.status = cursor.getInt(cursor.getColumnIndex("status"));
                        status.userguid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();

                        // A closed activity is reported as viewed and then finished
                        if (status.status == 7){
                            // Example: a row with id "A" and status 7 adds (A, 3) and then (A, 4),
                            // in that order. A row with status 2 adds a single (A, 2).
                            UrgentStatuses viewedStatus = new UrgentStatuses();
                            viewedStatus.id = cursor.getString(cursor.getColumnIndex("id"));
                            viewedStatus.status = STATUS_VIEWED;
                            viewedStatus.userguid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                            list.add(viewedStatus);

                            UrgentStatuses finishedStatus = new UrgentStatuses();
                            finishedStatus.id = cursor.getString(cursor.getColumnIndex("id"));
                            finishedStatus.status = STATUS_FINISHED;
                            finishedStatus.userguid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                            list.add(finishedStatus);
                        }else {
                            list.add(status);
                        }
                    }
                } 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;

    }


    /**
     * Overwrites only the status column of the matching row and leaves isStatSent unchanged. An id
     * that matches no row changes nothing. Exceptions go to ErrorHandler.
     */
    public static void updateStatusInDBByID(String id, int status) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("status",status);
            Db.getInstance().getWritableDatabase().update("UrgentActivity", contentValues, "id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    /**
     * Does nothing in guide mode, when there are no unsent rows, or when there is no network. In
     * each of those cases the rows stay unsent. The current context must be a StartActivity;
     * otherwise the cast throws and the exception is printed.
     */
    public static synchronized void sendUrgStatuses(){
        try {
            if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) {
                UrgentActivityStatusesList list = getStatuses();
                if (list.size() > 0) {
                    final StartActivity activity = (StartActivity) RenbevioContext.getInstance().getContext();
                    if (NetworkUtilsKt.isNetworkAvailable(activity)) {
                        SuperRequest<Message> loginRequest = new SuperRequest<>(null, HttpMethod.POST, Message.class,
                                ServiceSearcherForURL.getPOST_URGENT_ACT_STATU(),
                                new MappingJacksonHttpMessageConverter(), list);
                        // The cache key is built from the current time value, so each call uses
                        // its own key.
                        activity.getSpiceManager().execute(loginRequest, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<Message>() {
                            @Override
                            public void onRequestFailure(SpiceException spiceException) {
                                // On failure nothing is marked, so the rows are retried on a later
                                // call.
                                super.onRequestFailure(spiceException);
                            }

                            @Override
                            public void onRequestSuccess(Message result) {
                                markStatusesSend();
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    /**
     * Marks rows by their flag, not by the ids that were posted, so it covers every row still at 0
     * at the moment it runs.
     */
    private static synchronized void markStatusesSend(){
        String sql = "";
        try {
            sql = "update UrgentActivity SET isStatSent = 1 where isStatSent = 0";
            Db.getInstance().execSQL(sql);
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in markEntitiesSent", ex);
        }
    }


}
