/*
 * Builds the SQL and service URLs used by the assignment sync, and writes downloaded assignments
 * into the PersonalAssignments table. Service URLs are read by name from the SyncServices table.
 * The sent flag ties the pieces together. The sync reads the ids with sent = 0 before sending and
 * sets sent = 1 afterwards. The loader only overwrites rows whose sent is 1, so unsent local edits
 * survive a download.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssignmentsSQLUtils {

    /**
     * The UPDATE that refreshes a stored assignment, unless it holds local changes not yet sent, for
     * the comma-separated columns of its INSERT and bound with the same values: "id = ?, title = ?"
     * with the id's own placeholder, ?1 when id is the first column.
     */
    public static String updateStoredSql(String columns) {
        // With columns "title,id" this yields "UPDATE PersonalAssignments SET title = ?, id = ?
        // WHERE id = ?2 AND sent = 1;". The plain placeholders take positions 1 and 2, and ?2
        // reuses the id's value, so the INSERT's argument array binds unchanged.
        return "UPDATE PersonalAssignments SET " + columns.replace(",", " = ?, ") + " = ? WHERE id = ?" + (Arrays.asList(columns.split(",")).indexOf("id") + 1) + " AND sent = 1;";
    }

    /**
     * Each URL comes from the SyncServices row with the matching Name.
     */
    public static String urlAssignments_create()   { return getSyncServiceUrlByName("PersonalAssignmentsCreate" ); }
    public static String urlAssignments_update()   { return getSyncServiceUrlByName("PersonalAssignmentsUpdate" ); }
    public static String getUrlForAssignmentsGetByCreator(){ return getSyncServiceUrlByName("PersonalAssignmentsCreator"); }
    public static String getUrlForAssignmentsGetBySalePoints(){ return getSyncServiceUrlByName("PersonalAssignmentsTradepoints"); }

    //==================================================================Локальная база данных===========================================================================================================================================================


    public static void setAllPersonalAssignmentsSent(List<String> ids) {
        // Marks as sent and not editable only the rows that the run read, so one created or edited
        // while it was under way waits for the next run.
        for (String id : ids) Db.getInstance().execSQL("UPDATE PersonalAssignments SET sent = 1, editable = 0 WHERE id = ?", new Object[]{id});
    }

    /** The ids of the rows not sent yet: the ones that a run's create and update steps read. */
    public static List<String> getUnsentPersonalAssignmentIds() {
        List<String> ids = new ArrayList<>();
        Cursor c = Db.getInstance().selectSQL("SELECT id FROM PersonalAssignments WHERE sent = 0");
        // A null cursor or no unsent rows gives an empty list.
        for (int i = 0; c != null && i < c.getCount(); i++) {
            c.moveToPosition(i);
            ids.add(c.getString(0));
        }
        if (c != null) c.close();
        return ids;
    }

    public static String getSyncServiceUrlByName(String name) {
        // This initial value is returned when no row has the given name.
        String url = "";
        Cursor c = Db.getInstance().selectSQL("select * from " + "SyncServices" + " where Name " + " = '" + name + "'");
        if (c != null && c.getCount() > 0) {
            // Only the first matching row is used if several share a name.
            c.moveToPosition(0);
            url = c.getString(c.getColumnIndex("Url"));
        }
        if (c != null) {
            c.close();
        }
        return url;
    }


    /**
     * Загрузка коллекции  PersonalAssignment в SQL.
     */
    public static synchronized boolean insert_PersonalAssignments_JSON_to_Db(PersonalAssignment.PersonalAssignmentsList dataLoad) {
        // The method is synchronized, so two downloads cannot interleave their transactions. It
        // returns true only when every row was written.
        boolean loadOk = false;
        try {
            // An empty list returns false before any transaction is opened, which callers handle
            // like a failed load.
            if (dataLoad.isEmpty())
                return false;

            Log.d("START INSERT JSONS IN ", "PersonalAssignments");

            SQLiteDatabase db = Db.getInstance().getWritableDatabase();
            // Columns come from the first element's own declared fields, so every element must
            // share that class. Inherited fields are not included.
            Field[] allFields = dataLoad.get(0).getClass().getDeclaredFields();

            db.beginTransaction();
            try {

            List<Field> updateFields = new ArrayList<Field>();
            StringBuilder questions = new StringBuilder();
            StringBuilder fieldsNames = new StringBuilder();
            for (Field _field : allFields) {
                // Only fields whose annotations mention JsonProperty become columns, each under
                // its field name. Their order fixes the placeholder order.
                if (Arrays.toString(_field.getDeclaredAnnotations()).contains("JsonProperty")) {
                    _field.setAccessible(true);
                    fieldsNames.append(_field.getName()).append(",");
                    questions.append("?,");
                    updateFields.add(_field);
                }
            }

            // Removes the trailing comma. With no annotated fields this throws, and the outer
            // catch turns that into false.
            StringBuilder textQuestion = new StringBuilder(questions.substring(0, questions.length() - 1));
            StringBuilder textFieldsNames = new StringBuilder(fieldsNames.substring(0, fieldsNames.length() - 1));
            // INSERT OR IGNORE skips a row that conflicts with one already stored, leaving the
            // UPDATE to refresh it.
            StringBuilder sbInsert = new StringBuilder("INSERT OR IGNORE INTO ").append("PersonalAssignments").append(" (").append(textFieldsNames).append(") VALUES").append("(").append(textQuestion).append(");");
            SQLiteStatement statement = db.compileStatement(sbInsert.toString());
            // The UPDATE then refreshes a row already stored.
            SQLiteStatement update = db.compileStatement(updateStoredSql(textFieldsNames.toString()));
            try {
            for (PersonalAssignment _singleObject : dataLoad) {
                String[] insValues = new String[updateFields.size()];
                for (int i = 0; i < updateFields.size(); i++) {
                    Field field = updateFields.get(i);
                    Object fValue = null;
                    try {
                        fValue = field.get(_singleObject);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Nulls are stored as empty strings, and every value is stored as its toString
                    // text.
                    if (fValue == null) fValue = "";
                    insValues[i] = fValue.toString();
                }
                statement.bindAllArgsAsStrings(insValues);
                statement.executeInsert();
                statement.clearBindings();
                // The same array serves both statements because of how updateStoredSql numbers its
                // placeholders.
                update.bindAllArgsAsStrings(insValues);
                update.executeUpdateDelete();
                update.clearBindings();
            }
            } finally {
                statement.close();
                update.close();
            }
            // Reached only if every row went through. Any exception rolls back the whole list.
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            Log.d("FINISH INSERT JSONS IN ", "PersonalAssignments");
            loadOk = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadOk;
    }

    //==================================================================END Локальная база данных===========================================================================================================================================================

}
