/*
 * Implements SettingsDao over Room for the Settings table, which holds name, value and description
 * strings. getAll and getByValue return Flows that query again whenever the table is written.
 * getByValueSync runs the same lookup as getByValue once, on the caller's thread. insert goes
 * through one shared adapter that replaces a clashing row and runs in its own transaction.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  // The database used for every query and transaction here.
  private final RoomDatabase __db;

  // Binds the three nullable strings of a SettingsEntity into an INSERT OR REPLACE, so a row that
  // clashes on a key is overwritten rather than causing a failure.
  private final EntityInsertionAdapter<SettingsEntity> __insertionAdapterOfSettingsEntity;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsEntity = new EntityInsertionAdapter<SettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity's description is stored in the Descript column, and reads map it back from
        // that same name.
        return "INSERT OR REPLACE INTO `Settings` (`Name`,`Value`,`Descript`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsEntity value) {
        // Each field may be null and is then stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
  }

  @Override
  public Flow<List<SettingsEntity>> getAll() {
    final String _sql = "SELECT * From settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the Callable again after every write to Settings and emits the new list. An empty table
    // emits an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Settings"}, new Callable<List<SettingsEntity>>() {
      @Override
      public List<SettingsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Descript");
          final List<SettingsEntity> _result = new ArrayList<SettingsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SettingsEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new SettingsEntity(_tmpName,_tmpValue,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is collected, because every re-run of
        // the flow reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<SettingsEntity> getByValue(final String value) {
    // The argument is matched against the Name column, not against Value.
    final String _sql = "SELECT * From settings WHERE Name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      // A null argument binds NULL, and Name = NULL is never true in SQL, so the flow then always
      // emits null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Settings"}, new Callable<SettingsEntity>() {
      @Override
      public SettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Descript");
          final SettingsEntity _result;
          // A name with no matching row gives null instead of an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result = new SettingsEntity(_tmpName,_tmpValue,_tmpDescription);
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
  public SettingsEntity getByValueSync(final String value) {
    // Same lookup as getByValue, but executed once, right away, on the calling thread. It does not
    // react to later changes.
    final String _sql = "SELECT * From settings WHERE Name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike in the flow versions, nothing holds the statement afterwards, so it is released in
    // finally together with the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Descript");
      final SettingsEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result = new SettingsEntity(_tmpName,_tmpValue,_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final SettingsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigns to the written row. A failure skips
      // setTransactionSuccessful, so endTransaction rolls back.
      final long _result = __insertionAdapterOfSettingsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // All three columns are strings, so no type converters are needed.
    return Collections.emptyList();
  }
}
