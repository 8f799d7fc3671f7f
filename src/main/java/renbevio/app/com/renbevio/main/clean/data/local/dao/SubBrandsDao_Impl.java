/*
 * Room-backed storage for the SubBrands table, with string columns id, Name and BrandId. One
 * insert adapter and one shared delete statement are built in the constructor on the RoomDatabase
 * that the methods share. getAll exposes the table as a Flow that re-queries after any write
 * invalidating SubBrands, such as insert, insertList or clearSubBrandsTable. Before opening its
 * own transaction, each write method asserts that no suspending transaction is active on the
 * thread.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubBrandsDao_Impl implements SubBrandsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubBrandsEntity> __insertionAdapterOfSubBrandsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearSubBrandsTable;

  public SubBrandsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, inserting a brand whose key already exists overwrites the stored row
    // instead of throwing a constraint error.
    this.__insertionAdapterOfSubBrandsEntity = new EntityInsertionAdapter<SubBrandsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SubBrands` (`id`,`Name`,`BrandId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubBrandsEntity value) {
        // Each nullable getter becomes SQL NULL rather than reaching bindString. Positions 1 to 3
        // follow the order id, Name, BrandId in the query text.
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
        if (value.getBrandId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandId());
        }
      }
    };
    // This delete is compiled once and lent out through acquire and release, so repeated clears do
    // not recompile it.
    this.__preparedStmtOfClearSubBrandsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // subBrands and SubBrands are the same table, because SQLite compares table names without
        // regard to case.
        final String _query = "Delete From subBrands";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<SubBrandsEntity>> getAll() {
    final String _sql = "SELECT * From subBrands";
    // The 0 means the query has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable only when the SubBrands table is invalidated. The false means no
    // transaction is wrapped around the read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SubBrands"}, new Callable<List<SubBrandsEntity>>() {
      @Override
      public List<SubBrandsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The lookups are done by name and throw if a column is absent, which guards against a
          // schema that no longer matches this mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
          // The list is sized to the cursor's row count, and zero rows give an empty list.
          final List<SubBrandsEntity> _result = new ArrayList<SubBrandsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubBrandsEntity _item;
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
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            // Null columns arrive as null arguments, so SubBrandsEntity receives nulls for missing
            // values rather than empty strings.
            _item = new SubBrandsEntity(_tmpId,_tmpName,_tmpBrandId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object outlives single reads because the Flow reuses it. It is released when the
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final SubBrandsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfSubBrandsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<SubBrandsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted inside one transaction, so a failure part-way leaves the table as it
      // was before the call.
      __insertionAdapterOfSubBrandsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSubBrandsTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the try, and the finally releases it after the transaction
    // ends, on success or failure alike.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSubBrandsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSubBrandsTable.release(_stmt);
    }
  }

  // The list is empty because the entity uses only String columns, which need no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
