/*
 * Reads the personal assignments that one employee created and that are not yet sent or marked for
 * execution, and holds them as objects for JSON output. getAllMyPersonalAssignment queries the
 * PersonalAssignments table through the Db singleton and copies each row's columns into a new
 * instance. It turns empty webRoleId and extID into null, then closes the cursor. Each field is
 * bound to a JSON key by @JsonProperty, and createFilesList is written under the key
 * "createFiles". That list is never read from the table; it is set through setCreateFilesList or
 * the copy constructor.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Lets JSON that has extra keys deserialize without an error, because unknown properties are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalAssignmentToCreate {

    /**
     * Jackson needs a no-argument constructor to deserialize, and getAllMyPersonalAssignment uses
     * it to build each row's object.
     */
    public PersonalAssignmentToCreate() {
    }

    /**
     * Copies field by field, but only the reference to createFilesList, so the copy and p share
     * one list, and a change to its contents shows in both.
     */
    public PersonalAssignmentToCreate(PersonalAssignmentToCreate p) {
        id  =  p.id;
        tradePointId  =  p.tradePointId;
        title  =  p.title;
        source  =  p.source;
        description  =  p.description;
        startDate  =  p.startDate;
        endDate  =  p.endDate;
        needPhotoReport  =  p.needPhotoReport;
        createFilesList =  p.createFilesList;
        type  =  p.type;
        parentId  =  p.parentId;
        webRoleId =  p.webRoleId;
        visitId =  p. visitId;
        questAnswerId =  p.questAnswerId;
        extID =  p.extID;
        questItemId =  p.questItemId;
    }

    @JsonProperty("id")
    private String id;
    @JsonProperty("tradePointId")
    private String tradePointId;
    @JsonProperty("title")
    private String title;         // Заголовок
    @JsonProperty("source")
    private String source;
    @JsonProperty("description")
    private String description; // Описание
    @JsonProperty("startDate")
    private String startDate;
    @JsonProperty("endDate")
    private String endDate;
    @JsonProperty("needPhotoReport")
    private int needPhotoReport;// Требуется ли фотоотчет
    /**
     * The JSON key is "createFiles", not the field's own name, so renaming the field does not
     * change the payload.
     */
    @JsonProperty("createFiles")
    private ArrayList<String> createFilesList;         // Вложения приложенные к действию
    @JsonProperty("type")
    private String type;
    @JsonProperty("parentId")
    private String parentId;
    @JsonProperty("webRoleId")
    private String webRoleId;
    @JsonProperty("visitId")
    private String visitId;
    @JsonProperty("questAnswerId")
    private String questAnswerId;
    @JsonProperty("extID")
    private String extID;
    @JsonProperty("questItemId")
    private String questItemId;

    /**
     * A named, non-generic list type gives Jackson a concrete element type when a JSON array is
     * read into it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PersonalAssignmentsList extends ArrayList<PersonalAssignmentToCreate> {

    }

    /**
     * Returns a list that may be empty but is never null, even when selectSQL returns no cursor.
     */
    public static List<PersonalAssignmentToCreate> getAllMyPersonalAssignment(String employeeExtID) {
        List<PersonalAssignmentToCreate> list = new PersonalAssignmentsList();
        String sql;
        // sqlEscapeString quotes the value and escapes its quotes. String.valueOf turns a null id
        // into the text "null", so a null employee matches createdBy = 'null'. Requiring sent = 0
        // and toExec = 0 keeps only unsent rows that are not waiting for execution.
        sql = "SELECT * FROM PersonalAssignments ps  WHERE createdBy = " + DatabaseUtils.sqlEscapeString(String.valueOf(employeeExtID)) + " AND sent = 0 AND toExec = 0;";


        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Each row is visited by absolute position, and getCount is evaluated again on
                // every pass.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    PersonalAssignmentToCreate f = new PersonalAssignmentToCreate();
                    f.id = cursor.getString(cursor.getColumnIndex("id"));
                    f.tradePointId = cursor.getString(cursor.getColumnIndex("tradePointId"));
                    f.title = cursor.getString(cursor.getColumnIndex("title"));
                    f.description = cursor.getString(cursor.getColumnIndex("description"));
                    f.startDate = cursor.getString(cursor.getColumnIndex("startDate"));
                    f.endDate = cursor.getString(cursor.getColumnIndex("endDate"));
                    f.needPhotoReport = cursor.getInt(cursor.getColumnIndex("needPhotoReport"));
                    f.extID = cursor.getString(cursor.getColumnIndex("extID"));
                    f.type= cursor.getString(cursor.getColumnIndex("type"));
                    f.parentId= cursor.getString(cursor.getColumnIndex("parentId"));
                    f.visitId= cursor.getString(cursor.getColumnIndex("visitId"));
                    f.questAnswerId= cursor.getString(cursor.getColumnIndex("questAnswerId"));
                    f.source= cursor.getString(cursor.getColumnIndex("source"));
                    f.webRoleId= cursor.getString(cursor.getColumnIndex("webRoleId"));
                    f.questItemId= cursor.getString(cursor.getColumnIndex("questItemId"));
                    // An empty webRoleId is stored as null so that the payload carries null
                    // instead of "". extID is handled the same way just below.
                    if (f.webRoleId!=null){
                        if (f.webRoleId.isEmpty()){
                            f.webRoleId=null;
                        }
                    }
                    if (f.extID!=null){
                        if (f.extID.isEmpty()){
                            f.extID=null;
                        }
                    }
                    list.add(f);
                }
            }
        }
        // The cursor is closed whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTradePointId() {
        return tradePointId;
    }

    public void setTradePointId(String tradePointId) {
        this.tradePointId = tradePointId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * This setter is the only way, other than the copy constructor, to attach the file list sent
     * under "createFiles".
     */
    public void setCreateFilesList(ArrayList<String> createFilesList) {
        this.createFilesList = createFilesList;
    }

    public String getQuestItemId() {
        return questItemId;
    }

    public void setQuestItemId(String questItemId) {
        this.questItemId = questItemId;

    }
}
