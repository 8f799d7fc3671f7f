/*
 * Stores payment documents in the Payments table and reads them back. save writes a locally
 * created payment with sent = 0, getAllNewNotSendDocuments returns those unsent rows for upload,
 * and insert writes a downloaded list with sent = 1 so it is not picked up as unsent. getById and
 * delete act on a single row by id. Read failures are printed and swallowed, so the readers always
 * return an object or a list, possibly empty.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Payments;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentDocumentsH {
 /**
  * Returns a new Payments object even when no row matches or the query fails, so callers get empty
  * fields rather than null; only the first matching row is used.
  */
 public static Payments getById(String paymentId) {
  Payments payment = new Payments();
  RenbevioCursorWrapper q = null;
  try {
   // quotes are doubled so the id cannot break out of the SQL literal
   q = new RenbevioCursorWrapper("select * from Payments where id = '"
     + (paymentId != null ? paymentId.replace("'", "''") : null) + "'");
   if (q.moveToFirst()) {
    payment.setId(q.getString("id"));
    payment.setVisitId(q.getString("visitId"));
    payment.setClientId(q.getString("clientId"));
    payment.setTtExtId(q.getString("ttExtId"));
    payment.setDocInvoiceId(q.getString("docInvoiceId"));
    payment.setContractExtId(q.getString("contractHeaderId"));
    payment.setContactExtId(q.getString("contactExtId"));
    payment.setAmount(q.getDouble("amount"));
    payment.setComment(q.getString("comment"));
    payment.setCreateDateTime(q.getString("createDateTime"));
    payment.setBalanceId(q.getString("balanceId"));
    payment.setBalanceId(q.getString("balanceId"));
    payment.setPaymentType(q.getInt("paymentType"));
   }
   q.close();
  } catch (Exception e) {
   e.printStackTrace();
  } finally {
   if(q != null) q.close();
  }
  return payment;
 }

 public static void save(Payments paymentDocument) {
  // Exceptions from the write are printed and swallowed, so a caller cannot tell whether the
  // payment was saved.
  try {
   // createDateTime is set to the current time instead of being taken from the object, and sent is
   // 0 so getAllNewNotSendDocuments returns the row. The argument order must match the column list
   // below.
   Object[] args = {
    paymentDocument.getId(),
    paymentDocument.getVisitId(),
    paymentDocument.getClientId(),
    paymentDocument.getTtExtId(),
    paymentDocument.getDocInvoiceId(),
    paymentDocument.getContractExtId(),
    paymentDocument.getContactExtId(),
    paymentDocument.getPaymentType(),
    paymentDocument.getAmount(),
    paymentDocument.getComment(),
    TimeUtils.getDefFormatCurTime(),
    paymentDocument.getBalanceId(),
    0
   };
   // Values are passed as bound arguments, so quotes in the comment or the ids need no escaping;
   // saving a payment again with a key that already exists overwrites its row instead of failing.
   Db.getInstance().execSQL(
    "INSERT OR REPLACE INTO Payments (id, visitId, clientId, ttExtId, docInvoiceId, contractHeaderId, contactExtId, paymentType, amount, comment, createDateTime, balanceId, sent) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
    args
   );
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 public static void delete(Payments paymentDocument) {
  // Only the id is used, and exceptions from the delete are not caught here.
  Db.getInstance().execSQL("DELETE FROM Payments WHERE id = ?;", new Object[]{paymentDocument.getId()});
 }


 public static ArrayList<Payments> getAllNewNotSendDocuments() {

  Payments.PaymentsList payments_list = new Payments.PaymentsList();
  // Selects the rows written by save, which carry sent = 0; rows from insert carry 1 and are
  // excluded.
  String sql = String.format("select * from Payments where Sent = 0");

  RenbevioCursorWrapper q = null;
  try {
   q = new RenbevioCursorWrapper(sql);
   if (q.moveToFirst()) {
    do {
     Payments payment = new Payments();
     payment.setId(q.getString("id"));
     payment.setVisitId(q.getString("visitId"));
     payment.setClientId(q.getString("clientId"));
     payment.setTtExtId(q.getString("ttExtId"));
     payment.setDocInvoiceId(q.getString("docInvoiceId"));
     payment.setContractExtId(q.getString("contractHeaderId"));
     payment.setContactExtId(q.getString("contactExtId"));
     payment.setAmount(q.getDouble("amount"));
     payment.setComment(q.getString("comment"));
     payment.setCreateDateTime(q.getString("createDateTime"));
     payment.setBalanceId(q.getString("balanceId"));
     // Every payment is stamped with the current user's GUID at read time; paymentType is not read
     // in this query.
     payment.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
     payments_list.add(payment);
    } while (q.moveToNext());
   }
   q.close();
  } catch (Exception e) {
   e.printStackTrace();
  } finally {
   if(q != null) q.close();
  }
  return payments_list;
 }

 public static void insert(List<?> list) {
  VacuumTablesScript.vacuumTable("Payments");
  System.out.println("START INSERT Payments");
  long stage = System.currentTimeMillis();
  ArrayList<String[]> sqlInsertValues = new ArrayList();
  for (Payments payment : (List<Payments>) list) {
   // Null fields become empty strings and amount is always turned into text. The order must match
   // the column list of the statement below, paymentType is not written, and the last value sets
   // sent to 1.
   sqlInsertValues.add(new String[]{
     payment.getId() != null ? payment.getId() : "",
     payment.getVisitId() != null ? payment.getVisitId() : "",
     payment.getClientId() != null ? payment.getClientId() : "",
     payment.getDocInvoiceId() != null ? payment.getDocInvoiceId() : "",
     payment.getContractExtId() != null ? payment.getContractExtId() : "",
     payment.getContactExtId() != null ? payment.getContactExtId() : "",
     "" + payment.getAmount(),
     payment.getComment() != null ? payment.getComment() : "",
     payment.getCreateDateTime() != null ? payment.getCreateDateTime() : "",
     payment.getBalanceId() != null ? payment.getBalanceId() : "",
     payment.getTtExtId() != null ? payment.getTtExtId() : "",
     "1",
   });
  }
  SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();
  // All rows go in one transaction, so a failing insert rolls back the whole batch.
  sqLiteDatabase.beginTransaction();
  try {
  SQLiteStatement insert = sqLiteDatabase.compileStatement("INSERT OR REPLACE INTO Payments"
    + " (id, visitId, clientId, docInvoiceId, contractHeaderId, contactExtId, amount, comment"
    + ", createDateTime, balanceId, ttExtId, sent"
    + ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
  for (String[] value : sqlInsertValues) {
   insert.bindAllArgsAsStrings(value);
   insert.executeInsert();
   insert.clearBindings();
  }
  insert.close();

  sqLiteDatabase.setTransactionSuccessful();
  } finally {
   sqLiteDatabase.endTransaction();
  }
  stage = (System.currentTimeMillis() - stage);
  // The duration is printed in whole seconds.
  System.out.println("END Payments: duration - " + stage / 1000 + " sec");
 }

}
