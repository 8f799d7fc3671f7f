/*
 * Room-backed storage for the StorageFolders table, which has the string columns ID and
 * FolderName. The constructor builds an insert adapter and a shared delete statement on the same
 * RoomDatabase that the query methods use. getAll returns a Flow that re-runs its SELECT whenever
 * the StorageFolders table is invalidated, so changes made through insert, insertList or
 * clearStorageFoldersTable reach its collectors. The three write methods first assert that no
 * suspending transaction is open on the calling thread, then do their work inside their own
 * transaction.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFoldersDao_Impl implements StorageFoldersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StorageFoldersEntity> __insertionAdapterOfStorageFoldersEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearStorageFoldersTable;

  public StorageFoldersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that a row clashing with an existing row on a unique key replaces
    // that row instead of failing the insert.
    this.__insertionAdapterOfStorageFoldersEntity = new EntityInsertionAdapter<StorageFoldersEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StorageFolders` (`ID`,`FolderName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorageFoldersEntity value) {
        // SQL NULL is bound for null fields because bindString takes no null. Position 1 is ID and
        // position 2 is FolderName, matching the column order in the query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
      }
    };
    // This statement is compiled once and shared across calls. clearStorageFoldersTable borrows it
    // with acquire and hands it back with release.
    this.__preparedStmtOfClearStorageFoldersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so storageFolders here and StorageFolders in the insert
        // name the same table.
        final String _query = "Delete From storageFolders";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<StorageFoldersEntity>> getAll() {
    final String _sql = "SELECT * From storageFolders";
    // The 0 is the number of bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false runs the query outside a transaction. The table array tells Room which
    // invalidations should re-run the Callable and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"StorageFolders"}, new Callable<List<StorageFoldersEntity>>() {
      @Override
      public List<StorageFoldersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and a missing column throws instead of reading a wrong
          // index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderName");
          // The list is sized from the row count. An empty table yields an empty list, not null.
          final List<StorageFoldersEntity> _result = new ArrayList<StorageFoldersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFoldersEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            _item = new StorageFoldersEntity(_tmpId,_tmpFolderName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every emission of the Flow reuses this one RoomSQLiteQuery, so it is released only when
      // the Callable itself is finalized, not after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final StorageFoldersEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert, setTransactionSuccessful and endTransaction run in that order. If the insert
      // throws, the success flag is never set and endTransaction rolls the write back.
      __insertionAdapterOfStorageFoldersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFoldersEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: either every item lands or, if one insert
      // throws, none do.
      __insertionAdapterOfStorageFoldersEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFoldersTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStorageFoldersTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearStorageFoldersTable.release(_stmt);
    }
  }

  // No type converters are needed, because every column maps to a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
