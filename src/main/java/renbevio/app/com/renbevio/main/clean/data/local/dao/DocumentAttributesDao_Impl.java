/*
 * Implements DocumentAttributesDao over a Room database with one list query by document type id,
 * plus insert, update and delete for a single entity or a list. The constructor builds three
 * statement adapters once. Each holds its SQL text and copies entity getters into positional
 * parameters. Every write method runs its adapter inside a transaction that commits only if
 * setTransactionSuccessful runs before endTransaction in the finally block. Each method first
 * calls assertNotSuspendingTransaction and then does its work synchronously on the calling thread.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentAttributesDao_Impl implements DocumentAttributesDao {
  // Shared by every adapter and method; it opens the transactions and runs the cursor query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentAttributes> __insertionAdapterOfDocumentAttributes;

  private final EntityDeletionOrUpdateAdapter<DocumentAttributes> __deletionAdapterOfDocumentAttributes;

  private final EntityDeletionOrUpdateAdapter<DocumentAttributes> __updateAdapterOfDocumentAttributes;

  public DocumentAttributesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE swaps out any existing row that conflicts on a unique key instead of
    // failing, so insert also acts as an upsert. Parameters follow the column list: id,
    // mobileName, valueOptions, documentTypeId, answerFormatId, sortId.
    this.__insertionAdapterOfDocumentAttributes = new EntityInsertionAdapter<DocumentAttributes>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DocumentAttributes` (`id`,`mobileName`,`valueOptions`,`documentTypeId`,`answerFormatId`,`sortId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentAttributes value) {
        // A null String field is bound as SQL NULL, because bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMobileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobileName());
        }
        if (value.getValueOptions() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValueOptions());
        }
        // documentTypeId and sortId are bound with bindLong and no null check, unlike the string
        // columns.
        stmt.bindLong(4, value.getDocumentTypeId());
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerFormatId());
        }
        stmt.bindLong(6, value.getSortId());
      }
    };
    // Only the id is bound, so the other fields of the passed entity play no part in deleting. An
    // id that matches no row deletes nothing.
    this.__deletionAdapterOfDocumentAttributes = new EntityDeletionOrUpdateAdapter<DocumentAttributes>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DocumentAttributes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentAttributes value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // UPDATE OR ABORT rewrites all six columns of the row whose id matches. On a constraint
    // conflict the statement is aborted rather than replacing another row, and an id with no row
    // updates nothing.
    this.__updateAdapterOfDocumentAttributes = new EntityDeletionOrUpdateAdapter<DocumentAttributes>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DocumentAttributes` SET `id` = ?,`mobileName` = ?,`valueOptions` = ?,`documentTypeId` = ?,`answerFormatId` = ?,`sortId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentAttributes value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMobileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobileName());
        }
        if (value.getValueOptions() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValueOptions());
        }
        stmt.bindLong(4, value.getDocumentTypeId());
        if (value.getAnswerFormatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswerFormatId());
        }
        stmt.bindLong(6, value.getSortId());
        // Parameter 7 fills the WHERE clause with the same id as parameter 1, so an update can
        // never move a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  // Returns all rows whose documentTypeId is in docTypes. The SQL is built on each call because
  // the IN list needs one placeholder per element. For docTypes [3, 7] it becomes "... IN (?,?)"
  // with 3 bound to parameter 1 and 7 to parameter 2. An empty list gives "IN ()", which SQLite
  // accepts and which matches no row. A null element is bound as NULL and matches nothing.
  @Override
  public List<DocumentAttributes> loadAllByDocTypes(final List<Integer> docTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DocumentAttributes WHERE documentTypeId IN (");
    final int _inputSize = docTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : docTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if a column is absent, so a schema mismatch fails before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMobileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileName");
      final int _cursorIndexOfValueOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "valueOptions");
      final int _cursorIndexOfDocumentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeId");
      final int _cursorIndexOfAnswerFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerFormatId");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      // getCount sizes the list to the exact number of rows, so adding rows never needs to grow
      // it.
      final List<DocumentAttributes> _result = new ArrayList<DocumentAttributes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentAttributes _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpMobileName;
        if (_cursor.isNull(_cursorIndexOfMobileName)) {
          _tmpMobileName = null;
        } else {
          _tmpMobileName = _cursor.getString(_cursorIndexOfMobileName);
        }
        final String _tmpValueOptions;
        if (_cursor.isNull(_cursorIndexOfValueOptions)) {
          _tmpValueOptions = null;
        } else {
          _tmpValueOptions = _cursor.getString(_cursorIndexOfValueOptions);
        }
        final int _tmpDocumentTypeId;
        // documentTypeId and sortId are read with getInt and no isNull check, matching how they
        // are written.
        _tmpDocumentTypeId = _cursor.getInt(_cursorIndexOfDocumentTypeId);
        final String _tmpAnswerFormatId;
        if (_cursor.isNull(_cursorIndexOfAnswerFormatId)) {
          _tmpAnswerFormatId = null;
        } else {
          _tmpAnswerFormatId = _cursor.getString(_cursorIndexOfAnswerFormatId);
        }
        final int _tmpSortId;
        _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
        _item = new DocumentAttributes(_tmpId,_tmpMobileName,_tmpValueOptions,_tmpDocumentTypeId,_tmpAnswerFormatId,_tmpSortId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Upserts one entity. If binding or the insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the write back.
  @Override
  public void insert(final DocumentAttributes entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentAttributes.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities go into one transaction, so a failure on any element rolls back the whole batch,
  // including the rows already written.
  @Override
  public void insert(final List<? extends DocumentAttributes> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentAttributes.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count that handle returns is discarded, so callers cannot tell whether any
  // row matched.
  @Override
  public void update(final DocumentAttributes entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocumentAttributes.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per entity inside this single transaction, giving the list
  // all-or-nothing behaviour.
  @Override
  public void update(final List<? extends DocumentAttributes> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocumentAttributes.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentAttributes entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocumentAttributes.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by id in one transaction. Entities whose id is absent are skipped without
  // error.
  @Override
  public void delete(final List<? extends DocumentAttributes> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocumentAttributes.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The empty list reports that no type converters are needed; every column maps directly to a
  // String or integer binding.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
