/*
 * Stores and reads LastAnswerFiles rows through Room, with a single upsert that returns the row
 * id, a batch upsert, a delete of the whole table and a live query ordered by begDate. Each write
 * runs in its own transaction on the shared RoomDatabase and commits only if the statement
 * completes. getAll returns a Flow that re-reads and maps the table after each change Room reports
 * for it.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class LastAnswerFilesDao_Impl implements LastAnswerFilesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastAnswerFilesEntity> __insertionAdapterOfLastAnswerFilesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearLastAnswerFilesTable;

  public LastAnswerFilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastAnswerFilesEntity = new EntityInsertionAdapter<LastAnswerFilesEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces any row that conflicts on a key. Parameters 1 to 5 follow
        // this column order.
        return "INSERT OR REPLACE INTO `LastAnswerFiles` (`ExtID`,`FilePath`,`questItemId`,`Load`,`begDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastAnswerFilesEntity value) {
        if (value.getExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getQuestItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestItemId());
        }
        // Load and begDate are primitives, so they are always bound, as INTEGER and REAL values.
        stmt.bindLong(4, value.getLoad());
        stmt.bindDouble(5, value.getBegDate());
      }
    };
    this.__preparedStmtOfClearLastAnswerFilesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastAnswerFiles";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LastAnswerFilesEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; with REPLACE, an overwritten row gets the id
      // of its new insert.
      long _result = __insertionAdapterOfLastAnswerFilesEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<LastAnswerFilesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements commit together or not at all; an empty list writes nothing.
      __insertionAdapterOfLastAnswerFilesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearLastAnswerFilesTable() {
    __db.assertNotSuspendingTransaction();
    // Reuses the one compiled DELETE, which is returned in finally after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLastAnswerFilesTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearLastAnswerFilesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<LastAnswerFilesEntity>> getAll() {
    // Rows come back in ascending begDate order, and each emitted list keeps that order.
    final String _sql = "SELECT * FROM LastAnswerFiles ORDER BY begDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable after each change to LastAnswerFiles; the query object is shared by
    // every run and released in finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LastAnswerFiles"}, new Callable<List<LastAnswerFilesEntity>>() {
      @Override
      public List<LastAnswerFilesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
          final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
          final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "Load");
          final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begDate");
          final List<LastAnswerFilesEntity> _result = new ArrayList<LastAnswerFilesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastAnswerFilesEntity _item;
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpQuestItemId;
            if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
              _tmpQuestItemId = null;
            } else {
              _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
            }
            final int _tmpLoad;
            // Load and begDate are read without null checks, so a NULL in either column maps to 0
            // or 0.0.
            _tmpLoad = _cursor.getInt(_cursorIndexOfLoad);
            final double _tmpBegDate;
            _tmpBegDate = _cursor.getDouble(_cursorIndexOfBegDate);
            // Argument order must match the LastAnswerFilesEntity constructor and the INSERT
            // column order.
            _item = new LastAnswerFilesEntity(_tmpExtId,_tmpFilePath,_tmpQuestItemId,_tmpLoad,_tmpBegDate);
            _result.add(_item);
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

  /**
   * Empty, because every field is a String, int or double that SQLite stores directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
