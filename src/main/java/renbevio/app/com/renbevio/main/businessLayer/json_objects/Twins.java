/*
 * Represents a twin record that links a client external id with a TT external id. It can be read
 * from JSON or looked up in the local Twins table through two static finders. Both finders run a
 * parameterised query, build an object from the first row only, close the cursor, and return null
 * when no row matches. The setters are private, so code outside this class cannot change a record
 * after it is built.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Twins {

    @JsonProperty("ID")
    private String ID;

    /**
     * Returns the first Twins row for the given TT id, or null. The query has no ORDER BY, so when
     * a TT id has several rows, SQLite's row order decides which one is returned.
     */
    public static Twins getDefaultTWIN(String TTExtID) {
        String query = "SELECT * FROM Twins t WHERE t.TTExtID = ?;";

        Twins temp = null;
        // The id is bound as a query argument, so quotes in it cannot alter the SQL text.
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(query, new String[]{TTExtID});

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Only position 0 is read; any further matching rows are ignored.
                cursor.moveToPosition(0);
                temp = new Twins();
                temp.setID(cursor.getString(cursor.getColumnIndex("ID")));
                temp.setClientExtID(cursor.getString(cursor.getColumnIndex("ClientExtID")));
                temp.setTTExtID(cursor.getString(cursor.getColumnIndex("TTExtID")));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return temp;
    }

    @JsonProperty("ClientExtID")
    private String ClientExtID;

    /**
     * Narrows the lookup to one client at the TT; returns null when the pair has no row.
     */
    public static Twins getTWINbyClientAndTT(String TTExtID, String ClientExtID) {
        String query = "SELECT * FROM Twins t WHERE t.TTExtID = ? AND t.ClientExtID = ?;";

        Twins temp = null;
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(query, new String[]{TTExtID, ClientExtID});

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                temp = new Twins();
                temp.setID(cursor.getString(cursor.getColumnIndex("ID")));
                temp.setClientExtID(cursor.getString(cursor.getColumnIndex("ClientExtID")));
                temp.setTTExtID(cursor.getString(cursor.getColumnIndex("TTExtID")));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return temp;
    }

    public String getID() {
        return ID;
    }

    /**
     * Private, so outside code cannot change ID after the record is built.
     */
    private void setID(String ID) {
        this.ID = ID;
    }

    public String getClientExtID() {
        return ClientExtID;
    }

    private void setClientExtID(String clientExtID) {
        ClientExtID = clientExtID;
    }

    @JsonProperty("TTExtID")
    private String TTExtID;

    public String getTTExtID() {
        return TTExtID;
    }

    private void setTTExtID(String TTExtID) {
        this.TTExtID = TTExtID;
    }

    public static class TwinsList extends ArrayList<Twins> {
    }
}
