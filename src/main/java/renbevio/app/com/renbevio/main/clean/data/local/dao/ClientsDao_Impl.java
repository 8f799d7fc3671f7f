/*
 * Stores and reads client rows in the Clients table of the Room database passed to the
 * constructor. Writes go through one insertion adapter and two reusable delete statements, all
 * built once in the constructor. Each write call runs in its own transaction, so it commits
 * entirely or not at all. getAll instead returns a Flow that re-runs its query whenever Room sees
 * the Clients table change. Every write method first checks that it is not called inside a
 * coroutine-based transaction, then blocks the calling thread until its work ends.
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
import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientsDao_Impl implements ClientsDao {
  // Database that runs every statement and query here; it also tracks the table changes that drive
  // the Flow from getAll.
  private final RoomDatabase __db;

  // Binds one ClientsEntity into an INSERT OR REPLACE row, so a row that conflicts with an
  // existing key replaces it instead of failing.
  private final EntityInsertionAdapter<ClientsEntity> __insertionAdapterOfClientsEntity;

  // The delete statements are compiled once and reused across calls through acquire and release,
  // so their SQL is not prepared again on each call.
  private final SharedSQLiteStatement __preparedStmtOfClearClientsTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByClientId;

  public ClientsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientsEntity = new EntityInsertionAdapter<ClientsEntity>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the same order as bind indexes 1 to 8 below, so adding or moving a
        // column means changing both together.
        return "INSERT OR REPLACE INTO `Clients` (`ExtID`,`Name`,`LegalAddress`,`StreetAddress`,`RegNumb`,`RegDate`,`SubjCode`,`BankInfo`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientsEntity value) {
        // Each absent field is bound as SQL NULL, because bindString does not accept null; all
        // eight fields follow this pattern.
        if (value.getExtID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExtID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLegalAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLegalAddress());
        }
        if (value.getStreetAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreetAddress());
        }
        if (value.getRegNumb() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRegNumb());
        }
        if (value.getRegDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegDate());
        }
        if (value.getSubjCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubjCode());
        }
        if (value.getBankInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBankInfo());
        }
      }
    };
    this.__preparedStmtOfClearClientsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Clients";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClientId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Clients WHERE ExtID = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<ClientsEntity>> getAll() {
    final String _sql = "SELECT * FROM Clients";
    // The query is taken from Room's shared pool with zero arguments and returned to it in
    // finalize below, once the Flow's callable is no longer reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which table to watch; each change to Clients makes the Flow
    // run call again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Clients"}, new Callable<List<ClientsEntity>>() {
      @Override
      public List<ClientsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LegalAddress");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StreetAddress");
          final int _cursorIndexOfRegNumb = CursorUtil.getColumnIndexOrThrow(_cursor, "RegNumb");
          final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RegDate");
          final int _cursorIndexOfSubjCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SubjCode");
          final int _cursorIndexOfBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "BankInfo");
          // Capacity comes from the row count, and an empty table yields an empty list, never
          // null.
          final List<ClientsEntity> _result = new ArrayList<ClientsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClientsEntity _item;
            final String _tmpExtID;
            // A NULL column becomes a null field on the entity rather than an empty string.
            if (_cursor.isNull(_cursorIndexOfExtID)) {
              _tmpExtID = null;
            } else {
              _tmpExtID = _cursor.getString(_cursorIndexOfExtID);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLegalAddress;
            if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
              _tmpLegalAddress = null;
            } else {
              _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpRegNumb;
            if (_cursor.isNull(_cursorIndexOfRegNumb)) {
              _tmpRegNumb = null;
            } else {
              _tmpRegNumb = _cursor.getString(_cursorIndexOfRegNumb);
            }
            final String _tmpRegDate;
            if (_cursor.isNull(_cursorIndexOfRegDate)) {
              _tmpRegDate = null;
            } else {
              _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
            }
            final String _tmpSubjCode;
            if (_cursor.isNull(_cursorIndexOfSubjCode)) {
              _tmpSubjCode = null;
            } else {
              _tmpSubjCode = _cursor.getString(_cursorIndexOfSubjCode);
            }
            final String _tmpBankInfo;
            if (_cursor.isNull(_cursorIndexOfBankInfo)) {
              _tmpBankInfo = null;
            } else {
              _tmpBankInfo = _cursor.getString(_cursorIndexOfBankInfo);
            }
            _item = new ClientsEntity(_tmpExtID,_tmpName,_tmpLegalAddress,_tmpStreetAddress,_tmpRegNumb,_tmpRegDate,_tmpSubjCode,_tmpBankInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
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
  public void clearClientsTable() {
    // The check runs before the shared statement is acquired, so misuse fails without holding it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearClientsTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every client row; the change is kept only because setTransactionSuccessful runs
      // next, otherwise endTransaction rolls it back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even if the delete throws, so the shared statement is
      // free for the next caller.
      __preparedStmtOfClearClientsTable.release(_stmt);
    }
  }

  @Override
  public void deleteByClientId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and ExtID = NULL is never true in SQL, so no rows are deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByClientId.release(_stmt);
    }
  }

  @Override
  public void deleteByClientsList(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // One placeholder is appended per id, so three ids give "DELETE FROM Clients WHERE ExtID IN
    // (?,?,?)"; a null list throws NullPointerException at size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Clients WHERE ExtID IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Unlike the other deletes, this statement is compiled on every call, because its text depends
    // on the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind in list order starting at index 1; a null entry binds NULL and matches no row, and
    // a duplicate only repeats a placeholder.
    for (String _item : ids) {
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
  public void insert(final ClientsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the adapter uses INSERT OR REPLACE, inserting a client whose key already exists
      // overwrites that row.
      __insertionAdapterOfClientsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ClientsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
      // and no row from the list is kept.
      __insertionAdapterOfClientsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO uses no type converters, so nothing extra has to be supplied to build it.
    return Collections.emptyList();
  }
}
