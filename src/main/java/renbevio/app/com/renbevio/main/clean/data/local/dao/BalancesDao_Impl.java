/*
 * Reads and writes the Balances table through Room. Entities are inserted or replaced one at a
 * time or as a list, rows are removed all at once, by one client id or by a list of client ids,
 * and getAll returns a Flow that re-runs its query whenever Balances changes. Every write first
 * checks the thread's transaction state and then runs inside its own transaction, which is
 * committed only if the statement completes. The fixed DELETE statements are pooled in
 * SharedSQLiteStatement fields and are returned in finally blocks. The list delete compiles a new
 * statement on each call because its SQL depends on the list size.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BalancesDao_Impl implements BalancesDao {
  private final RoomDatabase __db;

  // A single adapter binds every insert, whether for one entity or for a list.
  private final EntityInsertionAdapter<BalancesEntity> __insertionAdapterOfBalancesEntity;

  // A pooled statement; each acquire is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearBalancesTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByClientExtID;

  public BalancesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBalancesEntity = new EntityInsertionAdapter<BalancesEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, and any other id is bound as is; OR REPLACE
        // overwrites an existing row that conflicts with the new one.
        return "INSERT OR REPLACE INTO `Balances` (`iD`,`employeeExtID`,`ttExtID`,`clientExtID`,`contractHeaderExtID`,`balance`,`balanceOverdue`,`balanceDate`,`limitOverdue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BalancesEntity value) {
        // getId is bound with no null check, unlike the nullable columns after it.
        stmt.bindLong(1, value.getId());
        if (value.getEmployeeExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmployeeExtID());
        }
        if (value.getTtExtID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTtExtID());
        }
        if (value.getClientExtID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientExtID());
        }
        if (value.getContractHeaderExtID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContractHeaderExtID());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getBalance());
        }
        if (value.getBalanceOverdue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBalanceOverdue());
        }
        if (value.getBalanceDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBalanceDate());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL.
        final Integer _tmp;
        if (value.getLimitOverdue() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLimitOverdue() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearBalancesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Balances";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClientExtID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Balances WHERE clientExtID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BalancesEntity entity) {
    // Throws if a coroutine-based Room transaction is active on this thread, where a blocking
    // write could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBalancesEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<BalancesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list go into one transaction, so a failure on any row rolls back the whole
      // list, because setTransactionSuccessful is never reached.
      __insertionAdapterOfBalancesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearBalancesTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the pooled statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBalancesTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBalancesTable.release(_stmt);
    }
  }

  @Override
  public void deleteByClientExtID(final String clientExtID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientExtID.acquire();
    // A null id binds NULL, and "clientExtID = NULL" matches no row in SQL, so nothing is deleted.
    if (clientExtID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, clientExtID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByClientExtID.release(_stmt);
    }
  }

  @Override
  public Flow<List<BalancesEntity>> getAll() {
    final String _sql = "SELECT * FROM Balances";
    // The query has no arguments. It is released in the callable's finalize, not after each run,
    // because the Flow calls call() again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching "Balances" makes the Flow re-run the query and emit a new list after each change to
    // that table; false means the query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Balances"}, new Callable<List<BalancesEntity>>() {
      @Override
      public List<BalancesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfEmployeeExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeExtID");
          final int _cursorIndexOfTtExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ttExtID");
          final int _cursorIndexOfClientExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtID");
          final int _cursorIndexOfContractHeaderExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "contractHeaderExtID");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfBalanceOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceOverdue");
          final int _cursorIndexOfBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceDate");
          final int _cursorIndexOfLimitOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "limitOverdue");
          // The cursor's row count is used as the list capacity, so the list does not need to
          // grow.
          final List<BalancesEntity> _result = new ArrayList<BalancesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BalancesEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEmployeeExtID;
            if (_cursor.isNull(_cursorIndexOfEmployeeExtID)) {
              _tmpEmployeeExtID = null;
            } else {
              _tmpEmployeeExtID = _cursor.getString(_cursorIndexOfEmployeeExtID);
            }
            final String _tmpTtExtID;
            if (_cursor.isNull(_cursorIndexOfTtExtID)) {
              _tmpTtExtID = null;
            } else {
              _tmpTtExtID = _cursor.getString(_cursorIndexOfTtExtID);
            }
            final String _tmpClientExtID;
            if (_cursor.isNull(_cursorIndexOfClientExtID)) {
              _tmpClientExtID = null;
            } else {
              _tmpClientExtID = _cursor.getString(_cursorIndexOfClientExtID);
            }
            final String _tmpContractHeaderExtID;
            if (_cursor.isNull(_cursorIndexOfContractHeaderExtID)) {
              _tmpContractHeaderExtID = null;
            } else {
              _tmpContractHeaderExtID = _cursor.getString(_cursorIndexOfContractHeaderExtID);
            }
            final Double _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            }
            final Double _tmpBalanceOverdue;
            if (_cursor.isNull(_cursorIndexOfBalanceOverdue)) {
              _tmpBalanceOverdue = null;
            } else {
              _tmpBalanceOverdue = _cursor.getDouble(_cursorIndexOfBalanceOverdue);
            }
            final String _tmpBalanceDate;
            if (_cursor.isNull(_cursorIndexOfBalanceDate)) {
              _tmpBalanceDate = null;
            } else {
              _tmpBalanceDate = _cursor.getString(_cursorIndexOfBalanceDate);
            }
            final Boolean _tmpLimitOverdue;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLimitOverdue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLimitOverdue);
            }
            // Any nonzero integer reads back as true, for example 2 gives true, 0 gives false, and
            // NULL gives null, which mirrors the binding used on insert.
            _tmpLimitOverdue = _tmp == null ? null : _tmp != 0;
            _item = new BalancesEntity(_tmpId,_tmpEmployeeExtID,_tmpTtExtID,_tmpClientExtID,_tmpContractHeaderExtID,_tmpBalance,_tmpBalanceOverdue,_tmpBalanceDate,_tmpLimitOverdue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByClientList(final List<String> clients) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Balances WHERE clientExtID IN (");
    final int _inputSize = clients.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled anew on each call, not pooled, because the SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : clients) {
      // A null element binds NULL, which the IN test matches against no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
