/*
 * Mirrors the StorageFileQuestHeaders table, where each row links a StorageFileID to a
 * QuestHeaderID, through Room. The constructor builds an insert adapter and a reusable DELETE
 * statement once. The write methods wrap them in transactions that roll back on any exception.
 * getAll exposes the full table as a Flow of entities that Room re-queries each time the table
 * changes.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFileQuestHeadersDao_Impl implements StorageFileQuestHeadersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StorageFileQuestHeadersEntity> insertionAdapterOfStorageFileQuestHeadersEntity;

  private final SharedSQLiteStatement preparedStmtOfClearStorageFileQuestHeadersTable;

  public StorageFileQuestHeadersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfStorageFileQuestHeadersEntity = new EntityInsertionAdapter<StorageFileQuestHeadersEntity>(__db) {
      @Override
      public String createQuery() {
        // When a new pair conflicts with a unique or primary key on this table, OR REPLACE removes
        // the existing row before inserting, so the call does not fail.
        return "INSERT OR REPLACE INTO `StorageFileQuestHeaders` (`StorageFileID`,`QuestHeaderID`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorageFileQuestHeadersEntity value) {
        // Binds StorageFileID at index 1 and QuestHeaderID at index 2, in the order of the column
        // list, writing SQL NULL for a null id.
        if (value.getStorageFileID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileID());
        }
        if (value.getQuestHeaderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestHeaderID());
        }
      }
    };
    this.preparedStmtOfClearStorageFileQuestHeadersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFileQuestHeaders";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFileQuestHeadersEntity itemToInsert) {
    // Room's check against calling this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapterOfStorageFileQuestHeadersEntity.insert(itemToInsert);
      // Only marks the transaction for commit if the insert returned normally; an exception leaves
      // it to be rolled back by endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFileQuestHeadersEntity> itemToInsert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any entity rolls back those already
      // written.
      insertionAdapterOfStorageFileQuestHeadersEntity.insert(itemToInsert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFileQuestHeadersTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even on error.
    final SupportSQLiteStatement _stmt = preparedStmtOfClearStorageFileQuestHeadersTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfClearStorageFileQuestHeadersTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StorageFileQuestHeadersEntity>> getAll() {
    final String _sql = "SELECT * FROM StorageFileQuestHeaders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow emits the current table when collected and emits again after any change Room
    // reports for StorageFileQuestHeaders, including those made by this DAO's own write methods.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StorageFileQuestHeaders"}, new Callable<List<StorageFileQuestHeadersEntity>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<StorageFileQuestHeadersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both indexes are resolved by name before the loop, and a missing column throws.
          final int _cursorIndexOfStorageFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageFileID");
          final int _cursorIndexOfQuestHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestHeaderID");
          final List<StorageFileQuestHeadersEntity> _result = new ArrayList<StorageFileQuestHeadersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFileQuestHeadersEntity _item;
            final String _tmpStorageFileID;
            if (_cursor.isNull(_cursorIndexOfStorageFileID)) {
              _tmpStorageFileID = null;
            } else {
              _tmpStorageFileID = _cursor.getString(_cursorIndexOfStorageFileID);
            }
            final String _tmpQuestHeaderID;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderID)) {
              _tmpQuestHeaderID = null;
            } else {
              _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderID);
            }
            // Arguments are in the constructor's order, StorageFileID first and QuestHeaderID
            // second.
            _item = new StorageFileQuestHeadersEntity(_tmpStorageFileID,_tmpQuestHeaderID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when reading a row fails, so the cursor is not leaked.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage collected; every emission before
        // that reuses it.
        _statement.release();
      }
    });
  }

  // Empty because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
