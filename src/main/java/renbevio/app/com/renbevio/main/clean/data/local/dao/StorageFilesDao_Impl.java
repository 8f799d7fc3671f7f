/*
 * Implements StorageFilesDao over Room for the StorageFiles table of file records: id, name,
 * folder, begin and end dates, change time and a relation flag. getAll returns a Flow that reads
 * the table again after each write to it. The insert methods and the delete-all clear run
 * blocking, in their own transactions, through one shared adapter and one reusable statement. The
 * only non-string field is the Boolean relation type. It is stored as an integer and converted by
 * hand in both directions, in bind and in the row reader.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageFilesDao_Impl implements StorageFilesDao {
  private final RoomDatabase __db;

  // Binds a StorageFilesEntity into the seven parameters of an INSERT OR REPLACE, so a row that
  // clashes on a key is replaced.
  private final EntityInsertionAdapter<StorageFilesEntity> __insertionAdapterOfStorageFilesEntity;

  // A compiled delete-all statement, reused across clears through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearStorageFilesTable;

  public StorageFilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorageFilesEntity = new EntityInsertionAdapter<StorageFilesEntity>(__db) {
      @Override
      public String createQuery() {
        // The column names keep the table's spelling, such as iD and folderID, and the read side
        // looks them up under the same names.
        return "INSERT OR REPLACE INTO `StorageFiles` (`iD`,`FileName`,`folderID`,`begDate`,`endDate`,`changeDateTime`,`relationType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorageFilesEntity value) {
        // The id is a nullable string here and is written as SQL NULL when absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFolderID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolderID());
        }
        if (value.getBegDate() == null) {
          stmt.bindNull(4);
        } else {
          // Dates and the change time are bound as plain strings; nothing here parses them or
          // checks their format.
          stmt.bindString(4, value.getBegDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getChangeDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChangeDateTime());
        }
        final Integer _tmp_7;
        // SQLite has no boolean type, so the three states map to integers: true to 1, false to 0
        // and null to NULL.
        if (value.getRelationType() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getRelationType() ? 1 : 0;
        }
        // The intermediate Integer keeps null apart from false, so an unknown relation type is
        // stored as NULL rather than 0.
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_7);
        }
      }
    };
    this.__preparedStmtOfClearStorageFilesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From storageFiles";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<StorageFilesEntity>> getAll() {
    final String _sql = "SELECT * From storageFiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs again after each write to StorageFiles and emits the whole table as a list. An empty
    // table gives an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"StorageFiles"}, new Callable<List<StorageFilesEntity>>() {
      @Override
      public List<StorageFilesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by the same column names used when inserting. A missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "FileName");
          final int _cursorIndexOfFolderID = CursorUtil.getColumnIndexOrThrow(_cursor, "folderID");
          final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDateTime");
          final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
          final List<StorageFilesEntity> _result = new ArrayList<StorageFilesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StorageFilesEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFolderID;
            if (_cursor.isNull(_cursorIndexOfFolderID)) {
              _tmpFolderID = null;
            } else {
              _tmpFolderID = _cursor.getString(_cursorIndexOfFolderID);
            }
            final String _tmpBegDate;
            if (_cursor.isNull(_cursorIndexOfBegDate)) {
              _tmpBegDate = null;
            } else {
              _tmpBegDate = _cursor.getString(_cursorIndexOfBegDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpChangeDateTime;
            if (_cursor.isNull(_cursorIndexOfChangeDateTime)) {
              _tmpChangeDateTime = null;
            } else {
              _tmpChangeDateTime = _cursor.getString(_cursorIndexOfChangeDateTime);
            }
            final Boolean _tmpRelationType;
            final Integer _tmpRelationType_int;
            // Checked before reading because getInt cannot signal NULL. The check keeps an absent
            // flag null.
            if (_cursor.isNull(_cursorIndexOfRelationType)) {
              _tmpRelationType_int = null;
            } else {
              _tmpRelationType_int = _cursor.getInt(_cursorIndexOfRelationType);
            }
            // Any non-zero value reads as true: 1 becomes true, 0 becomes false, and a stored 2
            // would also read as true. NULL stays null.
            _tmpRelationType = _tmpRelationType_int == null ? null : _tmpRelationType_int != 0;
            // The argument order must follow the StorageFilesEntity constructor.
            _item = new StorageFilesEntity(_tmpId,_tmpFileName,_tmpFolderID,_tmpBegDate,_tmpEndDate,_tmpChangeDateTime,_tmpRelationType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because each re-run of the flow reuses
        // this statement.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final StorageFilesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfStorageFilesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StorageFilesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: all rows are saved or, if any insert throws, none
      // are.
      __insertionAdapterOfStorageFilesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStorageFilesTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so a failed clear
    // still returns the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStorageFilesTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearStorageFilesTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The Boolean is converted inline above, so no type converters are registered.
    return Collections.emptyList();
  }
}
