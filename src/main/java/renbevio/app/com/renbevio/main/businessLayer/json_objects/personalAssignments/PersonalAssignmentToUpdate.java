/*
 * Reads the assignments that are waiting to be executed and are not yet sent, holds their
 * execution results as objects for JSON output, and marks each one sent afterward.
 * getAllMyPersonalAssignmentToExec selects the rows with sent = 0 and toExec = 1, copies their
 * columns into new instances and turns empty validateTime and visitId into null. setSentByID then
 * sets sent = 1 and editable = 0 for the row whose id matches this object, so the next query no
 * longer returns it. id must already be set, from the query or through setId, before setSentByID
 * is called.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalAssignmentToUpdate {

    @JsonProperty("id")
    private String id;
    /**
     * status is public, while every other field is private.
     */
    @JsonProperty("status")
    public String status;
    /**
     * The JSON key execTime comes from the executedTime column; the same rename applies to
     * execComment, which comes from comment.
     */
    @JsonProperty("execTime")
    private String executedTime;
    @JsonProperty("validateTime")
    private String validateTime;
    @JsonProperty("execComment")
    private String comment;
    @JsonProperty("description")
    private String description;
    private int sent;
    @JsonProperty("visitId")
    private String visitId;
    @JsonProperty("questAnswerId")
    private String questAnswerId;
    /**
     * Serialized under "execFiles". It is never read from the table and can only be filled through
     * setExecFilesList.
     */
    @JsonProperty("execFiles")
    private ArrayList<String> execFilesList;         // Вложения приложенные к действию
    @JsonProperty("questItemId")
    private String questItemId;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PersonalAssignmentsList extends ArrayList<PersonalAssignmentToUpdate> {

    }

    /**
     * There is no createdBy filter here, so the query returns pending execution rows whatever
     * their creator. The result is never null.
     */
    public static List<PersonalAssignmentToUpdate> getAllMyPersonalAssignmentToExec() {
        List<PersonalAssignmentToUpdate> list = new PersonalAssignmentsList();
        String sql;
        sql = "SELECT * FROM PersonalAssignments ps  WHERE sent = 0 AND toExec = 1;";


        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    PersonalAssignmentToUpdate f = new PersonalAssignmentToUpdate();
                    f.id  =  cursor.getString(cursor.getColumnIndex("id"));
                    f.description  =  cursor.getString(cursor.getColumnIndex("description"));
                    f.comment  =  cursor.getString(cursor.getColumnIndex("comment"));
                    f.status  =  cursor.getString(cursor.getColumnIndex("status"));
                    f.comment =  cursor.getString(cursor.getColumnIndex("comment"));
                    f.executedTime =  cursor.getString(cursor.getColumnIndex("executedTime"));
                    f.validateTime =  cursor.getString(cursor.getColumnIndex("validateTime"));
                    f.visitId =  cursor. getString(cursor.getColumnIndex("visitId"));
                    f.questAnswerId =  cursor.getString(cursor.getColumnIndex("questAnswerId"));
                    f.questItemId =  cursor.getString(cursor.getColumnIndex("questItemId"));
                    // Blank validateTime and visitId are stored as null, so the payload carries
                    // null instead of "".
                    if (f.validateTime!=null) {
                        if (f.validateTime.isEmpty()) {
                            f.validateTime = null;
                        }
                    }

                    if (f.visitId!=null){
                        if (f.visitId.isEmpty()) {
                            f.visitId = null;
                        }
                    }
                    list.add(f);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    /**
     * The id is quoted with sqlEscapeString. A null id becomes the text 'null', which only matches
     * a row whose id is that text. editable = 0 is written in the same statement as sent = 1.
     */
    public void setSentByID() {
        String sql = "UPDATE PersonalAssignments SET sent = 1 , editable = 0 WHERE id =  " + DatabaseUtils.sqlEscapeString(String.valueOf(id));
        Db.getInstance().execSQL(sql);
    }

    public void setExecFilesList(ArrayList<String> execFilesList) {
        this.execFilesList = execFilesList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
