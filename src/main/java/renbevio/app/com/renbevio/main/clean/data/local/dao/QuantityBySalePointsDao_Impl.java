/*
 * Stores and reads per-sale-point equipment counts in the QuantityBySalePoints table through Room.
 * Inserts go through one adapter that inserts or replaces rows. Deletes use two reusable
 * statements built in the constructor, plus a third statement compiled per call to fit a
 * variable-length id list. Each write runs in its own transaction, and getAll exposes the whole
 * table as a Flow that re-queries when the table changes.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuantityBySalePointsDao_Impl implements QuantityBySalePointsDao {
  private final RoomDatabase __db;

  // Binds salePointExtId and equipmentQuantity into an INSERT OR REPLACE, so a row that conflicts
  // with an existing one on a unique key replaces it instead of failing.
  private final EntityInsertionAdapter<QuantityBySalePointsEntity> __insertionAdapterOfQuantityBySalePointsEntity;

  // Shared statements are compiled once and handed out by acquire. Each use must call release so
  // the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfClearQuantityBySalePointsTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySalePointExtId;

  public QuantityBySalePointsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuantityBySalePointsEntity = new EntityInsertionAdapter<QuantityBySalePointsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QuantityBySalePoints` (`salePointExtId`,`equipmentQuantity`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuantityBySalePointsEntity value) {
        // A null id binds SQL NULL. equipmentQuantity is a primitive, so it is always bound,
        // widened to long.
        if (value.getSalePointExtId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSalePointExtId());
        }
        stmt.bindLong(2, value.getEquipmentQuantity());
      }
    };
    this.__preparedStmtOfClearQuantityBySalePointsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuantityBySalePoints";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySalePointExtId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuantityBySalePoints WHERE salePointExtId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuantityBySalePointsEntity quantityBySalePointsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuantityBySalePointsEntity.insert(quantityBySalePointsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<QuantityBySalePointsEntity> quantityBySalePointsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuantityBySalePointsEntity.insert(quantityBySalePointsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearQuantityBySalePointsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuantityBySalePointsTable.acquire();
    // acquire comes before beginTransaction and release comes after endTransaction in the finally,
    // so the statement returns to the pool even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearQuantityBySalePointsTable.release(_stmt);
    }
  }

  @Override
  public void deleteBySalePointExtId(final String salePointExtId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySalePointExtId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and salePointExtId = NULL matches nothing, so no row is deleted.
    if (salePointExtId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, salePointExtId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySalePointExtId.release(_stmt);
    }
  }

  // The Flow emits the full table and emits again whenever a write invalidates
  // QuantityBySalePoints. One statement is shared across every re-run of call.
  @Override
  public Flow<List<QuantityBySalePointsEntity>> getAll() {
    final String _sql = "SELECT * FROM QuantityBySalePoints";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"QuantityBySalePoints"}, new Callable<List<QuantityBySalePointsEntity>>() {
      @Override
      public List<QuantityBySalePointsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSalePointExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "salePointExtId");
          final int _cursorIndexOfEquipmentQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentQuantity");
          final List<QuantityBySalePointsEntity> _result = new ArrayList<QuantityBySalePointsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuantityBySalePointsEntity _item;
            final String _tmpSalePointExtId;
            if (_cursor.isNull(_cursorIndexOfSalePointExtId)) {
              _tmpSalePointExtId = null;
            } else {
              _tmpSalePointExtId = _cursor.getString(_cursorIndexOfSalePointExtId);
            }
            final int _tmpEquipmentQuantity;
            _tmpEquipmentQuantity = _cursor.getInt(_cursorIndexOfEquipmentQuantity);
            _item = new QuantityBySalePointsEntity(_tmpSalePointExtId,_tmpEquipmentQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this Callable is finalized, because the Flow
        // may run call any number of times.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByPointsIdsList(final List<String> pointsIdsList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM QuantityBySalePoints WHERE salePointExtId IN (");
    final int _inputSize = pointsIdsList.size();
    // One placeholder is added per id: a list of three ids gives IN (?,?,?), bound at indexes 1, 2
    // and 3 in list order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : pointsIdsList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed: the two columns map directly to String and int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
