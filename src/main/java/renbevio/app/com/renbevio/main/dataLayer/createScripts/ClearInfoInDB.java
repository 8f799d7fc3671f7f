/*
 * Removes all stored data for one visit by filling a fixed multi-statement SQL script with the
 * visit id and running it on the writable database. Rows that hang off orders, payments, remnant
 * documents and return documents are deleted through subqueries on their parent tables, so those
 * statements come before the parents' own deletes.
 */
package renbevio.app.com.renbevio.main.dataLayer.createScripts;

import renbevio.app.com.renbevio.main.dataLayer.Db;

public final class ClearInfoInDB {
	/**
	 * A null visitID throws NullPointerException at the escape step, before any SQL runs.
	 */
	public static void clearAllInfoAboutVisit(String visitID){
		// Order matters here: if OrderHeaders, Payments, RemnantDocuments or ReturnDocuments were
		// emptied first, the subqueries would find no ids and the child rows would stay behind.
		String script = "DELETE FROM Visits WHERE ID = '$';DELETE FROM " +
				"DocumentAttributeValues WHERE documentId IN (" +
				"   SELECT dav.documentId " +
				"   FROM Payments p " +
				"   JOIN DocumentAttributeValues dav ON p.id = dav.documentId " +
				"   WHERE visitID = '$');DELETE FROM DocumentAttributeValues WHERE documentId IN (" +
				"   SELECT dav.documentId " +
				"   FROM OrderHeaders oh " +
				"   JOIN DocumentAttributeValues dav ON oh.ID = dav.documentId " +
				"   WHERE visitID = '$');DELETE FROM OrderItems WHERE OrderItems.OrderHeaderID IN (" +
				"   SELECT OrderHeaders.ID " +
				"   FROM OrderHeaders " +
				"   WHERE OrderHeaders.VisitID = '$');DELETE FROM DiscountItems WHERE orderHeaderId IN(" +
				"   SELECT ID FROM OrderHeaders WHERE VisitID = '$');DELETE FROM OrderHeaders WHERE VisitID = '$';DELETE FROM " +
				"QuestAnswers WHERE VisitID = '$';DELETE FROM " +
				"StepsLogs WHERE VisitID = '$';DELETE FROM " +
				"BatLog WHERE visit_id = '$';DELETE FROM " +
				"RemnantDocumentsDetails WHERE RemnantDocID IN (" +
				"   SELECT id FROM RemnantDocuments WHERE VisitID = '$');DELETE FROM " +
				"RemnantDocuments WHERE VisitID = '$';DELETE FROM " +
				"ReturnDocumentsDetails WHERE ReturnDocID IN (" +
				"   SELECT id FROM ReturnDocuments WHERE VisitID = '$');DELETE FROM " +
				"ReturnDocuments WHERE VisitID = '$';DELETE FROM " +
				"Payments WHERE VisitID = '$';DELETE FROM Files WHERE VisitID = '$';DELETE FROM FakeEvent WHERE visitId = '$';";

		// Escape quotes so the id stays inside the SQL string literal
		CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), script.replace(VISIT_ID, visitID.replace("'", "''")));
	}

	/**
	 * String.replace swaps every literal "$" (it is not a regex), so all statements get the same
	 * id, and the script must hold no other "$". With the id a'b, each '$' becomes 'a''b'.
	 */
	private static final String VISIT_ID = "$";
}
