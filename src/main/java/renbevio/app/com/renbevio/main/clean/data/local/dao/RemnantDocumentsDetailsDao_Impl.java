/*
 * Stores and reads rows of RemnantDocumentsDetails through a Room database given to the
 * constructor; each row holds a document id, a product id, a Double quantity and an Integer Sent
 * value. insert writes one entity in its own blocking transaction through a reusable INSERT OR
 * REPLACE adapter. getAll, getByDocId and getByProductId return Flows that run their query when
 * collected and again after any write to this table. Each read maps columns by name and keeps SQL
 * NULL as null. The lookups by document or product emit at most one row, or null when none match.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements RemnantDocumentsDetailsDao against the RemnantDocumentsDetails table; its Flows watch
 * only that table, so writes to RemnantDocuments do not make its queries run again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemnantDocumentsDetailsDao_Impl implements RemnantDocumentsDetailsDao {
  // Shared by the insertion adapter, the insert transaction and each Flow's query and change
  // tracking.
  private final RoomDatabase db;

  // Built once; Room's adapter reuses its cached compiled INSERT statement whenever that statement
  // is not already in use.
  private final EntityInsertionAdapter<RemnantDocumentsDetailsEntity> insertionAdapter;

  public RemnantDocumentsDetailsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<RemnantDocumentsDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders, bound 1 to 4 in this column order; a row that conflicts on the
        // table's primary key or a unique constraint deletes the old row and is inserted in its
        // place instead of failing.
        return "INSERT OR REPLACE INTO `RemnantDocumentsDetails` (`RemnantDocID`,`ProductId`,`Quantity`,`Sent`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemnantDocumentsDetailsEntity value) {
        if (value.getRemnantDocID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRemnantDocID());
        }

        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }

        if (value.getQuantity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getQuantity());
        }

        if (value.getSent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSent());
        }
      }
    };
  }

  @Override
  public long insert(final RemnantDocumentsDetailsEntity entity) {
    // Rejects a call made from inside a suspending Room transaction, where this blocking
    // transaction could deadlock.
    db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; an exception from the insert
    // skips it, so endTransaction rolls back and the exception propagates.
    db.beginTransaction();
    try {
      // Yields the new row's rowid, or -1 when SQLite reports a failure without throwing.
      long _result = insertionAdapter.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flow<List<RemnantDocumentsDetailsEntity>> getAll() {
    // Sorted by RemnantDocID so that rows of the same document sit next to each other; the order
    // among those rows is not specified.
    final String _sql = "SELECT * FROM RemnantDocumentsDetails ORDER BY RemnantDocID";
    // Zero-argument pooled statement, kept for the Flow's lifetime and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs call again and emits a fresh list after every write to RemnantDocumentsDetails,
    // including writes made by insert in this class.
    return CoroutinesRoom.createFlow(db, false, new String[]{"RemnantDocumentsDetails"}, new Callable<List<RemnantDocumentsDetailsEntity>>() {
      @Override
      public List<RemnantDocumentsDetailsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are resolved by name once per run; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfRemnantDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemnantDocID");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          // An empty table yields an empty list rather than null.
          final List<RemnantDocumentsDetailsEntity> _result = new ArrayList<RemnantDocumentsDetailsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemnantDocumentsDetailsEntity _item;
            final String _tmpRemnantDocID;
            if (_cursor.isNull(_cursorIndexOfRemnantDocID)) {
              _tmpRemnantDocID = null;
            } else {
              _tmpRemnantDocID = _cursor.getString(_cursorIndexOfRemnantDocID);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            // Quantity stays a boxed Double so that a NULL cell is not turned into 0.0.
            final Double _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            _item = new RemnantDocumentsDetailsEntity(_tmpRemnantDocID,_tmpProductId,_tmpQuantity,_tmpSent);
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

  @Override
  public Flow<RemnantDocumentsDetailsEntity> getByDocId(final String docId) {
    // A null docId binds NULL, and RemnantDocID = NULL matches no row, so the Flow emits null.
    final String _sql = "SELECT * FROM RemnantDocumentsDetails WHERE RemnantDocID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
    }
    return CoroutinesRoom.createFlow(db, false, new String[]{"RemnantDocumentsDetails"}, new Callable<RemnantDocumentsDetailsEntity>() {
      @Override
      public RemnantDocumentsDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRemnantDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemnantDocID");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final RemnantDocumentsDetailsEntity _result;
          // Only the first matching row is mapped; if three rows share this RemnantDocID, one is
          // emitted, and with no ORDER BY SQLite decides which one.
          if (_cursor.moveToFirst()) {
            final String _tmpRemnantDocID;
            if (_cursor.isNull(_cursorIndexOfRemnantDocID)) {
              _tmpRemnantDocID = null;
            } else {
              _tmpRemnantDocID = _cursor.getString(_cursorIndexOfRemnantDocID);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final Double _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            _result = new RemnantDocumentsDetailsEntity(_tmpRemnantDocID,_tmpProductId,_tmpQuantity,_tmpSent);
          } else {
            // No match gives a null emission rather than an exception.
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
  public Flow<RemnantDocumentsDetailsEntity> getByProductId(final String productId) {
    // Same shape as getByDocId but filtered on ProductId; a null productId matches nothing and the
    // Flow emits null.
    final String _sql = "SELECT * FROM RemnantDocumentsDetails WHERE ProductId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    return CoroutinesRoom.createFlow(db, false, new String[]{"RemnantDocumentsDetails"}, new Callable<RemnantDocumentsDetailsEntity>() {
      @Override
      public RemnantDocumentsDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRemnantDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemnantDocID");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final RemnantDocumentsDetailsEntity _result;
          // Maps at most one row, the first one SQLite returns.
          if (_cursor.moveToFirst()) {
            final String _tmpRemnantDocID;
            if (_cursor.isNull(_cursorIndexOfRemnantDocID)) {
              _tmpRemnantDocID = null;
            } else {
              _tmpRemnantDocID = _cursor.getString(_cursorIndexOfRemnantDocID);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final Double _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            _result = new RemnantDocumentsDetailsEntity(_tmpRemnantDocID,_tmpProductId,_tmpQuantity,_tmpSent);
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
        // Frees the statement holding the bound productId once the Callable is no longer
        // reachable.
        _statement.release();
      }
    });
  }

  // Empty because String, Double and Integer columns need no TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
