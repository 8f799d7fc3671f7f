/*
 * Holds one personal assignment, which is mapped from JSON through Jackson annotations and stored
 * as a row of the local PersonalAssignments table. The static loaders build SQL from their flags,
 * the current user's role IDs, LocalSettings switches and the current point of sale held in
 * RenbevioContext. They run that SQL through selectWithArgs and copy each cursor row into a fresh
 * instance, and some of them then filter the list by space-separated search words. The instance
 * methods write changes back to the row matching this.id, so id must be set before they are
 * called. Most of those writes also reset sent to 0 and set toExec to 1, and the static counters
 * later count those columns.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Unknown JSON keys are skipped during deserialization, so extra server fields do not break
 * mapping. The list loaders below set version to 1 on every instance they build, while a plain new
 * instance keeps 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalAssignment {

    /**
     * Values of the type field. updatePersonalAssignment moves INFO and REPORT straight to
     * PROCESSED, and the search text adds a localized word for TASK (or an empty type) and for
     * ALERT.
     */
    public static String TASK_ENUM = "task";
    public static String ALERT_ENUM = "alert";
    public static String INFO_ENUM = "info";
    public static String REPORT_ENUM = "report";

    /**
     * Inserts store SOURCE_ANDROID joined with ";" to one of the next two, giving "android;visit"
     * when withOutChange is true and "android;sideMenu" otherwise.
     */
    public static String SOURCE_ANDROID = "android";
    public static String SOURCE_FROM_VISIT = "visit";
    public static String SOURCE_FROM_SIDEBAR = "sideMenu";


    /**
     * Stored in the status column. getTranslateStatus and several SQL strings spell these literals
     * out again, so changing a value here does not change those places.
     */
    public static String STATUS_SKIP = "SKIP";
    public static String STATUS_PROCESSED = "PROCESSED";
    public static String STATUS_NEW = "NEW";
    public static String STATUS_EXECUTED = "EXECUTED";
    public static String STATUS_DELETED = "DELETED";
    public static String STATUS_IN_PROGRESS = "IN_PROGRESS";

    @JsonProperty("id")
    private String id;
    private String clientId;
    @JsonProperty("tradePointId")
    private String tradePointId;
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    public String description;
    @JsonProperty("startDate")
    private String startDate;
    @JsonProperty("endDate")
    private String endDate;
    @JsonProperty("createdBy")
    private String createdBy;
    @JsonProperty("createdByFio")
    private String createdByFio;
    private String assignedTo;
    /**
     * The JSON key "createTime" fills createdAt, while the database column keeps the name
     * createdAt.
     */
    @JsonProperty("createTime")
    private String createdAt;
    @JsonProperty("status")
    private String status;
    /**
     * The JSON keys "execComment" and "execTime" map to comment and executedTime, which are also
     * the column names the loaders read.
     */
    @JsonProperty("execComment")
    private String comment;
    @JsonProperty("execTime")
    private String executedTime;
    /**
     * The update methods write 0 here whenever they change a row, and getCountOfNotSendPA counts
     * rows where it is 0. getPaForStep only counts rows with sent = 1.
     */
    private int sent;
    /**
     * Both insert methods write 1. updatePersonalAssignment writes tradePointId only while this is
     * 1, and getPaForStep only counts rows where it is 0.
     */
    private int editable;
    @JsonProperty("needPhotoReport")
    private int needPhotoReport;
    @JsonProperty("execUserFIO")
    private String execUserFIO;

    @JsonProperty("execUserId")
    private String execUserId;

    /**
     * The loaders parse this from the text column. A null or non-numeric value makes parseInt
     * throw, the exception is swallowed, and the field stays 0.
     */
    @JsonProperty("subjectId")
    private int subjectId;
    @JsonProperty("type")
    private String type;
    @JsonProperty("parentId")
    private String parentId;
    @JsonProperty("source")
    private String source;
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
     * Only getAllAssignmentsWithFiles fills these lists, from JSON array text in the
     * createFilesList and execFilesList columns. The other loaders leave them null.
     */
    @JsonProperty("createFiles")
    public ArrayList<String> createFilesList;
    @JsonProperty("execFiles")
    public ArrayList<String> execFilesList;

    /**
     * Set only by the search branch of the list loaders. It holds the lowercased text that the
     * first search word matched, and the later words are then checked against it.
     */
    private String nameScreenForFind;
    @JsonProperty("validateTime")
    private String validateTime;

    /**
     * Set to 1 by the list loaders. getPersonalAssignmentByID leaves it at 0.
     */
    private int version;



    /**
     * Maps a known status literal to a localized string resource through App. An unknown status
     * comes back unchanged. status must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public String getTranslateStatus(){
        String tmp = status;
        switch (tmp){
            case "NEW":
                tmp = App.getApp().getString(R.string.pa_open);
                break;
            case "IN_PROGRESS":
                tmp = App.getApp().getString(R.string.pa_progress);
                break;
            case "EXECUTED":
                tmp = App.getApp().getString(R.string.on_rasm);
                break;
            case "PROCESSED":
                tmp = App.getApp().getString(R.string.pa_closed);
                break;
            case "SKIP":
                tmp = App.getApp().getString(R.string.pa_skip);
                break;
            case "DELETED":
                tmp = App.getApp().getString(R.string.pa_delet);
                break;

        }

        return tmp;
    }

    //Метод возвращает количество новых задач для текущей ТТ
    public static int getPaForStep(){
        // Stays 0 when the query finds nothing or when any exception is passed to ErrorHandler.
        int count = 0;
        try {
            // A user role string of "r1;r2" adds two " OR ps.webRoleId = ?" terms with args r1 and
            // r2. Rows with an empty or null webRoleId match every user.
            StringBuilder builder = new StringBuilder("ps.webRoleId = '' OR ps.webRoleId is null ");
            List<Object> args = new ArrayList<>();
            String[] split = RenbevioContext.getInstance().getUserRenbevio().getRoleID().split(";");

            for (String s : split) {
                builder.append(" OR ps.webRoleId = ?");
                args.add(s);
            }
            // The point's ExtID is added after the role IDs because tradePointId = ? is the last
            // placeholder in the query text, and bind order follows placeholder order.
            args.add(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());

            String query = "SELECT * FROM PersonalAssignments ps WHERE status = 'NEW' AND ("+builder+") AND ps.editable = 0 AND ps.sent = 1 AND tradePointId = ?  ORDER BY ps.createdAt;";

            Cursor c = selectWithArgs(query, args.toArray());

            if(c != null && c.getCount() > 0){
                count = c.getCount();
            }

            if (c != null) {
                c.close();
            }
        } catch (Exception e){
            ErrorHandler.catchError(e);
        }
        return count;
    }

    //Метод для вытаскивания всех звдач с указанием статусов
    public static List<PersonalAssignment> getAllMyPersonalAssignment(String who, boolean isWithOutChangeTT, boolean allPa, boolean toApp, String mSearchText){
        // Chooses one SQL text from the flags, and later blocks overwrite earlier ones. The joins
        // to AssignmentTypes and PointsOfSale supply typeName, TTname and the address columns,
        // which are used only for search matching. The method returns a PersonalAssignmentsList,
        // except when a multi-word search builds a plain ArrayList.
        List<PersonalAssignment> tmpArray = new PersonalAssignmentsList();

        String query = "";
        List<Object> args = new ArrayList<>();
        // mSearchText must not be null because it is split before any query runs. "" splits to one
        // empty element and skips filtering through the length check below, while "milk shop"
        // gives ["milk", "shop"].
        List<String> mSearchTextList = Arrays.asList(mSearchText.split(" "));
        //Если отсутствует привязка к ТТ и нам надо вытаскивать ПА на для нас
        if(!isWithOutChangeTT && allPa){
            // Assignments created by who, at any point and in any status. This may be replaced by
            // the toApp block below.
            query = "SELECT ps.*, astype.name as typeName, point.Name as TTname , point.Address_1, point.Address_2, point.Address_3, point.Address_4,point.StreetAddress FROM PersonalAssignments ps   LEFT JOIN AssignmentTypes astype ON  astype.id = ps.type\n  LEFT JOIN PointsOfSale point ON  point.ExtID = ps.tradePointId  WHERE createdBy = ? ORDER BY ps.createdAt;";
            args.add(who);
        }

        //Если отсутствует привязка к ТТ и нам надо вытаскивать ПА мы назначаем
        if(!isWithOutChangeTT && !allPa){

            // Three ways to pick NEW assignments visible to the user's roles: from all points,
            // from points on any of the user's routes, or from points on today's route. Each
            // branch appends its role IDs to args in the same order as its placeholders.
            if (LocalSettings.isEnablePaFromAllPoints()){
                StringBuilder builder = new StringBuilder("ps.webRoleId = '' OR ps.webRoleId is null ");
                String[] split = RenbevioContext.getInstance().getUserRenbevio().getRoleID().split(";");

                for (String s : split) {
                    builder.append(" OR ps.webRoleId = ?");
                    args.add(s);
                }
                // The INNER JOIN to PointsOfSale drops assignments whose tradePointId has no
                // matching ExtID. Only this branch sorts by endDate, newest first.
                query = "SELECT DISTINCT ps.*, astype.name as typeName, point.Name as TTname , point.Address_1, point.Address_2,  " +
                        "point.Address_3, point.Address_4,point.StreetAddress FROM PersonalAssignments ps  LEFT JOIN AssignmentTypes astype ON  " +
                        "astype.id = ps.type  INNER JOIN PointsOfSale point ON  point.ExtID = ps.tradePointId  WHERE status = 'NEW'   AND " +
                        "("+builder+")  ORDER BY ps.endDate DESC;";

            }else if (LocalSettings.isLoadForAllRoutes()) {

                StringBuilder builder = new StringBuilder("ps.webRoleId = '' OR ps.webRoleId is null ");
                String[] split = RenbevioContext.getInstance().getUserRenbevio().getRoleID().split(";");

                for (String s : split) {
                    builder.append(" OR ps.webRoleId = ?");
                    args.add(s);
                }
                // The INNER JOIN to SalerRoutes ignores route date. DISTINCT collapses the
                // duplicates that arise when a point appears on several route rows.
                query = "SELECT DISTINCT ps.*, astype.name as typeName, point.Name as TTname " +
                        ", point.Address_1, point.Address_2, point.Address_3, point.Address_4,point.StreetAddress " +
                        "FROM PersonalAssignments ps INNER JOIN SalerRoutes points  ON  points.TTExtID = ps.tradePointId  " +
                        "LEFT JOIN AssignmentTypes astype ON  astype.id = ps.type  LEFT JOIN PointsOfSale point ON  point.ExtID = ps.tradePointId  " +
                        "WHERE status = 'NEW'   AND ("+builder+")  ORDER BY ps.createdAt; ";
            } else{
                StringBuilder builder = new StringBuilder("ps.webRoleId = '' OR ps.webRoleId is null ");
                String[] split = RenbevioContext.getInstance().getUserRenbevio().getRoleID().split(";");

                for (String s : split) {
                    builder.append(" OR ps.webRoleId = ?");
                    args.add(s);
                }
                // Same as the previous branch, except that RouteDate is limited by the fragment
                // Q.getSqlBetweenDayStartAndEnd returns for
                // Convert.getJavaDateWithSettingsTrueTimeFromCalendar(). That fragment is pasted
                // into the text and not bound.
                query = "SELECT DISTINCT ps.*, astype.name as typeName, point.Name as TTname , point.Address_1, point.Address_2, " +
                        "point.Address_3, point.Address_4,point.StreetAddress FROM PersonalAssignments ps " +
                        "INNER JOIN SalerRoutes points  ON  points.TTExtID = ps.tradePointId  " +
                        "LEFT JOIN AssignmentTypes astype ON  astype.id = ps.type  LEFT JOIN PointsOfSale point ON  " +
                        "point.ExtID = ps.tradePointId  WHERE status = 'NEW'   AND "+("("+builder+")")+" " +
                        " AND  points.RouteDate "+Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar())+" " +
                        "ORDER BY ps.createdAt; ";
            } }

        //Если есть привязка к ТТ и нам надо вытаскивать ПА на для нас
        if(isWithOutChangeTT && allPa){
            // Assignments created by who at the current point. ExtID is added before who to match
            // the placeholder order.
            query = "SELECT ps.*, astype.name as typeName, point.Name as TTname " +
                    ", point.Address_1, point.Address_2, point.Address_3, point.Address_4,point.StreetAddress FROM " +
                    "PersonalAssignments ps   LEFT JOIN AssignmentTypes astype ON  astype.id = ps.type  " +
                    " LEFT JOIN PointsOfSale point ON  point.ExtID = ps.tradePointId " +
                    "WHERE  "+" tradePointId = ? AND createdBy = ?  ORDER BY ps.createdAt;";
            args.add(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
            args.add(who);

        }
        //Если есть привязка к ТТ и нам надо вытаскивать ПА мы назначаем
        if(isWithOutChangeTT && !allPa){
            // NEW assignments at the current point visible to the user's roles. The role IDs go
            // first and ExtID last, following the placeholders.
            StringBuilder builder = new StringBuilder("ps.webRoleId = '' OR ps.webRoleId is null ");
            String[] split = RenbevioContext.getInstance().getUserRenbevio().getRoleID().split(";");

            for (String s : split) {
                builder.append(" OR ps.webRoleId = ?");
                args.add(s);
            }
            query = "SELECT ps.*, astype.name as typeName, point.Name as TTname , point.Address_1, point.Address_2, " +
                    "point.Address_3, point.Address_4,point.StreetAddress FROM PersonalAssignments ps   LEFT JOIN " +
                    "AssignmentTypes astype ON  astype.id = ps.type   LEFT JOIN PointsOfSale point ON  " +
                    "point.ExtID = ps.tradePointId  WHERE status = 'NEW'  AND ("+builder+") " +
                    " AND tradePointId = ? " +
                    " ORDER BY ps.createdAt;";
            args.add(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
        }
        //Если мы согласовываем ПА для нас и не привязаны к ТТ
        if(!isWithOutChangeTT && allPa && toApp){

            args.clear();
            query = "SELECT ps.*, astype.name as typeName, point.Name as TTname , point.Address_1, point.Address_2, " +
                    "point.Address_3, point.Address_4,point.StreetAddress FROM PersonalAssignments ps   " +
                    "LEFT JOIN AssignmentTypes astype ON  astype.id = ps.type   LEFT JOIN PointsOfSale point " +
                    "ON  point.ExtID = ps.tradePointId   WHERE " +
                    "createdBy = ? AND status = 'EXECUTED' ORDER BY ps.createdAt;";
            args.add(who);

        }
        //Если мы согласовываем ПА для нас  и привязаны к ТТ
        if(isWithOutChangeTT && allPa && toApp){

            // Same as the block above but limited to the current point, with who bound before
            // ExtID.
            args.clear();
            query = "SELECT ps.*, astype.name as typeName, point.Name as TTname , point.Address_1, point.Address_2, " +
                    "point.Address_3, point.Address_4,point.StreetAddress FROM PersonalAssignments ps   LEFT JOIN " +
                    "AssignmentTypes astype ON  astype.id = ps.type\n " +
                    " LEFT JOIN PointsOfSale point ON  point.ExtID = ps.tradePointId   WHERE " +
                    "createdBy = ? AND  tradePointId  = ? AND status = 'EXECUTED' " +
                    "ORDER BY ps.createdAt;";
            args.add(who);
            args.add(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());

        }

        Cursor c = selectWithArgs(query, args.toArray());

        if (c != null && c.getCount() > 0) {
            for (int i = 0; i < c.getCount(); i++) {


                // Columns read without a -1 check must exist in the result. type, parentId,
                // source, visitId and questAnswerId are read only when the cursor has them.
                c.moveToPosition(i);
                PersonalAssignment tmp = new PersonalAssignment();

                tmp.setId(c.getString(c.getColumnIndex("id")));
                tmp.setClientId(c.getString(c.getColumnIndex("clientId")));
                tmp.setTradePointId(c.getString(c.getColumnIndex("tradePointId")));
                tmp.setTitle(c.getString(c.getColumnIndex("title")));
                tmp.setDescription(c.getString(c.getColumnIndex("description")));
                tmp.setStartDate(c.getString(c.getColumnIndex("startDate")));
                tmp.setEndDate(c.getString(c.getColumnIndex("endDate")));
                tmp.setCreatedBy(c.getString(c.getColumnIndex("createdBy")));
                tmp.setAssignedTo(c.getString(c.getColumnIndex("assignedTo")));
                tmp.setCreatedAt(c.getString(c.getColumnIndex("createdAt")));
                tmp.setStatus(c.getString(c.getColumnIndex("status")));
                tmp.setComment(c.getString(c.getColumnIndex("comment")));


                tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));
                tmp.setSent(c.getInt(c.getColumnIndex("sent")));
                tmp.setEditable(c.getInt(c.getColumnIndex("editable")));
                tmp.setCreatedByFio(c.getString(c.getColumnIndex("createdByFio")));
                tmp.setExecUserFIO(c.getString(c.getColumnIndex("execUserFIO")));
                tmp.setNeedPhotoReport(c.getInt(c.getColumnIndex("needPhotoReport")));
                tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));
                tmp.execUserId = c.getString(c.getColumnIndex("execUserId"));
                try {
                    // parseInt throws on a null or non-numeric column, and the empty catch leaves
                    // subjectId at 0.
                    tmp.subjectId = Integer.parseInt(c.getString(c.getColumnIndex("subjectId")));
                }catch (Exception e){

                }
                tmp.setWebRoleId(c.getString(c.getColumnIndex("webRoleId")));
                int type = c.getColumnIndex("type");
                if(type!=-1){
                    tmp.setType(c.getString(type));
                }
                int parentId = c.getColumnIndex("parentId");
                if(parentId!=-1){
                    tmp.setParentId(c.getString(parentId));
                }
                int source = c.getColumnIndex("source");
                if(source!=-1){
                    tmp.source = c.getString(source);
                }
                int visitId = c.getColumnIndex("visitId");
                if(visitId!=-1){
                    tmp.visitId = c.getString(visitId);
                }
                int questAnswerId = c.getColumnIndex("questAnswerId");
                if(questAnswerId!=-1){
                    tmp.questAnswerId = c.getString(questAnswerId);
                }

                tmp.setVersion(1);

                // Builds one lowercased haystack from title, description, the translated status,
                // type name, point name, address parts and a localized type word. title and
                // description must be non-null here.
                if (mSearchText.length()>0) {
                    String nameScreenForFind = tmp.getTitle().toLowerCase() + tmp.getDescription().toLowerCase()+tmp.getTranslateStatus().toLowerCase();

                    String type1 = c.getString(c.getColumnIndex("typeName"));
                    String namePoint = c.getString(c.getColumnIndex("TTname"));
                    String address1 = c.getString(c.getColumnIndex("Address_1"));
                    String address2 = c.getString(c.getColumnIndex("Address_2"));
                    String address3 = c.getString(c.getColumnIndex("Address_3"));
                    String address4 = c.getString(c.getColumnIndex("Address_4"));
                    String streetAddress = c.getString(c.getColumnIndex("StreetAddress"));

                    if (type1 != null)
                        nameScreenForFind += type1.toLowerCase();
                    if (namePoint != null)
                        nameScreenForFind += namePoint.toLowerCase();
                    if (address1 != null)
                        nameScreenForFind += address1.toLowerCase();
                    if (address2 != null)
                        nameScreenForFind += address2.toLowerCase();
                    if (address3 != null)
                        nameScreenForFind += address3.toLowerCase();
                    if (address4 != null)
                        nameScreenForFind += address4.toLowerCase();
                    if (streetAddress != null)
                        nameScreenForFind += streetAddress.toLowerCase();



                    if(tmp.getType() != null){
                        if (tmp.getType().isEmpty() || tmp.getType().equals(PersonalAssignment.TASK_ENUM))
                            nameScreenForFind+= RenbevioContext.getInstance().getContext().getString(R.string.task_text).toLowerCase();
                        if(tmp.getType().equals(PersonalAssignment.ALERT_ENUM))
                            nameScreenForFind += RenbevioContext.getInstance().getContext().getString(R.string.pa_type_alert).toLowerCase();
                    }


                    // Only the first search word is tested in this loop, and matching rows keep
                    // their haystack in nameScreenForFind for the later words.
                    if (mSearchTextList != null) {
                        if (nameScreenForFind.toLowerCase().contains(mSearchTextList.get(0).toLowerCase())) {
                            tmp.nameScreenForFind = nameScreenForFind.toLowerCase();
                            tmpArray.add(tmp);
                        }
                    } else if (nameScreenForFind.contains(mSearchText.toLowerCase())) {
                        tmpArray.add(tmp);
                    }

                } else {
                    tmpArray.add(tmp);
                }
            }
            // The remaining words narrow a copy of the list, so a row must contain every word. For
            // example, "milk shop" keeps rows containing "milk" in the loop above and then removes
            // those that lack "shop".
            if (mSearchText.length()>0 && mSearchTextList != null && mSearchTextList.size() > 1 && tmpArray.size() > 0) {

                List<PersonalAssignment> tmpArrayFinal = new ArrayList<>(tmpArray);

                for (int i = 1; i < mSearchTextList.size(); i++) {

                    for (int j = 0; j < tmpArray.size(); j++) {
                        if (!tmpArray.get(j).nameScreenForFind.contains(mSearchTextList.get(i).toLowerCase())) {
                            tmpArrayFinal.remove(tmpArray.get(j));
                        }
                    }
                }

                // The cursor is closed here because this return skips the close at the end of the
                // method.
                c.close();
                return tmpArrayFinal;
            }
        }
        if(c!=null)
        c.close();
        return tmpArray;
    }

    public static List<PersonalAssignment> getAssignByStatus(String _status, String mSearchText, boolean isWithOutChangeTT){
        // Loads rows with status _status, limited to the current point when isWithOutChangeTT is
        // true. With no joins, the search haystack uses only title, description, translated status
        // and the type word, with the same first-word then remaining-words filtering.
        List<PersonalAssignment> tmpArray = new PersonalAssignmentsList();

        String query = "";
        List<String> mSearchTextList = Arrays.asList(mSearchText.split(" "));
        //Если отсутствует привязка к ТТ и нам надо вытаскивать ПА на для нас
        Object[] args = new Object[0];
          if(!isWithOutChangeTT){
            query = "SELECT * FROM PersonalAssignments ps WHERE  status = ? ORDER BY ps.createdAt;";
            args = new Object[]{ _status };
        }

        //Если есть привязка к ТТ и нам надо вытаскивать ПА на для нас
        if(isWithOutChangeTT){
            query = "SELECT * FROM PersonalAssignments ps WHERE  status = ? AND " +
                    " tradePointId = ? ORDER BY ps.createdAt;";
            args = new Object[]{ _status, RenbevioContext.getInstance().getCurrentPointOfSale().getExtID() };

        }



        // For a status of "NEW" without a point, args is {"NEW"}. With a point it is {"NEW",
        // ExtID}, in placeholder order.
        Cursor c = selectWithArgs(query, args);

        if (c != null && c.getCount() > 0) {
            for (int i = 0; i < c.getCount(); i++) {


                c.moveToPosition(i);
                PersonalAssignment tmp = new PersonalAssignment();

                tmp.setId(c.getString(c.getColumnIndex("id")));
                tmp.setClientId(c.getString(c.getColumnIndex("clientId")));
                tmp.setTradePointId(c.getString(c.getColumnIndex("tradePointId")));
                tmp.setTitle(c.getString(c.getColumnIndex("title")));
                tmp.setDescription(c.getString(c.getColumnIndex("description")));
                tmp.setStartDate(c.getString(c.getColumnIndex("startDate")));
                tmp.setEndDate(c.getString(c.getColumnIndex("endDate")));
                tmp.setCreatedBy(c.getString(c.getColumnIndex("createdBy")));
                tmp.setAssignedTo(c.getString(c.getColumnIndex("assignedTo")));
                tmp.setCreatedAt(c.getString(c.getColumnIndex("createdAt")));
                tmp.setStatus(c.getString(c.getColumnIndex("status")));
                tmp.setComment(c.getString(c.getColumnIndex("comment")));


                tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));
                tmp.setSent(c.getInt(c.getColumnIndex("sent")));
                tmp.setEditable(c.getInt(c.getColumnIndex("editable")));
                tmp.setCreatedByFio(c.getString(c.getColumnIndex("createdByFio")));
                tmp.setExecUserFIO(c.getString(c.getColumnIndex("execUserFIO")));
                tmp.setNeedPhotoReport(c.getInt(c.getColumnIndex("needPhotoReport")));
                tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));
                tmp.execUserId = c.getString(c.getColumnIndex("execUserId"));
                try {
                    tmp.subjectId = Integer.parseInt(c.getString(c.getColumnIndex("subjectId")));
                }catch (Exception e){

                }
                int type = c.getColumnIndex("type");
                if(type!=-1){
                    tmp.setType(c.getString(type));
                }
                int source = c.getColumnIndex("source");
                if(source!=-1){
                    tmp.source = c.getString(source);
                }
                int parentId = c.getColumnIndex("parentId");
                if(parentId!=-1){
                    tmp.setParentId(c.getString(parentId));
                }
                int webRoleId = c.getColumnIndex("webRoleId");
                if(webRoleId!=-1){
                    tmp.setWebRoleId(c.getString(webRoleId));
                }

                int visitId = c.getColumnIndex("visitId");
                if(visitId!=-1){
                    tmp.visitId = c.getString(visitId);
                }
                int questAnswerId = c.getColumnIndex("questAnswerId");
                if(questAnswerId!=-1){
                    tmp.questAnswerId = c.getString(questAnswerId);
                }

                tmp.setVersion(1);

                if (mSearchText.length()>0) {
                    // No point name or address is added here, unlike getAllMyPersonalAssignment,
                    // because this query selects only PersonalAssignments columns.
                    String nameScreenForFind = tmp.getTitle().toLowerCase() + tmp.getDescription().toLowerCase()+tmp.getTranslateStatus().toLowerCase();

                    if(tmp.getType() != null){
                        if (tmp.getType().isEmpty() || tmp.getType().equals(PersonalAssignment.TASK_ENUM))
                            nameScreenForFind+= RenbevioContext.getInstance().getContext().getString(R.string.task_text).toLowerCase();
                        if(tmp.getType().equals(PersonalAssignment.ALERT_ENUM))
                            nameScreenForFind += RenbevioContext.getInstance().getContext().getString(R.string.pa_type_alert).toLowerCase();
                    }


                    if (mSearchTextList != null) {
                        if (nameScreenForFind.toLowerCase().contains(mSearchTextList.get(0).toLowerCase())) {
                            tmp.nameScreenForFind = nameScreenForFind.toLowerCase();
                            tmpArray.add(tmp);
                        }
                    } else if (nameScreenForFind.contains(mSearchText.toLowerCase())) {
                        tmpArray.add(tmp);
                    }

                } else {
                    tmpArray.add(tmp);
                }
            }
            if (mSearchText.length()>0 && mSearchTextList != null && mSearchTextList.size() > 1 && tmpArray.size() > 0) {

                // Each later word removes rows whose stored haystack lacks it, so every word must
                // match.
                List<PersonalAssignment> tmpArrayFinal = new ArrayList<>(tmpArray);

                for (int i = 1; i < mSearchTextList.size(); i++) {

                    for (int j = 0; j < tmpArray.size(); j++) {
                        if (!tmpArray.get(j).nameScreenForFind.contains(mSearchTextList.get(i).toLowerCase())) {
                            tmpArrayFinal.remove(tmpArray.get(j));
                        }
                    }
                }

                c.close();
                return tmpArrayFinal;
            }
        }
        if(c!=null)
            c.close();
        return tmpArray;
    }


    public static List<PersonalAssignment> getAssignByParent(String parentId){
        // Loads every row whose parentId equals the argument, without search filtering. A null
        // parentId is bound through selectWithArgs as the text "null".
        List<PersonalAssignment> tmpArray = new PersonalAssignmentsList();

        String query = "";
        query = "SELECT * FROM PersonalAssignments  WHERE parentId = ?;";


        Cursor c = selectWithArgs(query, parentId);

        if (c != null && c.getCount() > 0) {
            for (int i = 0; i < c.getCount(); i++) {


                c.moveToPosition(i);
                PersonalAssignment tmp = new PersonalAssignment();

                tmp.setId(c.getString(c.getColumnIndex("id")));
                tmp.setClientId(c.getString(c.getColumnIndex("clientId")));
                tmp.setTradePointId(c.getString(c.getColumnIndex("tradePointId")));
                tmp.setTitle(c.getString(c.getColumnIndex("title")));
                tmp.setDescription(c.getString(c.getColumnIndex("description")));
                tmp.setStartDate(c.getString(c.getColumnIndex("startDate")));
                tmp.setEndDate(c.getString(c.getColumnIndex("endDate")));
                tmp.setCreatedBy(c.getString(c.getColumnIndex("createdBy")));
                tmp.setAssignedTo(c.getString(c.getColumnIndex("assignedTo")));
                tmp.setCreatedAt(c.getString(c.getColumnIndex("createdAt")));
                tmp.setStatus(c.getString(c.getColumnIndex("status")));
                tmp.setComment(c.getString(c.getColumnIndex("comment")));


                tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));
                tmp.setSent(c.getInt(c.getColumnIndex("sent")));
                tmp.setEditable(c.getInt(c.getColumnIndex("editable")));
                tmp.setCreatedByFio(c.getString(c.getColumnIndex("createdByFio")));
                tmp.setExecUserFIO(c.getString(c.getColumnIndex("execUserFIO")));
                tmp.setNeedPhotoReport(c.getInt(c.getColumnIndex("needPhotoReport")));
                tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));
                tmp.execUserId = c.getString(c.getColumnIndex("execUserId"));
                try {
                    tmp.subjectId = Integer.parseInt(c.getString(c.getColumnIndex("subjectId")));
                }catch (Exception e){

                }
                int type = c.getColumnIndex("type");
                if(type!=-1){
                    tmp.setType(c.getString(type));
                }
                int parentIdPos = c.getColumnIndex("parentId");
                if(parentIdPos!=-1){
                    tmp.setParentId(c.getString(parentIdPos));
                }
                int webRoleId = c.getColumnIndex("webRoleId");
                if(webRoleId!=-1){
                    tmp.setWebRoleId(c.getString(webRoleId));
                }
                int source = c.getColumnIndex("source");
                if(source!=-1){
                    tmp.source = c.getString(source);
                }
                int visitId = c.getColumnIndex("visitId");
                if(visitId!=-1){
                    tmp.visitId = c.getString(visitId);
                }
                int questAnswerId = c.getColumnIndex("questAnswerId");
                if(questAnswerId!=-1){
                    tmp.questAnswerId = c.getString(questAnswerId);
                }

                tmp.setVersion(1);

                tmpArray.add(tmp);

            }

        }
        if(c!=null)
            c.close();
        return tmpArray;
    }

    /**
     * Named list type returned by the loaders. A multi-word search returns a plain ArrayList
     * instead, so a cast to this type fails for that result.
     */
    public static class PersonalAssignmentsList extends ArrayList<PersonalAssignment> {
    }

    /**
     * Binds each argument as String.valueOf(arg), so numbers become text and null becomes "null".
     * The cursor is moved to its first row so that COUNT callers can read getInt(0) directly.
     */
    private static Cursor selectWithArgs(String query, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        // rawQuery binds the values to the ? placeholders in order, so the number of args has to
        // match the number of placeholders.
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(query, values);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Does nothing when there are no children. Otherwise each child row is updated separately
     * through the private setPAStatus, which also resets sent, sets toExec and records the
     * executing user.
     */
    public static void setChildTaskDeleted(String parentId){

        List<PersonalAssignment> tmp = getAssignByParent(parentId);

        if(tmp.size()>0){

            for (int i = 0; i < tmp.size(); i++) {

                tmp.get(i).setPAStatus(STATUS_DELETED);
            }
        }

    }

    /**
     * Returns true when the parent has no children. With 3 children of which 2 are PROCESSED, 3 -
     * 2 = 1 remains, so the result is false. getStatus() must be non-null for every child.
     */
    public static boolean isAllChildProcessed(String parentId){

        List<PersonalAssignment> tmp = getAssignByParent(parentId);

        boolean retValue = true;
        int countProcessed = 0;

        if(tmp.size()>0){

            for (int i = 0; i < tmp.size(); i++) {

                if(tmp.get(i).getStatus().equals(STATUS_PROCESSED))
                    countProcessed ++;
            }

            countProcessed = tmp.size() - countProcessed;
            if(countProcessed > 0 )
                retValue = false;
        }

        return retValue;
    }

    //Метод проверяет наличие задач в работе
    public static boolean isHaveInProgressTasks(boolean isWithChangeTT) {

        // With isWithChangeTT set, the count is limited to the current point. The COUNT row is
        // already current because selectWithArgs moved to the first row.
        String query = "SELECT COUNT(*) FROM PersonalAssignments WHERE Status = 'IN_PROGRESS';";
        Object[] args = new Object[0];
        if(isWithChangeTT){
            query = "SELECT COUNT(*) FROM PersonalAssignments WHERE Status = 'IN_PROGRESS' AND  tradePointId = ?;";
            args = new Object[]{ RenbevioContext.getInstance().getCurrentPointOfSale().getExtID() };
        }

        int count = 0;
        Cursor cursor = selectWithArgs(query, args);
        if (cursor != null){
            count = cursor.getInt(0);
            cursor.close();
        }
        return count>0;
    }


    /**
     * Counts the rows whose parentId equals this.id, so id must be set before the call.
     */
    public int getCountOfChilds(){
        String query = "SELECT COUNT(*) FROM PersonalAssignments WHERE parentId = ?;";

        int count = 0;
        Cursor cursor = selectWithArgs(query, id);
        if (cursor != null){
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    /**
     * Like getCountOfChilds, but only children whose status equals the argument are counted.
     */
    public int getCountOfChildsWithStatus(String status){
        String query = "SELECT COUNT(*) FROM PersonalAssignments WHERE parentId = ? AND status = ?;";

        int count = 0;
        Cursor cursor = selectWithArgs(query, id, status);
        if (cursor != null){
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    //Метод для вытаскивания всех звдач с файлами
    public static List<PersonalAssignment> getAllAssignmentsWithFiles(){
        // Runs without bound arguments through Db.getInstance().selectSQL. It keeps rows where
        // either file column differs from the empty string, and unlike the other loaders it parses
        // both file lists.
        List<PersonalAssignment> tmpArray = new PersonalAssignmentsList();

        String query = "SELECT * FROM PersonalAssignments ps WHERE ps.createFilesList IS NOT '' OR ps.execFilesList IS NOT '' ";

        Cursor c = Db.getInstance().selectSQL(query);

        if (c != null && c.getCount() > 0) {
            for (int i = 0; i < c.getCount(); i++) {


                c.moveToPosition(i);
                PersonalAssignment tmp = new PersonalAssignment();

                tmp.setId(c.getString(c.getColumnIndex("id")));
                tmp.setClientId(c.getString(c.getColumnIndex("clientId")));
                tmp.setTradePointId(c.getString(c.getColumnIndex("tradePointId")));
                tmp.setTitle(c.getString(c.getColumnIndex("title")));
                tmp.setDescription(c.getString(c.getColumnIndex("description")));
                tmp.setStartDate(c.getString(c.getColumnIndex("startDate")));
                tmp.setEndDate(c.getString(c.getColumnIndex("endDate")));
                tmp.setCreatedBy(c.getString(c.getColumnIndex("createdBy")));
                tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));
                tmp.setAssignedTo(c.getString(c.getColumnIndex("assignedTo")));
                tmp.setCreatedAt(c.getString(c.getColumnIndex("createdAt")));
                tmp.setStatus(c.getString(c.getColumnIndex("status")));
                tmp.setComment(c.getString(c.getColumnIndex("comment")));


                tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));
                tmp.setSent(c.getInt(c.getColumnIndex("sent")));
                tmp.setEditable(c.getInt(c.getColumnIndex("editable")));
                tmp.setNeedPhotoReport(c.getInt(c.getColumnIndex("needPhotoReport")));
                try {
                    tmp.subjectId = Integer.parseInt(c.getString(c.getColumnIndex("subjectId")));
                }catch (Exception e){

                }
                int source = c.getColumnIndex("source");
                if(source!=-1){
                    tmp.source = c.getString(source);
                }
                int type = c.getColumnIndex("type");
                if(type!=-1){
                    tmp.setType(c.getString(type));
                }
                int parentIdPos = c.getColumnIndex("parentId");
                if(parentIdPos!=-1){
                    tmp.setParentId(c.getString(parentIdPos));
                }
                int webRoleId = c.getColumnIndex("webRoleId");
                if(webRoleId!=-1){
                    tmp.setWebRoleId(c.getString(webRoleId));
                }
                int visitId = c.getColumnIndex("visitId");
                if(visitId!=-1){
                    tmp.visitId = c.getString(visitId);
                }
                int questAnswerId = c.getColumnIndex("questAnswerId");
                if(questAnswerId!=-1){
                    tmp.questAnswerId = c.getString(questAnswerId);
                }

                try{
                    String  str = c.getString(c.getColumnIndex("createFilesList"));
                    // The column holds JSON array text, so ["a.jpg","b.jpg"] becomes a two-item
                    // list. An empty string leaves the list null.
                    if(!str.isEmpty()){
                        JSONArray array = new JSONArray(str);
                        tmp.createFilesList = new ArrayList<>();

                        for(int j = 0; j< array.length(); j++){
                            tmp.createFilesList.add(array.get(j).toString());
                        }
                    }

                }catch(JSONException ignored){
                }
                try{
                    String  str = c.getString(c.getColumnIndex("execFilesList"));
                    if(!str.isEmpty()) {
                        JSONArray array = new JSONArray(str);
                        tmp.execFilesList = new ArrayList<>();

                        for(int j = 0; j< array.length(); j++){
                            tmp.execFilesList.add(array.get(j).toString());
                        }
                    }

                }catch(JSONException ignored){
                }



                tmp.setCreatedByFio(c.getString(c.getColumnIndex("createdByFio")));
                tmp.setExecUserFIO(c.getString(c.getColumnIndex("execUserFIO")));


                // execUserId and questAnswerId-independent fields are complete at this point;
                // execUserId is not read by this loader.
                tmp.setVersion(1);
                tmpArray.add(tmp);
            }

        }
        if(c!=null)
        c.close();
        return tmpArray;
    }

    public static int getCountOfAsByPointOfSale(PointsOfSale pointsOfSale){
        // Counts assignments of every status at this point. A null pointsOfSale or any other
        // exception is printed and the result stays 0.
        int count = 0;
        try {

            String query = "SELECT COUNT(*) FROM PersonalAssignments ps WHERE tradePointId = ?";

            Cursor c = selectWithArgs(query, pointsOfSale.getExtID());

            if (c != null) {
                count = c.getInt(0);
                c.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }


    /**
     * If no row has this id, status keeps its old value. Any exception is only printed.
     */
    public void refreshStatus(){

        try {
            // Only the status column is read, so the other fields of this instance keep whatever
            // they already held.
            String query = "SELECT status FROM PersonalAssignments ps WHERE id = ?";

            Cursor c = selectWithArgs(query, id);

            if (c != null) {
                if (c.getCount() > 0)
                    status = c.getString(c.getColumnIndex("status"));
                c.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }


    public static int getCountPAinRoute(){
        // GROUP BY ps.id inside the subquery makes an assignment linked through several route rows
        // count once. The RouteDate fragment is the one Q.getSqlBetweenDayStartAndEnd returns for
        // the current date value.
        int count = 0;
        try {

            String query = "select count(*) from(SELECT * FROM PersonalAssignments ps \n" +
                    "          JOIN SalerRoutes points ON  points.TTExtID = ps.tradePointId WHERE  points.RouteDate "+Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar())+" GROUP by ps.id)";

            Cursor c = Db.getInstance().selectSQL(query);

            if (c != null) {
                count = c.getInt(0);
                c.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }
    public static int getCountPANewinRoute(){
        // Counts only NEW assignments on the current date's route. DISTINCT ps.* removes the
        // duplicates that come from several route rows for the same point.
        int count = 0;
        try {

            String query = "select count(*) from( SELECT DISTINCT ps.* FROM PersonalAssignments ps  JOIN SalerRoutes points \n" +
                    "                    ON  points.TTExtID = ps.tradePointId WHERE status = 'NEW'  AND  points.RouteDate "+Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar())+"); ";

            Cursor c = Db.getInstance().selectSQL(query);

            if (c != null) {
                count = c.getInt(0);
                c.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }
    public static int getCountOfNotSendPA(){
        // Counts rows with Sent = 0, which includes fresh inserts and rows changed by the update
        // methods in this class.
        int count = 0;

        String query = "SELECT COUNT(*) FROM PersonalAssignments WHERE Sent = 0;";

        Cursor cursor = Db.getInstance().selectSQL(query);
        if (cursor != null){
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    public static int getCountOfNotSendPACalcByIDs(){
        // Each ";;" shrinks by one character when it is replaced with "_", so the length
        // difference equals the number of separators, and one is added for a non-empty value. For
        // example, "a;;b;;c" has length 7, "a_b_c" has length 5, so the count is 2 + 1 = 3. Only
        // rows with Sent = 0 and toExec = 0 are summed.
        int count = 0;
        try{

            String query = "SELECT SUM(countPersA) from (\n" +
                    "SELECT tradePointId,\n" +
                    "  CASE WHEN length(tradePointId) >= 1\n" +
                    "  THEN\n" +
                    "    (length(tradePointId) - length(REPLACE(tradePointId, ';;', '_'))) + 1\n" +
                    "  ELSE\n" +
                    "    (length(tradePointId) - length(REPLACE(tradePointId, ';;', '_')))\n" +
                    "  END as countPersA\n" +
                    "FROM PersonalAssignments WHERE Sent = 0 and toExec = 0);\n";


            Cursor cursor = Db.getInstance().selectSQL(query);
            if (cursor != null){
                count = cursor.getInt(0);
                // A nonzero sum is reduced by one and zero stays zero. Rows "a;;b" and "c" sum to
                // 2 + 1 = 3, so this returns 2.
                if(count != 0)
                count--;
                cursor.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }

    public static int getCountToexec(){
        // toExec has no field in this class. It is only written, set to 1 by
        // updatePersonalAssignment, setPAStatus, setPAStatusAndComment and persClose.
        int count = 0;
        try {

            String query = "select count(*) FROM PersonalAssignments where toExec = 1; ";


            Cursor cursor = Db.getInstance().selectSQL(query);
            if (cursor != null) {
                count = cursor.getInt(0);
                cursor.close();
            }
        } catch(Exception e ){
            e.printStackTrace();
        }
        return count;
    }

    public static int getCountPADoneinRoute(){
        // Both executedTime and RouteDate are limited by the same fragment, built once for each
        // clause from the current date value.
        int count = 0;
        try {

            String query = "select count(*) from( SELECT DISTINCT ps.* FROM PersonalAssignments ps  JOIN SalerRoutes points \n" +
                    "                    ON  points.TTExtID = ps.tradePointId WHERE status = 'EXECUTED'  AND  ps.executedTime "+Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar())+" AND  points.RouteDate "+Q.getSqlBetweenDayStartAndEnd(Convert.getJavaDateWithSettingsTrueTimeFromCalendar())+"); ";

            Cursor c = Db.getInstance().selectSQL(query);

            if (c != null) {
                count = c.getInt(0);
                c.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }

    public static PersonalAssignment getPersonalAssignmentByID(String validatePA) {

        PersonalAssignment tmp = new PersonalAssignment();
        String query = "SELECT * FROM PersonalAssignments ps WHERE id = ?;";

        Cursor c = selectWithArgs(query, validatePA);

        if (c != null && c.getCount() > 0) {


            c.moveToPosition(0);

            tmp.setId(c.getString(c.getColumnIndex("id")));
            tmp.setClientId(c.getString(c.getColumnIndex("clientId")));
            tmp.setTradePointId(c.getString(c.getColumnIndex("tradePointId")));
            tmp.setTitle(c.getString(c.getColumnIndex("title")));
            tmp.setDescription(c.getString(c.getColumnIndex("description")));
            tmp.setStartDate(c.getString(c.getColumnIndex("startDate")));
            tmp.setEndDate(c.getString(c.getColumnIndex("endDate")));
            tmp.setCreatedBy(c.getString(c.getColumnIndex("createdBy")));
            tmp.setAssignedTo(c.getString(c.getColumnIndex("assignedTo")));
            tmp.setCreatedAt(c.getString(c.getColumnIndex("createdAt")));
            tmp.setStatus(c.getString(c.getColumnIndex("status")));

            tmp.setEditable(c.getInt(c.getColumnIndex("editable")));
            tmp.setComment(c.getString(c.getColumnIndex("comment")));
            tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));

            tmp.setCreatedByFio(c.getString(c.getColumnIndex("createdByFio")));
            tmp.setExecutedTime(c.getString(c.getColumnIndex("executedTime")));
            tmp.setSent(c.getInt(c.getColumnIndex("sent")));
            tmp.setNeedPhotoReport(c.getInt(c.getColumnIndex("needPhotoReport")));
            tmp.setExecUserFIO(c.getString(c.getColumnIndex("execUserFIO")));
            try {
                tmp.subjectId = Integer.parseInt(c.getString(c.getColumnIndex("subjectId")));
            }catch (Exception e){

            }
            int type = c.getColumnIndex("type");
            if(type!=-1){
                tmp.setType(c.getString(type));
            }
            int parentId = c.getColumnIndex("parentId");
            if(parentId!=-1){
                tmp.setParentId(c.getString(parentId));
            }
            int webRoleId = c.getColumnIndex("webRoleId");
            if(webRoleId!=-1){
                tmp.setWebRoleId(c.getString(webRoleId));
            }
            int visitId = c.getColumnIndex("visitId");
            if(visitId!=-1){
                tmp.visitId = c.getString(visitId);
            }
            int questAnswerId = c.getColumnIndex("questAnswerId");
            if(questAnswerId!=-1){
                tmp.questAnswerId = c.getString(questAnswerId);
            }
            int source = c.getColumnIndex("source");
            if(source!=-1){
                tmp.source = c.getString(source);
            }
        }
        if(c!=null)
        c.close();

        return tmp;
    }

    public boolean insertNewPersonalAssignCopy(boolean withOutChange){
        // Keeps the existing this.id instead of generating one. createdAt is set to now in UTC
        // only in the inserted row, while the createdAt field is left as it was.
        boolean retValue = true;

        try{
            String createdAt = Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance());
            // sent is 0 and editable is 1. subjectId comes from the current user and not from the
            // field. These 22 values fill the 22 placeholders in column order, and questItemId is
            // not written.
            Object[] args = { id, clientId, tradePointId, title, description, startDate, endDate, createdBy,
                    createdByFio, assignedTo, createdAt, status, comment,
                    executedTime, 0, 1, needPhotoReport, webRoleId, parentId, type, SOURCE_ANDROID+";"+
                    (withOutChange ? SOURCE_FROM_VISIT : SOURCE_FROM_SIDEBAR), RenbevioContext.getInstance().getUserRenbevio().getSubjectId()} ;


            String sqlInsert = "INSERT into PersonalAssignments (id, clientId, tradePointId, title, description, startDate,  endDate, createdBy, createdByFio, assignedTo," +
                    " createdAt,    status,  comment,  executedTime, sent, editable, needPhotoReport, webRoleId, parentId, type, source, subjectId" +
                    ") VALUES ( ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            Db.getInstance().execSQL(sqlInsert, args);

        }catch(Exception e){
            e.printStackTrace();
            retValue = false;
        }
        return retValue;
    }

    public boolean insertNewPersonalAssignment(boolean withOutChange){
        // Assigns a new random UUID to this.id before inserting, so getId() returns the new row id
        // afterwards. The id is replaced even if the insert then throws and false is returned.
        boolean retValue = true;

            try{
                id = UUID.randomUUID().toString();

                String createdAt = Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance());

                // The 23 values match the 23 listed columns in order, and questItemId is the last
                // one. Adding a column means adding a value and a placeholder at the same
                // position.
                Object[] args = { id, clientId, tradePointId, title, description, startDate, endDate, createdBy,
                        createdByFio, assignedTo, createdAt, status, comment,
                        executedTime, 0, 1, needPhotoReport, webRoleId, parentId, type, SOURCE_ANDROID+";"+
                        (withOutChange ? SOURCE_FROM_VISIT : SOURCE_FROM_SIDEBAR), RenbevioContext.getInstance().getUserRenbevio().getSubjectId(), questItemId} ;


                String sqlInsert = "INSERT into PersonalAssignments (id, clientId, tradePointId, title, description, startDate,  endDate, createdBy, createdByFio, assignedTo," +
                        " createdAt,    status,  comment,  executedTime, sent, editable, needPhotoReport, webRoleId, parentId, type, source, subjectId, questItemId" +
                        ") VALUES ( ?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                Db.getInstance().execSQL(sqlInsert, args);

            }catch(Exception e){
                e.printStackTrace();
                retValue = false;
            }
        return retValue;
    }

    public boolean updatePersonalAssignment(boolean isSendValidate) {
        // Always writes the editable fields. When isSendValidate is false it also records an
        // execution by the current user. It returns true once update() completes, even if no row
        // has this id.
        boolean retValue = false;

        try{
            ContentValues values = new ContentValues();

            // Rows that are not editable keep their stored tradePointId whatever the field now
            // holds.
            if(getEditable() == 1 ){
                values.put("tradePointId", tradePointId);
            }

            values.put("title", title);

            values.put("webRoleId", webRoleId);
            values.put("description", description);
            values.put("startDate", startDate);
            values.put("endDate", endDate);
            values.put("comment", comment);
            values.put("type", type);
            values.put("needPhotoReport", needPhotoReport);
            // This is the execution path: the row is queued with toExec = 1 and sent = 0, the
            // executing user and visit are recorded, and executedTime is set to now.
            if(!isSendValidate){
                values.put("toExec", 1);
                values.put("sent", 0);

                // type must be non-null here. INFO and REPORT assignments close straight to
                // PROCESSED, and every other type goes to EXECUTED.
                if(this.type.equals(INFO_ENUM) || this.type.equals(REPORT_ENUM)) {
                    values.put("status", STATUS_PROCESSED);
                } else {
                    values.put("status", STATUS_EXECUTED);
                }

                values.put("execUserFIO", RenbevioContext.getInstance().getUserRenbevio().getUserName());
                values.put("execUserId", RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
                // Without a current visit, visitId is stored as an empty string rather than left
                // unchanged.
                if(RenbevioContext.getInstance().getCurrentVisit()!= null)
                    values.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());
                else
                    values.put("visitId","");

                values.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));

            }


            SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();

            sqLiteDatabase.update("PersonalAssignments", values, "id=?", new String[]{ String.valueOf(id) });
            retValue = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  retValue;
    }

    public void persReopen(boolean sendExe) {
        // Sets status to NEW and saves description. sent is reset only when sendExe is true, and
        // toExec is not written. executedTime is set to now even on reopen.
        try {
            ContentValues values = new ContentValues();

            values.put("description", description);
            values.put("status", STATUS_NEW);

            if(sendExe) {
                values.put("sent", 0);
            }

            // visitId is written only when getCodeOfSteps() is 8 and a current visit exists;
            // otherwise the stored visitId is kept.
            if(RenbevioContext.getInstance().getCodeOfSteps()==8&&RenbevioContext.getInstance().getCurrentVisit()!=null)
                values.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());

            values.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));


            SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();
            sqLiteDatabase.update("PersonalAssignments", values, "id=?", new String[]{ String.valueOf(id) });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setPAStatus(String status) {
        // Used by setChildTaskDeleted. It queues the change with toExec = 1 and sent = 0 and
        // records the current user as executor.
        try {
            ContentValues values = new ContentValues();
            values.put("status", status);

            values.put("toExec", 1);
            values.put("sent", 0);

            if(RenbevioContext.getInstance().getCodeOfSteps()==8&&RenbevioContext.getInstance().getCurrentVisit()!=null)
                values.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());
            values.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
            values.put("execUserFIO", RenbevioContext.getInstance().getUserRenbevio().getUserName());
            values.put("execUserId", RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());

            SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();
            sqLiteDatabase.update("PersonalAssignments", values, "id=?", new String[]{ String.valueOf(id) });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setPAStatus(String status, String id) {
        // For callers that hold only an id. Unlike the instance version, it leaves execUserFIO and
        // execUserId unchanged.
        try {
            ContentValues values = new ContentValues();

            values.put("status", status);
            values.put("toExec", 1);
            values.put("sent", 0);

            if(RenbevioContext.getInstance().getCodeOfSteps()==8&&RenbevioContext.getInstance().getCurrentVisit()!=null)
                values.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());
            values.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));

            SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();
            // A null id is bound as the text "null" by String.valueOf, which matches a row only if
            // one has that literal id.
            sqLiteDatabase.update("PersonalAssignments", values, "id=?", new String[]{ String.valueOf(id) });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void setPAStatusAndComment(String status, String comment) {
        // Same writes as the private setPAStatus, plus the comment, for a status change that
        // carries an execution comment.
        try {
            ContentValues values = new ContentValues();

            values.put("status", status);
            values.put("comment", comment);

            values.put("toExec", 1);
            values.put("executedTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
            values.put("execUserFIO", RenbevioContext.getInstance().getUserRenbevio().getUserName());
            values.put("execUserId", RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
            if(RenbevioContext.getInstance().getCodeOfSteps()==8&&RenbevioContext.getInstance().getCurrentVisit()!=null)
                values.put("visitId", RenbevioContext.getInstance().getCurrentVisit().getId());
            values.put("sent", 0);

            SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();
            sqLiteDatabase.update("PersonalAssignments", values, "id=?", new String[]{ String.valueOf(id) });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void persClose(boolean sendExeOrApp) {
        // Always sets PROCESSED. Only when sendExeOrApp is true is the row queued with toExec and
        // sent and validateTime stamped; otherwise sent keeps its old value.
        try {
            ContentValues values = new ContentValues();
            values.put("status", STATUS_PROCESSED);


            if(sendExeOrApp) {
                values.put("toExec", 1);
                values.put("sent", 0);

                values.put("validateTime", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
            }

            SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();
            sqLiteDatabase.update("PersonalAssignments", values, "id=?", new String[]{ String.valueOf(id) });

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public boolean deletePersonalAssignment(){
        // Deletes the row, then the files listed for this id through
        // FilesPersAssignment.getFilesUrlByIdPA(id, 0), then the FilesPA rows. Any exception stops
        // the remaining steps and returns false, so earlier deletions stay done.
        boolean retValue = false;

        try {

            SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();
            sqLiteDatabase.delete("PersonalAssignments", "id=?", new String[]{ String.valueOf(id) });

            // The file paths are fetched before the FilesPA rows with pAid = id are deleted in the
            // last step.
            ArrayList<FilesPersAssignment> files = FilesPersAssignment.getFilesUrlByIdPA(id, 0);
            if(files.size()>0){
                for(int i = 0; i< files.size(); i++){
                    FileUtils.deleteFileorDir(files.get(i).getFilePath());
                    Log.d("PA", "files deleted"+files.get(i).getFilePath());
                }
            }
            // Удаляем пути к файлам из таблички файловых ссылок
            sqLiteDatabase.delete("FilesPA", "pAid=?", new String[]{ String.valueOf(id) });

            retValue = true;

        }catch(Exception e){
            e.printStackTrace();
        }

        return retValue;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedByFio() {
        return createdByFio;
    }

    public void setCreatedByFio(String createdByFio) {
        this.createdByFio = createdByFio;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changes only this instance. setPAStatus, setPAStatusAndComment, persClose and persReopen
     * write the status to the database.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExecutedTime() {
        return executedTime;
    }

    public void setExecutedTime(String executedTime) {
        this.executedTime = executedTime;
    }

    /**
     * The loaders set this to 1 on every instance they build.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public int getVersion() {
        return version;
    }

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public String getExecUserFIO() {
        return execUserFIO;
    }

    public int getNeedPhotoReport() {
        return needPhotoReport;
    }

    public void setNeedPhotoReport(int needPhotoReport) {
        this.needPhotoReport = needPhotoReport;
    }

    public void setExecUserFIO(String execUserFIO) {
        this.execUserFIO = execUserFIO;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * getAssignByParent, getCountOfChilds and isAllChildProcessed match child rows on this value.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getWebRoleId() {
        return webRoleId;
    }

    /**
     * In role-filtered queries, rows whose stored webRoleId is empty or null are visible to every
     * role.
     */
    public void setWebRoleId(String webRoleId) {
        this.webRoleId = webRoleId;
    }

    public String getQuestItemId() {
        return questItemId;
    }

    /**
     * Only insertNewPersonalAssignment writes this to the database, and none of the loaders read
     * it back.
     */
    public void setQuestItemId(String questItemId) {
        this.questItemId = questItemId;
    }
}
