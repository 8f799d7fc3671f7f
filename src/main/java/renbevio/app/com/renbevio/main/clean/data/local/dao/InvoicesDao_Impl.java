/*
 * Stores and reads invoice rows in the Invoices table through Room. It offers single and batch
 * upserts, deletes for the whole table, for one client id or for a list of client ids, and a live
 * query over every row. Each write opens its own transaction on the shared RoomDatabase and marks
 * it successful only after the statement runs, so an exception rolls the change back. The
 * fixed-SQL deletes reuse compiled statements held in fields, while the list delete compiles new
 * SQL per call because its placeholder count depends on the list size. getAll returns a Flow that
 * re-runs the SELECT whenever Room reports the Invoices table changed.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class InvoicesDao_Impl implements InvoicesDao {
  /**
   * Database every statement, transaction and observed query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Binds one InvoicesEntity into the upsert SQL below and runs it; shared by insert and
   * insertList.
   */
  private final EntityInsertionAdapter<InvoicesEntity> __insertionAdapterOfInvoicesEntity;

  /**
   * Compiled once and reused across calls through acquire/release, since its SQL never changes.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearInvoicesTable;

  /**
   * Reused statement with one placeholder that deleteByClientExtID rebinds on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClientExtID;

  public InvoicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoicesEntity = new EntityInsertionAdapter<InvoicesEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a key instead of failing. nullif(?,
        // 0) turns a bound id of 0 into NULL, so an entity with id 0 inserts NULL for iD.
        return "INSERT OR REPLACE INTO `Invoices` (`iD`,`extID`,`docTypeID`,`docStatusID`,`contractHeaderExtID`,`invSum`,`invDebSum`,`invDate`,`invDelayDate`,`orderHeaderID`,`employeeExtID`,`tTExtID`,`employeeName`,`clientExtID`,`clientName`,`code`,`comments`,`paymentFormId`,`form`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoicesEntity value) {
        // The id is a primitive and is always bound. Positions 1 to 19 follow the column order in
        // the INSERT above, so adding a column means shifting every later index.
        stmt.bindLong(1, value.getId());
        // Each nullable property is checked first because a null must go through bindNull rather
        // than the typed bind call.
        if (value.getExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExtID());
        }
        if (value.getDocTypeID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocTypeID());
        }
        if (value.getDocStatusID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocStatusID());
        }
        if (value.getContractHeaderExtID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContractHeaderExtID());
        }
        // Both sums are bound as SQLite REAL values through bindDouble.
        if (value.getInvSum() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getInvSum());
        }
        if (value.getInvDebSum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getInvDebSum());
        }
        if (value.getInvDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInvDate());
        }
        if (value.getInvDelayDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInvDelayDate());
        }
        if (value.getOrderHeaderID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrderHeaderID());
        }
        if (value.getEmployeeExtID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmployeeExtID());
        }
        if (value.getTtExtID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTtExtID());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmployeeName());
        }
        if (value.getClientExtID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClientExtID());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getClientName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCode());
        }
        if (value.getComments() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getComments());
        }
        // The payment form id is bound as an INTEGER through bindLong.
        if (value.getPaymentFormId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPaymentFormId());
        }
        if (value.getForm() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getForm());
        }
      }
    };
    this.__preparedStmtOfClearInvoicesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Invoices";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClientExtID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Invoices WHERE clientExtID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InvoicesEntity entity) {
    // Room check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoicesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when setTransactionSuccessful ran; after an exception the insert is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<InvoicesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element discards all of
      // them. An empty list commits nothing.
      __insertionAdapterOfInvoicesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearInvoicesTable() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It is handed back in the finally block after the
    // transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearInvoicesTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearInvoicesTable.release(_stmt);
    }
  }

  @Override
  public void deleteByClientExtID(final String clientExtID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientExtID.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL. Because clientExtID = NULL is never true in SQL, that call
    // deletes no rows.
    if (clientExtID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientExtID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByClientExtID.release(_stmt);
    }
  }

  @Override
  public Flow<List<InvoicesEntity>> getAll() {
    final String _sql = "SELECT * FROM Invoices";
    // Built with zero arguments once per getAll call and reused by every re-run of the callable
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the Invoices table and calls the callable again after each change to it,
    // emitting a fresh list. The false argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Invoices"}, new Callable<List<InvoicesEntity>>() {
      @Override
      public List<InvoicesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "extID");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "docTypeID");
          final int _cursorIndexOfDocStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "docStatusID");
          final int _cursorIndexOfContractHeaderExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "contractHeaderExtID");
          final int _cursorIndexOfInvSum = CursorUtil.getColumnIndexOrThrow(_cursor, "invSum");
          final int _cursorIndexOfInvDebSum = CursorUtil.getColumnIndexOrThrow(_cursor, "invDebSum");
          final int _cursorIndexOfInvDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invDate");
          final int _cursorIndexOfInvDelayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invDelayDate");
          final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHeaderID");
          final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtID");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
          final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeName");
          final int _cursorIndexOfClientExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtID");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfPaymentFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentFormId");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          // Pre-sized to the row count, so an empty table yields an empty list rather than null.
          final List<InvoicesEntity> _result = new ArrayList<InvoicesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InvoicesEntity _item;
            final int _tmpId;
            // iD is read with getInt and no null check, so a NULL in that column would come back
            // as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpExtID;
            // getInt and getDouble return 0 for SQL NULL, so each nullable column is tested with
            // isNull first to keep the boxed or String value null.
            if (_cursor.isNull(_cursorIndexOfExtID)) {
              _tmpExtID = null;
            } else {
              _tmpExtID = _cursor.getString(_cursorIndexOfExtID);
            }
            final String _tmpDocTypeID;
            if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
              _tmpDocTypeID = null;
            } else {
              _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
            }
            final String _tmpDocStatusID;
            if (_cursor.isNull(_cursorIndexOfDocStatusID)) {
              _tmpDocStatusID = null;
            } else {
              _tmpDocStatusID = _cursor.getString(_cursorIndexOfDocStatusID);
            }
            final String _tmpContractHeaderExtID;
            if (_cursor.isNull(_cursorIndexOfContractHeaderExtID)) {
              _tmpContractHeaderExtID = null;
            } else {
              _tmpContractHeaderExtID = _cursor.getString(_cursorIndexOfContractHeaderExtID);
            }
            // Boxed Double so that a NULL sum stays distinguishable from 0.0.
            final Double _tmpInvSum;
            if (_cursor.isNull(_cursorIndexOfInvSum)) {
              _tmpInvSum = null;
            } else {
              _tmpInvSum = _cursor.getDouble(_cursorIndexOfInvSum);
            }
            final Double _tmpInvDebSum;
            if (_cursor.isNull(_cursorIndexOfInvDebSum)) {
              _tmpInvDebSum = null;
            } else {
              _tmpInvDebSum = _cursor.getDouble(_cursorIndexOfInvDebSum);
            }
            final String _tmpInvDate;
            if (_cursor.isNull(_cursorIndexOfInvDate)) {
              _tmpInvDate = null;
            } else {
              _tmpInvDate = _cursor.getString(_cursorIndexOfInvDate);
            }
            final String _tmpInvDelayDate;
            if (_cursor.isNull(_cursorIndexOfInvDelayDate)) {
              _tmpInvDelayDate = null;
            } else {
              _tmpInvDelayDate = _cursor.getString(_cursorIndexOfInvDelayDate);
            }
            final String _tmpOrderHeaderID;
            if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
              _tmpOrderHeaderID = null;
            } else {
              _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
            }
            final String _tmpEmployeeExtID;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtID)) {
              _tmpEmployeeExtID = null;
            } else {
              _tmpEmployeeExtID = _cursor.getString(_cursorIndexOfEmployeeExtID);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            final String _tmpEmployeeName;
            if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
              _tmpEmployeeName = null;
            } else {
              _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
            }
            final String _tmpClientExtID;
            if (_cursor.isNull(_cursorIndexOfClientExtID)) {
              _tmpClientExtID = null;
            } else {
              _tmpClientExtID = _cursor.getString(_cursorIndexOfClientExtID);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final Integer _tmpPaymentFormId;
            if (_cursor.isNull(_cursorIndexOfPaymentFormId)) {
              _tmpPaymentFormId = null;
            } else {
              _tmpPaymentFormId = _cursor.getInt(_cursorIndexOfPaymentFormId);
            }
            final String _tmpForm;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getString(_cursorIndexOfForm);
            }
            // Argument order must match the InvoicesEntity constructor; it is the same order as
            // the INSERT columns.
            _item = new InvoicesEntity(_tmpId,_tmpExtID,_tmpDocTypeID,_tmpDocStatusID,_tmpContractHeaderExtID,_tmpInvSum,_tmpInvDebSum,_tmpInvDate,_tmpInvDelayDate,_tmpOrderHeaderID,_tmpEmployeeExtID,_tmpTtExtID,_tmpEmployeeName,_tmpClientExtID,_tmpClientName,_tmpCode,_tmpComments,_tmpPaymentFormId,_tmpForm);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when the callable is garbage collected, because each
        // emission of the Flow reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByClientList(final List<String> clientList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per list element. For three ids the SQL becomes DELETE FROM Invoices
    // WHERE clientExtID IN (?,?,?).
    _stringBuilder.append("DELETE FROM Invoices WHERE clientExtID IN (");
    final int _inputSize = clientList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call rather than held in a field, because the SQL text changes with the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds elements in list order starting at index 1. A null element is bound as NULL, and NULL
    // never matches inside IN.
    for (String _item : clientList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty, since every entity field maps to a SQLite type directly and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
