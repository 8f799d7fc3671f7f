/*
 * Stores and reads QuestCategories rows through Room, and returns the table contents as a Flow
 * that is re-queried whenever the table changes. Single and batch inserts share one INSERT OR
 * REPLACE adapter that binds entity fields by position. The table wipe reuses one pooled delete
 * statement. Every write runs inside an explicit transaction on the shared database, so a throw
 * before setTransactionSuccessful rolls it back. getAll maps each cursor row back into a
 * QuestCategoriesEntity, reading columns by name.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestCategoriesDao_Impl implements QuestCategoriesDao {
  // Database that every transaction, adapter and query in this class runs against.
  private final RoomDatabase db;

  // Because the statement uses OR REPLACE, a row that breaks a uniqueness constraint, such as a
  // repeated key, overwrites the stored row instead of failing the insert.
  private final EntityInsertionAdapter<QuestCategoriesEntity> __insertionAdapterOfQuestCategoriesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearQuestCategoriesTable;

  public QuestCategoriesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfQuestCategoriesEntity = new EntityInsertionAdapter<QuestCategoriesEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 4 in bind(); reordering either side alone
        // writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `QuestCategories` (`ID`,`Name`,`CalcFlag`,`IsRepeatingCategory`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestCategoriesEntity value) {
        // The string and Integer fields may be null, so each one binds SQL NULL explicitly rather
        // than passing null to bindString or bindLong.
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
        if (value.getCalcFlag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCalcFlag());
        }
        final int _tmp;
        // The boolean has no null case and is stored as an integer: true becomes 1 and false
        // becomes 0.
        _tmp = value.isRepeatingCategory() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // One delete statement is reused across calls, and each call takes it with acquire and returns
    // it with release.
    this.__preparedStmtOfClearQuestCategoriesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestCategories";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestCategoriesEntity obj) {
    // Room throws here if the caller is already inside a coroutine-based transaction, so this
    // method must be called from blocking code.
    db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    db.beginTransaction();
    try {
      __insertionAdapterOfQuestCategoriesEntity.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<QuestCategoriesEntity> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element also undoes the
      // elements before it.
      __insertionAdapterOfQuestCategoriesEntity.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearQuestCategoriesTable() {
    db.assertNotSuspendingTransaction();
    // The statement is released in finally, after endTransaction, so it goes back to the pool even
    // when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuestCategoriesTable.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearQuestCategoriesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<QuestCategoriesEntity>> getAll() {
    final String _sql = "SELECT * FROM QuestCategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room what to observe: any write to QuestCategories reruns call()
    // and emits a fresh list.
    return CoroutinesRoom.createFlow(db, false, new String[]{"QuestCategories"}, new Callable<List<QuestCategoriesEntity>>() {
      @Override
      public List<QuestCategoriesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfCalcFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "CalcFlag");
          final int _cursorIndexOfIsRepeatingCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRepeatingCategory");
          final List<QuestCategoriesEntity> _result = new ArrayList<QuestCategoriesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestCategoriesEntity _item;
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
            final Integer _tmpCalcFlag;
            if (_cursor.isNull(_cursorIndexOfCalcFlag)) {
              _tmpCalcFlag = null;
            } else {
              _tmpCalcFlag = _cursor.getInt(_cursorIndexOfCalcFlag);
            }
            final boolean _tmpIsRepeatingCategory;
            final int _tmp;
            // This column is not checked for NULL because the entity field is a primitive boolean;
            // any nonzero value maps to true, for example 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsRepeatingCategory);
            _tmpIsRepeatingCategory = _tmp != 0;
            _item = new QuestCategoriesEntity(_tmpId,_tmpName,_tmpCalcFlag,_tmpIsRepeatingCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is garbage-collected, because the Flow
        // reruns the same statement after every change.
        _statement.release();
      }
    });
  }

  // The list is empty because every column maps directly to String, Integer or boolean without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
