/*
 * Stores sync-log records in the SyncLogger table and reads them back through Room. Writes go
 * through one insert-or-replace adapter: a single entity returns its row id, and a list is written
 * in one transaction. deleteLogAll empties the table, and setLogsSend changes every row with sent
 * = 0 to sent = 1. getAll exposes the table as a Flow that re-queries whenever SyncLogger changes,
 * while getAllNotSendLogs is a one-shot blocking read of rows still at sent = 0. A caller can read
 * the unsent rows and then call setLogsSend, so later reads exclude them.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncLoggerDao_Impl implements SyncLoggerDao {
  private final RoomDatabase __db;

  // Shared by insert and insertList, so both use the same SQL and binding, including the id
  // handling below.
  private final EntityInsertionAdapter<SyncLoggerEntity> __insertionAdapterOfSyncLoggerEntity;

  // Compiled once and reused for each deleteLogAll call through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogAll;

  // Backs setLogsSend; like the delete, it has no parameters, so it is reused without rebinding.
  private final SharedSQLiteStatement __preparedStmtOfSetLogsSend;

  public SyncLoggerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncLoggerEntity = new EntityInsertionAdapter<SyncLoggerEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 is not inserted
        // with the literal value 0. Any other id is inserted as given, and OR REPLACE makes a row
        // that conflicts with a stored one overwrite it. For example, id 0 goes in as NULL, while
        // id 7 goes in as 7 and replaces a conflicting stored row.
        return "INSERT OR REPLACE INTO `SyncLogger` (`id`,`syncGuid`,`logId`,`connectionType`,`deviceModel`,`mobileClientVersion`,`imei`,`beginDate`,`endDate`,`status`,`userGuid`,`userName`,`login`,`schemaName`,`sent`,`inProgress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncLoggerEntity value) {
        // The id is bound directly with no null check and feeds the nullif placeholder above.
        stmt.bindLong(1, value.getId());
        // Each nullable String column is bound as SQL NULL when absent, since bindString does not
        // take null; the 1-based indexes follow the column list of the INSERT.
        if (value.getSyncGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSyncGuid());
        }
        if (value.getLogId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogId());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConnectionType());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceModel());
        }
        if (value.getMobileClientVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobileClientVersion());
        }
        if (value.getImei() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImei());
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBeginDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getUserGuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserGuid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserName());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogin());
        }
        if (value.getSchemaName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSchemaName());
        }
        // sent and inProgress are bound as numbers without null checks; setLogsSend and
        // getAllNotSendLogs treat sent = 0 as not yet sent.
        stmt.bindLong(15, value.getSent());
        stmt.bindLong(16, value.getInProgress());
      }
    };
    this.__preparedStmtOfDeleteLogAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SyncLogger";
        return _query;
      }
    };
    this.__preparedStmtOfSetLogsSend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only rows still at 0, so rows already at 1 are left alone and repeating the call
        // changes nothing more.
        final String _query = "update SyncLogger SET sent = 1 where sent = 0";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SyncLoggerEntity syncLoggerEntity) {
    // Checks that no suspending (coroutine) transaction is in progress before this blocking write
    // opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the written row. The transaction is marked
      // successful only after it returns, so an exception rolls the insert back.
      long _result = __insertionAdapterOfSyncLoggerEntity.insertAndReturnId(syncLoggerEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<SyncLoggerEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so one failing element rolls back every
      // insert from this call.
      __insertionAdapterOfSyncLoggerEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts and returned in finally after
    // endTransaction, so it goes back to the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLogAll.release(_stmt);
    }
  }

  @Override
  public Object setLogsSend(final Continuation<? super Unit> continuation) {
    // Suspending variant: the work runs through CoroutinesRoom.execute with the transaction flag
    // set. The returned Object is either Unit or the coroutine suspension marker that the Kotlin
    // caller resumes from.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction and release pattern as deleteLogAll, but placed inside the
        // callable so it runs only when the coroutine machinery invokes it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLogsSend.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetLogsSend.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<SyncLoggerEntity>> getAll() {
    final String _sql = "SELECT * FROM SyncLogger";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches the SyncLogger table and re-runs the callable each time a write invalidates
    // that table, so collectors get a fresh full list after every insert, delete or sent update.
    // The false flag means the read itself is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"SyncLogger"}, new Callable<List<SyncLoggerEntity>>() {
      @Override
      public List<SyncLoggerEntity> call() throws Exception {
        // The query statement is not released after each run because the flow can run this
        // callable many times; it is released in finalize instead.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSyncGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGuid");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfMobileClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileClientVersion");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuid");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfSchemaName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemaName");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<SyncLoggerEntity> _result = new ArrayList<SyncLoggerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SyncLoggerEntity _item;
            final int _tmpId;
            // id, sent and inProgress are read with getInt and no null check, giving the int
            // values the constructor takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSyncGuid;
            // String columns are checked with isNull so that SQL NULL maps to a Java null in the
            // entity.
            if (_cursor.isNull(_cursorIndexOfSyncGuid)) {
              _tmpSyncGuid = null;
            } else {
              _tmpSyncGuid = _cursor.getString(_cursorIndexOfSyncGuid);
            }
            final String _tmpLogId;
            if (_cursor.isNull(_cursorIndexOfLogId)) {
              _tmpLogId = null;
            } else {
              _tmpLogId = _cursor.getString(_cursorIndexOfLogId);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpMobileClientVersion;
            if (_cursor.isNull(_cursorIndexOfMobileClientVersion)) {
              _tmpMobileClientVersion = null;
            } else {
              _tmpMobileClientVersion = _cursor.getString(_cursorIndexOfMobileClientVersion);
            }
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            final String _tmpBeginDate;
            if (_cursor.isNull(_cursorIndexOfBeginDate)) {
              _tmpBeginDate = null;
            } else {
              _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpUserGuid;
            if (_cursor.isNull(_cursorIndexOfUserGuid)) {
              _tmpUserGuid = null;
            } else {
              _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final String _tmpSchemaName;
            if (_cursor.isNull(_cursorIndexOfSchemaName)) {
              _tmpSchemaName = null;
            } else {
              _tmpSchemaName = _cursor.getString(_cursorIndexOfSchemaName);
            }
            final int _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            final int _tmpInProgress;
            _tmpInProgress = _cursor.getInt(_cursorIndexOfInProgress);
            // Arguments follow the same order as the INSERT column list: id first, then the
            // thirteen strings, then sent and inProgress.
            _item = new SyncLoggerEntity(_tmpId,_tmpSyncGuid,_tmpLogId,_tmpConnectionType,_tmpDeviceModel,_tmpMobileClientVersion,_tmpImei,_tmpBeginDate,_tmpEndDate,_tmpStatus,_tmpUserGuid,_tmpUserName,_tmpLogin,_tmpSchemaName,_tmpSent,_tmpInProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws, while the statement
          // stays available for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query statement once this callable object is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<SyncLoggerEntity> getAllNotSendLogs() {
    // Selects only rows with sent = 0. For example, with rows whose sent values are 0, 1 and 0, it
    // returns two entities; after setLogsSend it returns an empty list until new unsent rows are
    // inserted.
    final String _sql = "SELECT * FROM SyncLogger where sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the calling thread; like the writes, it is rejected while a suspending
    // transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, and the mapping below matches the one in getAll column for
    // column.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGuid");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfMobileClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileClientVersion");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfSchemaName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemaName");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
      final List<SyncLoggerEntity> _result = new ArrayList<SyncLoggerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncLoggerEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSyncGuid;
        if (_cursor.isNull(_cursorIndexOfSyncGuid)) {
          _tmpSyncGuid = null;
        } else {
          _tmpSyncGuid = _cursor.getString(_cursorIndexOfSyncGuid);
        }
        final String _tmpLogId;
        if (_cursor.isNull(_cursorIndexOfLogId)) {
          _tmpLogId = null;
        } else {
          _tmpLogId = _cursor.getString(_cursorIndexOfLogId);
        }
        final String _tmpConnectionType;
        if (_cursor.isNull(_cursorIndexOfConnectionType)) {
          _tmpConnectionType = null;
        } else {
          _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpMobileClientVersion;
        if (_cursor.isNull(_cursorIndexOfMobileClientVersion)) {
          _tmpMobileClientVersion = null;
        } else {
          _tmpMobileClientVersion = _cursor.getString(_cursorIndexOfMobileClientVersion);
        }
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        final String _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpUserGuid;
        if (_cursor.isNull(_cursorIndexOfUserGuid)) {
          _tmpUserGuid = null;
        } else {
          _tmpUserGuid = _cursor.getString(_cursorIndexOfUserGuid);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpSchemaName;
        if (_cursor.isNull(_cursorIndexOfSchemaName)) {
          _tmpSchemaName = null;
        } else {
          _tmpSchemaName = _cursor.getString(_cursorIndexOfSchemaName);
        }
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        final int _tmpInProgress;
        _tmpInProgress = _cursor.getInt(_cursorIndexOfInProgress);
        _item = new SyncLoggerEntity(_tmpId,_tmpSyncGuid,_tmpLogId,_tmpConnectionType,_tmpDeviceModel,_tmpMobileClientVersion,_tmpImei,_tmpBeginDate,_tmpEndDate,_tmpStatus,_tmpUserGuid,_tmpUserName,_tmpLogin,_tmpSchemaName,_tmpSent,_tmpInProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike getAll, this query runs only once, so both the cursor and the pooled statement are
      // released here, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
