/*
 * Keeps a do-not-show flag for each questionnaire header's help, read from and written to the
 * QuestHeadersHelpStatuses table.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

public class QuestHeadersHelpStatuses {

    private String questHeaderId;
    private boolean notShowStatus;

    /**
     * Returns null when no row matches. If several rows match, each overwrites result, so the last
     * one read is returned. notShowStatus is true only for a stored value of exactly 1.
     */
    public static QuestHeadersHelpStatuses getHelpStatusByQuestHeaderId(String questHeaderId) {
        String sql = "SELECT DISTINCT hs.* FROM QuestHeadersHelpStatuses hs " +
                "WHERE questHeaderId = " + DatabaseUtils.sqlEscapeString(String.valueOf(questHeaderId)) + " ;";

        QuestHeadersHelpStatuses result = null;
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                result = new QuestHeadersHelpStatuses();
                result.questHeaderId = cursor.getString(cursor.getColumnIndex("questHeaderId"));
                result.notShowStatus = cursor.getInt(cursor.getColumnIndex("notShowStatus")) == 1;
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    public String getQuestHeaderId() {
        return questHeaderId;
    }

    public void setQuestHeaderId(String questHeaderId) {
        this.questHeaderId = questHeaderId;
    }

    public boolean isNotShowStatus() {
        return notShowStatus;
    }

    public void setNotShowStatus(boolean notShowStatus) {
        this.notShowStatus = notShowStatus;
    }

    /**
     * Stores the flag as 1 or 0, the encoding the reader above maps back to a boolean. INSERT OR
     * REPLACE replaces a row that clashes on a unique key, and failures go to
     * ErrorHandler.catchError.
     */
    public static void insertDoNotShowStatusForQuestHeaderHelp(String questHeaderId, boolean isDoNotShow) {
        try {
            Object[] QuestAvailability = {
                    questHeaderId,
                    isDoNotShow ? 1 : 0
            };

            String sql =
                    "INSERT OR REPLACE INTO QuestHeadersHelpStatuses " +
                            "(questHeaderId, notShowStatus) VALUES (?, ?)";

            Db.getInstance().execSQL(sql, QuestAvailability);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }
}
