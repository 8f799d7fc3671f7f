/*
 * Stores and reads rows of the Steps table through Room on the database given to the constructor.
 * The constructor builds two reusable pieces: an insert adapter that maps each StepsEntity field
 * to one of ten columns, and a shared DELETE statement. The write methods run these inside a
 * database transaction that rolls back if a step throws. getAll returns a Flow that selects the
 * whole table and rebuilds each row as a StepsEntity, reading columns in the same order the
 * adapter writes them.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StepsDao_Impl implements StepsDao {
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE shared by insert and insertList; each execution binds one entity.
  private final EntityInsertionAdapter<StepsEntity> insertionAdapterOfStepsEntity;

  // One DELETE statement reused across calls, so every acquire must be matched by a release before
  // it can be handed out again.
  private final SharedSQLiteStatement preparedStmtOfClearStepsTable;

  public StepsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfStepsEntity = new EntityInsertionAdapter<StepsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the key when id is an
        // integer primary key. An id of 5 is kept as is and, under OR REPLACE, overwrites any row
        // that already holds key 5.
        return "INSERT OR REPLACE INTO `Steps` (`id`,`StepID`,`StageID`,`Name`,`QuestHeaderID`,`QuestType`,`IsObligatory`,`SortID`,`Done`,`visitTypesIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepsEntity value) {
        // Parameter indexes follow the column list above, from 1 for id to 10 for visitTypesIds;
        // changing the order on only one side would put values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is checked first so that a missing value is stored as SQL NULL.
        if (value.getStepID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStepID());
        }
        if (value.getStageID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStageID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getQuestHeaderID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestHeaderID());
        }
        // QuestType is a nullable number, so it gets the same null check before bindLong.
        if (value.getQuestType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getQuestType());
        }
        // IsObligatory, SortID and Done are bound with no null check and are read back with getInt
        // as plain ints.
        stmt.bindLong(7, value.isObligatory());
        stmt.bindLong(8, value.getSortID());
        stmt.bindLong(9, value.getDone());
        if (value.getVisitTypesIds() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVisitTypesIds());
        }
      }
    };
    this.preparedStmtOfClearStepsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Steps";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StepsEntity itemToInsert) {
    // Room's guard against making this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapterOfStepsEntity.insert(itemToInsert);
      // Reached only if the insert did not throw; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<StepsEntity> itemToInsert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is written inside this one transaction, so a failure partway
      // through leaves none of them stored. An empty list commits without changing anything.
      insertionAdapterOfStepsEntity.insert(itemToInsert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStepsTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = preparedStmtOfClearStepsTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in Steps; the count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfClearStepsTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<StepsEntity>> getAll() {
    final String _sql = "SELECT * FROM Steps";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the callable when it is collected and again each time Room reports a change to
    // Steps, for example after insert, insertList or clearStepsTable. The false argument means the
    // query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Steps"}, new Callable<List<StepsEntity>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<StepsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run rather than once per row, and a
          // missing column throws instead of reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStepID = CursorUtil.getColumnIndexOrThrow(_cursor, "StepID");
          final int _cursorIndexOfStageID = CursorUtil.getColumnIndexOrThrow(_cursor, "StageID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfQuestHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestHeaderID");
          final int _cursorIndexOfQuestType = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestType");
          final int _cursorIndexOfIsObligatory = CursorUtil.getColumnIndexOrThrow(_cursor, "IsObligatory");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "SortID");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "Done");
          final int _cursorIndexOfVisitTypesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTypesIds");
          // The list is presized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<StepsEntity> _result = new ArrayList<StepsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StepsEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStepID;
            if (_cursor.isNull(_cursorIndexOfStepID)) {
              _tmpStepID = null;
            } else {
              _tmpStepID = _cursor.getString(_cursorIndexOfStepID);
            }
            final String _tmpStageID;
            if (_cursor.isNull(_cursorIndexOfStageID)) {
              _tmpStageID = null;
            } else {
              _tmpStageID = _cursor.getString(_cursorIndexOfStageID);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpQuestHeaderID;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderID)) {
              _tmpQuestHeaderID = null;
            } else {
              _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderID);
            }
            final Integer _tmpQuestType;
            if (_cursor.isNull(_cursorIndexOfQuestType)) {
              _tmpQuestType = null;
            } else {
              _tmpQuestType = _cursor.getInt(_cursorIndexOfQuestType);
            }
            final int _tmpIsObligatory;
            _tmpIsObligatory = _cursor.getInt(_cursorIndexOfIsObligatory);
            final int _tmpSortID;
            _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            final int _tmpDone;
            _tmpDone = _cursor.getInt(_cursorIndexOfDone);
            final String _tmpVisitTypesIds;
            if (_cursor.isNull(_cursorIndexOfVisitTypesIds)) {
              _tmpVisitTypesIds = null;
            } else {
              _tmpVisitTypesIds = _cursor.getString(_cursorIndexOfVisitTypesIds);
            }
            // Arguments follow the constructor's parameter order, which matches the column order
            // of the insert query.
            _item = new StepsEntity(_tmpId,_tmpStepID,_tmpStageID,_tmpName,_tmpQuestHeaderID,_tmpQuestType,_tmpIsObligatory,_tmpSortID,_tmpDone,_tmpVisitTypesIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is not left open if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room once this callable is garbage collected; until then the
        // same query object serves every re-run of the Flow.
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps to a plain string or number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
