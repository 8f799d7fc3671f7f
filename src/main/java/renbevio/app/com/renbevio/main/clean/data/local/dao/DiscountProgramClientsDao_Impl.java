/*
 * Reads and writes the DiscountProgramClients table, whose rows pair a discountProgramId with a
 * clientExtId, through the RoomDatabase given to the constructor. The two reads return Flows built
 * by CoroutinesRoom.createFlow, which run the query again each time a write invalidates the table.
 * insertList and clearTable are suspending and run inside a transaction, while insert blocks the
 * calling thread. The insertion adapter and the shared DELETE statement are built once in the
 * constructor, and every later call reuses them against the same database.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramClientsDao_Impl implements DiscountProgramClientsDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that clashes with an existing key or unique constraint
  // is overwritten instead of failing the insert.
  private final EntityInsertionAdapter<DiscountProgramClients> __insertionAdapterOfDiscountProgramClients;

  // Compiled DELETE of the whole table, shared across clearTable calls; each use must acquire it
  // first and release it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public DiscountProgramClientsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscountProgramClients = new EntityInsertionAdapter<DiscountProgramClients>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramClients` (`discountProgramId`,`clientExtId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountProgramClients value) {
        // A null String is bound as SQL NULL, because Android's bindString rejects null.
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDiscountProgramId());
        }
        if (value.getClientExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientExtId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramClients";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<DiscountProgramClients>> getAll() {
    final String _sql = "SELECT * FROM DiscountProgramClients";
    // The query has no placeholders, so zero bind slots are acquired from the pool; it is released
    // only in finalize, since the Flow may run call many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction. The table-name array tells Room that a change
    // to DiscountProgramClients re-runs call and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DiscountProgramClients"}, new Callable<List<DiscountProgramClients>>() {
      @Override
      public List<DiscountProgramClients> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          // Sized from the row count so the list is allocated once; an empty table gives an empty
          // list, never null.
          final List<DiscountProgramClients> _result = new ArrayList<DiscountProgramClients>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiscountProgramClients _item;
            final String _tmpDiscountProgramId;
            if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
              _tmpDiscountProgramId = null;
            } else {
              _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
            }
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            _item = new DiscountProgramClients(_tmpDiscountProgramId,_tmpClientExtId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement has to outlive each single query because the Flow queries again on every
      // change. It returns to the pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DiscountProgramClients> getByDiscountProgramId(final String id) {
    final String _sql = "SELECT * FROM DiscountProgramClients WHERE discountProgramId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and discountProgramId = NULL is never true in SQL, so that Flow
    // only ever emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DiscountProgramClients"}, new Callable<DiscountProgramClients>() {
      @Override
      public DiscountProgramClients call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          final DiscountProgramClients _result;
          // Only the first matching row is read, and the query sets no order, so when several rows
          // share the id it is not fixed which one is returned. When no row matches, the result is
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpDiscountProgramId;
            if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
              _tmpDiscountProgramId = null;
            } else {
              _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
            }
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            _result = new DiscountProgramClients(_tmpDiscountProgramId,_tmpClientExtId);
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
  public long insert(final DiscountProgramClients entity) {
    // Runs on the caller's thread and throws if it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row just written.
      final long _result = __insertionAdapterOfDiscountProgramClients.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertList(final List<DiscountProgramClients> list, final Continuation<? super Unit> __continuation) {
    // true runs the block on Room's transaction path, so the list is written as one unit. If any
    // insert throws, endTransaction runs without setTransactionSuccessful and the whole list is
    // rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDiscountProgramClients.insert(list);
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
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back to the pool even when the delete throws.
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

  // Empty because both columns map straight to String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
