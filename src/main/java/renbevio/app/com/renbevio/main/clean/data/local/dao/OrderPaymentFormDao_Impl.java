/*
 * Implements OrderPaymentFormDao over Room with two observable reads and an insert that returns
 * the row id. The read methods do not query when called. Each builds and binds its statement, then
 * hands a Callable to CoroutinesRoom.createFlow. The Flow reruns the Callable whenever the
 * OrderPaymentForm table is invalidated and emits each new result. The insert adapter is built
 * once; it turns an id of 0 into NULL and stores isDefault as 1 or 0, which the reads map back
 * with "nonzero is true".
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderPaymentFormDao_Impl implements OrderPaymentFormDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderPaymentForm> __insertionAdapterOfOrderPaymentForm;

  public OrderPaymentFormDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) inserts NULL in place of an id of 0, letting the database assign the key. Any
    // other id is kept and, with OR REPLACE, overwrites a row already holding that id.
    this.__insertionAdapterOfOrderPaymentForm = new EntityInsertionAdapter<OrderPaymentForm>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OrderPaymentForm` (`id`,`extId`,`name`,`description`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPaymentForm value) {
        stmt.bindLong(1, value.getId());
        if (value.getExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExtId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_5 = value.isDefault() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
      }
    };
  }

  // Each collection of the Flow runs the query and reruns it after every change to
  // OrderPaymentForm. The one statement acquired here is reused by every run, and an empty table
  // emits an empty list.
  @Override
  public Flow<List<OrderPaymentForm>> getAll() {
    final String _sql = "SELECT * FROM OrderPaymentForm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the table name array is the set of tables whose
    // changes trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OrderPaymentForm"}, new Callable<List<OrderPaymentForm>>() {
      @Override
      public List<OrderPaymentForm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final List<OrderPaymentForm> _result = new ArrayList<OrderPaymentForm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderPaymentForm _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsDefault;
            final int _tmpIsDefault_int;
            _tmpIsDefault_int = _cursor.getInt(_cursorIndexOfIsDefault);
            // Any nonzero value reads as true, so both 1 and 2 give true and only 0 gives false.
            _tmpIsDefault = _tmpIsDefault_int != 0;
            _item = new OrderPaymentForm(_tmpId,_tmpExtId,_tmpName,_tmpDescription,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, because the Flow may call
      // it again on every table change. Releasing it inside call would break later emissions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The id is bound once when the Flow is created, so every rerun looks up the same id. When no
  // row matches, the Flow emits null.
  @Override
  public Flow<OrderPaymentForm> getById(final int id) {
    final String _sql = "SELECT * FROM OrderPaymentForm WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"OrderPaymentForm"}, new Callable<OrderPaymentForm>() {
      @Override
      public OrderPaymentForm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final OrderPaymentForm _result;
          // Only the first row is read; an empty cursor makes moveToFirst return false and the
          // result null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsDefault;
            final int _tmpIsDefault_int;
            _tmpIsDefault_int = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmpIsDefault_int != 0;
            _result = new OrderPaymentForm(_tmpId,_tmpExtId,_tmpName,_tmpDescription,_tmpIsDefault);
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

  // Returns the rowid reported by insertAndReturnId. For an entity with id 0 this is the key the
  // database assigned, because nullif turned the 0 into NULL. A failure rolls the insert back.
  @Override
  public long insert(final OrderPaymentForm entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderPaymentForm.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed; the boolean column is converted by hand in the binding and
  // mapping code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
