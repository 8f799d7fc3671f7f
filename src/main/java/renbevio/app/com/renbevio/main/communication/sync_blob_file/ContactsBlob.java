/*
 * Holds one contact as a Gson-annotated record for blob sync. getNewContactsForBlobByPointId joins
 * Contacts to Twins on the twin whose TTExtID equals the point id. It builds one record per row
 * and stamps each with the current user's guid and name. markEntitiesSentByPointId sets Sent on
 * the contacts of that same twin set. The read has no filter on Sent, so it returns a point's
 * contacts whether they were sent or not.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

public class ContactsBlob {

    /**
     * Each field is written under its SerializedName key, for example TwinID as twinID; Expose
     * only matters when Gson is built to require it.
     */
    @SerializedName("extID")
    @Expose
    private String extID;
    @SerializedName("twinID")
    @Expose
    private String TwinID;
    @SerializedName("fio")
    @Expose
    private String fio;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("userGuid")
    @Expose
    private String userGuid;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getExtID() {
        return extID;
    }//uid

    public void setExtID(String extID) {
        this.extID = extID;
    }

    public String getTwinID() {
        return TwinID;
    }//uid

    public void setTwinID(String TwinID) {
        this.TwinID = TwinID;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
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

    public String getUserGuid() {
        return userGuid;
    }//uid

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
     * A named subclass keeps ArrayList<ContactsBlob> as its generic superclass, which reflection
     * can see.
     */
    public static class ContactsList extends ArrayList<ContactsBlob> {

    }

    public static ContactsList getNewContactsForBlobByPointId(String pointId) {
        ContactsList contactsForJsonList = new ContactsList();

        // sqlEscapeString quotes the id and doubles any inner quotes, so A'1 becomes 'A''1' in the
        // SQL.
        String sql = String.format("SELECT * FROM Contacts con JOIN Twins t  ON t.ID = con.TwinID AND t.TTExtID = %s; ", DatabaseUtils.sqlEscapeString(pointId));


        Cursor cursor = Db.getInstance().selectSQL(sql);

        // A null cursor or zero rows gives an empty list, never null.
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                ContactsBlob contactForJson = new ContactsBlob();
                contactForJson.extID = cursor.getString(cursor.getColumnIndex("ExtID"));
                contactForJson.fio = cursor.getString(cursor.getColumnIndex("FIO"));
                contactForJson.position = cursor.getString(cursor.getColumnIndex("Position"));
                contactForJson.phone = cursor.getString(cursor.getColumnIndex("Phone"));
                contactForJson.email = cursor.getString(cursor.getColumnIndex("Email"));
                contactForJson.comments = cursor.getString(cursor.getColumnIndex("Comments"));
                contactForJson.TwinID = cursor.getString(cursor.getColumnIndex("TwinID"));
                // The user is fetched again for each row, and there is no try block here, so any
                // exception reaches the caller.
                contactForJson.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                contactForJson.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
                contactsForJsonList.add(contactForJson);
            }

        }
        
        // The cursor is closed on both the empty path and the filled path before returning.
        if (cursor != null) cursor.close();

        return contactsForJsonList;
    }

    public static void markEntitiesSentByPointId(String pointID) {

        try {
            // The subquery picks twins by the same TTExtID match as the read, escaped the same
            // way.
            String sql = String.format("update Contacts set Sent = 1 where TwinID in (select ID from Twins where TTExtID=%s);", DatabaseUtils.sqlEscapeString(pointID));
            Db.getInstance().execSQL(sql);
        } catch (Exception e) {
            // Errors are passed to ErrorHandler and not thrown, so callers cannot tell that an
            // update failed.
            ErrorHandler.catchError("Exception in:" + "markEntitiesSent", e);
        }
    }
}
