/*
 * Keeps the DiscountProgramTT table, whose rows hold a discountProgramId, a ttExtId and two
 * nullable Integer counts, totalLimit and usedLimit, on the RoomDatabase passed in. getAll and
 * getByDiscountProgramId return Flows that query again whenever the table changes, and each
 * emission is a new set of entity objects. insertList and clearTable are suspending and run in a
 * transaction, while insert blocks the calling thread. One insertion adapter and one shared DELETE
 * statement are made in the constructor, and every write reuses them.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramTTDao_Impl implements DiscountProgramTTDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row colliding on a key or unique constraint is replaced. The bind
  // method below fills the four placeholders in column order.
  private final EntityInsertionAdapter<DiscountProgramTT> __insertionAdapterOfDiscountProgramTT;

  // Compiled delete of every row, shared between clearTable calls and returned to Room after each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public DiscountProgramTTDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscountProgramTT = new EntityInsertionAdapter<DiscountProgramTT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramTT` (`discountProgramId`,`ttExtId`,`totalLimit`,`usedLimit`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountProgramTT value) {
        // Each nullable field is bound as SQL NULL when absent, because bindString and bindLong
        // cannot take null.
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDiscountProgramId());
        }
        if (value.getTtExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTtExtId());
        }
        // A non-null limit is unboxed and widened to long for bindLong, so a limit of 50 is stored
        // as the integer 50.
        if (value.getTotalLimit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTotalLimit());
        }
        if (value.getUsedLimit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUsedLimit());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramTT";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<DiscountProgramTT>> getAll() {
    final String _sql = "SELECT * FROM DiscountProgramTT";
    // No placeholders, so zero bind slots; the pooled statement stays held for the Flow's whole
    // life and is freed in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside a transaction. Any write that invalidates DiscountProgramTT makes the
    // Flow re-run call and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DiscountProgramTT"}, new Callable<List<DiscountProgramTT>>() {
      @Override
      public List<DiscountProgramTT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
          final int _cursorIndexOfTotalLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLimit");
          final int _cursorIndexOfUsedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usedLimit");
          // Pre-sized from the row count; an empty table yields an empty list rather than null.
          final List<DiscountProgramTT> _result = new ArrayList<DiscountProgramTT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiscountProgramTT _item;
            final String _tmpDiscountProgramId;
            if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
              _tmpDiscountProgramId = null;
            } else {
              _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            // The isNull check keeps a NULL limit as null in the entity, so callers can tell a
            // missing limit from a limit of 0.
            final Integer _tmpTotalLimit;
            if (_cursor.isNull(_cursorIndexOfTotalLimit)) {
              _tmpTotalLimit = null;
            } else {
              _tmpTotalLimit = _cursor.getInt(_cursorIndexOfTotalLimit);
            }
            final Integer _tmpUsedLimit;
            if (_cursor.isNull(_cursorIndexOfUsedLimit)) {
              _tmpUsedLimit = null;
            } else {
              _tmpUsedLimit = _cursor.getInt(_cursorIndexOfUsedLimit);
            }
            _item = new DiscountProgramTT(_tmpDiscountProgramId,_tmpTtExtId,_tmpTotalLimit,_tmpUsedLimit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, because each table change re-runs the same
      // bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DiscountProgramTT> getByDiscountProgramId(final String id) {
    final String _sql = "SELECT * FROM DiscountProgramTT WHERE discountProgramId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // When id is null the statement compares discountProgramId = NULL, which never matches, so
    // every emission is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DiscountProgramTT"}, new Callable<DiscountProgramTT>() {
      @Override
      public DiscountProgramTT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtId");
          final int _cursorIndexOfTotalLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLimit");
          final int _cursorIndexOfUsedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usedLimit");
          final DiscountProgramTT _result;
          // Reads only the first row. The query has no ORDER BY, so if two rows share the id,
          // which one is returned is not fixed; no match gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpDiscountProgramId;
            if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
              _tmpDiscountProgramId = null;
            } else {
              _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final Integer _tmpTotalLimit;
            if (_cursor.isNull(_cursorIndexOfTotalLimit)) {
              _tmpTotalLimit = null;
            } else {
              _tmpTotalLimit = _cursor.getInt(_cursorIndexOfTotalLimit);
            }
            final Integer _tmpUsedLimit;
            if (_cursor.isNull(_cursorIndexOfUsedLimit)) {
              _tmpUsedLimit = null;
            } else {
              _tmpUsedLimit = _cursor.getInt(_cursorIndexOfUsedLimit);
            }
            _result = new DiscountProgramTT(_tmpDiscountProgramId,_tmpTtExtId,_tmpTotalLimit,_tmpUsedLimit);
          } else {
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

  @Override
  public long insert(final DiscountProgramTT entity) {
    // Blocking write that runs on the caller's thread; it throws if called while a suspending
    // transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the rowid SQLite assigned to the inserted or replacing row.
      final long _result = __insertionAdapterOfDiscountProgramTT.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertList(final List<DiscountProgramTT> list, final Continuation<? super Unit> __continuation) {
    // true runs the block within a transaction, so all rows of the list are kept or none are. When
    // the block throws before setTransactionSuccessful, endTransaction rolls everything back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDiscountProgramTT.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, __continuation);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> __continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before beginTransaction and released in finally after endTransaction, so the
        // shared statement is returned even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, __continuation);
  }

  // Empty because every column maps directly to String or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
