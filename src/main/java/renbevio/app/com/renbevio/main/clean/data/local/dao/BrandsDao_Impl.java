/*
 * Reads and writes the Brands table through Room: it inserts or replaces one entity or a list,
 * deletes every row, and exposes all rows as a Flow that re-runs its query whenever Brands
 * changes. Each write first checks the thread's transaction state and runs in its own transaction,
 * which is committed only if the statement completes. The table-clearing statement is pooled and
 * returned in a finally block.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandsDao_Impl implements BrandsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrandsEntity> __insertionAdapterOfBrandsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearBrandsTable;

  public BrandsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandsEntity = new EntityInsertionAdapter<BrandsEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is a string and is bound as is, so an entity whose id matches an existing row
        // replaces it through OR REPLACE.
        return "INSERT OR REPLACE INTO `Brands` (`id`,`Name`,`ManufacturerId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandsEntity value) {
        // Each of the three columns binds NULL when its getter returns null, and the read path
        // below turns NULL back into null.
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
        if (value.getManufacturerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getManufacturerId());
        }
      }
    };
    this.__preparedStmtOfClearBrandsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Brands";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BrandsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrandsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<BrandsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so one failing row undoes every row inserted before
      // it.
      __insertionAdapterOfBrandsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearBrandsTable() {
    __db.assertNotSuspendingTransaction();
    // Released after endTransaction in finally, so the pooled statement comes back even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBrandsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBrandsTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<BrandsEntity>> getAll() {
    final String _sql = "SELECT * FROM Brands";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches the "Brands" table and re-runs the query after each change, emitting a
    // fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Brands"}, new Callable<List<BrandsEntity>>() {
      @Override
      public List<BrandsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ManufacturerId");
          // The capacity comes from the cursor's row count, so the list is sized once.
          final List<BrandsEntity> _result = new ArrayList<BrandsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrandsEntity _item;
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
            final String _tmpManufacturerId;
            if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
              _tmpManufacturerId = null;
            } else {
              _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
            }
            _item = new BrandsEntity(_tmpId,_tmpName,_tmpManufacturerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on both success and failure.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is finalized, because each emission of the
        // Flow reuses it.
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
