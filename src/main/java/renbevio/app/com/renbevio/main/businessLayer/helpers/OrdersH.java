/*
 * Moves orders between the local SQLite tables and the objects used for sync. insert turns
 * downloaded order headers and their items into string rows, then writes both tables inside one
 * transaction and marks every row as already sent. getAllNewNotSendDocuments goes the other way:
 * it reads headers still flagged Sent = 0 that have at least one item, and for each one loads its
 * item rows and discount rows into a nested Order. The Sent column links the two: rows written by
 * insert carry 1, so the reader never picks them up.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import renbevio.app.com.renbevio.main.businessLayer.Document;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Order;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderItems;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OrdersH {
    public static void insert(List<?> list) {
        // The table is vacuumed before any rows are built or written, and outside the transaction
        // below.
        VacuumTablesScript.vacuumTable("OrderHeaders");
        System.out.println("START INSERT OrderHeaders");
        long stage = System.currentTimeMillis();
        // All values are collected first, so the database is touched only after the whole list has
        // been converted; an element of the wrong type fails with a ClassCastException here,
        // before any write.
        ArrayList<String[]> sqlInsertValuesHeaders = new ArrayList();
        ArrayList<String[]> sqlInsertValuesItems = new ArrayList();
        for (OrderHeaders orderHeader : (List<OrderHeaders>) list) {
            // Null fields become empty strings, not SQL NULL, and numbers are turned into text
            // with + "", so a docSum of 12.5 is stored as the text 12.5. The array must match the
            // header column list one for one: the sent-state text goes to ExtStatus, the current
            // user's GUID to EmployeeExtID, and the six literals fill DelayLimit, DocTaxSum,
            // PrepSum, Sent, DeliveryTimeFrom and DeliveryTimeTo, so Sent is 1.
            sqlInsertValuesHeaders.add(new String[]{orderHeader.iD != null ? orderHeader.iD : "",
                    (orderHeader.twinID != null ? orderHeader.twinID : ""),
                    orderHeader.docTypeID != null ? orderHeader.docTypeID : "",
                    orderHeader.createDate != null ? orderHeader.createDate : "",
                    orderHeader.docDate != null ? orderHeader.docDate : "",
                    orderHeader.docSum != null ? (orderHeader.docSum + "") : "",
                    orderHeader.totalSum != null ? (orderHeader.totalSum + "") : "",
                    orderHeader.priceHeaderExtID != null ? orderHeader.priceHeaderExtID : "",
                    orderHeader.comments != null ? orderHeader.comments : "",
                    orderHeader.rGB != null ? orderHeader.rGB : "",
                    orderHeader.warehouseExtID != null ? orderHeader.warehouseExtID : "",
                    orderHeader.contactExtID != null ? orderHeader.contactExtID : "",
                    RenbevioContext.getInstance().getContext().getResources().getString(Document.getDocReadableStateResId(Document.DOC_STATE_SENT)),
                    RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), "0", "0", "0", "1", "0", "0"
            });
            // Each item row carries the header id in second position, which maps to OrderHeaderID;
            // Discount is fixed at 0, PromoActionId is empty and Sent is 1. The header's
            // orderItems list must not be null, or the loop throws before anything is written.
            for (OrderItems orderItem : orderHeader.orderItems)
                sqlInsertValuesItems.add(new String[]{orderItem.itemID != null ? orderItem.itemID : "",
                        orderHeader.iD != null ? orderHeader.iD : "",
                        orderItem.iD != null ? orderItem.iD : "",
                        orderItem.quantity != null ? (orderItem.quantity + "") : "", "0",
                        orderItem.price != null ? (orderItem.price + "") : "", "", "1"});
        }
        // Both tables are written in one transaction: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the headers and the
        // items together.
        SQLiteDatabase sqLiteDatabase = Db.getInstance().getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try {
        // With INSERT OR REPLACE, a row that hits a uniqueness constraint replaces the existing
        // row instead of failing, so loading the same orders again does not abort the batch.
        SQLiteStatement insert = sqLiteDatabase.compileStatement("INSERT OR REPLACE INTO OrderHeaders"
                + " (id, twinId, docTypeId, createDate, docDate, docSum, totalSum, PriceHeaderExtID, comments, rgb"
                + ", warehouseExtId, contactExtId, ExtStatus, EmployeeExtID, DelayLimit, DocTaxSum, PrepSum, Sent"
                + ",DeliveryTimeFrom, DeliveryTimeTo"
                + ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?)");
        for (String[] value : sqlInsertValuesHeaders) {
            // One compiled statement is reused for every row, and clearBindings resets its
            // parameters before the next row is bound.
            insert.bindAllArgsAsStrings(value);
            insert.executeInsert();
            insert.clearBindings();
        }

        insert.close();
        insert = sqLiteDatabase.compileStatement("INSERT OR REPLACE INTO OrderItems"
                + " (ID, OrderHeaderID, ProductExtID, Quantity, Discount, Price, PromoActionId, Sent"
                + ") values (?, ?, ?, ?, ?, ?, ?, ?)");
        for (String[] value : sqlInsertValuesItems) {
            insert.bindAllArgsAsStrings(value);
            insert.executeInsert();
            insert.clearBindings();
        }

        insert.close();
        sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        // Integer division reports the duration in whole seconds, so 1999 ms prints 1 sec.
        stage = System.currentTimeMillis() - stage;
        System.out.println("END OrderHeaders: duration - " + stage / 1000 + " sec");
    }

    public static ArrayList<Order> getAllNewNotSendDocuments() {
        Order.OrdersList order_list = new Order.OrdersList();
        // Only unsent headers that own at least one OrderItems row are returned; a header stored
        // without items is left out.
        String sql = String.format("select oh.* from OrderHeaders oh where oh.Sent = 0 and (select count(*) from OrderItems where OrderHeaderID = oh.ID) > 0");
        RenbevioCursorWrapper q = null;
        try {
            q = new RenbevioCursorWrapper(sql);
            if (q.moveToFirst()) {
                do {
                    Order o = new Order();
                    o.id = q.getString("ID");
                    o.code = q.getString("Code");
                    o.twinId = q.getString("TwinID");
                    o.employeeId = q.getString("EmployeeExtID");
                    o.createDate = q.getString("CreateDate");
                    o.docDate = q.getString("DocDate");
                    o.delayLimit = q.getInt("DelayLimit");
                    o.docSum = q.getDouble("DocSum");
                    o.docTaxSum = q.getDouble("DocTaxSum");
                    o.totalSum = q.getDouble("TotalSum");
                    o.prepSum = q.getDouble("PrepSum");
                    o.priceHeaderId = q.getString("PriceHeaderExtID");
                    o.comments = q.getString("Comments");
                    o.rgb = q.getString("RGB");
                    o.payment = q.getString("Payment");
                    o.visitId = q.getString("VisitID");
                    o.warehouseId = q.getString("WarehouseExtID");
                    o.promoDiscountSum = q.getDouble("PromoDiscountSum");
                    o.deliveryTimeFrom = q.getString("DeliveryTimeFrom");
                    o.deliveryTimeTo = q.getString("DeliveryTimeTo");
                    o.contactExtId = q.getString("ContactExtID");
                    o.pairedPromoOrderId = q.getString("pairedPromoOrderId");
                    o.isPromoOrder = q.getInt("IsPromoOrder");
                    o.contractId = q.getString("contractId");
                    // OrderPaymentFormId is checked for NULL first, so a missing value stays null
                    // instead of being read as a number.
                    o.orderPaymentFormId = q.isNull(q.getColumnIndex("OrderPaymentFormId")) ? null
                            : q.getInt("OrderPaymentFormId");

                    o.orderItems = new ArrayList<>();
                    // Single quotes in the id are doubled so the id stays inside the SQL string
                    // literals of both child queries.
                    String headerId = o.id != null ? o.id.replace("'", "''") : null;
                    sql = "select * from OrderItems where orderHeaderID = '" + headerId + "'";
                    RenbevioCursorWrapper qi = null;
                    try {
                        qi = new RenbevioCursorWrapper(sql);
                        if (qi.moveToFirst()) {
                            do {
                                Order.OrderItem oi = new Order.OrderItem();
                                oi.id = qi.getString("ID");
                                oi.productId = qi.getString("ProductExtID");
                                oi.quantity = qi.getFloat("Quantity");
                                oi.price = qi.getDouble("Price");
                                oi.discount = qi.getDouble("Discount");
                                oi.promoActionId = qi.getString("PromoActionId");
                                oi.tradePromoReason = qi.getInt("TradePromoReason");
                                // A stored TradePromoReason of 0 is turned into null on the item.
                                oi.tradePromoReason = oi.tradePromoReason == 0 ? null : oi.tradePromoReason;
                                o.orderItems.add(oi);
                            } while (qi.moveToNext());
                        }
                        qi.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    o.discountProgramItems = new ArrayList<>();
                    sql = "select * from DiscountItems where OrderHeaderID = '" + headerId + "'";
                    qi = null;
                    try {
                        qi = new RenbevioCursorWrapper(sql);
                        if (qi.moveToFirst()) {
                            do {
                                Order.DiscountProgramItem discountProgramItem = new Order.DiscountProgramItem();
                                // Each discount row gets a fresh random UUID on every read rather
                                // than a stored id, so the same row has a different id each time
                                // this method runs.
                                discountProgramItem.id = UUID.randomUUID().toString();
                                discountProgramItem.productId = qi.getString("productId");
                                discountProgramItem.discountProgramId = qi.getString("discountProgramId");
                                discountProgramItem.discount = qi.getDouble("discount");
                                discountProgramItem.discountSum = qi.getDouble("discountSum");
                                discountProgramItem.quantity = qi.getInt("quantity");

                                o.discountProgramItems.add(discountProgramItem);
                            } while (qi.moveToNext());
                        }
                        qi.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (qi != null) qi.close();
                    }

                    // The order is added even when its item query or discount query failed.
                    order_list.add(o);
                } while (q.moveToNext());
            }
            q.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (q != null) q.close();
        }
        return order_list;
    }
}
