/*
 * Keeps the local ProductsPhotos table, which links a product's external ID and EAN to a stored
 * photo path, through the shared Db instance. Two lookups return the first matching path, one
 * upsert writes a row in its own transaction, and three deletes drop rows by path, by a missing
 * product or by a product with a NULL PhotoName. Failures inside the try blocks are logged or
 * printed rather than thrown.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

public class ProductsPhotos {

	private String PExtID;
	private String EAN;
	private String PhotoPath;

	public ProductsPhotos() {
	}

	public static String getProductPhotoPath(String itemID) {
		String sQuery = "SELECT PhotoPath FROM ProductsPhotos WHERE PExtID = ?";
		Cursor cursor = Db.getInstance().getWritableDatabase()
				.rawQuery(sQuery, new String[] { String.valueOf(itemID) });

		// Stays empty when nothing matches or reading fails, and only the first matching row is
		// read; a null itemID is bound as the text "null" by String.valueOf.
		String result = "";
		try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					cursor.moveToPosition(0);

					result = cursor.getString(cursor
							.getColumnIndex("PhotoPath"));
				}
			}
		} catch (Exception e) {
			ErrorHandler.catchError("Exception in select photoPath)", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

    public static String getProductPhotoFotOOSByEAN(String ean) {
        String sQuery = "SELECT PhotoPath FROM ProductsPhotos WHERE EAN = ?";
        Cursor cursor = Db.getInstance().getWritableDatabase()
                .rawQuery(sQuery, new String[] { String.valueOf(ean) });

        String result = "";
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToPosition(0);

                    result = cursor.getString(cursor
                            .getColumnIndex("PhotoPath"));
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in select photoPath)", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * Matches on PhotoPath, not on product ID, so the argument must be the stored path; every row
     * with that path is removed.
     */
    public static void DeleteProductPhoto(String itemID) {
        try {
            String sQuery = "DELETE FROM ProductsPhotos WHERE PhotoPath = ?";
            Db.getInstance().execSQL(sQuery, new Object[] { itemID });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public static void DeleteUnrealFilesFromDBIfNotinProducts() {

		try {

			String sQuery = "DELETE From ProductsPhotos WHERE PExtID NOT IN (SELECT DISTINCT ExtID FROM Products);";
			Db.getInstance().execSQL(sQuery);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For each photo row the correlated subquery looks for its product with a NULL PhotoName; when
	 * there is no such product the subquery yields NULL and the row is kept.
	 */
	public static void DeleteUnrealFilesFromDB() {

		try {
			String sQuery = "DELETE FROM ProductsPhotos Where ("
					+ "SELECT ExtID FROM Products WHERE Products.ExtID = ProductsPhotos.PExtID "
					+ "AND Products.PhotoName isNULL" + ");";
			Db.getInstance().execSQL(sQuery);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean insertOrUpdateProductPhoto(Products pdctRow,
			String photoPath) {
		try {
			SQLiteDatabase db = Db.getInstance().getWritableDatabase();

			// The row persists only if setTransactionSuccessful runs; an exception skips that
			// call, so endTransaction rolls back and the method returns false.
			db.beginTransaction();
			try {

			SQLiteStatement stmt = db.compileStatement("INSERT OR REPLACE "
					+ "INTO " + "ProductsPhotos" + " (" + "PExtID" + ", "
					+ "EAN" + ", " + "PhotoPath" + ")" + " " + " VALUES" + "("
					+ "?" + "," + "?" + "," + "?" + ")" + ";");
			try {
			// Android rejects a null bound string, so a product with no ID or EAN ends in the
			// catch and returns false; INSERT OR REPLACE overwrites a row only when the table's
			// unique keys conflict.
			stmt.bindAllArgsAsStrings(new String[] { pdctRow.getProductId(),
					pdctRow.getEan(), photoPath });
			stmt.executeInsert();
			stmt.clearBindings();
			} finally {
				stmt.close();
			}

			db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			return true;
		} catch (Exception e) {

			e.printStackTrace();
			return false;
		}

	}

}
