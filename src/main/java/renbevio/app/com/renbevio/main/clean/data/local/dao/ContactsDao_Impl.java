/*
 * Stores and reads contact rows in the Contacts table through the Room database given to the
 * constructor. One insertion adapter writes each row with INSERT OR REPLACE inside a transaction
 * and returns its row ID. getAll and getById return Flows: each binds its arguments once, then
 * re-runs the same query and emits again whenever Room reports a change to Contacts. Rows are
 * mapped column by column. SQL NULL becomes a null field, and the Sent column is read as an
 * Integer.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDao_Impl implements ContactsDao {
  // Database that runs the insert and the queries and reports changes to the Contacts table to the
  // Flows.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<ContactsEntity> __insertionAdapterOfContactsEntity;

  public ContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsEntity = new EntityInsertionAdapter<ContactsEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 8 used in bind, so the two must change
        // together; a row whose key conflicts with an existing one replaces it.
        return "INSERT OR REPLACE INTO `Contacts` (`ExtID`,`TwinID`,`FIO`,`Position`,`Phone`,`Email`,`Comments`,`Sent`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactsEntity value) {
        if (value.getExtID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtID());
        }
        if (value.getTwinID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTwinID());
        }
        if (value.getFio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFio());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosition());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getComments() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComments());
        }
        // Sent is the only numeric column. A non-null value is unboxed into bindLong and stored as
        // an SQLite integer, while a null one is bound as NULL, so unboxing never sees null.
        if (value.getSent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSent());
        }
      }
    };
  }

  @Override
  public Flow<List<ContactsEntity>> getAll() {
    final String _sql = "SELECT * FROM Contacts";
    // The statement comes from Room's pool and is returned in finalize once the Flow's callable
    // becomes unreachable; every emission reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the Contacts table means any write to it, including insert below, triggers a new
    // query and a new emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Contacts"}, new Callable<List<ContactsEntity>>() {
      @Override
      public List<ContactsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are resolved by column name, so the mapping does not depend on the column
          // order SELECT * returns; a missing column throws.
          final int _cursorIndexOfExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfTwinID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinID");
          final int _cursorIndexOfFio = CursorUtil.getColumnIndexOrThrow(_cursor, "FIO");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          // Capacity comes from the row count, and an empty table emits an empty list.
          final List<ContactsEntity> _result = new ArrayList<ContactsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsEntity _item;
            final String _tmpExtID;
            if (_cursor.isNull(_cursorIndexOfExtID)) {
              _tmpExtID = null;
            } else {
              _tmpExtID = _cursor.getString(_cursorIndexOfExtID);
            }
            final String _tmpTwinID;
            if (_cursor.isNull(_cursorIndexOfTwinID)) {
              _tmpTwinID = null;
            } else {
              _tmpTwinID = _cursor.getString(_cursorIndexOfTwinID);
            }
            final String _tmpFio;
            if (_cursor.isNull(_cursorIndexOfFio)) {
              _tmpFio = null;
            } else {
              _tmpFio = _cursor.getString(_cursorIndexOfFio);
            }
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              // Sent stays null when the column is NULL, so callers can tell an unset value from
              // 0.
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            _item = new ContactsEntity(_tmpExtID,_tmpTwinID,_tmpFio,_tmpPosition,_tmpPhone,_tmpEmail,_tmpComments,_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even if building an entity throws.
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
  public Flow<ContactsEntity> getById(final String id) {
    final String _sql = "SELECT * FROM Contacts WHERE ExtID = ?";
    // One argument slot. The id is bound here once, so every later emission queries the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since ExtID = NULL never matches in SQL, the Flow emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Contacts"}, new Callable<ContactsEntity>() {
      @Override
      public ContactsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfTwinID = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinID");
          final int _cursorIndexOfFio = CursorUtil.getColumnIndexOrThrow(_cursor, "FIO");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "Position");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final ContactsEntity _result;
          // Only the first row is read. If the query returns more rows the rest are ignored, and
          // no row at all yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpExtID;
            if (_cursor.isNull(_cursorIndexOfExtID)) {
              _tmpExtID = null;
            } else {
              _tmpExtID = _cursor.getString(_cursorIndexOfExtID);
            }
            final String _tmpTwinID;
            if (_cursor.isNull(_cursorIndexOfTwinID)) {
              _tmpTwinID = null;
            } else {
              _tmpTwinID = _cursor.getString(_cursorIndexOfTwinID);
            }
            final String _tmpFio;
            if (_cursor.isNull(_cursorIndexOfFio)) {
              _tmpFio = null;
            } else {
              _tmpFio = _cursor.getString(_cursorIndexOfFio);
            }
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            _result = new ContactsEntity(_tmpExtID,_tmpTwinID,_tmpFio,_tmpPosition,_tmpPhone,_tmpEmail,_tmpComments,_tmpSent);
          } else {
            // The Flow emits null for a missing contact, so collectors must accept a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query goes back to the pool only here, so the id stays bound for as long as
        // the Flow is in use.
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final ContactsEntity entity) {
    // The check runs before the transaction opens, so misuse throws without starting one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite row ID of the row just written.
      final long _result = __insertionAdapterOfContactsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // The ID is returned only after setTransactionSuccessful, so the finally block commits; an
      // exception skips that call and the insert is rolled back.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field maps directly to an SQLite text or
    // integer type.
    return Collections.emptyList();
  }
}
