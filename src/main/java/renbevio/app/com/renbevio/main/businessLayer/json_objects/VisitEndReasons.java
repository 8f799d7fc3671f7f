/*
 * Maps one visit end reason from JSON and checks whether the local VisitEndReasons table holds any
 * rows.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VisitEndReasons {
	@JsonProperty("id")
    private String id;
	@JsonProperty("name")
    private String name;

	@SuppressWarnings("serial")
	public static class VisitEndReasonsList extends ArrayList<VisitEndReasons>{}
	
	
	/**
	 * Returns false when the cursor is null or the table is empty, and true for one or more rows.
	 */
	public static boolean ifReasonsExists()
	{
		Cursor cursor;
		cursor = Db.getInstance().selectSQL("SELECT ID, Name FROM VisitEndReasons");
		if (cursor == null) return false;
		boolean exists = (cursor.getCount()!=0);
		cursor.close();
		return exists;
	}
	
}
