/*
 * Implements StorageFileTTDao over Room for the StorageFileTT table, which pairs a storage file id
 * with a TTExtID string. getAll exposes the table as a Flow that queries again after every write
 * to it. insert, insertList and the delete-all clear run blocking, each in its own transaction.
 * They share one insert adapter and one reusable delete statement.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFileTTDao_Impl implements StorageFileTTDao {
  private final RoomDatabase __db;

  // Binds both nullable strings into an INSERT OR REPLACE that insert and insertList share.
  private final EntityInsertionAdapter<StorageFileTTEntity> __insertionAdapterOfStorageFileTTEntity;

  // A compiled delete-all statement, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearStorageFileTTTable;

  public StorageFileTTDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorageFileTTEntity = new EntityInsertionAdapter<StorageFileTTEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StorageFileTT` (`StorageFileID`,`TTExtID`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorageFileTTEntity value) {
        // Null fields are written as SQL NULL.
        if (value.getStorageFileID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileID());
        }
        if (value.getTtExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTtExtID());
        }
      }
    };
    this.__preparedStmtOfClearStorageFileTTTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From storageFileTT";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<StorageFileTTEntity>> getAll() {
    final String _sql = "SELECT * From storageFileTT";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a new list each time the StorageFileTT table is invalidated. An empty table gives an
    // empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"StorageFileTT"}, new Callable<List<StorageFileTTEntity>>() {
      @Override
      public List<StorageFileTTEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStorageFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageFileID");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "TTExtID");
          final List<StorageFileTTEntity> _result = new ArrayList<StorageFileTTEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFileTTEntity _item;
            final String _tmpStorageFileID;
            if (_cursor.isNull(_cursorIndexOfStorageFileID)) {
              _tmpStorageFileID = null;
            } else {
              _tmpStorageFileID = _cursor.getString(_cursorIndexOfStorageFileID);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            _item = new StorageFileTTEntity(_tmpStorageFileID,_tmpTtExtID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays acquired while the flow can re-run and is released when the Callable
        // is collected.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final StorageFileTTEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No row id is returned. A failure before setTransactionSuccessful rolls the insert back.
      __insertionAdapterOfStorageFileTTEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFileTTEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failing row leaves none of the list
      // saved.
      __insertionAdapterOfStorageFileTTEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFileTTTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, even on
    // failure, so the shared statement is never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStorageFileTTTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearStorageFileTTTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Both columns are strings, so no converters are needed.
    return Collections.emptyList();
  }
}
