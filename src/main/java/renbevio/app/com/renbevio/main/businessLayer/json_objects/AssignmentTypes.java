/*
 * Reads assignment types stored in the local database through the Db singleton; each row holds an
 * id, a display name and a default flag kept as text. Each static lookup runs its own query, reads
 * the cursor and closes it. Errors are printed rather than thrown, and the caller gets back a map
 * of names to ids, a name for an id, or the default id.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssignmentTypes {

    @JsonProperty("isDefault")
    private boolean isDefault;

    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    public AssignmentTypes() {

    }

    /**
     * Builds a map keyed by type name with the id as value, so a picked name can be turned back
     * into its id. If two rows share a name, the later row's id replaces the earlier one. Rows
     * whose id is 'alert' are left out, and an empty table or a database error gives an empty map.
     */
    public static HashMap<String, String> getPATypesMapList() {
        HashMap<String, String> typeIdsByName = new HashMap<String, String>();
        try {
            String sqlPA = "SELECT * FROM  AssignmentTypes WHERE id is not 'alert'";
            Cursor cursorPA = Db.getInstance().selectSQL(sqlPA);
            if (cursorPA != null) {
                if (cursorPA.getCount() > 0) {
                    for (int i = 0; i < cursorPA.getCount(); i++) {
                        cursorPA.moveToPosition(i);
                        AssignmentTypes type = new AssignmentTypes();
                        type.id = cursorPA.getString(cursorPA.getColumnIndex("id"));
                        type.name = cursorPA.getString(cursorPA.getColumnIndex("name"));
                        typeIdsByName.put(type.name, type.id);
                    }
                }
            }
            if (cursorPA != null)
                cursorPA.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeIdsByName;
    }

    public static String getAsTypeByID(String id) {
        String res = "";
        try {
            String sql = "SELECT name FROM  AssignmentTypes where id = " + DatabaseUtils.sqlEscapeString(String.valueOf(id));
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToPosition(0);
                    res = cursor.getString(cursor.getColumnIndex("name"));
                }
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the id itself when no row matches or the stored name is null or empty, so
        // looking up "x7" with no row returns "x7".
        return (res == null || res.isEmpty()) ? id : res;
    }

    public static String getDefType() {
        String defaultType = "";
        try {
            // isDefault is stored as text, so the match is on the string 'true'. The first
            // matching row wins, and "" comes back when no row matches.
            String sql = "SELECT id FROM AssignmentTypes WHERE isDefault= 'true' ;";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToPosition(0);
                    defaultType = cursor.getString(cursor.getColumnIndex("id"));
                }
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultType;
    }

    public static class AssignmentTypesList extends ArrayList<AssignmentTypes> {
    }
}
