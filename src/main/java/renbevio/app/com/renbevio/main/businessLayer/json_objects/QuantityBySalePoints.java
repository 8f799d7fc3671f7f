/*
 * Holds the equipment count for one sale point as read from JSON, and looks that count up from the
 * local QuantityBySalePoints table by sale-point external ID.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuantityBySalePoints {

	@JsonProperty("salePointExtId")
	private String salePointExtId;

	@JsonProperty("equipmentQuantity")
	private int equipmentQuantity;

	/**
	 * Named list type lets Jackson read a JSON array of counts directly.
	 */
	public static class QuantityBySalePointsList extends
			ArrayList<QuantityBySalePoints> {
	}

    /**
     * Returns the first matching equipmentQuantity, or 0 when there is no row or the query fails,
     * so a result of 0 cannot tell a sale point with no equipment from one that is missing.
     */
    public static int questCountEQbyTTid(String ttExId) {
        int res = 0;
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT " + "equipmentQuantity" + " FROM "
                    + "QuantityBySalePoints" + " WHERE "
                    + "salePointExtId" + " = ?";
            cursor = Db.getInstance().getWritableDatabase()
                    .rawQuery(selectQuery, new String[] { String.valueOf(ttExId) });

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                res = cursor.getInt(0);
            }
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return res;
    }

}
