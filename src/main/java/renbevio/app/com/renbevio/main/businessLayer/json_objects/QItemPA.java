/*
 * Records which PA ID belongs to a given visit and question item in the local QItemPA table. An
 * instance carries the three IDs and inserts itself as one row, while static methods look up the
 * PA ID for a visit and item pair or delete rows by PA ID, all through the shared Db instance.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

public class QItemPA {

	private String visitID;
	private String questItemID;
	private String paID;

	public QItemPA() {

	}

	public static String getPAIdByQiAndVi(String visitId, String qiId) {

		String selectQuery = "SELECT * FROM " + "QItemPA" + " WHERE "
				+ "visitID" + " = ?" + " AND "
				+ "questItemID" + " = ?";

		Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(
				selectQuery,
				new String[] { String.valueOf(visitId), String.valueOf(qiId) });

		// Stays null when no row matches; with several matches only the first row's paID is
		// returned.
		String res = null;
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToPosition(0);
				res = cursor.getString(cursor.getColumnIndex("paID"));
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return res;
	}

	public void insertQIPAinDB() {
		try {
			String sQuery = "INSERT INTO " + "QItemPA"
					+ " (visitID, questItemID, paID) VALUES ( ?, ?, ?)";
			 Log.d("INSERT PAQI", sQuery);
			Object[] bindParams = { this.visitID, this.questItemID,  this.paID};
			// A plain INSERT: whether a repeated visit and item pair is rejected or stored twice
			// depends on the table's constraints, and a failure goes to ErrorHandler instead of
			// the caller.
			Db.getInstance().execSQL(sQuery, bindParams);

		} catch (Exception e) {

			ErrorHandler.catchError(e);

		}
	}
	public static boolean deleteQitemPA(String id) {
		boolean result=false;
		try {
			SQLiteDatabase db = Db.getInstance().getWritableDatabase();
			db.delete("QItemPA", "paID=?", new String[] { id });
			// True means only that no exception occurred; it is also returned when no row had that
			// paID.
			result=true;
		} catch (Exception e) {
			e.printStackTrace();
			result=false;
		}
		return result;
	}
	public String getVisitID() {
		return visitID;
	}

	public void setVisitID(String visitID) {
		this.visitID = visitID;
	}

	public String getQuestItemID() {
		return questItemID;
	}

	public void setQuestItemID(String questItemID) {
		this.questItemID = questItemID;
	}

	public String getPaID() {
		return paID;
	}

	public void setPaID(String paID) {
		this.paID = paID;
	}

	public static class QItemPAList extends ArrayList<QItemPA> {

	}

}
