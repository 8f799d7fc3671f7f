/*
 * Reads and writes rows of the RemnantDocuments table through a Room database handed to the
 * constructor, mapping each row to a RemnantDocumentsEntity of fourteen nullable columns. Writes
 * go through one INSERT OR REPLACE adapter built once in the constructor, and each write is
 * wrapped in its own blocking transaction. Reads return Flows that run their query when collected
 * and run it again whenever Room reports a write to RemnantDocuments. Each read looks up every
 * column by name and keeps SQL NULL as Java null. The database handle is the only state shared by
 * the adapter, the insert transaction and every query.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements RemnantDocumentsDao against a database whose schema must hold RemnantDocuments with
 * exactly these column names, since every statement names them as fixed strings and
 * getColumnIndexOrThrow fails on any that is missing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemnantDocumentsDao_Impl implements RemnantDocumentsDao {
  // Database every statement runs against; it also supplies the transaction calls used by insert
  // and the change tracking behind the Flows.
  private final RoomDatabase __db;

  // Built once per DAO; Room's adapter reuses its cached compiled INSERT statement whenever that
  // statement is not already in use, so insert does not recompile SQL on each call.
  private final EntityInsertionAdapter<RemnantDocumentsEntity> insertionAdapter;

  public RemnantDocumentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<RemnantDocumentsEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a primary key or
        // unique constraint deletes the old row and inserts this one instead of failing; the
        // fourteen placeholders are numbered 1 to 14 in the order of this column list, and bind
        // must follow that order exactly.
        return "INSERT OR REPLACE INTO `RemnantDocuments` (`id`,`DocTypeID`,`CreateDate`,`TwinId`,`TtExtId`,`VisitID`,`Comment`,`Sent`,`idPairedOrderFirstForm`,`idPairedOrderSecondForm`,`clientExtId`,`warehouseExtId`,`priceHeaderExtId`,`contractExtId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemnantDocumentsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }

        if (value.getDocTypeID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocTypeID());
        }

        if (value.getCreateDate() == null) {
          stmt.bindNull(3);
        } else {
          // CreateDate is a Double unboxed to a floating-point value; getAll and getById read it
          // back with getDouble into a boxed Double.
          stmt.bindDouble(3, value.getCreateDate());
        }

        if (value.getTwinId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTwinId());
        }

        if (value.getTtExtId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTtExtId());
        }

        if (value.getVisitID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVisitID());
        }

        if (value.getComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComment());
        }

        if (value.getSent() == null) {
          stmt.bindNull(8);
        } else {
          // Sent is an Integer widened to long for bindLong, so any int value round-trips through
          // the getInt used on read.
          stmt.bindLong(8, value.getSent());
        }

        if (value.getIdPairedOrderFirstForm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdPairedOrderFirstForm());
        }

        if (value.getIdPairedOrderSecondForm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdPairedOrderSecondForm());
        }

        if (value.getClientExtId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClientExtId());
        }

        if (value.getWarehouseExtId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWarehouseExtId());
        }

        if (value.getPriceHeaderExtId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPriceHeaderExtId());
        }

        if (value.getContractExtId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContractExtId());
        }
      }
    };
  }

  @Override
  public long insert(final RemnantDocumentsEntity entity) {
    // Throws if called from inside a suspending Room transaction, where this blocking transaction
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // The transaction brackets the single insert; endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so an exception from the insert rolls back and
    // propagates to the caller.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row, or -1 when SQLite reports a failure without
      // throwing.
      long _result = insertionAdapter.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<RemnantDocumentsEntity>> getAll() {
    // No WHERE clause, so every row is returned; ID matches the column id because SQLite column
    // names are case-insensitive. If ids are stored as text they sort character by character, so
    // "10" comes before "9".
    final String _sql = "SELECT * FROM RemnantDocuments ORDER BY ID";
    // Acquires a pooled statement with zero arguments; it is not released after one query because
    // the Flow may run it many times, and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run inside a transaction; the table-name array is what Room's
    // invalidation tracker watches, so any write to RemnantDocuments, including insert above,
    // makes the Flow run call again and emit a fresh list, while writes to other tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RemnantDocuments"}, new Callable<List<RemnantDocumentsEntity>>() {
      @Override
      public List<RemnantDocumentsEntity> call() throws Exception {
        // maybeCopy is false and there is no cancellation signal, so the cursor is read directly
        // and the query cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per run rather than per row, and by name, so the mapping
          // does not depend on the column order of SELECT *; a renamed or missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTypeID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfTwinId = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "TtExtId");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfIdPairedOrderFirstForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderFirstForm");
          final int _cursorIndexOfIdPairedOrderSecondForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderSecondForm");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
          final int _cursorIndexOfPriceHeaderExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceHeaderExtId");
          final int _cursorIndexOfContractExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractExtId");
          // Presized to the row count; with no rows the loop is skipped and an empty list, not
          // null, is emitted.
          final List<RemnantDocumentsEntity> _result = new ArrayList<RemnantDocumentsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemnantDocumentsEntity _item;
            final String _tmpId;
            // Cursor getters return a primitive or default value for SQL NULL, so each column is
            // checked with isNull first and null is kept in the entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDocTypeID;
            if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
              _tmpDocTypeID = null;
            } else {
              _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
            }
            // CreateDate and Sent are boxed (Double, Integer) so that NULL survives; reading a
            // NULL cell with a plain getDouble could give 0.0 instead.
            final Double _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getDouble(_cursorIndexOfCreateDate);
            }
            final String _tmpTwinId;
            if (_cursor.isNull(_cursorIndexOfTwinId)) {
              _tmpTwinId = null;
            } else {
              _tmpTwinId = _cursor.getString(_cursorIndexOfTwinId);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            final String _tmpIdPairedOrderFirstForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderFirstForm)) {
              _tmpIdPairedOrderFirstForm = null;
            } else {
              _tmpIdPairedOrderFirstForm = _cursor.getString(_cursorIndexOfIdPairedOrderFirstForm);
            }
            final String _tmpIdPairedOrderSecondForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderSecondForm)) {
              _tmpIdPairedOrderSecondForm = null;
            } else {
              _tmpIdPairedOrderSecondForm = _cursor.getString(_cursorIndexOfIdPairedOrderSecondForm);
            }
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            final String _tmpWarehouseExtId;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
              _tmpWarehouseExtId = null;
            } else {
              _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
            }
            final String _tmpPriceHeaderExtId;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderExtId)) {
              _tmpPriceHeaderExtId = null;
            } else {
              _tmpPriceHeaderExtId = _cursor.getString(_cursorIndexOfPriceHeaderExtId);
            }
            final String _tmpContractExtId;
            if (_cursor.isNull(_cursorIndexOfContractExtId)) {
              _tmpContractExtId = null;
            } else {
              _tmpContractExtId = _cursor.getString(_cursorIndexOfContractExtId);
            }
            // All fourteen values go positionally to the entity constructor; since most of them
            // are Strings, swapping two would still compile but put values in the wrong fields, so
            // the order must match the constructor's parameters.
            _item = new RemnantDocumentsEntity(_tmpId,_tmpDocTypeID,_tmpCreateDate,_tmpTwinId,_tmpTtExtId,_tmpVisitID,_tmpComment,_tmpSent,_tmpIdPairedOrderFirstForm,_tmpIdPairedOrderSecondForm,_tmpClientExtId,_tmpWarehouseExtId,_tmpPriceHeaderExtId,_tmpContractExtId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup throws.
          _cursor.close();
        }
      }

      // The statement outlives each run of call, so it goes back to the shared pool only when this
      // Callable is garbage collected, after the Flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<RemnantDocumentsEntity> getById(final String id) {
    // Matches on id; when id is null, the bound NULL makes id = NULL unknown for every row, so
    // nothing matches and the Flow emits null.
    final String _sql = "SELECT * FROM RemnantDocuments WHERE id = ?";
    // One argument slot, bound below before the Flow is created, so every later run queries the
    // same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs again on any write to RemnantDocuments, not only on writes to the row with this id, and
    // each run emits the current row or null.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RemnantDocuments"}, new Callable<RemnantDocumentsEntity>() {
      @Override
      public RemnantDocumentsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDocTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocTypeID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfTwinId = CursorUtil.getColumnIndexOrThrow(_cursor, "TwinId");
          final int _cursorIndexOfTtExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "TtExtId");
          final int _cursorIndexOfVisitID = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitID");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "Sent");
          final int _cursorIndexOfIdPairedOrderFirstForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderFirstForm");
          final int _cursorIndexOfIdPairedOrderSecondForm = CursorUtil.getColumnIndexOrThrow(_cursor, "idPairedOrderSecondForm");
          final int _cursorIndexOfClientExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientExtId");
          final int _cursorIndexOfWarehouseExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseExtId");
          final int _cursorIndexOfPriceHeaderExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "priceHeaderExtId");
          final int _cursorIndexOfContractExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractExtId");
          final RemnantDocumentsEntity _result;
          // Only the first matching row is mapped; if several rows share the id, the query has no
          // ORDER BY, so SQLite decides which one comes first.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDocTypeID;
            if (_cursor.isNull(_cursorIndexOfDocTypeID)) {
              _tmpDocTypeID = null;
            } else {
              _tmpDocTypeID = _cursor.getString(_cursorIndexOfDocTypeID);
            }
            final Double _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getDouble(_cursorIndexOfCreateDate);
            }
            final String _tmpTwinId;
            if (_cursor.isNull(_cursorIndexOfTwinId)) {
              _tmpTwinId = null;
            } else {
              _tmpTwinId = _cursor.getString(_cursorIndexOfTwinId);
            }
            final String _tmpTtExtId;
            if (_cursor.isNull(_cursorIndexOfTtExtId)) {
              _tmpTtExtId = null;
            } else {
              _tmpTtExtId = _cursor.getString(_cursorIndexOfTtExtId);
            }
            final String _tmpVisitID;
            if (_cursor.isNull(_cursorIndexOfVisitID)) {
              _tmpVisitID = null;
            } else {
              _tmpVisitID = _cursor.getString(_cursorIndexOfVisitID);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Integer _tmpSent;
            if (_cursor.isNull(_cursorIndexOfSent)) {
              _tmpSent = null;
            } else {
              _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            }
            final String _tmpIdPairedOrderFirstForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderFirstForm)) {
              _tmpIdPairedOrderFirstForm = null;
            } else {
              _tmpIdPairedOrderFirstForm = _cursor.getString(_cursorIndexOfIdPairedOrderFirstForm);
            }
            final String _tmpIdPairedOrderSecondForm;
            if (_cursor.isNull(_cursorIndexOfIdPairedOrderSecondForm)) {
              _tmpIdPairedOrderSecondForm = null;
            } else {
              _tmpIdPairedOrderSecondForm = _cursor.getString(_cursorIndexOfIdPairedOrderSecondForm);
            }
            final String _tmpClientExtId;
            if (_cursor.isNull(_cursorIndexOfClientExtId)) {
              _tmpClientExtId = null;
            } else {
              _tmpClientExtId = _cursor.getString(_cursorIndexOfClientExtId);
            }
            final String _tmpWarehouseExtId;
            if (_cursor.isNull(_cursorIndexOfWarehouseExtId)) {
              _tmpWarehouseExtId = null;
            } else {
              _tmpWarehouseExtId = _cursor.getString(_cursorIndexOfWarehouseExtId);
            }
            final String _tmpPriceHeaderExtId;
            if (_cursor.isNull(_cursorIndexOfPriceHeaderExtId)) {
              _tmpPriceHeaderExtId = null;
            } else {
              _tmpPriceHeaderExtId = _cursor.getString(_cursorIndexOfPriceHeaderExtId);
            }
            final String _tmpContractExtId;
            if (_cursor.isNull(_cursorIndexOfContractExtId)) {
              _tmpContractExtId = null;
            } else {
              _tmpContractExtId = _cursor.getString(_cursorIndexOfContractExtId);
            }
            _result = new RemnantDocumentsEntity(_tmpId,_tmpDocTypeID,_tmpCreateDate,_tmpTwinId,_tmpTtExtId,_tmpVisitID,_tmpComment,_tmpSent,_tmpIdPairedOrderFirstForm,_tmpIdPairedOrderSecondForm,_tmpClientExtId,_tmpWarehouseExtId,_tmpPriceHeaderExtId,_tmpContractExtId);
          } else {
            // With no matching row the result is null rather than an exception, so collectors must
            // handle a null emission.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement that holds the bound id, for the same reason as in getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps to String, Double or Integer, and those need no TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
