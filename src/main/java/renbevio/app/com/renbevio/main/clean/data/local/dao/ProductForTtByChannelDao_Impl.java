/*
 * Keeps the ProductForTtByChannel table, whose rows pair a PosId with a ProductID, in the Room
 * database given to the constructor. Single and list inserts share one INSERT OR REPLACE adapter
 * inside a transaction. A reused DELETE statement empties the table, and getAll returns a Flow
 * that re-reads every row whenever the table is written.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductForTtByChannelDao_Impl implements ProductForTtByChannelDao {
  private final RoomDatabase __db;

  // Shared by insert and insertList. It binds PosId to placeholder 1 and ProductID to placeholder
  // 2.
  private final EntityInsertionAdapter<ProductForTtByChannelEntity> __insertionAdapterOfProductForTtByChannelEntity;

  // Cached DELETE without arguments. It is acquired and released around each
  // clearProductForTtByChannelTable call.
  private final SharedSQLiteStatement __preparedStmtOfClearProductForTtByChannelTable;

  public ProductForTtByChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductForTtByChannelEntity = new EntityInsertionAdapter<ProductForTtByChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // If a row clashes on a uniqueness constraint, it replaces the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `ProductForTtByChannel` (`PosId`,`ProductID`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductForTtByChannelEntity value) {
        // A null field binds SQL NULL rather than throwing.
        if (value.getPosId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPosId());
        }
        if (value.getProductID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductID());
        }
      }
    };
    this.__preparedStmtOfClearProductForTtByChannelTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductForTtByChannel";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<ProductForTtByChannelEntity>> getAll() {
    final String _sql = "SELECT * FROM ProductForTtByChannel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to ProductForTtByChannel make this flow re-run; writes to other tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ProductForTtByChannel"}, new Callable<List<ProductForTtByChannelEntity>>() {
      @Override
      public List<ProductForTtByChannelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "PosId");
          final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
          // An empty table gives an empty list, not null.
          final List<ProductForTtByChannelEntity> _result = new ArrayList<ProductForTtByChannelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductForTtByChannelEntity _item;
            final String _tmpPosId;
            if (_cursor.isNull(_cursorIndexOfPosId)) {
              _tmpPosId = null;
            } else {
              _tmpPosId = _cursor.getString(_cursorIndexOfPosId);
            }
            final String _tmpProductID;
            if (_cursor.isNull(_cursorIndexOfProductID)) {
              _tmpProductID = null;
            } else {
              _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
            }
            _item = new ProductForTtByChannelEntity(_tmpPosId,_tmpProductID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query only when the callable is garbage collected, because the flow keeps
        // re-running it.
        _statement.release();
      }
    });
  }

  @Override
  public void clearProductForTtByChannelTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the cached
    // statement returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProductForTtByChannelTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearProductForTtByChannelTable.release(_stmt);
    }
  }

  @Override
  public void insert(final ProductForTtByChannelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses insert rather than insertAndReturnId, so the row id is discarded and the method
      // returns nothing.
      __insertionAdapterOfProductForTtByChannelEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ProductForTtByChannelEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure partway through rolls back every row.
      __insertionAdapterOfProductForTtByChannelEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
