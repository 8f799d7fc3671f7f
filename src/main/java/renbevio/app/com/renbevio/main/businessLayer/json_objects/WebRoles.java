package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A web role of the sync (table WebRoles); personal assignments are given to a role.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebRoles {
	@JsonProperty("id")
	private String id;
	@JsonProperty("name")
	private String name;

	@SuppressWarnings("serial")
	public static class WebRolesList extends ArrayList<WebRoles> {}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The roles as name → id, the names being what the screens show.
	 */
	public static Map<String, String> getWebRolesList() {
		Map<String, String> result = new HashMap<>();
		Cursor cursor = Db.getInstance().selectSQL("SELECT id, name FROM WebRoles");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					result.put(cursor.getString(1), cursor.getString(0));
				}
			} finally {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * The name of the role with this id, or "" when there is none.
	 */
	public static String getWebRoleByID(String id) {
		String result = "";
		if (id == null) return result;
		Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery("SELECT name FROM WebRoles WHERE id = ?", new String[]{id});
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) result = cursor.getString(0);
			} finally {
				cursor.close();
			}
		}
		return result;
	}
}
