/*
 * Implements SalerRoutesDao over a Room database. Queries on the SalerRoutes table come back as
 * coroutine Flows that run again whenever the table changes. Inserts and the delete-all clear run
 * blocking, each inside its own transaction. The constructor builds one insert adapter and one
 * reusable delete statement that all write methods share, all tied to the database passed in. Rows
 * become SalerRoutesEntity objects by looking up each column by name and passing the values to the
 * entity constructor in a fixed order.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SalerRoutesDao_Impl implements SalerRoutesDao {
  // The database that every query, transaction and reusable statement in this class runs against.
  private final RoomDatabase __db;

  // Turns a SalerRoutesEntity into the nine bound parameters of an INSERT OR REPLACE. Both insert
  // and insertList use it.
  private final EntityInsertionAdapter<SalerRoutesEntity> __insertionAdapterOfSalerRoutesEntity;

  // One compiled delete-all statement. acquire lends it out and release hands it back, so repeated
  // clears reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearSalerRoutesTable;

  public SalerRoutesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalerRoutesEntity = new EntityInsertionAdapter<SalerRoutesEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite can pick the key instead of writing 0.
        // INSERT OR REPLACE deletes any row that clashes on a key and then writes the new one. The
        // column order here must match the parameter indexes used in bind.
        return "INSERT OR REPLACE INTO `SalerRoutes` (`ID`,`ArrivalTime`,`DepartureTime`,`TimeOnPoint`,`TTExtID`,`RouteDate`,`TTSortID`,`Visited`,`Sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalerRoutesEntity value) {
        // The id, Visited and Sync are primitive ints and are always bound as numbers. The
        // remaining fields can be null; bindNull stores SQL NULL for them.
        stmt.bindLong(1, value.getId());
        if (value.getArrivalTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArrivalTime());
        }
        if (value.getDepartureTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDepartureTime());
        }
        if (value.getTimeOnPoint() == null) {
          stmt.bindNull(4);
        } else {
          // TimeOnPoint and the sort id are nullable Integers, so they are bound as longs only
          // when present.
          stmt.bindLong(4, value.getTimeOnPoint());
        }
        if (value.getTtExtID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTtExtID());
        }
        if (value.getRouteDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRouteDate());
        }
        if (value.getSortID() == null) {
          stmt.bindNull(7);
        } else {
          // The entity's sort id goes to the TTSortID column, which is the name used when reading
          // rows back.
          stmt.bindLong(7, value.getSortID());
        }
        stmt.bindLong(8, value.getVisited());
        stmt.bindLong(9, value.getSync());
      }
    };
    this.__preparedStmtOfClearSalerRoutesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row. SQLite matches table names without regard to case, so salerRoutes is
        // the same table the flows observe as SalerRoutes.
        final String _query = "Delete From salerRoutes";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<SalerRoutesEntity>> getAll() {
    final String _sql = "SELECT * From salerRoutes";
    // The statement is acquired once and reused by every re-run of the flow. It goes back to the
    // pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the Callable now, then again each time a write invalidates the SalerRoutes
    // table, emitting a fresh list each time. The false argument means the query is not wrapped in
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SalerRoutes"}, new Callable<List<SalerRoutesEntity>>() {
      @Override
      public List<SalerRoutesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the column order of SELECT * does not matter.
          // A missing column throws at once instead of yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivalTime");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartureTime");
          final int _cursorIndexOfTimeOnPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeOnPoint");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
          final int _cursorIndexOfRouteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteDate");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTSortID");
          final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "Visited");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "Sync");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<SalerRoutesEntity> _result = new ArrayList<SalerRoutesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SalerRoutesEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpArrivalTime;
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrivalTime = null;
            } else {
              _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            final String _tmpDepartureTime;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDepartureTime = null;
            } else {
              _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            final Integer _tmpTimeOnPoint;
            // isNull is checked first because getInt cannot report NULL. Without it, an empty
            // TimeOnPoint could not be told apart from a stored number.
            if (_cursor.isNull(_cursorIndexOfTimeOnPoint)) {
              _tmpTimeOnPoint = null;
            } else {
              _tmpTimeOnPoint = _cursor.getInt(_cursorIndexOfTimeOnPoint);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            final String _tmpRouteDate;
            if (_cursor.isNull(_cursorIndexOfRouteDate)) {
              _tmpRouteDate = null;
            } else {
              _tmpRouteDate = _cursor.getString(_cursorIndexOfRouteDate);
            }
            final Integer _tmpSortID;
            if (_cursor.isNull(_cursorIndexOfSortID)) {
              _tmpSortID = null;
            } else {
              _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            }
            final int _tmpVisited;
            _tmpVisited = _cursor.getInt(_cursorIndexOfVisited);
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            // Arguments follow the entity constructor's parameter order, so adding or reordering a
            // column means changing this call too.
            _item = new SalerRoutesEntity(_tmpId,_tmpArrivalTime,_tmpDepartureTime,_tmpTimeOnPoint,_tmpTtExtID,_tmpRouteDate,_tmpSortID,_tmpVisited,_tmpSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here, when the Callable is collected, keeps the statement alive for as long as
        // the flow can still re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<SalerRoutesEntity> getById(final int id) {
    // LIMIT 1 means at most one row is read, even if several rows share the same ID.
    final String _sql = "SELECT * From salerRoutes WHERE ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the flow is built, so every re-run looks up the same row.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SalerRoutes"}, new Callable<SalerRoutesEntity>() {
      @Override
      public SalerRoutesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ArrivalTime");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DepartureTime");
          final int _cursorIndexOfTimeOnPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeOnPoint");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
          final int _cursorIndexOfRouteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteDate");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTSortID");
          final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "Visited");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "Sync");
          final SalerRoutesEntity _result;
          // When no row has this id, the flow emits null rather than failing. It keeps emitting on
          // each table change, e.g. null until a row with that id is inserted, then the entity.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpArrivalTime;
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrivalTime = null;
            } else {
              _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            final String _tmpDepartureTime;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDepartureTime = null;
            } else {
              _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            final Integer _tmpTimeOnPoint;
            if (_cursor.isNull(_cursorIndexOfTimeOnPoint)) {
              _tmpTimeOnPoint = null;
            } else {
              _tmpTimeOnPoint = _cursor.getInt(_cursorIndexOfTimeOnPoint);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            final String _tmpRouteDate;
            if (_cursor.isNull(_cursorIndexOfRouteDate)) {
              _tmpRouteDate = null;
            } else {
              _tmpRouteDate = _cursor.getString(_cursorIndexOfRouteDate);
            }
            final Integer _tmpSortID;
            if (_cursor.isNull(_cursorIndexOfSortID)) {
              _tmpSortID = null;
            } else {
              _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            }
            final int _tmpVisited;
            _tmpVisited = _cursor.getInt(_cursorIndexOfVisited);
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            _result = new SalerRoutesEntity(_tmpId,_tmpArrivalTime,_tmpDepartureTime,_tmpTimeOnPoint,_tmpTtExtID,_tmpRouteDate,_tmpSortID,_tmpVisited,_tmpSync);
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
  public long insert(final SalerRoutesEntity entity) {
    // Rejects the call when it is made from a coroutine context inherited from a suspending
    // transaction that this thread is not part of.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite gives the written row. With nullif, an entity whose id is 0 gets
      // back the key SQLite chose.
      final long _result = __insertionAdapterOfSalerRoutesEntity.insertAndReturnId(entity);
      // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in
      // finally rolls back, leaving the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<SalerRoutesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if any row fails, none are kept. An empty list commits
      // nothing.
      __insertionAdapterOfSalerRoutesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSalerRoutesTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally after it ends,
    // so a later clear can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSalerRoutesTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted, but that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSalerRoutesTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a String, int or Integer.
    return Collections.emptyList();
  }
}
