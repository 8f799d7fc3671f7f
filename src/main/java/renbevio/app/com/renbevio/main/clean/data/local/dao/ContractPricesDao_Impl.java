/*
 * Stores, reads and deletes rows of the ContractPrices table through Room for ContractPricesEntity
 * objects. Each row links an id, a contractId and a priceHeaderId with validFrom and validTo
 * strings. Inserts reuse one shared adapter that binds the five fields by position, and every
 * write runs in its own transaction so a failure leaves the table as it was. getAll emits a new
 * list each time the table changes, and deleteByContractsList removes all rows of the given
 * contracts with one statement.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractPricesDao_Impl implements ContractPricesDao {
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE statement reused for every entity; a row that clashes with an
  // existing key or unique constraint is replaced rather than rejected.
  private final EntityInsertionAdapter<ContractPricesEntity> __insertionAdapterOfContractPricesEntity;

  // Pooled statement that deletes every row; it is acquired for each clear call and released
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfClearContractPricesTable;

  public ContractPricesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractPricesEntity = new EntityInsertionAdapter<ContractPricesEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter indexes in bind follow this column order, from id at 1 to validTo at 5.
        return "INSERT OR REPLACE INTO `ContractPrices` (`id`,`contractId`,`priceHeaderId`,`validFrom`,`validTo`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ContractPricesEntity value) {
        // All five fields are strings and may be null; a null field is bound as SQL NULL and a
        // non-null one as text.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getContractId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getContractId());
        }
        if (value.getPriceHeaderId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPriceHeaderId());
        }
        if (value.getValidFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getValidFrom());
        }
        if (value.getValidTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getValidTo());
        }
      }
    };
    this.__preparedStmtOfClearContractPricesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContractPrices";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContractPricesEntity contractPricesEntity) {
    // Throws if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContractPricesEntity.insert(contractPricesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ContractPricesEntity> contractPricesEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are inserted inside one transaction, so an exception on any of them rolls
      // back the whole list.
      __insertionAdapterOfContractPricesEntity.insert(contractPricesEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearContractPricesTable() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after endTransaction, so the pooled statement goes back to Room even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearContractPricesTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearContractPricesTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<ContractPricesEntity>> getAll() {
    final String _sql = "SELECT * FROM ContractPrices";
    // Zero-argument pooled query, kept for the life of the Flow because each table change re-runs
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only ContractPrices is observed, so changes to ContractHeaders do not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ContractPrices"}, new Callable<List<ContractPricesEntity>>() {
      @Override
      public List<ContractPricesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractId");
          final int _cursorIndexOfPriceHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceHeaderId");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
          // Presized to the row count; an empty table yields an empty list.
          final List<ContractPricesEntity> _result = new ArrayList<ContractPricesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContractPricesEntity _item;
            final String _tmpId;
            // Each column is checked with isNull, so a NULL comes back as Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpContractId;
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContractId = null;
            } else {
              _tmpContractId = _cursor.getString(_cursorIndexOfContractId);
            }
            final String _tmpPriceHeaderId;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderId)) {
              _tmpPriceHeaderId = null;
            } else {
              _tmpPriceHeaderId = _cursor.getString(_cursorIndexOfPriceHeaderId);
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
            _item = new ContractPricesEntity(_tmpId,_tmpContractId,_tmpPriceHeaderId,_tmpValidFrom,_tmpValidTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled query when the callable is garbage collected, since the Flow no longer
        // needs it at that point.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByContractsList(List<String> contractsList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders follow the list size: a list of two contract ids gives DELETE FROM
    // ContractPrices WHERE contractId IN (?,?), bound at indexes 1 and 2 in list order.
    _stringBuilder.append("DELETE FROM ContractPrices WHERE contractId IN (");
    final int _inputSize = contractsList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : contractsList) {
      // A null entry is bound as NULL, which never matches in an IN list, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction starts; only the execution and the commit sit inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are required for these string columns.
    return Collections.emptyList();
  }
}
