/*
 * Keeps the QuestHeaders table in a Room database: it inserts single entities or lists, clears the
 * whole table, and exposes all rows as an observable Flow. One INSERT OR REPLACE adapter writes
 * thirteen columns. Its bind() maps each nullable field by position, using bindString for text
 * fields and bindLong for the Integer fields. The delete statement is pooled and reused. Writes
 * run in explicit transactions on the shared database. A throw anywhere before
 * setTransactionSuccessful leaves the table as it was. getAll reruns its SELECT each time Room
 * reports a QuestHeaders change, and rebuilds each QuestHeadersEntity field by field, keeping NULL
 * columns as null.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestHeadersDao_Impl implements QuestHeadersDao {
  // Shared database on which the adapter, the delete statement and the getAll query all run.
  private final RoomDatabase db;

  // Each insert goes through this adapter. With OR REPLACE, an entity that collides with an
  // existing row on a uniqueness constraint replaces that row.
  private final EntityInsertionAdapter<QuestHeadersEntity> __insertionAdapterOfQuestHeadersEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearQuestHeadersTable;

  public QuestHeadersDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfQuestHeadersEntity = new EntityInsertionAdapter<QuestHeadersEntity>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders are filled by index in bind() below, in exactly this column
        // order, so adding or moving a column means changing both the list and every later index.
        return "INSERT OR REPLACE INTO `QuestHeaders` (`ID`,`Name`,`VisitTypes`,`autofillAnswerId`,`questFilter`,`MasterQuestHeaderId`,`IsMaster`,`questHeaderTypeId`,`questionnairePurpose`,`answerGuide`,`answerRecommendDetails`,`commentGuide`,`photoGuide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // For every field, a null value binds SQL NULL; otherwise the value is bound with the setter
      // that matches its stored type.
      @Override
      public void bind(SupportSQLiteStatement stmt, QuestHeadersEntity value) {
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
        if (value.getVisitTypes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisitTypes());
        }
        // autofillAnswerId is an Integer, so it is widened to long for bindLong; questFilter,
        // IsMaster and questHeaderTypeId are handled the same way.
        if (value.getAutofillAnswerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAutofillAnswerId());
        }
        if (value.getQuestFilter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getQuestFilter());
        }
        // MasterQuestHeaderId is bound as text, unlike the numeric fields around it.
        if (value.getMasterQuestHeaderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMasterQuestHeaderId());
        }
        // isMaster returns a nullable Integer rather than a boolean, so it keeps a NULL state and
        // any stored integer, not only 0 or 1.
        if (value.isMaster() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isMaster());
        }
        if (value.getQuestHeaderTypeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getQuestHeaderTypeId());
        }
        if (value.getQuestionnairePurpose() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestionnairePurpose());
        }
        if (value.getAnswerGuide() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnswerGuide());
        }
        if (value.getAnswerRecommendDetails() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAnswerRecommendDetails());
        }
        if (value.getCommentGuide() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCommentGuide());
        }
        if (value.getPhotoGuide() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhotoGuide());
        }
      }
    };
    // The pooled statement that empties the whole table. It takes no arguments, so one instance
    // can be reused across calls.
    this.__preparedStmtOfClearQuestHeadersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestHeaders";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuestHeadersEntity obj) {
    // Room throws if this is called inside a coroutine-based transaction, so callers must invoke
    // it from blocking code.
    db.assertNotSuspendingTransaction();
    // The transaction makes the single insert atomic: if the adapter throws, endTransaction rolls
    // back because the success flag was never set.
    db.beginTransaction();
    try {
      __insertionAdapterOfQuestHeadersEntity.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<QuestHeadersEntity> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All list elements are written in one transaction, so one failing element also discards the
      // elements written before it.
      __insertionAdapterOfQuestHeadersEntity.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearQuestHeadersTable() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuestHeadersTable.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearQuestHeadersTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<QuestHeadersEntity>> getAll() {
    final String _sql = "SELECT * FROM QuestHeaders";
    // The SELECT has no parameters, so the query is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means the query is not wrapped in a transaction. The table-name array tells
    // Room to rerun call() and emit a new list on every QuestHeaders change.
    return CoroutinesRoom.createFlow(db, false, new String[]{"QuestHeaders"}, new Callable<List<QuestHeadersEntity>>() {
      @Override
      public List<QuestHeadersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the physical column order in the
          // table does not matter; a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfVisitTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitTypes");
          final int _cursorIndexOfAutofillAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "autofillAnswerId");
          final int _cursorIndexOfQuestFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "questFilter");
          final int _cursorIndexOfMasterQuestHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "MasterQuestHeaderId");
          final int _cursorIndexOfIsMaster = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMaster");
          final int _cursorIndexOfQuestHeaderTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderTypeId");
          final int _cursorIndexOfQuestionnairePurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnairePurpose");
          final int _cursorIndexOfAnswerGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "answerGuide");
          final int _cursorIndexOfAnswerRecommendDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "answerRecommendDetails");
          final int _cursorIndexOfCommentGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "commentGuide");
          final int _cursorIndexOfPhotoGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "photoGuide");
          // The list is pre-sized to the row count; for an empty table it holds zero items and an
          // empty list is emitted.
          final List<QuestHeadersEntity> _result = new ArrayList<QuestHeadersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestHeadersEntity _item;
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
            final String _tmpVisitTypes;
            if (_cursor.isNull(_cursorIndexOfVisitTypes)) {
              _tmpVisitTypes = null;
            } else {
              _tmpVisitTypes = _cursor.getString(_cursorIndexOfVisitTypes);
            }
            final Integer _tmpAutofillAnswerId;
            if (_cursor.isNull(_cursorIndexOfAutofillAnswerId)) {
              _tmpAutofillAnswerId = null;
            } else {
              _tmpAutofillAnswerId = _cursor.getInt(_cursorIndexOfAutofillAnswerId);
            }
            final Integer _tmpQuestFilter;
            if (_cursor.isNull(_cursorIndexOfQuestFilter)) {
              _tmpQuestFilter = null;
            } else {
              _tmpQuestFilter = _cursor.getInt(_cursorIndexOfQuestFilter);
            }
            final String _tmpMasterQuestHeaderId;
            if (_cursor.isNull(_cursorIndexOfMasterQuestHeaderId)) {
              _tmpMasterQuestHeaderId = null;
            } else {
              _tmpMasterQuestHeaderId = _cursor.getString(_cursorIndexOfMasterQuestHeaderId);
            }
            // IsMaster is read as a nullable Integer, matching the Integer that bind() writes, so
            // NULL stays null and does not become 0.
            final Integer _tmpIsMaster;
            if (_cursor.isNull(_cursorIndexOfIsMaster)) {
              _tmpIsMaster = null;
            } else {
              _tmpIsMaster = _cursor.getInt(_cursorIndexOfIsMaster);
            }
            final Integer _tmpQuestHeaderTypeId;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderTypeId)) {
              _tmpQuestHeaderTypeId = null;
            } else {
              _tmpQuestHeaderTypeId = _cursor.getInt(_cursorIndexOfQuestHeaderTypeId);
            }
            final String _tmpQuestionnairePurpose;
            if (_cursor.isNull(_cursorIndexOfQuestionnairePurpose)) {
              _tmpQuestionnairePurpose = null;
            } else {
              _tmpQuestionnairePurpose = _cursor.getString(_cursorIndexOfQuestionnairePurpose);
            }
            final String _tmpAnswerGuide;
            if (_cursor.isNull(_cursorIndexOfAnswerGuide)) {
              _tmpAnswerGuide = null;
            } else {
              _tmpAnswerGuide = _cursor.getString(_cursorIndexOfAnswerGuide);
            }
            final String _tmpAnswerRecommendDetails;
            if (_cursor.isNull(_cursorIndexOfAnswerRecommendDetails)) {
              _tmpAnswerRecommendDetails = null;
            } else {
              _tmpAnswerRecommendDetails = _cursor.getString(_cursorIndexOfAnswerRecommendDetails);
            }
            final String _tmpCommentGuide;
            if (_cursor.isNull(_cursorIndexOfCommentGuide)) {
              _tmpCommentGuide = null;
            } else {
              _tmpCommentGuide = _cursor.getString(_cursorIndexOfCommentGuide);
            }
            final String _tmpPhotoGuide;
            if (_cursor.isNull(_cursorIndexOfPhotoGuide)) {
              _tmpPhotoGuide = null;
            } else {
              _tmpPhotoGuide = _cursor.getString(_cursorIndexOfPhotoGuide);
            }
            // The constructor arguments follow the same thirteen-field order as the insert column
            // list, so a field added to the entity has to be threaded through both places.
            _item = new QuestHeadersEntity(_tmpId,_tmpName,_tmpVisitTypes,_tmpAutofillAnswerId,_tmpQuestFilter,_tmpMasterQuestHeaderId,_tmpIsMaster,_tmpQuestHeaderTypeId,_tmpQuestionnairePurpose,_tmpAnswerGuide,_tmpAnswerRecommendDetails,_tmpCommentGuide,_tmpPhotoGuide);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is garbage-collected, because every change
        // notification reuses it.
        _statement.release();
      }
    });
  }

  // The list is empty because all thirteen columns map directly to String or Integer without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
