/*
 * Gives blocking access to the DocumentAttributeValues table, whose rows hold an id, a documentId,
 * a documentAttrId and a String value. Each method runs on the calling thread, first checks that
 * no suspending transaction is active, and wraps every write in its own transaction. Reads copy
 * the cursor into a new list of entities, then close the cursor and return the pooled query
 * statement. The insert, update and delete adapters and the delete-by-document statement are built
 * once in the constructor and reused. Two queries look through the OrderHeaders and Payments
 * tables to pick the attributes of a visit's documents that still have Sent = 0.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentAttributeValuesDao_Impl implements DocumentAttributeValuesDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a row that conflicts on a key or unique constraint is replaced by the new
  // values instead of failing.
  private final EntityInsertionAdapter<DocumentAttributeValues> __insertionAdapterOfDocumentAttributeValues;

  // Deletes by id alone; the other fields of the passed entity play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<DocumentAttributeValues> __deletionAdapterOfDocumentAttributeValues;

  // UPDATE OR ABORT keyed on id. A constraint violation throws, and the enclosing transaction then
  // ends unsuccessful, so that call's changes are rolled back.
  private final EntityDeletionOrUpdateAdapter<DocumentAttributeValues> __updateAdapterOfDocumentAttributeValues;

  // Deletes every attribute row of one document; it is shared, so each use acquires, binds and
  // releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDocID;

  public DocumentAttributeValuesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentAttributeValues = new EntityInsertionAdapter<DocumentAttributeValues>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DocumentAttributeValues` (`id`,`documentId`,`documentAttrId`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentAttributeValues value) {
        // Null fields are bound as SQL NULL, because bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDocumentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentId());
        }
        if (value.getDocumentAttrId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentAttrId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfDocumentAttributeValues = new EntityDeletionOrUpdateAdapter<DocumentAttributeValues>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DocumentAttributeValues` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentAttributeValues value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDocumentAttributeValues = new EntityDeletionOrUpdateAdapter<DocumentAttributeValues>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DocumentAttributeValues` SET `id` = ?,`documentId` = ?,`documentAttrId` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentAttributeValues value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDocumentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentId());
        }
        if (value.getDocumentAttrId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentAttrId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        // The id is bound twice, at 1 to set the id column and at 5 to find the row, so the same
        // id is written back. An update cannot move a row to a new id, and an entity whose id
        // matches no row changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByDocID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DocumentAttributeValues WHERE documentId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<DocumentAttributeValues> loadAll() {
    final String _sql = "SELECT * FROM DocumentAttributeValues";
    // No placeholders. The statement is used once, so it is released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called while a suspending transaction is open on another coroutine context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDocumentAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentAttrId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Sized from the row count; an empty table returns an empty list, not null.
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentAttributeValues _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDocumentId;
        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
          _tmpDocumentId = null;
        } else {
          _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
        }
        final String _tmpDocumentAttrId;
        if (_cursor.isNull(_cursorIndexOfDocumentAttrId)) {
          _tmpDocumentAttrId = null;
        } else {
          _tmpDocumentAttrId = _cursor.getString(_cursorIndexOfDocumentAttrId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new DocumentAttributeValues(_tmpId,_tmpDocumentId,_tmpDocumentAttrId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's pool for later queries.
      _statement.release();
    }
  }

  @Override
  public List<DocumentAttributeValues> loadByDocId(final String docId) {
    final String _sql = "SELECT * FROM DocumentAttributeValues WHERE documentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null docId binds NULL, and documentId = NULL never matches in SQL, so the result is an
    // empty list.
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDocumentAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentAttrId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentAttributeValues _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDocumentId;
        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
          _tmpDocumentId = null;
        } else {
          _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
        }
        final String _tmpDocumentAttrId;
        if (_cursor.isNull(_cursorIndexOfDocumentAttrId)) {
          _tmpDocumentAttrId = null;
        } else {
          _tmpDocumentAttrId = _cursor.getString(_cursorIndexOfDocumentAttrId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new DocumentAttributeValues(_tmpId,_tmpDocumentId,_tmpDocumentAttrId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByDocID(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. It is released in
    // finally after endTransaction, so it can be reused even if the delete throws. A null id
    // deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDocID.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteByDocID.release(_stmt);
    }
  }

  @Override
  public List<DocumentAttributeValues> loadNotSendOrderAttributes(final String visitID) {
    // Only the attribute's own Sent flag is tested; the order headers are filtered by visit alone.
    // Sent is used only as a filter and is not copied into the returned entities, which carry just
    // four columns.
    final String _sql = "SELECT * FROM DocumentAttributeValues WHERE Sent = 0 AND documentId IN (SELECT ID FROM OrderHeaders WHERE VisitID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitID);
    }
    // Runs on the caller's thread like the other reads, so this query over two tables also blocks.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDocumentAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentAttrId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentAttributeValues _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDocumentId;
        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
          _tmpDocumentId = null;
        } else {
          _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
        }
        final String _tmpDocumentAttrId;
        if (_cursor.isNull(_cursorIndexOfDocumentAttrId)) {
          _tmpDocumentAttrId = null;
        } else {
          _tmpDocumentAttrId = _cursor.getString(_cursorIndexOfDocumentAttrId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new DocumentAttributeValues(_tmpId,_tmpDocumentId,_tmpDocumentAttrId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentAttributeValues> loadNotSendPaymentAttributes(final String visitID) {
    // Unlike the order query, both the payment and the attribute must have sent = 0, so attributes
    // of payments already sent are left out. A null visitID matches no payment and yields an empty
    // list.
    final String _sql = "SELECT * FROM DocumentAttributeValues WHERE documentId IN (SELECT id FROM Payments WHERE VisitID = ? AND sent = 0) AND Sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDocumentAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentAttrId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<DocumentAttributeValues> _result = new ArrayList<DocumentAttributeValues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentAttributeValues _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDocumentId;
        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
          _tmpDocumentId = null;
        } else {
          _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
        }
        final String _tmpDocumentAttrId;
        if (_cursor.isNull(_cursorIndexOfDocumentAttrId)) {
          _tmpDocumentAttrId = null;
        } else {
          _tmpDocumentAttrId = _cursor.getString(_cursorIndexOfDocumentAttrId);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new DocumentAttributeValues(_tmpId,_tmpDocumentId,_tmpDocumentAttrId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final DocumentAttributeValues entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row in its own transaction, so a failed insert leaves the table unchanged.
      __insertionAdapterOfDocumentAttributeValues.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DocumentAttributeValues> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row is written in this single transaction, so if any insert throws, no row from the
      // list is kept.
      __insertionAdapterOfDocumentAttributeValues.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DocumentAttributeValues entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but that count is not passed back, so callers cannot
      // tell from this method whether the id existed.
      __updateAdapterOfDocumentAttributeValues.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DocumentAttributeValues> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity in turn inside this one transaction; an ABORT on any of them rolls
      // back the updates already made for the list.
      __updateAdapterOfDocumentAttributeValues.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentAttributeValues entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id equals the entity's id. A null id matches nothing, and the count
      // of deleted rows is not returned.
      __deletionAdapterOfDocumentAttributeValues.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DocumentAttributeValues> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by id inside one transaction, so if one delete throws, the whole batch
      // is undone.
      __deletionAdapterOfDocumentAttributeValues.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because all four columns are plain Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
