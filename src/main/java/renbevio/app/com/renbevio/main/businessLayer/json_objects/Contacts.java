/*
 * Reads contact rows from the local database and turns them into Jackson-mapped objects for
 * exchange with the Renbevio server. getNewContacts selects rows still flagged Sent = 0 and stamps
 * each one with the current user's guid and name taken from RenbevioContext. getContactsByPointId
 * joins Contacts with Twins to collect the contacts of one point, sorted by FIO, and leaves the
 * user fields null. Both walk the cursor row by row, close it, and return an empty ContactsList
 * when the query yields null or no rows.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Пакет содержит классы json объектов для обмена с сервером Renbevio
 * Contacts
 */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Contacts {
        /**
         * Field names match the JSON keys except TwinID, whose key is "twinID". Unknown server
         * properties are dropped because of ignoreUnknown on the class.
         */
        @JsonProperty("extID")
        private String extID;
        @JsonProperty("fio")
        private String fio;
        @JsonProperty("position")
        private String position;
        @JsonProperty("phone")
        private String phone;
        @JsonProperty("email")
        private String email;
        @JsonProperty("comments")
        private String comments;
        @JsonProperty("twinID")
        private String TwinID;
        /**
         * userGuid and userName are filled only by getNewContacts, so contacts built by
         * getContactsByPointId carry null here unless a setter is called.
         */
        @JsonProperty("userGuid")
        private String userGuid;
        @JsonProperty("userName")
        private String userName;
        /**
         * Данный метод возвращает контакты находящиеся в БД, которые ещё не отправлены на сервер
         * @return список найденных контактов
         */
        public static ContactsList getNewContacts() {
            ContactsList result = new ContactsList();
            Db database = Db.getInstance();
            // The query only reads the Sent flag and never updates it, so repeated calls return
            // the same rows until other code marks them sent.
            String SqlString = "SELECT ExtID, FIO, Position, TwinID, Phone, Email, Comments "
                    + " FROM Contacts "
                    + " WHERE Sent = 0";
            // A null cursor skips straight to the return, giving an empty list.
            Cursor vfCursor = database.selectSQL(SqlString);
            if (vfCursor != null) {
                if (vfCursor.getCount() > 0) {
                    for (int i = 0; i < vfCursor.getCount(); i++) {
                        // Rows are visited by absolute position from 0 to getCount() - 1, so a
                        // cursor with 3 rows is read at positions 0, 1 and 2.
                        vfCursor.moveToPosition(i);
                        Contacts row = new Contacts();
                        row.extID = vfCursor.getString(vfCursor.getColumnIndex("ExtID"));
                        row.fio = vfCursor.getString(vfCursor.getColumnIndex("FIO"));
                        row.position = vfCursor.getString(vfCursor.getColumnIndex("Position"));
                        row.phone = vfCursor.getString(vfCursor.getColumnIndex("Phone"));
                        row.email = vfCursor.getString(vfCursor.getColumnIndex("Email"));
                        row.comments = vfCursor.getString(vfCursor.getColumnIndex("Comments"));
                        row.TwinID = vfCursor.getString(vfCursor.getColumnIndex("TwinID"));
                        // The user is read from the context on every iteration, so all rows get
                        // the current user's values at the time of the call.
                        row.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                        row.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
                        result.add(row);
                    }
                }
            }
            if (vfCursor != null)
                vfCursor.close();

            return result;
        }

        public static ContactsList getContactsByPointId(String ttExtID) {
            ContactsList result = new ContactsList();
            Db database = Db.getInstance();
            // кавычки экранируются, чтобы значение не ломало запрос
            String SqlString = String.format("SELECT * FROM Contacts con JOIN Twins t " +
                    " ON t.ID = con.TwinID " +
                    " AND t.TTExtID = '%s' ORDER BY FIO; ",
                    String.valueOf(ttExtID).replace("'", "''"));
            Cursor vfCursor = database.selectSQL(SqlString);
            if (vfCursor != null) {
                if (vfCursor.getCount() > 0) {
                    for (int i = 0; i < vfCursor.getCount(); i++) {
                        vfCursor.moveToPosition(i);
                        Contacts row = new Contacts();
                        row.extID = vfCursor.getString(vfCursor.getColumnIndex("ExtID"));
                        row.fio = vfCursor.getString(vfCursor.getColumnIndex("FIO"));
                        row.position = vfCursor.getString(vfCursor.getColumnIndex("Position"));
                        row.phone = vfCursor.getString(vfCursor.getColumnIndex("Phone"));
                        row.email = vfCursor.getString(vfCursor.getColumnIndex("Email"));
                        row.comments = vfCursor.getString(vfCursor.getColumnIndex("Comments"));
                        // TwinID comes from the contact row, and the join guarantees it equals the
                        // matched Twins.ID.
                        row.TwinID = vfCursor.getString(vfCursor.getColumnIndex("TwinID"));
                        result.add(row);
                    }
                }
            }
            if (vfCursor != null)
                vfCursor.close();

            return result;
        }

    public String extID() {
        return extID;
    }

    public void extID(String extID) {
        this.extID = extID;
    }

    public String getFIO() {
        return fio;
    }

    public void setFIO(String FIO) {
        this.fio = FIO;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getTwinID() {
        return TwinID;
    }

    public void setTwinID(String twinID) {
        TwinID = twinID;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Gives both query methods a named, non-generic list type to return.
     */
    public static class ContactsList extends ArrayList<Contacts> {
        }
    }
