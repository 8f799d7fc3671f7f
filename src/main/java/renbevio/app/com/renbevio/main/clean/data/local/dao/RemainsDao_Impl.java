/*
 * Maintains the Remains table through Room: it inserts rows, deletes either every row or only the
 * rows of one WarehouseExtID, and publishes all rows as a Flow. Inserts go through one INSERT OR
 * REPLACE adapter that binds Id, WarehouseExtID, ProductId and the nullable Amount by position.
 * Each delete uses its own pooled statement, acquired before the transaction and released after
 * it. Every write runs in an explicit transaction, so any throw before setTransactionSuccessful
 * rolls it back. getAll reruns its SELECT whenever Room reports a change to Remains, and rebuilds
 * each RemainsEntity from the cursor.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemainsDao_Impl implements RemainsDao {
  // Database shared by the adapter, both delete statements and the getAll query.
  private final RoomDatabase db;

  // With OR REPLACE, an inserted entity that collides with a stored row on a uniqueness constraint
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<RemainsEntity> __insertionAdapterOfRemainsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearRemainsTable;

  private final SharedSQLiteStatement __preparedStmtOfClearRemainsTableByStockId;

  public RemainsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRemainsEntity = new EntityInsertionAdapter<RemainsEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes 1 to 4 in bind() follow this column order exactly.
        return "INSERT OR REPLACE INTO `Remains` (`Id`,`WarehouseExtID`,`ProductId`,`Amount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemainsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWarehouseExtID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWarehouseExtID());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        // Amount is a nullable Double written with bindDouble, so fractional quantities keep their
        // decimals; null becomes SQL NULL.
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAmount());
        }
      }
    };
    this.__preparedStmtOfClearRemainsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Remains";
        return _query;
      }
    };
    // The single placeholder is filled with stockId by clearRemainsTableByStockId before the
    // statement runs.
    this.__preparedStmtOfClearRemainsTableByStockId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Remains WHERE WarehouseExtID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RemainsEntity obj) {
    // Room throws if this runs inside a coroutine-based transaction, so it must be called from
    // blocking code.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfRemainsEntity.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<RemainsEntity> list) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list commits or rolls back together, so a failing element discards the rows
      // inserted before it.
      __insertionAdapterOfRemainsEntity.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearRemainsTable() {
    db.assertNotSuspendingTransaction();
    // Released in finally after endTransaction, so the pooled statement is returned even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemainsTable.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearRemainsTable.release(_stmt);
    }
  }

  @Override
  public void clearRemainsTableByStockId(final String stockId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemainsTableByStockId.acquire();
    int _argIndex = 1;
    // A null stockId binds NULL. In SQL, WarehouseExtID = NULL is never true, so the call then
    // deletes nothing, even rows whose WarehouseExtID is NULL.
    if (stockId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stockId);
    }
    // The argument is bound before the transaction opens, and the delete runs inside it, so a
    // failure leaves all matching rows in place.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearRemainsTableByStockId.release(_stmt);
    }
  }

  @Override
  public Flow<List<RemainsEntity>> getAll() {
    final String _sql = "SELECT * FROM Remains";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the Remains table named here: every insert or delete above triggers a rerun of
    // call() and a new emitted list.
    return CoroutinesRoom.createFlow(db, false, new String[]{"Remains"}, new Callable<List<RemainsEntity>>() {
      @Override
      public List<RemainsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfWarehouseExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseExtID");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          // Columns are resolved by name, so the table's column order does not matter; a missing
          // column makes the query throw.
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
          final List<RemainsEntity> _result = new ArrayList<RemainsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemainsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpWarehouseExtID;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtID)) {
              _tmpWarehouseExtID = null;
            } else {
              _tmpWarehouseExtID = _cursor.getString(_cursorIndexOfWarehouseExtID);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              // Amount is checked for NULL first, so an empty amount stays null instead of being
              // read as 0.0.
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item = new RemainsEntity(_tmpId,_tmpWarehouseExtID,_tmpProductId,_tmpAmount);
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
        // reuses it for every emission.
        _statement.release();
      }
    });
  }

  // The list is empty because all four columns map directly to String or Double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
