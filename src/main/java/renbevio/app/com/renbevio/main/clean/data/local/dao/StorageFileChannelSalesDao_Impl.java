/*
 * Mirrors the StorageFileChannelSales table, where each row pairs a StorageFileID with a
 * ChannelSaleID, through Room. The constructor prepares an insert adapter for the two text columns
 * and a shared DELETE statement. insert, insertList and clearStorageFileChannelSalesTable each run
 * their statement inside a transaction that is committed only on success. getAll turns the whole
 * table into a Flow of entities that emits again whenever the table changes.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFileChannelSalesDao_Impl implements StorageFileChannelSalesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StorageFileChannelSalesEntity> insertionAdapterOfStorageFileChannelSalesEntity;

  private final SharedSQLiteStatement preparedStmtOfClearStorageFileChannelSalesTable;

  public StorageFileChannelSalesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfStorageFileChannelSalesEntity = new EntityInsertionAdapter<StorageFileChannelSalesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that an incoming pair which clashes with a unique or primary key on
        // this table deletes the old row and writes the new one, instead of failing the insert.
        return "INSERT OR REPLACE INTO `StorageFileChannelSales` (`StorageFileID`,`ChannelSaleID`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorageFileChannelSalesEntity value) {
        // Parameter 1 is StorageFileID and parameter 2 is ChannelSaleID, matching the column list,
        // and either one may be null and stored as SQL NULL.
        if (value.getStorageFileID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStorageFileID());
        }
        if (value.getChannelSaleID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelSaleID());
        }
      }
    };
    this.preparedStmtOfClearStorageFileChannelSalesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StorageFileChannelSales";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StorageFileChannelSalesEntity itemToInsert) {
    // A blocking write; Room checks that it is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapterOfStorageFileChannelSalesEntity.insert(itemToInsert);
      // Skipped if the insert throws, in which case endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFileChannelSalesEntity> itemToInsert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All pairs in the list are written under one transaction, so they are stored together or
      // not at all.
      insertionAdapterOfStorageFileChannelSalesEntity.insert(itemToInsert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFileChannelSalesTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is held for the whole call and released in finally after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = preparedStmtOfClearStorageFileChannelSalesTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfClearStorageFileChannelSalesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StorageFileChannelSalesEntity>> getAll() {
    final String _sql = "SELECT * FROM StorageFileChannelSales";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Collecting the Flow runs the query, and Room runs it again whenever this table is
    // invalidated. For example, after clearStorageFileChannelSalesTable the Flow emits an empty
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"StorageFileChannelSales"}, new Callable<List<StorageFileChannelSalesEntity>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<StorageFileChannelSalesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws on a missing column rather than reading the wrong slot.
          final int _cursorIndexOfStorageFileID = CursorUtil.getColumnIndexOrThrow(_cursor, "StorageFileID");
          final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelSaleID");
          final List<StorageFileChannelSalesEntity> _result = new ArrayList<StorageFileChannelSalesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFileChannelSalesEntity _item;
            final String _tmpStorageFileID;
            if (_cursor.isNull(_cursorIndexOfStorageFileID)) {
              _tmpStorageFileID = null;
            } else {
              _tmpStorageFileID = _cursor.getString(_cursorIndexOfStorageFileID);
            }
            final String _tmpChannelSaleID;
            if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
              _tmpChannelSaleID = null;
            } else {
              _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
            }
            // The list keeps cursor order, and the query sets no ORDER BY.
            _item = new StorageFileChannelSalesEntity(_tmpStorageFileID,_tmpChannelSaleID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if building an entity throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back to Room when the callable is collected, since every re-run
        // of the Flow reuses it.
        _statement.release();
      }
    });
  }

  // Empty because both columns are plain strings that need no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
