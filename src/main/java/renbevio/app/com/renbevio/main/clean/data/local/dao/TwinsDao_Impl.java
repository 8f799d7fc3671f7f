/*
 * Room-backed storage for the Twins table, which pairs an ID with a ClientExtID and a TTExtID.
 * getAll and getById are Flows: getAll keeps only twins whose TTExtID appears in salerRoutes and
 * re-runs when either table changes, while getById watches Twins alone. getTwinsByRoute is a
 * blocking one-shot version of that join. Writes use a shared insert adapter and two shared delete
 * statements, plus a list delete whose SQL is rebuilt on each call to fit the list size. Each
 * write asserts that there is no suspending transaction, then runs in its own transaction.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TwinsDao_Impl implements TwinsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TwinsEntity> __insertionAdapterOfTwinsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearTwinsTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTTId;

  public TwinsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE lets a twin already stored under the same unique key be overwritten in
    // place.
    this.__insertionAdapterOfTwinsEntity = new EntityInsertionAdapter<TwinsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Twins` (`ID`,`ClientExtID`,`TTExtID`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TwinsEntity value) {
        // Nulls become SQL NULL. Positions follow the query: 1 for ID, 2 for ClientExtID, 3 for
        // TTExtID.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getClientExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientExtID());
        }
        if (value.getTtExtId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTtExtId());
        }
      }
    };
    // Both deletes with a fixed SQL shape are compiled once and reused through acquire and
    // release. The list delete cannot be shared this way, because its placeholder count changes
    // per call.
    this.__preparedStmtOfClearTwinsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From twins";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTTId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE makes the match a pattern match. A % or _ inside the argument acts as a wildcard,
        // and ASCII letters match regardless of case, so more than one ttExtID can be removed.
        final String _query = "Delete From twins WHERE ttExtID like ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<TwinsEntity>> getAll() {
    // The subquery limits the result to twins whose ttExtID is listed in salerRoutes.
    final String _sql = "SELECT * From twins WHERE ttExtID IN (SELECT salerRoutes.TTExtID FROM salerRoutes)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // SalerRoutes is listed with Twins, so changes to the route table also make the Flow emit a
    // freshly filtered list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Twins","SalerRoutes"}, new Callable<List<TwinsEntity>>() {
      @Override
      public List<TwinsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfClientExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientExtID");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
          final List<TwinsEntity> _result = new ArrayList<TwinsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TwinsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpClientExtID;
            if (_cursor.isNull(_cursorIndexOfClientExtID)) {
              _tmpClientExtID = null;
            } else {
              _tmpClientExtID = _cursor.getString(_cursorIndexOfClientExtID);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            _item = new TwinsEntity(_tmpId,_tmpClientExtID,_tmpTtExtId);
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

  @Override
  public Flow<TwinsEntity> getById(final String id) {
    // LIMIT 1 means at most one row is read even if several rows share the ID.
    final String _sql = "SELECT * From twins WHERE ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since ID = NULL is never true in SQL, the query finds no row and
    // the Flow emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Twins"}, new Callable<TwinsEntity>() {
      @Override
      public TwinsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfClientExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientExtID");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
          final TwinsEntity _result;
          // moveToFirst is false when nothing matched, in which case the result stays null rather
          // than an empty entity.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpClientExtID;
            if (_cursor.isNull(_cursorIndexOfClientExtID)) {
              _tmpClientExtID = null;
            } else {
              _tmpClientExtID = _cursor.getString(_cursorIndexOfClientExtID);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            _result = new TwinsEntity(_tmpId,_tmpClientExtID,_tmpTtExtId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused by every emission of the Flow, so it is released only when the
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final TwinsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the written row. It is captured before commit
      // and returned after endTransaction in finally.
      final long _result = __insertionAdapterOfTwinsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<TwinsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written in one transaction, so a failure part-way rolls back the earlier rows
      // as well.
      __insertionAdapterOfTwinsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTwinsTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, including on
    // failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTwinsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTwinsTable.release(_stmt);
    }
  }

  @Override
  public void deleteByTTIdList(final List<String> ttIds) {
    __db.assertNotSuspendingTransaction();
    // Each call builds its own SQL with one placeholder per list item. For the list ["a","b","c"],
    // the text becomes "Delete From twins WHERE ttExtID in (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete From twins WHERE ttExtID in (");
    final int _inputSize = ttIds.size();
    // SQLite accepts an empty IN list, so an empty ttIds gives "in ()" and deletes no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders are numbered from 1, in the list's iteration order. A null item binds SQL NULL,
    // which matches no row under IN.
    int _argIndex = 1;
    for (String _item : ttIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTTId(final String ttExtID) {
    __db.assertNotSuspendingTransaction();
    // The shared LIKE statement is borrowed here and gets its single argument bound before the
    // transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTTId.acquire();
    int _argIndex = 1;
    if (ttExtID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ttExtID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTTId.release(_stmt);
    }
  }

  @Override
  public List<String> getTwinsByRoute() {
    // This is a comma join on TTExtID, so a twin matching several salerRoutes rows appears once
    // per match, and duplicates are possible.
    final String _sql = "SELECT twins.ttExtID FROM twins, salerRoutes WHERE salerRoutes.TTExtID = twins.ttExtID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the Flow queries, this one runs on the calling thread and blocks until the cursor is
    // read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is read directly because the query selects only twins.ttExtID.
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
      // The query is used only once here, so it is released together with the cursor in finally,
      // rather than held until finalization.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
