/*
 * Maps a warehouse from JSON with capitalised keys and looks up a warehouse name in the local
 * Warehouses table by its ExtID.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Warehouses {
	@JsonProperty("ExtID")
	private String extID;
	@JsonProperty("Name")
	private String name;

	@SuppressWarnings("serial")
	public static class WarehousesList extends ArrayList<Warehouses>{}

	public String getExtID() {
		return extID;
	}

	public void setExtID(String extID) {
		this.extID = extID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static final String SQL_GET_ALL = "SELECT ExtID, Name FROM Warehouses";

	public static final String GET_FIRST = "SELECT ExtID FROM Warehouses LIMIT 1";

	/**
	 * Returns "" when no row matches or the read throws. The id is bound as a parameter, and a
	 * non-null cursor is closed in finally.
	 */
	public static String getWarNamebyID(String ID){
		String result = "";
		String sql = "SELECT ExtID, Name FROM Warehouses WHERE ExtID = ?";

		Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(sql, new String[]{String.valueOf(ID)});

		if (cursor != null) {
			try {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					result = cursor.getString(cursor.getColumnIndex("Name"));
				}
			} catch (Exception ex) {
				ErrorHandler.catchError("Exception", ex);
			} finally {
				cursor.close();
			}
		}

		return result;
	}


}
