/*
 * Reads and writes the ProductGroups table through the Room database passed to the constructor.
 * One INSERT OR REPLACE adapter maps the eight entity fields to columns. insert runs that adapter
 * inside a transaction and returns the written row's id. getAll and getById return Flows that
 * re-run their query whenever ProductGroups is written. This class has no delete or clear
 * operation.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductGroupsDao_Impl implements ProductGroupsDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert. It binds the entity fields into the eight placeholders
  // in column order.
  private final EntityInsertionAdapter<ProductGroupsEntity> __insertionAdapterOfProductGroupsEntity;

  public ProductGroupsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductGroupsEntity = new EntityInsertionAdapter<ProductGroupsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a uniqueness constraint replaces the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `ProductGroups` (`id`,`extId`,`name`,`color`,`sortId`,`description`,`checkRemains`,`invisibleInOrder`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductGroupsEntity value) {
        // Placeholder indexes start at 1. Each nullable String binds NULL when it is null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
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
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        // sortId is a boxed Integer: null is stored as NULL, and any other value is widened to
        // long for bindLong.
        if (value.getSortId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSortId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // checkRemains and invisibleInOrder are primitive ints with no null check, so they are
        // always written as integers and never as NULL.
        stmt.bindLong(7, value.getCheckRemains());
        stmt.bindLong(8, value.getInvisibleInOrder());
      }
    };
  }

  @Override
  public Flow<List<ProductGroupsEntity>> getAll() {
    final String _sql = "SELECT * FROM ProductGroups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches ProductGroups only; any committed insert into it makes call run again and
    // emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ProductGroups"}, new Callable<List<ProductGroupsEntity>>() {
      @Override
      public List<ProductGroupsEntity> call() throws Exception {
        // The cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once by column name. A missing column throws instead of mapping
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCheckRemains = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRemains");
          final int _cursorIndexOfInvisibleInOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibleInOrder");
          // An empty table yields an empty list, not null.
          final List<ProductGroupsEntity> _result = new ArrayList<ProductGroupsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductGroupsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            // sortId is read with getInt after a NULL check, so it must fit in an int to
            // round-trip unchanged.
            final Integer _tmpSortId;
            if (_cursor.isNull(_cursorIndexOfSortId)) {
              _tmpSortId = null;
            } else {
              _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // There is no isNull check here; a NULL stored in these columns would read back as 0
            // from getInt.
            final int _tmpCheckRemains;
            _tmpCheckRemains = _cursor.getInt(_cursorIndexOfCheckRemains);
            final int _tmpInvisibleInOrder;
            _tmpInvisibleInOrder = _cursor.getInt(_cursorIndexOfInvisibleInOrder);
            // Constructor arguments follow the same field order as the column indexes above.
            _item = new ProductGroupsEntity(_tmpId,_tmpExtId,_tmpName,_tmpColor,_tmpSortId,_tmpDescription,_tmpCheckRemains,_tmpInvisibleInOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query when the callable is garbage collected, because the flow re-runs it
        // on every table change.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ProductGroupsEntity> getById(final String id) {
    // Matches on the id column.
    final String _sql = "SELECT * FROM ProductGroups WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. "id = NULL" never holds in SQL, so the flow then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ProductGroups"}, new Callable<ProductGroupsEntity>() {
      @Override
      public ProductGroupsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCheckRemains = CursorUtil.getColumnIndexOrThrow(_cursor, "checkRemains");
          final int _cursorIndexOfInvisibleInOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibleInOrder");
          final ProductGroupsEntity _result;
          // Only the first row is mapped. With no match the result is null, so collectors of this
          // flow must handle null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Integer _tmpSortId;
            if (_cursor.isNull(_cursorIndexOfSortId)) {
              _tmpSortId = null;
            } else {
              _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpCheckRemains;
            _tmpCheckRemains = _cursor.getInt(_cursorIndexOfCheckRemains);
            final int _tmpInvisibleInOrder;
            _tmpInvisibleInOrder = _cursor.getInt(_cursorIndexOfInvisibleInOrder);
            // The same mapping as getAll, applied to the single matched row.
            _result = new ProductGroupsEntity(_tmpId,_tmpExtId,_tmpName,_tmpColor,_tmpSortId,_tmpDescription,_tmpCheckRemains,_tmpInvisibleInOrder);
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
        // The bound query is kept until the callable is collected, so each re-run reuses the same
        // id.
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final ProductGroupsEntity entity) {
    // Fails fast if called inside a suspending Room transaction, where a blocking transaction on
    // this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. The transaction commits only if this call
      // does not throw.
      final long _result = __insertionAdapterOfProductGroupsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
