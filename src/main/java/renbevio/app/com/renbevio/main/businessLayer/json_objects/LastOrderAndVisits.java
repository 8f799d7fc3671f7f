/*
 * Reads the last visit date for a sales point from the LastOrderAndVisits table, and maps the
 * point id, visit date and order date to JSON for Jackson.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LastOrderAndVisits {

    @JsonProperty("extId")
    private String extId;
    @JsonProperty("lastVisitDate")
    private String lastVisitDate;
    @JsonProperty("lastOrderDate")
    private String lastOrderDate;

    /**
     * Returns lastVisitDate from the first row matching _extId, with single quotes doubled in the
     * id. It returns null when the cursor is null or has no row, or after an error is passed to
     * ErrorHandler.
     */
    public static String getLastVisitDateBySalesPoinID(String _extId) {
        String result = null;
        try {
            String sql = "SELECT lov.lastVisitDate from LastOrderAndVisits lov " +
                    "WHERE lov.extId ='" + String.valueOf(_extId).replace("'", "''") + "' ";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null) {
                if (c.moveToFirst()) {
                    result = c.getString(0);
                }
                c.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return result;
    }

    public static class LastOrderAndVisitsList extends ArrayList<LastOrderAndVisits> {
    }
}
