/*
 * Mirrors the StorageFileQuestItem table, where each row links a StorageFileID to a QuestItemId,
 * through Room. The constructor prepares an insert adapter and a shared DELETE statement once.
 * insert, insertList and clearStorageFileQuestItemTable each run inside a transaction that is
 * rolled back if the statement throws. getAll returns a Flow that lists every row as an entity and
 * lists them again whenever Room sees the table change.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFileQuestItemDao_Impl implements StorageFileQuestItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StorageFileQuestItemEntity> insertionAdapterOfStorageFileQuestItemEntity;

  private final SharedSQLiteStatement preparedStmtOfClearStorageFileQuestItemTable;

  public StorageFileQuestItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfStorageFileQuestItemEntity = new EntityInsertionAdapter<StorageFileQuestItemEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a pair that breaks a unique or primary key on this table replaces the
        // stored row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `StorageFileQuestItem` (`StorageFileID`,`QuestItemId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorageFileQuestItemEntity value) {
        // Index 1 takes StorageFileID and index 2 takes QuestItemId, as in the column list, and a
        // null id is stored as SQL NULL.
        if (value.getStorageFileID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileID());
        }
        if (value.getQuestItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestItemId());
        }
      }
    };
    this.preparedStmtOfClearStorageFileQuestItemTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFileQuestItem";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFileQuestItemEntity itemToInsert) {
    // Blocking write, guarded by Room against use inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapterOfStorageFileQuestItemEntity.insert(itemToInsert);
      // Not reached when the insert throws, so endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFileQuestItemEntity> itemToInsert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction; an empty list simply commits with no rows
      // added.
      insertionAdapterOfStorageFileQuestItemEntity.insert(itemToInsert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFileQuestItemTable() {
    __db.assertNotSuspendingTransaction();
    // The statement stays acquired until finally, where it is released after the transaction ends,
    // whether or not the delete succeeded.
    final SupportSQLiteStatement _stmt = preparedStmtOfClearStorageFileQuestItemTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfClearStorageFileQuestItemTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StorageFileQuestItemEntity>> getAll() {
    final String _sql = "SELECT * FROM StorageFileQuestItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each change Room reports for StorageFileQuestItem, such as a clear or an insert, makes the
    // Flow re-run this callable and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StorageFileQuestItem"}, new Callable<List<StorageFileQuestItemEntity>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<StorageFileQuestItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per run, and an absent column throws.
          final int _cursorIndexOfStorageFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageFileID");
          final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestItemId");
          final List<StorageFileQuestItemEntity> _result = new ArrayList<StorageFileQuestItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFileQuestItemEntity _item;
            final String _tmpStorageFileID;
            if (_cursor.isNull(_cursorIndexOfStorageFileID)) {
              _tmpStorageFileID = null;
            } else {
              _tmpStorageFileID = _cursor.getString(_cursorIndexOfStorageFileID);
            }
            final String _tmpQuestItemId;
            if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
              _tmpQuestItemId = null;
            } else {
              _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
            }
            // Values are passed in constructor order, StorageFileID then QuestItemId.
            _item = new StorageFileQuestItemEntity(_tmpStorageFileID,_tmpQuestItemId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Always closed, even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back to Room when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  // Empty, because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
