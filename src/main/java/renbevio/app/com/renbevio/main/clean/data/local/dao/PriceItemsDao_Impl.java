/*
 * Stores and reads rows of the PriceItems table through the Room database passed to the
 * constructor. One INSERT OR REPLACE adapter handles both single and list inserts. Two delete
 * statements are prepared once and reused: clear, and delete by one header id. A third delete, by
 * a list of header ids, is compiled on each call because its placeholder count varies. Reads
 * return Kotlin Flows from CoroutinesRoom.createFlow, which re-run their query whenever PriceItems
 * is written. Every write method first asserts it is not inside a suspending transaction, then
 * wraps its statement in begin, setTransactionSuccessful and end, so an exception rolls the change
 * back.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceItemsDao_Impl implements PriceItemsDao {
  // Single database shared by every query and statement in this class; it supplies transactions,
  // statement compilation and the table-change tracking the flows rely on.
  private final RoomDatabase __db;

  // Reused by both insert and insertList; it binds the seven entity fields into the seven
  // placeholders in the same column order as its query.
  private final EntityInsertionAdapter<PriceItemsEntity> __insertionAdapterOfPriceItemsEntity;

  // Cached DELETE without arguments. Each acquire must be paired with a release so the next caller
  // can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Cached DELETE with one placeholder, bound afresh on each deleteByPriceHeaders call before it
  // executes.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPriceHeaders;

  public PriceItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceItemsEntity = new EntityInsertionAdapter<PriceItemsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a uniqueness constraint replaces the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `PriceItems` (`Id`,`PriceHeaderId`,`PriceHeaderName`,`ProductId`,`ProductName`,`Price`,`PricePromo`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceItemsEntity value) {
        // Placeholder indexes start at 1 and must follow the column order of the query above. A
        // null field binds SQL NULL instead of throwing, so nothing here rejects a null Id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPriceHeaderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPriceHeaderId());
        }
        if (value.getPriceHeaderName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPriceHeaderName());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductName());
        }
        // Price and PricePromo are boxed Doubles: null is stored as NULL, and any other value is
        // unboxed and stored as a REAL.
        if (value.getPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPrice());
        }
        if (value.getPricePromo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPricePromo());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceItems";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPriceHeaders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceItems WHERE PriceHeaderId = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<PriceItemsEntity>> getAll() {
    final String _sql = "SELECT * FROM PriceItems";
    // Zero arguments, so nothing is bound. The same acquired query is run again each time the flow
    // re-queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches only the PriceItems table. After any committed write to it, including the
    // inserts and deletes below, call runs again and a fresh list is emitted. The false argument
    // means the query itself is not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PriceItems"}, new Callable<List<PriceItemsEntity>>() {
      @Override
      public List<PriceItemsEntity> call() throws Exception {
        // The cursor is closed in the finally block even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, not once per row. A missing
          // column throws instead of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPriceHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderId");
          final int _cursorIndexOfPriceHeaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderName");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
          final int _cursorIndexOfPricePromo = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromo");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<PriceItemsEntity> _result = new ArrayList<PriceItemsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PriceItemsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPriceHeaderId;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderId)) {
              _tmpPriceHeaderId = null;
            } else {
              _tmpPriceHeaderId = _cursor.getString(_cursorIndexOfPriceHeaderId);
            }
            final String _tmpPriceHeaderName;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderName)) {
              _tmpPriceHeaderName = null;
            } else {
              _tmpPriceHeaderName = _cursor.getString(_cursorIndexOfPriceHeaderName);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            // Checking isNull first keeps a missing price as null; reading a NULL with getDouble
            // would return 0.0.
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpPricePromo;
            if (_cursor.isNull(_cursorIndexOfPricePromo)) {
              _tmpPricePromo = null;
            } else {
              _tmpPricePromo = _cursor.getDouble(_cursorIndexOfPricePromo);
            }
            _item = new PriceItemsEntity(_tmpId,_tmpPriceHeaderId,_tmpPriceHeaderName,_tmpProductId,_tmpProductName,_tmpPrice,_tmpPricePromo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to Room's pool only when this callable is garbage collected, because
        // the flow may re-run the same bound query many times.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<PriceItemsEntity> getById(final String id) {
    // Matches on the ProductId column, not on Id.
    final String _sql = "SELECT * FROM PriceItems WHERE ProductId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since "ProductId = NULL" is never true in SQL, the flow then emits
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PriceItems"}, new Callable<PriceItemsEntity>() {
      @Override
      public PriceItemsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPriceHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderId");
          final int _cursorIndexOfPriceHeaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderName");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
          final int _cursorIndexOfPricePromo = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromo");
          final PriceItemsEntity _result;
          // Only the first row is mapped: if several rows share the ProductId the rest are
          // ignored, and with no rows the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPriceHeaderId;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderId)) {
              _tmpPriceHeaderId = null;
            } else {
              _tmpPriceHeaderId = _cursor.getString(_cursorIndexOfPriceHeaderId);
            }
            final String _tmpPriceHeaderName;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderName)) {
              _tmpPriceHeaderName = null;
            } else {
              _tmpPriceHeaderName = _cursor.getString(_cursorIndexOfPriceHeaderName);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpPricePromo;
            if (_cursor.isNull(_cursorIndexOfPricePromo)) {
              _tmpPricePromo = null;
            } else {
              _tmpPricePromo = _cursor.getDouble(_cursorIndexOfPricePromo);
            }
            _result = new PriceItemsEntity(_tmpId,_tmpPriceHeaderId,_tmpPriceHeaderName,_tmpProductId,_tmpProductName,_tmpPrice,_tmpPricePromo);
          } else {
            _result = null;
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

  @Override
  public long insert(final PriceItemsEntity entity) {
    // Fails fast if called inside a suspending Room transaction, where starting a blocking
    // transaction on this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the written row.
      final long _result = __insertionAdapterOfPriceItemsEntity.insertAndReturnId(entity);
      // Reached only if the insert did not throw; without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so the cached statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void deleteByPriceHeaders(final String priceHeaders) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins. A null value binds NULL, which matches
    // no row, so nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPriceHeaders.acquire();
    int _argIndex = 1;
    if (priceHeaders == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, priceHeaders);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPriceHeaders.release(_stmt);
    }
  }

  @Override
  public void deleteByPriceHeadersList(final List<String> priceHeaders) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PriceItems WHERE PriceHeaderId IN (");
    // Calls size(), so priceHeaders must not be null. For example, three ids give "IN (?,?,?)",
    // and an empty list gives "IN ()", which SQLite treats as matching nothing.
    final int _inputSize = priceHeaders.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the SQL text depends on the list size, so the cached
    // SharedSQLiteStatement pattern cannot be used here.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in iteration order starting at index 1. A null entry binds NULL, which never equals a
    // PriceHeaderId and so removes nothing.
    for (String _item : priceHeaders) {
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

  @Override
  public void insertList(final List<PriceItemsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row throws, none of them remain.
      // Rows are inserted in list order, so a later row with a clashing key replaces an earlier
      // one.
      __insertionAdapterOfPriceItemsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the type converters this DAO needs; it uses none, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
