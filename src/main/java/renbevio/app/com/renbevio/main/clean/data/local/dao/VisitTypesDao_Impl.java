/*
 * Room-backed storage for the VisitTypes table, with an integer ID, a nullable Name and a boolean
 * displayOnMC stored as an integer. getAll emits the whole table as a Flow that re-queries after
 * writes invalidate VisitTypes. insert, insertList and clearVisitTypesTable each run in their own
 * transaction on the shared RoomDatabase, after asserting that no suspending transaction is open
 * on the thread.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitTypesDao_Impl implements VisitTypesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VisitTypesEntity> __insertionAdapterOfVisitTypesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearVisitTypesTable;

  public VisitTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a stored visit type on a unique-key clash instead of failing.
    this.__insertionAdapterOfVisitTypesEntity = new EntityInsertionAdapter<VisitTypesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VisitTypes` (`ID`,`Name`,`displayOnMC`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitTypesEntity value) {
        // ID is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp_3 = value.getDisplayOnMC() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
      }
    };
    // This delete is compiled once and lent to clearVisitTypesTable through acquire and release.
    this.__preparedStmtOfClearVisitTypesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From visitTypes";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<VisitTypesEntity>> getAll() {
    final String _sql = "SELECT * From visitTypes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs when VisitTypes is invalidated. The false means the read is not wrapped in
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VisitTypes"}, new Callable<List<VisitTypesEntity>>() {
      @Override
      public List<VisitTypesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDisplayOnMC = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOnMC");
          final List<VisitTypesEntity> _result = new ArrayList<VisitTypesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitTypesEntity _item;
            final int _tmpId;
            // getInt returns 0 for a NULL column, so a missing ID reads as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpDisplayOnMC;
            final int _tmpDisplayOnMC_int;
            _tmpDisplayOnMC_int = _cursor.getInt(_cursorIndexOfDisplayOnMC);
            // Any nonzero value reads as true: a stored 2 gives true, and only 0 gives false.
            _tmpDisplayOnMC = _tmpDisplayOnMC_int != 0;
            _item = new VisitTypesEntity(_tmpId,_tmpName,_tmpDisplayOnMC);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared across emissions, so it is released only when the Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final VisitTypesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitTypesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<VisitTypesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list items are committed together, or rolled back together if any insert throws.
      __insertionAdapterOfVisitTypesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearVisitTypesTable() {
    __db.assertNotSuspendingTransaction();
    // The release in finally returns the statement after the transaction ends, whether the delete
    // succeeded or threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearVisitTypesTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearVisitTypesTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
