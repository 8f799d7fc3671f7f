/*
 * Implements PriceHeadersDao over Room for rows of Id and Name. getAll and getById return Flows
 * that rerun their query after each change to PriceHeaders. The insert, clear and delete methods
 * are blocking and transactional. Both deletes use shared compiled statements that are acquired
 * before the transaction and released in finally after it ends. The insert adapter and both shared
 * statements are created once in the constructor and reused by every call.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceHeadersDao_Impl implements PriceHeadersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PriceHeadersEntity> __insertionAdapterOfPriceHeadersEntity;

  // Reused by every clearPriceHeadersTable call; acquire and release are paired in that method's
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearPriceHeadersTable;

  // The SQL matches Id with LIKE rather than =. SQLite's LIKE ignores ASCII case and treats % and
  // _ as wildcards, so deleteByID("ab") also removes "AB", and an id containing % can remove
  // several rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  public PriceHeadersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceHeadersEntity = new EntityInsertionAdapter<PriceHeadersEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets insert and insertList overwrite a row that conflicts on a unique key
        // instead of failing.
        return "INSERT OR REPLACE INTO `PriceHeaders` (`Id`,`Name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceHeadersEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfClearPriceHeadersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceHeaders";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceHeaders where Id LIKE ? ";
        return _query;
      }
    };
  }

  // Emits the full table on collection and after each change to PriceHeaders. The single statement
  // is shared by all reruns and released in finalize.
  @Override
  public Flow<List<PriceHeadersEntity>> getAll() {
    final String _sql = "SELECT * FROM PriceHeaders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PriceHeaders"}, new Callable<List<PriceHeadersEntity>>() {
      @Override
      public List<PriceHeadersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final List<PriceHeadersEntity> _result = new ArrayList<PriceHeadersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PriceHeadersEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new PriceHeadersEntity(_tmpId,_tmpName);
            _result.add(_item);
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

  // Unlike deleteByID, this lookup uses = and is case-sensitive. A null id compares equal to
  // nothing, so the Flow emits null.
  @Override
  public Flow<PriceHeadersEntity> getById(final String id) {
    final String _sql = "SELECT * FROM PriceHeaders WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PriceHeaders"}, new Callable<PriceHeadersEntity>() {
      @Override
      public PriceHeadersEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final PriceHeadersEntity _result;
          // Only the first matching row is mapped; with no match the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new PriceHeadersEntity(_tmpId,_tmpName);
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

  // Deletes every row in one transaction. The shared statement goes back to its owner only after
  // endTransaction.
  @Override
  public void clearPriceHeadersTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPriceHeadersTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPriceHeadersTable.release(_stmt);
    }
  }

  // A null id is bound as NULL, and LIKE against NULL matches nothing, so nothing is deleted. Any
  // other id follows the LIKE rules noted on the statement field.
  @Override
  public void deleteByID(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  // Returns the rowid reported by insertAndReturnId. An exception skips setTransactionSuccessful
  // and rolls the insert back.
  @Override
  public long insert(final PriceHeadersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPriceHeadersEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities are upserted in one transaction, so a failure on any element discards the whole
  // list.
  @Override
  public void insertList(final List<PriceHeadersEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceHeadersEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because both columns are Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
