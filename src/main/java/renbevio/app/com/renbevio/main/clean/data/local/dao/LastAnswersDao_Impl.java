/*
 * Reads and writes the LastAnswers table through one RoomDatabase. Blocking inserts wrap an INSERT
 * OR REPLACE adapter in their own transaction. Suspending clears run a cached DELETE statement
 * through CoroutinesRoom. Both reads return Flows that re-run their query whenever LastAnswers
 * changes. The adapter and both DELETE statements are built once in the constructor and shared by
 * every call. Each row is mapped column by column into a LastAnswersEntity, and a string column
 * holding NULL becomes a null field.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastAnswersDao_Impl implements LastAnswersDao {
    // Database that owns every transaction, compiled statement and query issued here, and whose
    // table-change notifications drive the Flows returned by getAll and getByQuestAnswerId.
    private final RoomDatabase __db;

    // Holds the compiled INSERT OR REPLACE statement and is reused for both the single-entity and
    // the list insert.
    private final EntityInsertionAdapter<LastAnswersEntity> insertionAdapter;

    // Cached DELETE for LastAnswers. It is acquired and released around each clear so the compiled
    // statement can be reused instead of recompiled.
    private final SharedSQLiteStatement clearLastAnswersTableStatement;

    // Same pattern for the LastAnswerFiles table, which this DAO empties but neither inserts into
    // nor reads.
    private final SharedSQLiteStatement clearLastAnswersFilesTableStatement;

    public LastAnswersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<LastAnswersEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing one on the primary key
                // or a unique constraint replaces that row instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `LastAnswers` (`questItemId`,`ttId`,`begDate`,`questAnswerId`,`answerText`,`answerComment`,`answerCreator`,`employeeRole`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Placeholders are numbered from 1 in the order of the column list in createQuery, so
            // adding or reordering a column means changing both places. Each string is bound as
            // SQL NULL when the getter returns null, because bindString is only called with a
            // value.
            @Override
            public void bind(SupportSQLiteStatement stmt, LastAnswersEntity value) {
                if (value.getQuestItemId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getQuestItemId());
                }
                if (value.getTtId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTtId());
                }
                // begDate is a primitive double, so it is always bound with a value and never as
                // NULL.
                stmt.bindDouble(3, value.getBegDate());
                if (value.getQuestAnswerId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getQuestAnswerId());
                }
                if (value.getAnswerText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAnswerText());
                }
                if (value.getAnswerComment() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAnswerComment());
                }
                if (value.getAnswerCreator() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAnswerCreator());
                }
                if (value.getEmployeeRole() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmployeeRole());
                }
            }
        };
        this.clearLastAnswersTableStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM LastAnswers";
                return _query;
            }
        };
        this.clearLastAnswersFilesTableStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM LastAnswerFiles";
                return _query;
            }
        };
    }

    // Inserts one entity in its own transaction and returns the row id that SQLite reports for it.
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the work
    // back.
    @Override
    public long insert(final LastAnswersEntity lastAnswersEntity) {
        // Throws when called from a coroutine that is inside a suspending Room transaction, where
        // blocking access would not use that transaction's context.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = insertionAdapter.insertAndReturnId(lastAnswersEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // All entities go in one transaction, so a failure on any element also undoes the rows of the
    // same list written before it. An empty list commits an empty transaction and returns
    // normally.
    @Override
    public void insertList(final List<LastAnswersEntity> lastAnswers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertionAdapter.insert(lastAnswers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object clearLastAnswersWithFiles(Continuation<? super Unit> continuation) {
        // Runs the interface's default body for this method, passing this DAO as the receiver,
        // inside a single suspending withTransaction block. All the database work that body does
        // through this DAO therefore commits or rolls back as one unit.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> LastAnswersDao.DefaultImpls.clearLastAnswersWithFiles(LastAnswersDao_Impl.this, __cont), continuation);
    }

    @Override
    public Object clearLastAnswersTable(Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable on its transaction dispatcher while the caller
        // suspends. The transaction itself is opened inside call, and it nests inside an outer one
        // when this is invoked from withTransaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before beginTransaction and released in finally after
                // endTransaction, so it is handed back even when the delete throws. A concurrent
                // clear that finds it busy gets a fresh statement instead.
                final SupportSQLiteStatement _stmt = clearLastAnswersTableStatement.acquire();
                __db.beginTransaction();
                try {
                    // Deletes every row of LastAnswers. The affected-row count is discarded, and
                    // Unit is returned to satisfy the suspending signature.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    clearLastAnswersTableStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    // Mirrors clearLastAnswersTable but empties LastAnswerFiles through its own cached statement.
    @Override
    public Object clearLastAnswersFilesTable(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = clearLastAnswersFilesTableStatement.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    clearLastAnswersFilesTableStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    // Returns a cold Flow. On collection it runs the query once, then runs it again after each
    // write Room sees on LastAnswers. Each run emits the full list sorted by questItemId, or an
    // empty list when the table has no rows.
    @Override
    public Flow<List<LastAnswersEntity>> getAll() {
        final String _sql = "SELECT * FROM LastAnswers ORDER BY questItemId";
        // There are no arguments to bind. The same query object is captured by the callable and
        // reused on every re-run, so it is released in finalize when the callable is
        // garbage-collected, not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"LastAnswers"}, new Callable<List<LastAnswersEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<LastAnswersEntity> call() throws Exception {
                // The cursor is read directly, with no copy and no cancellation signal, and is
                // closed in finally on every path, including when mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, not once per row. A
                    // missing column throws IllegalArgumentException instead of silently reading
                    // the wrong index.
                    final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
                    final int _cursorIndexOfTtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttId");
                    final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begDate");
                    final int _cursorIndexOfQuestAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "questAnswerId");
                    final int _cursorIndexOfAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "answerText");
                    final int _cursorIndexOfAnswerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "answerComment");
                    final int _cursorIndexOfAnswerCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "answerCreator");
                    final int _cursorIndexOfEmployeeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeRole");
                    // Capacity comes from the cursor's row count, so the list does not need to
                    // grow while it fills.
                    final List<LastAnswersEntity> _result = new ArrayList<LastAnswersEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LastAnswersEntity _item;
                        final String _tmpQuestItemId;
                        if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
                            _tmpQuestItemId = null;
                        } else {
                            _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
                        }
                        final String _tmpTtId;
                        if (_cursor.isNull(_cursorIndexOfTtId)) {
                            _tmpTtId = null;
                        } else {
                            _tmpTtId = _cursor.getString(_cursorIndexOfTtId);
                        }
                        final double _tmpBegDate;
                        // Read without a null check because the entity field is a primitive
                        // double.
                        _tmpBegDate = _cursor.getDouble(_cursorIndexOfBegDate);
                        final String _tmpQuestAnswerId;
                        if (_cursor.isNull(_cursorIndexOfQuestAnswerId)) {
                            _tmpQuestAnswerId = null;
                        } else {
                            _tmpQuestAnswerId = _cursor.getString(_cursorIndexOfQuestAnswerId);
                        }
                        final String _tmpAnswerText;
                        if (_cursor.isNull(_cursorIndexOfAnswerText)) {
                            _tmpAnswerText = null;
                        } else {
                            _tmpAnswerText = _cursor.getString(_cursorIndexOfAnswerText);
                        }
                        final String _tmpAnswerComment;
                        if (_cursor.isNull(_cursorIndexOfAnswerComment)) {
                            _tmpAnswerComment = null;
                        } else {
                            _tmpAnswerComment = _cursor.getString(_cursorIndexOfAnswerComment);
                        }
                        final String _tmpAnswerCreator;
                        if (_cursor.isNull(_cursorIndexOfAnswerCreator)) {
                            _tmpAnswerCreator = null;
                        } else {
                            _tmpAnswerCreator = _cursor.getString(_cursorIndexOfAnswerCreator);
                        }
                        final String _tmpEmployeeRole;
                        if (_cursor.isNull(_cursorIndexOfEmployeeRole)) {
                            _tmpEmployeeRole = null;
                        } else {
                            _tmpEmployeeRole = _cursor.getString(_cursorIndexOfEmployeeRole);
                        }
                        // Arguments are passed in table column order, the same order in which bind
                        // writes them on insert.
                        _item = new LastAnswersEntity(_tmpQuestItemId,_tmpTtId,_tmpBegDate,_tmpQuestAnswerId,_tmpAnswerText,_tmpAnswerComment,_tmpAnswerCreator,_tmpEmployeeRole);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Emits the first LastAnswers row whose questAnswerId equals questId, or null when none
    // matches, and emits again after each write to LastAnswers. If several rows share that id,
    // only the row the cursor returns first is used.
    @Override
    public Flow<LastAnswersEntity> getByQuestAnswerId(final String questId) {
        final String _sql = "SELECT * FROM LastAnswers WHERE questAnswerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null questId is bound as NULL. In SQL, questAnswerId = NULL is never true, so the Flow
        // then emits null on every run.
        if (questId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, questId);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[]{"LastAnswers"}, new Callable<LastAnswersEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public LastAnswersEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfQuestItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "questItemId");
                    final int _cursorIndexOfTtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ttId");
                    final int _cursorIndexOfBegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begDate");
                    final int _cursorIndexOfQuestAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "questAnswerId");
                    final int _cursorIndexOfAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "answerText");
                    final int _cursorIndexOfAnswerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "answerComment");
                    final int _cursorIndexOfAnswerCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "answerCreator");
                    final int _cursorIndexOfEmployeeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeRole");
                    final LastAnswersEntity _result;
                    // When moveToFirst returns false, no row matched, so the else branch sets the
                    // result to null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpQuestItemId;
                        if (_cursor.isNull(_cursorIndexOfQuestItemId)) {
                            _tmpQuestItemId = null;
                        } else {
                            _tmpQuestItemId = _cursor.getString(_cursorIndexOfQuestItemId);
                        }
                        final String _tmpTtId;
                        if (_cursor.isNull(_cursorIndexOfTtId)) {
                            _tmpTtId = null;
                        } else {
                            _tmpTtId = _cursor.getString(_cursorIndexOfTtId);
                        }
                        final double _tmpBegDate;
                        _tmpBegDate = _cursor.getDouble(_cursorIndexOfBegDate);
                        final String _tmpQuestAnswerId;
                        if (_cursor.isNull(_cursorIndexOfQuestAnswerId)) {
                            _tmpQuestAnswerId = null;
                        } else {
                            _tmpQuestAnswerId = _cursor.getString(_cursorIndexOfQuestAnswerId);
                        }
                        final String _tmpAnswerText;
                        if (_cursor.isNull(_cursorIndexOfAnswerText)) {
                            _tmpAnswerText = null;
                        } else {
                            _tmpAnswerText = _cursor.getString(_cursorIndexOfAnswerText);
                        }
                        final String _tmpAnswerComment;
                        if (_cursor.isNull(_cursorIndexOfAnswerComment)) {
                            _tmpAnswerComment = null;
                        } else {
                            _tmpAnswerComment = _cursor.getString(_cursorIndexOfAnswerComment);
                        }
                        final String _tmpAnswerCreator;
                        if (_cursor.isNull(_cursorIndexOfAnswerCreator)) {
                            _tmpAnswerCreator = null;
                        } else {
                            _tmpAnswerCreator = _cursor.getString(_cursorIndexOfAnswerCreator);
                        }
                        final String _tmpEmployeeRole;
                        if (_cursor.isNull(_cursorIndexOfEmployeeRole)) {
                            _tmpEmployeeRole = null;
                        } else {
                            _tmpEmployeeRole = _cursor.getString(_cursorIndexOfEmployeeRole);
                        }
                        _result = new LastAnswersEntity(_tmpQuestItemId,_tmpTtId,_tmpBegDate,_tmpQuestAnswerId,_tmpAnswerText,_tmpAnswerComment,_tmpAnswerCreator,_tmpEmployeeRole);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Returns an empty list because every column maps directly to a String or a double and needs
    // no type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
