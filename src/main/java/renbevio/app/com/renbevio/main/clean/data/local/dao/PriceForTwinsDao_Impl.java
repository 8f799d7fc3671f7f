/*
 * Implements PriceForTwinsDao over Room for rows of PriceHeaderID, TwinID and an integer
 * DefaultPrice. The Flow reads observe the whole table or one PriceHeaderID and rerun on each
 * change to PriceForTwins. Blocking methods insert one row or a list with replace semantics, clear
 * the table, delete by one TwinID or by a list, and list every PriceHeaderID. Deletes with fixed
 * SQL use SharedSQLiteStatement objects that compile once and are lent out between acquire and
 * release. The list delete compiles fresh SQL each call because its placeholder count varies.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceForTwinsDao_Impl implements PriceForTwinsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PriceForTwinsEntity> __insertionAdapterOfPriceForTwinsEntity;

  // Compiled once and reused; each acquire is paired with a release in a finally block after the
  // transaction ends.
  private final SharedSQLiteStatement __preparedStmtOfClearPriceForTwinsTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTwinID;

  public PriceForTwinsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceForTwinsEntity = new EntityInsertionAdapter<PriceForTwinsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the stored one instead
        // of failing.
        return "INSERT OR REPLACE INTO `PriceForTwins` (`PriceHeaderID`,`TwinID`,`DefaultPrice`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceForTwinsEntity value) {
        if (value.getPriceHeaderID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPriceHeaderID());
        }
        if (value.getTwinID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTwinID());
        }
        // DefaultPrice is bound with bindLong and no null check, and read back with getInt.
        stmt.bindLong(3, value.getDefaultPrice());
      }
    };
    this.__preparedStmtOfClearPriceForTwinsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceForTwins";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTwinID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceForTwins WHERE TwinID = ?";
        return _query;
      }
    };
  }

  // Emits every row on collection and again after each change to PriceForTwins. The statement
  // acquired here serves all reruns and is released in finalize.
  @Override
  public Flow<List<PriceForTwinsEntity>> getAll() {
    final String _sql = "SELECT * FROM PriceForTwins";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PriceForTwins"}, new Callable<List<PriceForTwinsEntity>>() {
      @Override
      public List<PriceForTwinsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPriceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderID");
          final int _cursorIndexOfTwinID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinID");
          final int _cursorIndexOfDefaultPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultPrice");
          final List<PriceForTwinsEntity> _result = new ArrayList<PriceForTwinsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PriceForTwinsEntity _item;
            final String _tmpPriceHeaderID;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderID)) {
              _tmpPriceHeaderID = null;
            } else {
              _tmpPriceHeaderID = _cursor.getString(_cursorIndexOfPriceHeaderID);
            }
            final String _tmpTwinID;
            if (_cursor.isNull(_cursorIndexOfTwinID)) {
              _tmpTwinID = null;
            } else {
              _tmpTwinID = _cursor.getString(_cursorIndexOfTwinID);
            }
            final int _tmpDefaultPrice;
            _tmpDefaultPrice = _cursor.getInt(_cursorIndexOfDefaultPrice);
            _item = new PriceForTwinsEntity(_tmpPriceHeaderID,_tmpTwinID,_tmpDefaultPrice);
            _result.add(_item);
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

  // A null priceHeaderID is bound as NULL. "PriceHeaderID = NULL" is never true in SQL, so that
  // Flow always emits null.
  @Override
  public Flow<PriceForTwinsEntity> getById(final String priceHeaderID) {
    final String _sql = "SELECT * FROM PriceForTwins WHERE PriceHeaderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (priceHeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceHeaderID);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PriceForTwins"}, new Callable<PriceForTwinsEntity>() {
      @Override
      public PriceForTwinsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPriceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceHeaderID");
          final int _cursorIndexOfTwinID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinID");
          final int _cursorIndexOfDefaultPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultPrice");
          final PriceForTwinsEntity _result;
          // If more than one row shares this PriceHeaderID, only the first one the cursor returns
          // is mapped; no match gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpPriceHeaderID;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderID)) {
              _tmpPriceHeaderID = null;
            } else {
              _tmpPriceHeaderID = _cursor.getString(_cursorIndexOfPriceHeaderID);
            }
            final String _tmpTwinID;
            if (_cursor.isNull(_cursorIndexOfTwinID)) {
              _tmpTwinID = null;
            } else {
              _tmpTwinID = _cursor.getString(_cursorIndexOfTwinID);
            }
            final int _tmpDefaultPrice;
            _tmpDefaultPrice = _cursor.getInt(_cursorIndexOfDefaultPrice);
            _result = new PriceForTwinsEntity(_tmpPriceHeaderID,_tmpTwinID,_tmpDefaultPrice);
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

  // Returns the rowid reported by insertAndReturnId. A replace on conflict also returns the rowid
  // of the newly written row.
  @Override
  public long insert(final PriceForTwinsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPriceForTwinsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row in one transaction. The shared statement is released only after
  // endTransaction so it cannot be lent out while still executing.
  @Override
  public void clearPriceForTwinsTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPriceForTwinsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPriceForTwinsTable.release(_stmt);
    }
  }

  // Deletes all rows whose TwinID is in ids with one statement. For three ids the SQL ends with
  // "IN (?,?,?)", binding the ids in list order. An empty list gives "IN ()" and deletes nothing,
  // and a null element is bound as NULL and matches no row.
  @Override
  public void deleteByTwinsList(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PriceForTwins WHERE TwinID IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction begins; only the execution runs inside it, so a
    // failing delete leaves the table unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so an exception on any element discards all rows
  // from this call.
  @Override
  public void insertList(final List<PriceForTwinsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceForTwinsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one PriceHeaderID per row, in cursor order, keeping duplicates and NULLs as null
  // entries. The query selects a single column, so index 0 is read directly without a name lookup.
  @Override
  public List<String> getPricesIds() {
    final String _sql = "SELECT PriceHeaderID FROM PriceForTwins";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row with this TwinID. A null twinID is bound as NULL, which equals nothing, so
  // no rows are deleted.
  @Override
  public void deleteByTwinID(final String twinID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTwinID.acquire();
    int _argIndex = 1;
    if (twinID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, twinID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTwinID.release(_stmt);
    }
  }

  // No type converters are needed; every column is a String or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
