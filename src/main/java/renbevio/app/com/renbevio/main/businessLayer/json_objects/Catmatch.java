/*
 * Loads the whole Catmatch table into a static map from CodeBasic to NameRU and hands it out
 * through one lazily created instance. The map is filled on the first getInstance call. Table
 * changes made after that are not picked up, because the instance is never rebuilt.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Catmatch {

    private static Catmatch _instance;

    private static HashMap<String, String> pg_catmatch;


    @JsonProperty("codeBasic")
    private String CodeBasic;

    @JsonProperty("nameRU")
    private String NameRU;

    /**
     * Reads every row, and a repeated CodeBasic keeps the last NameRU. An error goes to
     * ErrorHandler and leaves the rows read so far in the map. The cursor is closed in finally
     * either way.
     */
    private Catmatch() {
        pg_catmatch = new HashMap<>();
        String sql = "SELECT * FROM Catmatch";
        Cursor catmatchCursor = Db.getInstance().selectSQL(sql);

        if (catmatchCursor != null) {
            try {
                if (catmatchCursor.getCount() > 0) {
                    for (int i = 0; i < catmatchCursor.getCount(); i++) {
                        catmatchCursor.moveToPosition(i);
                        pg_catmatch.put(catmatchCursor.getString(catmatchCursor.getColumnIndex("CodeBasic")), catmatchCursor.getString(catmatchCursor.getColumnIndex("NameRU")));
                    }
                }
            }
            catch (Exception e){
                ErrorHandler.catchError("Exception in get Catmatch", e);
            }
            finally {
                catmatchCursor.close();
            }
        }
    }

    public static Catmatch getInstance() {
        if (_instance == null) {
            _instance = new Catmatch();
        }
        return _instance;
    }

    /**
     * Returns the shared map itself, so any change a caller makes is seen by every other user of
     * it.
     */
    public HashMap<String, String> getPgCatmatch() {
        return pg_catmatch;
    }

    public static class CatmatchList extends ArrayList<Catmatch> {

    }
}
