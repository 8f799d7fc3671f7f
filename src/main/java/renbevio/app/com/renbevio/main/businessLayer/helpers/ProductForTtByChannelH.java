/*
 * Flattens each downloaded entry's product list into one (PosId, ProductId) row per product and
 * writes all rows to ProductForTtByChannel in one transaction. An entry with three products gives
 * three rows that share the same PosId; an entry with an empty list gives none.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductForTtByChannel;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;

import java.util.ArrayList;
import java.util.List;

public class ProductForTtByChannelH {
 public static void insert(List<?> list) {
  VacuumTablesScript.vacuumTable("ProductForTtByChannel");
  System.out.println("START INSERT ProductForTtByChannel");
  long stage = System.currentTimeMillis();
  ArrayList<String[]> sqlInsertValues = new ArrayList();
  for (ProductForTtByChannel entry : (List<ProductForTtByChannel>) list) {
   // A null product id or entry id is stored as an empty string.
   for (String productId : entry.getProducts()) {
    sqlInsertValues.add(new String[]{
      entry.gettTId() != null ? entry.gettTId() : "",
      productId != null ? productId : ""
    });
   }
  }
  SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();
  sqLiteDatabase.beginTransaction();
  // The statement is declared outside the try so the finally block can close it even when
  // compiling or an insert throws; it is closed before endTransaction, which rolls back unless
  // setTransactionSuccessful was reached.
  SQLiteStatement insert = null;
  try {
  insert = sqLiteDatabase.compileStatement("INSERT OR REPLACE INTO ProductForTtByChannel"
    + " (PosId, ProductId"
    + ") values (?, ?);");
  for (String[] value : sqlInsertValues) {
   insert.bindAllArgsAsStrings(value);
   insert.executeInsert();
   insert.clearBindings();
  }
  sqLiteDatabase.setTransactionSuccessful();
  } finally {
   if (insert != null) {
    insert.close();
   }
   sqLiteDatabase.endTransaction();
  }
  stage = (System.currentTimeMillis() - stage);
  // Integer division prints whole seconds.
  System.out.println("END ProductForTtByChannel: duration - " + stage / 1000 + " sec");
 }
}
