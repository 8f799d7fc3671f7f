/*
 * Marks local SQLite rows as sent once the matching data has been uploaded, choosing the table and
 * filter from an upload object name, and flags a named sync service as done. The two marking
 * methods run the same chain of checks and differ only in where they get the resources for the
 * localized "sent" status text. Both are static synchronized, so they share the class lock and
 * never run their updates at the same time.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import android.content.Context;

import renbevio.app.com.renbevio.main.businessLayer.Document;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

public class SQLHelper {

    /**
     * Branch order matters because several tests use contains: a name holding both "LastAnswers"
     * and "QuestAnswers" takes the first branch. Any name matching no special branch falls through
     * to a generic update on a table of that name. The context is used only to read the localized
     * sent-state string.
     */
    public synchronized static void markEntitiesSentSyncLogic(String objectName, Context context) {
        // An empty name skips every update. A null name throws here, outside the try, and reaches
        // the caller.
        if (!objectName.equals("")) {
            try {
                if (objectName.contains("LastAnswers")) {
                    String query = String.format("update %1s set SentLastAnswer = 1 where SentLastAnswer = 0", "QuestAnswers");
                    Db.getInstance().execSQL(query);
                } else if (objectName.equalsIgnoreCase("OrderHeaders") && !objectName.equals("OrderHeaders")) {
                    String query = String.format("update OrderHeaders set Sent = 1, ExtStatus = '%s' where Sent = 0", context.getResources().getString(Document.getDocReadableStateResId(Document.DOC_STATE_SENT)));
                    Db.getInstance().execSQL(query);
                } else if (objectName.equals("Orders")) {
                    // "Orders" marks only unsent headers that have at least one item, then all
                    // unsent items. The exact "OrderHeaders" branch below marks the complementary
                    // set, headers with no items.
                    Db.getInstance().execSQL("update OrderHeaders set Sent = 1 where " +
                            " id in (select id from OrderHeaders oh where Sent = 0 and " +
                            " (select count(*) from OrderItems where OrderHeaderID = oh.ID) > 0)");

                    String query = String.format("update OrderItems set Sent = 1 where Sent = 0", objectName);
                    Db.getInstance().execSQL(query);
                } else if (objectName.equals("OrderHeaders")) {
                    Db.getInstance().execSQL("update OrderHeaders set Sent = 1 where id " +
                            "in (select id from OrderHeaders oh " +
                            "where Sent = 0 and " +
                            "(select count(*) from OrderItems where OrderHeaderID = oh.ID) = 0)");
                } else if (objectName.contains("QuestAnswers")) {
                    Db.getInstance().execSQL("update " + "QuestAnswers" + " set Sent = 1 where Sent = 0 and VisitID!='-1'");
                } else if (objectName.contains("UrgentActivityResults")) {
                    Db.getInstance().execSQL("update UrgentActivity set isResultsSent = 1 where isResultsSent = 0");
                    Db.getInstance().execSQL("update QuestAnswers set Sent = 1 where Sent = 0 and VisitID='-1'");//ответы срочных активностей хранятся с VisitID = '-1'
                } else if (!Db.getInstance().getDataStringValue("SELECT name FROM sqlite_master WHERE name='" + objectName.replace("'", "''") + "'", "").isEmpty()) {
                    String query = String.format("update %1s set Sent = 1 where Sent = 0", objectName);
                    Db.getInstance().execSQL(query);
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", e);
            }
        }

        // Runs in its own try after the main chain, so the details are still marked even if the
        // header update failed. Failures here are only printed, not passed to ErrorHandler.
        if (objectName.equals("RemnantDocuments")) {
            try {
                String remnantQuery = String.format("update RemnantDocumentsDetails set Sent = 1 where Sent = 0", objectName);
                Db.getInstance().execSQL(remnantQuery);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes no context. The resources for the sent-state text come from App.getCurrentActivity(),
     * so that branch depends on an activity being current.
     */
    public synchronized static void markEntitiesSentByPoint(String objectName) {
        if (!objectName.equals("")) {
            try {
                if (objectName.contains("LastAnswers")) {
                    String query = String.format("update %1s set SentLastAnswer = 1 where SentLastAnswer = 0", "QuestAnswers");
                    Db.getInstance().execSQL(query);
                } else if (objectName.equalsIgnoreCase("OrderHeaders") && !objectName.equals("OrderHeaders")) {
                    String query = String.format("update OrderHeaders set Sent = 1, ExtStatus = '%s' where Sent = 0", App.getCurrentActivity().getResources().getString(Document.getDocReadableStateResId(Document.DOC_STATE_SENT)));
                    Db.getInstance().execSQL(query);
                } else if (objectName.equals("Orders")) {
                    Db.getInstance().execSQL("update OrderHeaders set Sent = 1 where " +
                            "id in (select id from OrderHeaders oh where Sent = 0 and " +
                            "(select count(*) from OrderItems where OrderHeaderID = oh.ID) > 0)");

                    String query = String.format("update OrderItems set Sent = 1 where Sent = 0", objectName);
                    Db.getInstance().execSQL(query);
                } else if (objectName.equals("OrderHeaders")) {
                    Db.getInstance().execSQL("update OrderHeaders set Sent = 1 where id " +
                            "in (select id from OrderHeaders oh " +
                            "where Sent = 0 and " +
                            "(select count(*) from OrderItems where OrderHeaderID = oh.ID) = 0)");
                } else if (objectName.contains("QuestAnswers")) {
                    Db.getInstance().execSQL("update " + "QuestAnswers" + " set Sent = 1 where Sent = 0 and VisitID!='-1'");
                } else if (objectName.contains("UrgentActivityResults")) {
                    Db.getInstance().execSQL("update UrgentActivity set isResultsSent = 1 where isResultsSent = 0");
                    Db.getInstance().execSQL("update QuestAnswers set Sent = 1 where Sent = 0 and VisitID='-1'");//ответы срочных активностей хранятся с VisitID = '-1'
                } else if (!Db.getInstance().getDataStringValue("SELECT name FROM sqlite_master WHERE name='" + objectName.replace("'", "''") + "'", "").isEmpty()) {
                    String query = String.format("update %1s set Sent = 1 where Sent = 0", objectName);
                    Db.getInstance().execSQL(query);
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", e);
            }
        }

        if (objectName.equals("RemnantDocuments")) {
            try {
                String remnantQuery = String.format("update RemnantDocumentsDetails set Sent = 1 where Sent = 0", objectName);
                Db.getInstance().execSQL(remnantQuery);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setServiceSync(String name) {
        // String.valueOf turns a null name into the text "null" rather than throwing. Quotes are
        // doubled before the name is embedded in the WHERE clause.
        Db.getInstance().execSQL("UPDATE SyncServices SET SyncStatus = 1 WHERE Name = '" + String.valueOf(name).replace("'", "''") + "'");
    }
}
