/*
 * Stores, reads and deletes rows of the ContractHeaders table through Room for
 * ContractHeadersEntity objects. Writes go through one shared insertion adapter whose bind step
 * maps the eleven entity fields to positional parameters in the same order as its column list.
 * Every write method wraps its statement in its own database transaction, so a failure rolls back
 * the whole call. getAll returns a Flow that re-runs its SELECT whenever Room reports the table
 * changed, rebuilding each entity column by column. The blocking write methods must not be called
 * from inside a suspending Room transaction, and each one checks this first.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractHeadersDao_Impl implements ContractHeadersDao {
  // Database that every statement and transaction of this class runs against, shared by all
  // methods.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE statement reused for every entity, so a row that clashes
  // with an existing key or unique constraint replaces the old row instead of failing.
  private final EntityInsertionAdapter<ContractHeadersEntity> __insertionAdapterOfContractHeadersEntity;

  // Pooled DELETE statement that empties the table; it is acquired and released around each clear
  // call.
  private final SharedSQLiteStatement __preparedStmtOfClearContractHeadersTable;

  public ContractHeadersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractHeadersEntity = new EntityInsertionAdapter<ContractHeadersEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the parameter indexes used in bind: id is 1, clientExtId is 2,
        // and so on up to isDefault at 11.
        return "INSERT OR REPLACE INTO `ContractHeaders` (`id`,`clientExtId`,`name`,`code`,`contractDate`,`validFrom`,`validTo`,`form`,`paymentDelay`,`creditLimit`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContractHeadersEntity value) {
        // Each nullable field is checked before binding because the typed bind calls take non-null
        // values; a null field becomes SQL NULL in its column.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getClientExtId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClientExtId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCode());
        }
        if (value.getContractDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getContractDate());
        }
        if (value.getValidFrom() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getValidFrom());
        }
        if (value.getValidTo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getValidTo());
        }
        if (value.getForm() == null) {
          statement.bindNull(8);
        } else {
          // form, paymentDelay and isDefault are stored as SQLite integers, and getAll reads them
          // back with getInt, so they round-trip as Integer values.
          statement.bindLong(8, value.getForm());
        }
        if (value.getPaymentDelay() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getPaymentDelay());
        }
        if (value.getCreditLimit() == null) {
          statement.bindNull(10);
        } else {
          // creditLimit is the only floating-point column; getAll reads it back with getDouble.
          statement.bindDouble(10, value.getCreditLimit());
        }
        if (value.isDefault() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.isDefault());
        }
      }
    };
    this.__preparedStmtOfClearContractHeadersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContractHeaders";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContractHeadersEntity headersEntities) {
    // Throws if this blocking call runs inside a suspending Room transaction, and does so before
    // any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContractHeadersEntity.insert(headersEntities);
      // Marks the transaction for commit; endTransaction in finally commits only if this line was
      // reached, and otherwise rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ContractHeadersEntity> headersEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the shared statement once per list element. Because all of
      // them run inside this single transaction, an exception on any element leaves none of the
      // list stored. An empty list commits without writing anything.
      __insertionAdapterOfContractHeadersEntity.insert(headersEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearContractHeadersTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the pooled
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearContractHeadersTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearContractHeadersTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<ContractHeadersEntity>> getAll() {
    final String _sql = "SELECT * FROM ContractHeaders";
    // Pooled query with zero bind arguments; every re-run of the Flow below reuses it, so it is
    // not released after one call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow is not wrapped in a transaction (false) and observes only ContractHeaders, so any
    // committed change to that table makes Room run call again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ContractHeaders"}, new Callable<List<ContractHeadersEntity>>() {
      @Override
      public List<ContractHeadersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; a missing column throws here rather
          // than producing a half-filled entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfContractDate = CursorUtil.getColumnIndexOrThrow(_cursor, "contractDate");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfPaymentDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDelay");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimit");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<ContractHeadersEntity> _result = new ArrayList<ContractHeadersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContractHeadersEntity _item;
            final String _tmpId;
            // Every column is checked with isNull and mapped to Java null, rather than to a
            // default such as 0 or an empty string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpContractDate;
            if (_cursor.isNull(_cursorIndexOfContractDate)) {
              _tmpContractDate = null;
            } else {
              _tmpContractDate = _cursor.getString(_cursorIndexOfContractDate);
            }
            final String _tmpValidFrom;
            if (_cursor.isNull(_cursorIndexOfValidFrom)) {
              _tmpValidFrom = null;
            } else {
              _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            }
            final String _tmpValidTo;
            if (_cursor.isNull(_cursorIndexOfValidTo)) {
              _tmpValidTo = null;
            } else {
              _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
            }
            final Integer _tmpForm;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getInt(_cursorIndexOfForm);
            }
            final Integer _tmpPaymentDelay;
            if (_cursor.isNull(_cursorIndexOfPaymentDelay)) {
              _tmpPaymentDelay = null;
            } else {
              _tmpPaymentDelay = _cursor.getInt(_cursorIndexOfPaymentDelay);
            }
            final Double _tmpCreditLimit;
            if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
              _tmpCreditLimit = null;
            } else {
              _tmpCreditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
            }
            final Integer _tmpIsDefault;
            if (_cursor.isNull(_cursorIndexOfIsDefault)) {
              _tmpIsDefault = null;
            } else {
              _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
            }
            _item = new ContractHeadersEntity(_tmpId,_tmpClientExtId,_tmpName,_tmpCode,_tmpContractDate,_tmpValidFrom,_tmpValidTo,_tmpForm,_tmpPaymentDelay,_tmpCreditLimit,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable itself is garbage collected, which is when
        // the Flow can no longer re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByClientList(List<String> clientList) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders follows the list size; for
    // three ids the text becomes DELETE FROM ContractHeaders WHERE clientExtId IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ContractHeaders WHERE clientExtId IN (");
    final int _inputSize = clientList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh rather than taken from a shared statement, since its text changes with the
    // list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : clientList) {
      // A null entry is bound as NULL; in SQL, clientExtId IN (NULL) is never true, so such an
      // entry deletes no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Rows whose clientExtId matches any bound value are removed by one statement inside its own
      // transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to a string, integer or
    // double.
    return Collections.emptyList();
  }
}
