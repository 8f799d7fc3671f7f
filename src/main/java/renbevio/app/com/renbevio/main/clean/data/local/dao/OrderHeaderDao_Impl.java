/*
 * Maps rows of the OrderHeaders table to and from OrderHeaderEntity objects on behalf of the
 * OrderHeaderDao interface. Writes use one insert-or-replace statement with 31 positional
 * parameters and two reusable single-statement updates, and each write runs in its own
 * transaction. Reads come in two shapes: getAll and getById return Kotlin Flows that re-run their
 * query whenever OrderHeaders changes, while getSendDocsIds queries once on the calling thread.
 * The insert binder and both flow readers walk the same 31 columns in the same order, so a column
 * change has to be made in all three places and in the entity constructor's argument order
 * together.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one database handle plus three statement helpers built in the constructor, so every call
 * on the same instance shares them instead of rebuilding SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderHeaderDao_Impl implements OrderHeaderDao {
  // Database every statement, transaction and flow of this object runs against; the three helpers
  // below are tied to this same instance when constructed.
  private final RoomDatabase __db;

  // Binds an OrderHeaderEntity into the 31-placeholder INSERT OR REPLACE statement; used only by
  // insert.
  private final EntityInsertionAdapter<OrderHeaderEntity> __insertionAdapterOfOrderHeaderEntity;

  // Shared DELETE-by-ID statement; acquire and release must be paired around each use so the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared UPDATE of ExtStatus by ID, reused across calls in the same acquire and release pattern
  // as the delete statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByHeader;

  // Builds the insertion adapter and both shared statements once, so the methods below only
  // acquire, bind and execute them.
  public OrderHeaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column list and placeholder count in the query must stay aligned with the bind indexes
    // below: slot 1 is ID and slot 31 is contractId.
    this.__insertionAdapterOfOrderHeaderEntity = new EntityInsertionAdapter<OrderHeaderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE follows SQLite conflict resolution, so when an incoming row clashes with an
        // existing one on a uniqueness constraint the old row is deleted and the new one stored
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `OrderHeaders` (`ID`,`Code`,`DocTypeID`,`TwinID`,`EmployeeExtID`,`CreateDate`,`DocDate`,`UploadDate`,`DelayLimit`,`DocSum`,`DocTaxSum`,`TotalSum`,`PrepSum`,`PriceHeaderExtID`,`Comments`,`RGB`,`Payment`,`VisitID`,`WarehouseExtID`,`PromoDiscountSum`,`DeliveryTimeFrom`,`DeliveryTimeTo`,`ContactExtID`,`ExtStatus`,`Sent`,`idPairedOrderOtherForm`,`idPairedRemnantDocument`,`pairedPromoOrderId`,`IsPromoOrder`,`OrderPaymentFormId`,`contractId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 31 placeholders from the entity, using bindNull for each nullable reference
      // value because a null cannot be passed to bindString or bindDouble.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderHeaderEntity value) {
        // Example: an entity whose getId() returns null binds SQL NULL at slot 1 rather than
        // throwing, and the same null-or-value branch repeats for every nullable column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getDocTypeID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocTypeID());
        }
        if (value.getTwinID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTwinID());
        }
        if (value.getEmployeeExtID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployeeExtID());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateDate());
        }
        if (value.getDocDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDocDate());
        }
        if (value.getUploadDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUploadDate());
        }
        // DelayLimit, DocSum, DocTaxSum, TotalSum and PrepSum are bound with no null branch, at
        // slots 9 to 13 in that order.
        stmt.bindLong(9, value.getDelayLimit());
        stmt.bindDouble(10, value.getDocSum());
        stmt.bindDouble(11, value.getDocTaxSum());
        stmt.bindDouble(12, value.getTotalSum());
        stmt.bindDouble(13, value.getPrepSum());
        if (value.getPriceHeaderExtID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPriceHeaderExtID());
        }
        if (value.getComments() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComments());
        }
        if (value.getRgb() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRgb());
        }
        if (value.getPayment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPayment());
        }
        if (value.getVisitID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVisitID());
        }
        if (value.getWarehouseExtID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWarehouseExtID());
        }
        // PromoDiscountSum is the one nullable numeric sum, so it alone among the sums gets a NULL
        // branch before bindDouble.
        if (value.getPromoDiscountSum() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getPromoDiscountSum());
        }
        if (value.getDeliveryTimeFrom() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeliveryTimeFrom());
        }
        if (value.getDeliveryTimeTo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeliveryTimeTo());
        }
        if (value.getContactExtID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getContactExtID());
        }
        if (value.getExtStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExtStatus());
        }
        // Sent is nullable and stored as an integer; getSendDocsIds later selects rows where it
        // equals 1, so a NULL here keeps the row out of that list.
        if (value.getSent() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getSent());
        }
        if (value.getIdPairedOrderOtherForm() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIdPairedOrderOtherForm());
        }
        if (value.getIdPairedRemnantDocument() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getIdPairedRemnantDocument());
        }
        if (value.getPairedPromoOrderId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPairedPromoOrderId());
        }
        // IsPromoOrder is bound with bindLong and no null check at slot 29, and the readers later
        // pull it back with getInt.
        stmt.bindLong(29, value.isPromoOrder());
        if (value.getOrderPaymentFormId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrderPaymentFormId());
        }
        // contractId fills the last placeholder, 31; a new column would need both a new ? in the
        // query and a new index here.
        if (value.getContractId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getContractId());
        }
      }
    };
    // A single positional parameter carries the ID; deleteById binds it and then releases the
    // statement once done.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OrderHeaders WHERE ID = ?";
        return _query;
      }
    };
    // Parameter 1 is the new ExtStatus and parameter 2 is the ID, which is the reverse of the Java
    // argument order of updateStatusByHeader.
    this.__preparedStmtOfUpdateStatusByHeader = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OrderHeaders SET ExtStatus = ? WHERE ID = ?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the inserted row, wrapping the single statement in a
  // transaction so a failure leaves nothing half written.
  @Override
  public long insert(final OrderHeaderEntity entity) {
    // Room throws here if the calling thread is inside a suspending transaction, since this
    // blocking call would then run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the work back.
    __db.beginTransaction();
    try {
      // With OR REPLACE, inserting an entity whose row already exists yields the id of the newly
      // written row, not an error.
      final long _result = __insertionAdapterOfOrderHeaderEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is always closed before the method
      // returns or throws.
      __db.endTransaction();
    }
  }

  // Deletes the row whose ID equals the argument; nothing is returned, so a caller cannot tell
  // whether any row matched.
  @Override
  public void deleteById(final String orderHeaderId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement before binding; it must go back through release at the
    // end or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null ID binds SQL NULL, and since ID = NULL is never true in SQL, deleteById(null) deletes
    // no rows.
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
    }
    // Binding happens before the transaction opens; only executeUpdateDelete runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Sets ExtStatus on the row with the given ID, leaving every other column untouched, unlike
  // insert which rewrites the whole row.
  @Override
  public void updateStatusByHeader(final String orderHeaderId, final String extStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByHeader.acquire();
    // Example: updateStatusByHeader("A1", "X") binds "X" to slot 1 and "A1" to slot 2, giving
    // UPDATE OrderHeaders SET ExtStatus = 'X' WHERE ID = 'A1'.
    int _argIndex = 1;
    // A null extStatus writes SQL NULL into ExtStatus, which the readers then map back to a null
    // getExtStatus.
    if (extStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extStatus);
    }
    _argIndex = 2;
    // A null orderHeaderId matches no row, for the same ID = NULL reason as in deleteById, so the
    // update changes nothing.
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally after the transaction ends, matching the acquire above even on
      // failure.
      __preparedStmtOfUpdateStatusByHeader.release(_stmt);
    }
  }

  // Returns a Flow that emits the full table sorted by ID, emitting again each time Room sees a
  // write to OrderHeaders.
  @Override
  public Flow<List<OrderHeaderEntity>> getAll() {
    final String _sql = "SELECT * FROM OrderHeaders ORDER BY ID";
    // Zero bind arguments because the query has no placeholders; the same query object is reused
    // for each re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means no transaction wraps the read, and the table-name array tells Room
    // which table's invalidation triggers a fresh query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OrderHeaders"}, new Callable<List<OrderHeaderEntity>>() {
      @Override
      public List<OrderHeaderEntity> call() throws Exception {
        // Each emission opens a new cursor over the current table contents; the cursor is closed
        // in the finally block below once the list is built.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; getColumnIndexOrThrow throws if
          // a name is missing from the SELECT * result, so renaming a column breaks this reader
          // immediately.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTypeID");
          final int _cursorIndexOfTwinID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinID");
          final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeExtID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfDocDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DocDate");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadDate");
          final int _cursorIndexOfDelayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "DelayLimit");
          final int _cursorIndexOfDocSum = CursorUtil.getColumnIndexOrThrow(_cursor, "DocSum");
          final int _cursorIndexOfDocTaxSum = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTaxSum");
          final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSum");
          final int _cursorIndexOfPrepSum = CursorUtil.getColumnIndexOrThrow(_cursor, "PrepSum");
          final int _cursorIndexOfPriceHeaderExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderExtID");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
          final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "RGB");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "Payment");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfWarehouseExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseExtID");
          final int _cursorIndexOfPromoDiscountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoDiscountSum");
          final int _cursorIndexOfDeliveryTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryTimeFrom");
          final int _cursorIndexOfDeliveryTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryTimeTo");
          final int _cursorIndexOfContactExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactExtID");
          final int _cursorIndexOfExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfIdPairedOrderOtherForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderOtherForm");
          final int _cursorIndexOfIdPairedRemnantDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedRemnantDocument");
          final int _cursorIndexOfPairedPromoOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "pairedPromoOrderId");
          final int _cursorIndexOfIsPromoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPromoOrder");
          final int _cursorIndexOfOrderPaymentFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderPaymentFormId");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId");
          // Sized from the cursor's row count so the list does not grow while filling; an empty
          // table gives an empty list, never null.
          final List<OrderHeaderEntity> _result = new ArrayList<OrderHeaderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderHeaderEntity _item;
            final String _tmpId;
            // Each nullable text column is checked with isNull before getString so an SQL NULL
            // becomes a Java null, matching the null branches in bind.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpDocTypeID;
            if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
              _tmpDocTypeID = null;
            } else {
              _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
            }
            final String _tmpTwinID;
            if (_cursor.isNull(_cursorIndexOfTwinID)) {
              _tmpTwinID = null;
            } else {
              _tmpTwinID = _cursor.getString(_cursorIndexOfTwinID);
            }
            final String _tmpEmployeeExtID;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtID)) {
              _tmpEmployeeExtID = null;
            } else {
              _tmpEmployeeExtID = _cursor.getString(_cursorIndexOfEmployeeExtID);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpDocDate;
            if (_cursor.isNull(_cursorIndexOfDocDate)) {
              _tmpDocDate = null;
            } else {
              _tmpDocDate = _cursor.getString(_cursorIndexOfDocDate);
            }
            final String _tmpUploadDate;
            if (_cursor.isNull(_cursorIndexOfUploadDate)) {
              _tmpUploadDate = null;
            } else {
              _tmpUploadDate = _cursor.getString(_cursorIndexOfUploadDate);
            }
            // DelayLimit and the four sums are read straight with getInt and getDouble, with no
            // isNull check, mirroring the unconditional binds on the insert side.
            final int _tmpDelayLimit;
            _tmpDelayLimit = _cursor.getInt(_cursorIndexOfDelayLimit);
            final double _tmpDocSum;
            _tmpDocSum = _cursor.getDouble(_cursorIndexOfDocSum);
            final double _tmpDocTaxSum;
            _tmpDocTaxSum = _cursor.getDouble(_cursorIndexOfDocTaxSum);
            final double _tmpTotalSum;
            _tmpTotalSum = _cursor.getDouble(_cursorIndexOfTotalSum);
            final double _tmpPrepSum;
            _tmpPrepSum = _cursor.getDouble(_cursorIndexOfPrepSum);
            final String _tmpPriceHeaderExtID;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderExtID)) {
              _tmpPriceHeaderExtID = null;
            } else {
              _tmpPriceHeaderExtID = _cursor.getString(_cursorIndexOfPriceHeaderExtID);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpRgb;
            if (_cursor.isNull(_cursorIndexOfRgb)) {
              _tmpRgb = null;
            } else {
              _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
            }
            final String _tmpPayment;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmpPayment = null;
            } else {
              _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpWarehouseExtID;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtID)) {
              _tmpWarehouseExtID = null;
            } else {
              _tmpWarehouseExtID = _cursor.getString(_cursorIndexOfWarehouseExtID);
            }
            // Read into a boxed Double so a stored NULL survives as null instead of being turned
            // into a number.
            final Double _tmpPromoDiscountSum;
            if (_cursor.isNull(_cursorIndexOfPromoDiscountSum)) {
              _tmpPromoDiscountSum = null;
            } else {
              _tmpPromoDiscountSum = _cursor.getDouble(_cursorIndexOfPromoDiscountSum);
            }
            final String _tmpDeliveryTimeFrom;
            if (_cursor.isNull(_cursorIndexOfDeliveryTimeFrom)) {
              _tmpDeliveryTimeFrom = null;
            } else {
              _tmpDeliveryTimeFrom = _cursor.getString(_cursorIndexOfDeliveryTimeFrom);
            }
            final String _tmpDeliveryTimeTo;
            if (_cursor.isNull(_cursorIndexOfDeliveryTimeTo)) {
              _tmpDeliveryTimeTo = null;
            } else {
              _tmpDeliveryTimeTo = _cursor.getString(_cursorIndexOfDeliveryTimeTo);
            }
            final String _tmpContactExtID;
            if (_cursor.isNull(_cursorIndexOfContactExtID)) {
              _tmpContactExtID = null;
            } else {
              _tmpContactExtID = _cursor.getString(_cursorIndexOfContactExtID);
            }
            final String _tmpExtStatus;
            if (_cursor.isNull(_cursorIndexOfExtStatus)) {
              _tmpExtStatus = null;
            } else {
              _tmpExtStatus = _cursor.getString(_cursorIndexOfExtStatus);
            }
            // Boxed Integer for the same reason: a NULL Sent stays null, while 1 is the value
            // getSendDocsIds filters on.
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            final String _tmpIdPairedOrderOtherForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderOtherForm)) {
              _tmpIdPairedOrderOtherForm = null;
            } else {
              _tmpIdPairedOrderOtherForm = _cursor.getString(_cursorIndexOfIdPairedOrderOtherForm);
            }
            final String _tmpIdPairedRemnantDocument;
            if (_cursor.isNull(_cursorIndexOfIdPairedRemnantDocument)) {
              _tmpIdPairedRemnantDocument = null;
            } else {
              _tmpIdPairedRemnantDocument = _cursor.getString(_cursorIndexOfIdPairedRemnantDocument);
            }
            final String _tmpPairedPromoOrderId;
            if (_cursor.isNull(_cursorIndexOfPairedPromoOrderId)) {
              _tmpPairedPromoOrderId = null;
            } else {
              _tmpPairedPromoOrderId = _cursor.getString(_cursorIndexOfPairedPromoOrderId);
            }
            // Read as a plain int with no null check, as it was written with bindLong without one.
            final int _tmpIsPromoOrder;
            _tmpIsPromoOrder = _cursor.getInt(_cursorIndexOfIsPromoOrder);
            final String _tmpOrderPaymentFormId;
            if (_cursor.isNull(_cursorIndexOfOrderPaymentFormId)) {
              _tmpOrderPaymentFormId = null;
            } else {
              _tmpOrderPaymentFormId = _cursor.getString(_cursorIndexOfOrderPaymentFormId);
            }
            final String _tmpContractId;
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null;
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId);
            }
            // Arguments are passed positionally in table column order, so reordering the entity
            // constructor's parameters without changing this call would silently swap values of
            // the same type.
            _item = new OrderHeaderEntity(_tmpId,_tmpCode,_tmpDocTypeID,_tmpTwinID,_tmpEmployeeExtID,_tmpCreateDate,_tmpDocDate,_tmpUploadDate,_tmpDelayLimit,_tmpDocSum,_tmpDocTaxSum,_tmpTotalSum,_tmpPrepSum,_tmpPriceHeaderExtID,_tmpComments,_tmpRgb,_tmpPayment,_tmpVisitID,_tmpWarehouseExtID,_tmpPromoDiscountSum,_tmpDeliveryTimeFrom,_tmpDeliveryTimeTo,_tmpContactExtID,_tmpExtStatus,_tmpSent,_tmpIdPairedOrderOtherForm,_tmpIdPairedRemnantDocument,_tmpPairedPromoOrderId,_tmpIsPromoOrder,_tmpOrderPaymentFormId,_tmpContractId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every exit, including when a column lookup throws, so a failed emission does
          // not leak the cursor.
          _cursor.close();
        }
      }

      // The query object must outlive a single run because the flow re-executes it on every table
      // change, so it is handed back to Room's pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        // After this call the query object may be reused by other code, so nothing in call() may
        // touch it afterwards.
        _statement.release();
      }
    });
  }

  // Returns a Flow that emits the row with the given ID, or null when no such row exists, and
  // re-emits on each write to OrderHeaders.
  @Override
  public Flow<OrderHeaderEntity> getById(final String id) {
    final String _sql = "SELECT * FROM OrderHeaders WHERE ID = ?";
    // One bind argument for the single ? in the WHERE clause; it is bound once here and reused by
    // every re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // getById(null) binds NULL, and because ID = NULL never matches, the flow always emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same table watch as getAll, so a change to any order header, not only this ID, triggers a
    // re-query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OrderHeaders"}, new Callable<OrderHeaderEntity>() {
      @Override
      public OrderHeaderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTypeID");
          final int _cursorIndexOfTwinID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinID");
          final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeExtID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfDocDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DocDate");
          final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadDate");
          final int _cursorIndexOfDelayLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "DelayLimit");
          final int _cursorIndexOfDocSum = CursorUtil.getColumnIndexOrThrow(_cursor, "DocSum");
          final int _cursorIndexOfDocTaxSum = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTaxSum");
          final int _cursorIndexOfTotalSum = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalSum");
          final int _cursorIndexOfPrepSum = CursorUtil.getColumnIndexOrThrow(_cursor, "PrepSum");
          final int _cursorIndexOfPriceHeaderExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderExtID");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
          final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "RGB");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "Payment");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfWarehouseExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseExtID");
          final int _cursorIndexOfPromoDiscountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoDiscountSum");
          final int _cursorIndexOfDeliveryTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryTimeFrom");
          final int _cursorIndexOfDeliveryTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryTimeTo");
          final int _cursorIndexOfContactExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactExtID");
          final int _cursorIndexOfExtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfIdPairedOrderOtherForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderOtherForm");
          final int _cursorIndexOfIdPairedRemnantDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedRemnantDocument");
          final int _cursorIndexOfPairedPromoOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "pairedPromoOrderId");
          final int _cursorIndexOfIsPromoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPromoOrder");
          final int _cursorIndexOfOrderPaymentFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderPaymentFormId");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId");
          final OrderHeaderEntity _result;
          // Only the first result row is mapped; if the query returned several rows with this ID,
          // the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpDocTypeID;
            if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
              _tmpDocTypeID = null;
            } else {
              _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
            }
            final String _tmpTwinID;
            if (_cursor.isNull(_cursorIndexOfTwinID)) {
              _tmpTwinID = null;
            } else {
              _tmpTwinID = _cursor.getString(_cursorIndexOfTwinID);
            }
            final String _tmpEmployeeExtID;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtID)) {
              _tmpEmployeeExtID = null;
            } else {
              _tmpEmployeeExtID = _cursor.getString(_cursorIndexOfEmployeeExtID);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpDocDate;
            if (_cursor.isNull(_cursorIndexOfDocDate)) {
              _tmpDocDate = null;
            } else {
              _tmpDocDate = _cursor.getString(_cursorIndexOfDocDate);
            }
            final String _tmpUploadDate;
            if (_cursor.isNull(_cursorIndexOfUploadDate)) {
              _tmpUploadDate = null;
            } else {
              _tmpUploadDate = _cursor.getString(_cursorIndexOfUploadDate);
            }
            final int _tmpDelayLimit;
            _tmpDelayLimit = _cursor.getInt(_cursorIndexOfDelayLimit);
            final double _tmpDocSum;
            _tmpDocSum = _cursor.getDouble(_cursorIndexOfDocSum);
            final double _tmpDocTaxSum;
            _tmpDocTaxSum = _cursor.getDouble(_cursorIndexOfDocTaxSum);
            final double _tmpTotalSum;
            _tmpTotalSum = _cursor.getDouble(_cursorIndexOfTotalSum);
            final double _tmpPrepSum;
            _tmpPrepSum = _cursor.getDouble(_cursorIndexOfPrepSum);
            final String _tmpPriceHeaderExtID;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderExtID)) {
              _tmpPriceHeaderExtID = null;
            } else {
              _tmpPriceHeaderExtID = _cursor.getString(_cursorIndexOfPriceHeaderExtID);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpRgb;
            if (_cursor.isNull(_cursorIndexOfRgb)) {
              _tmpRgb = null;
            } else {
              _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
            }
            final String _tmpPayment;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmpPayment = null;
            } else {
              _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpWarehouseExtID;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtID)) {
              _tmpWarehouseExtID = null;
            } else {
              _tmpWarehouseExtID = _cursor.getString(_cursorIndexOfWarehouseExtID);
            }
            final Double _tmpPromoDiscountSum;
            if (_cursor.isNull(_cursorIndexOfPromoDiscountSum)) {
              _tmpPromoDiscountSum = null;
            } else {
              _tmpPromoDiscountSum = _cursor.getDouble(_cursorIndexOfPromoDiscountSum);
            }
            final String _tmpDeliveryTimeFrom;
            if (_cursor.isNull(_cursorIndexOfDeliveryTimeFrom)) {
              _tmpDeliveryTimeFrom = null;
            } else {
              _tmpDeliveryTimeFrom = _cursor.getString(_cursorIndexOfDeliveryTimeFrom);
            }
            final String _tmpDeliveryTimeTo;
            if (_cursor.isNull(_cursorIndexOfDeliveryTimeTo)) {
              _tmpDeliveryTimeTo = null;
            } else {
              _tmpDeliveryTimeTo = _cursor.getString(_cursorIndexOfDeliveryTimeTo);
            }
            final String _tmpContactExtID;
            if (_cursor.isNull(_cursorIndexOfContactExtID)) {
              _tmpContactExtID = null;
            } else {
              _tmpContactExtID = _cursor.getString(_cursorIndexOfContactExtID);
            }
            final String _tmpExtStatus;
            if (_cursor.isNull(_cursorIndexOfExtStatus)) {
              _tmpExtStatus = null;
            } else {
              _tmpExtStatus = _cursor.getString(_cursorIndexOfExtStatus);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            final String _tmpIdPairedOrderOtherForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderOtherForm)) {
              _tmpIdPairedOrderOtherForm = null;
            } else {
              _tmpIdPairedOrderOtherForm = _cursor.getString(_cursorIndexOfIdPairedOrderOtherForm);
            }
            final String _tmpIdPairedRemnantDocument;
            if (_cursor.isNull(_cursorIndexOfIdPairedRemnantDocument)) {
              _tmpIdPairedRemnantDocument = null;
            } else {
              _tmpIdPairedRemnantDocument = _cursor.getString(_cursorIndexOfIdPairedRemnantDocument);
            }
            final String _tmpPairedPromoOrderId;
            if (_cursor.isNull(_cursorIndexOfPairedPromoOrderId)) {
              _tmpPairedPromoOrderId = null;
            } else {
              _tmpPairedPromoOrderId = _cursor.getString(_cursorIndexOfPairedPromoOrderId);
            }
            final int _tmpIsPromoOrder;
            _tmpIsPromoOrder = _cursor.getInt(_cursorIndexOfIsPromoOrder);
            final String _tmpOrderPaymentFormId;
            if (_cursor.isNull(_cursorIndexOfOrderPaymentFormId)) {
              _tmpOrderPaymentFormId = null;
            } else {
              _tmpOrderPaymentFormId = _cursor.getString(_cursorIndexOfOrderPaymentFormId);
            }
            final String _tmpContractId;
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null;
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId);
            }
            _result = new OrderHeaderEntity(_tmpId,_tmpCode,_tmpDocTypeID,_tmpTwinID,_tmpEmployeeExtID,_tmpCreateDate,_tmpDocDate,_tmpUploadDate,_tmpDelayLimit,_tmpDocSum,_tmpDocTaxSum,_tmpTotalSum,_tmpPrepSum,_tmpPriceHeaderExtID,_tmpComments,_tmpRgb,_tmpPayment,_tmpVisitID,_tmpWarehouseExtID,_tmpPromoDiscountSum,_tmpDeliveryTimeFrom,_tmpDeliveryTimeTo,_tmpContactExtID,_tmpExtStatus,_tmpSent,_tmpIdPairedOrderOtherForm,_tmpIdPairedRemnantDocument,_tmpPairedPromoOrderId,_tmpIsPromoOrder,_tmpOrderPaymentFormId,_tmpContractId);
          } else {
            // An empty result yields null rather than an exception, so collectors of this flow
            // must handle a missing order.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the IDs of rows whose Sent column equals 1, running the query once and blocking the
  // caller until done.
  @Override
  public List<String> getSendDocsIds() {
    final String _sql = "SELECT ID FROM OrderHeaders WHERE Sent = 1";
    // No parameters are needed since the value 1 is written into the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before querying because this synchronous read is not allowed from inside a
    // suspending transaction on the same thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is empty, not null, when no row has Sent = 1; rows where Sent is NULL or any
      // other value are left out.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column, ID; a NULL ID would be added to the list as a null
        // entry rather than skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the flow queries, this statement is used once, so it goes back to the pool right
      // after the cursor is closed.
      _statement.release();
    }
  }

  // Returns an empty list because none of the column mappings in this class go through a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
