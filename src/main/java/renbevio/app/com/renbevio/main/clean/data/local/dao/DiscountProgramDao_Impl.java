/*
 * Reads and writes discount programs in SQLite through Room. It covers the program table, its
 * three child tables (links, order-amount tiers and payment-delay tiers), and per-order result
 * rows in DiscountProgramResultsTemp. Insert adapters and shared delete statements are built once
 * in the constructor and reused on every call. The Flow readers run a parent query inside a
 * transaction, collect the program Ids, batch-load each child table by those Ids, then rewind and
 * join parents to child lists. The raw-query readers map whatever columns the caller's SQL
 * returns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramProductDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramTargetsDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramEntity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements DiscountProgramDao over a single RoomDatabase. Every adapter and shared statement
 * below is tied to that database and kept for the life of this instance, so its SQL is prepared on
 * first use rather than on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountProgramDao_Impl implements DiscountProgramDao {
  // Database used by every method. The insertion adapters and shared statements hold the same
  // reference.
  private final RoomDatabase __db;

  // Writes DiscountProgram rows with INSERT OR REPLACE. A row that collides with an existing key
  // or unique constraint replaces the old row instead of failing.
  private final EntityInsertionAdapter<DiscountProgramTable> __insertionAdapterOfDiscountProgramTable;

  // The three child-table adapters use the same OR REPLACE rule, so re-saving a child row
  // overwrites it rather than throwing.
  private final EntityInsertionAdapter<DiscountProgramLinksTable> __insertionAdapterOfDiscountProgramLinksTable;

  private final EntityInsertionAdapter<DiscountProgramOrderAmountTable> __insertionAdapterOfDiscountProgramOrderAmountTable;

  private final EntityInsertionAdapter<DiscountProgramPaymentDelayTable> __insertionAdapterOfDiscountProgramPaymentDelayTable;

  // Writes result rows for DiscountProgramResultsTemp. It is used only by saveAllDiscountProducts,
  // which passes a whole list at once.
  private final EntityInsertionAdapter<DiscountProgramResultTemp> __insertionAdapterOfDiscountProgramResultTemp;

  // Shared DELETE statements. Each is acquired before use and released in a finally block, so the
  // compiled statement returns to the holder even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfClearDiscountProgramTable;

  private final SharedSQLiteStatement __preparedStmtOfClearDiscountProgramLinksTable;

  private final SharedSQLiteStatement __preparedStmtOfClearDiscountProgramOrderAmountTable;

  private final SharedSQLiteStatement __preparedStmtOfClearDiscountProgramPaymentDelayTable;

  // Unlike the four clear statements, this one has three bind slots, and they are filled again on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllDiscountProducts;

  // Builds all adapters and statements up front. Their SQL is only handed to the database when a
  // statement is first acquired, so construction itself runs no query.
  public DiscountProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscountProgramTable = new EntityInsertionAdapter<DiscountProgramTable>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns are bound by position. The order of the bind calls below must match this
        // column list, so adding a column means changing both the SQL and bind together.
        return "INSERT OR REPLACE INTO `DiscountProgram` (`Id`,`name`,`description`,`discountProgramTypeId`,`priority`,`contractHeaderId`,`beginDate`,`endDate`,`linkItemTypeId`,`extId`,`isAutoUse`,`shortName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountProgramTable value) {
        // Nullable String fields are bound as SQL NULL rather than passed through, since
        // bindString does not accept a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // discountProgramTypeId is a primitive int, so it is always bound and this adapter can
        // never store it as NULL.
        stmt.bindLong(4, value.getDiscountProgramTypeId());
        // priority is a nullable Integer, so unlike the type id it may be written as NULL.
        if (value.getPriority() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPriority());
        }
        if (value.getContractHeaderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContractHeaderId());
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBeginDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndDate());
        }
        // linkItemTypeId is also a primitive and is always bound.
        stmt.bindLong(9, value.getLinkItemTypeId());
        if (value.getExtId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtId());
        }
        // SQLite has no boolean type, so isAutoUse is stored as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isAutoUse() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getShortName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShortName());
        }
      }
    };
    // Links rows have three columns: their own id, the owning program's id, and an optional
    // discount.
    this.__insertionAdapterOfDiscountProgramLinksTable = new EntityInsertionAdapter<DiscountProgramLinksTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramLinks` (`id`,`discountProgramId`,`discount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountProgramLinksTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiscountProgramId());
        }
        // discount is a boxed Double here, so NULL stays distinct from a stored discount of 0.
        if (value.getDiscount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getDiscount());
        }
      }
    };
    // Order-amount tiers hold a min and max sum with a discount. The readers match them to
    // programs through discountProgramId.
    this.__insertionAdapterOfDiscountProgramOrderAmountTable = new EntityInsertionAdapter<DiscountProgramOrderAmountTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramOrderAmount` (`id`,`discountProgramId`,`sumMin`,`sumMax`,`discount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountProgramOrderAmountTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiscountProgramId());
        }
        // Both bounds and the discount are primitive doubles and are always bound, so none of
        // these three columns is written as NULL from this path.
        stmt.bindDouble(3, value.getSumMin());
        stmt.bindDouble(4, value.getSumMax());
        stmt.bindDouble(5, value.getDiscount());
      }
    };
    // Payment-delay tiers mirror the order-amount tiers, but their bounds are day counts stored as
    // integers.
    this.__insertionAdapterOfDiscountProgramPaymentDelayTable = new EntityInsertionAdapter<DiscountProgramPaymentDelayTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DiscountProgramPaymentDelay` (`id`,`discountProgramId`,`daysMin`,`daysMax`,`discount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountProgramPaymentDelayTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiscountProgramId());
        }
        // The day bounds are bound as longs from int values, and the discount is bound as a
        // double. All three are always bound.
        stmt.bindLong(3, value.getDaysMin());
        stmt.bindLong(4, value.getDaysMax());
        stmt.bindDouble(5, value.getDiscount());
      }
    };
    this.__insertionAdapterOfDiscountProgramResultTemp = new EntityInsertionAdapter<DiscountProgramResultTemp>(__db) {
      @Override
      public String createQuery() {
        // Seven columns per result row. If a saved row hits an existing key, OR REPLACE overwrites
        // the earlier row instead of raising a conflict.
        return "INSERT OR REPLACE INTO `DiscountProgramResultsTemp` (`orderHeaderId`,`discountProgramId`,`productId`,`formId`,`discount`,`amount`,`quantity`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountProgramResultTemp value) {
        if (value.getOrderHeaderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderHeaderId());
        }
        if (value.getDiscountProgramId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiscountProgramId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getFormId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFormId());
        }
        // discount, amount and quantity are primitive doubles and are always bound.
        stmt.bindDouble(5, value.getDiscount());
        stmt.bindDouble(6, value.getAmount());
        stmt.bindDouble(7, value.getQuantity());
      }
    };
    // Empties DiscountProgram. The child tables each have their own clear statement below.
    this.__preparedStmtOfClearDiscountProgramTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgram";
        return _query;
      }
    };
    this.__preparedStmtOfClearDiscountProgramLinksTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramLinks";
        return _query;
      }
    };
    this.__preparedStmtOfClearDiscountProgramOrderAmountTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramOrderAmount";
        return _query;
      }
    };
    this.__preparedStmtOfClearDiscountProgramPaymentDelayTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DiscountProgramPaymentDelay";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllDiscountProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The newline and padding are only whitespace inside the SQL. The three conditions are
        // joined with AND, so a row is deleted only when all three match.
        final String _query = "DELETE FROM DiscountProgramResultsTemp WHERE orderHeaderId = ? \n                                                             AND discountProgramId = ? \n                                                             AND formId = ?";
        return _query;
      }
    };
  }

  // Inserts one program row in its own transaction and returns the value from insertAndReturnId,
  // the SQLite row id of the written row. If the insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back.
  @Override
  public long insertProgramTable(final DiscountProgramTable programTable) {
    // Room's guard that throws if this blocking call is made from a coroutine context inherited
    // from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDiscountProgramTable.insertAndReturnId(programTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-row transactional insert for a links row, returning its row id.
  @Override
  public long insertProgramLinks(final DiscountProgramLinksTable programLinksTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDiscountProgramLinksTable.insertAndReturnId(programLinksTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-row transactional insert for an order-amount tier.
  @Override
  public long insertProgramOrderAmountTable(final DiscountProgramOrderAmountTable orderAmountTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDiscountProgramOrderAmountTable.insertAndReturnId(orderAmountTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-row transactional insert for a payment-delay tier.
  @Override
  public long insertProgramPaymentDelayTable(final DiscountProgramPaymentDelayTable paymentDelayTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDiscountProgramPaymentDelayTable.insertAndReturnId(paymentDelayTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and the rows already written are rolled back. An empty list writes nothing and still
  // commits.
  @Override
  public void saveAllDiscountProducts(final List<DiscountProgramResultTemp> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountProgramResultTemp.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default insert body inside withTransaction, so every DAO call that body
  // makes commits or rolls back as one unit. The suspend result is the Long that body returns.
  @Override
  public Object insert(final DiscountProgramEntity entity,
      final Continuation<? super Long> continuation) {
    // The body lives in DefaultImpls because the interface method has one. This instance is passed
    // in so the body's DAO calls come back to these same adapters within the transaction.
    return RoomDatabaseKt.withTransaction(__db, (Function1<Continuation<? super Long>, Object>) (__cont) -> DiscountProgramDao.DefaultImpls.insert(DiscountProgramDao_Impl.this, entity, __cont), continuation);
  }

  // Wraps the interface's default clearDiscountProgram body in one suspending transaction, so the
  // DAO calls it makes succeed or fail together.
  @Override
  public Object clearDiscountProgram(final Continuation<? super Unit> continuation) {
    // Same delegation pattern as insert above. The body's own calls land back on this instance.
    return RoomDatabaseKt.withTransaction(__db, (Function1<Continuation<? super Unit>, Object>) (__cont) -> DiscountProgramDao.DefaultImpls.clearDiscountProgram(DiscountProgramDao_Impl.this, __cont), continuation);
  }

  // Suspending delete of every DiscountProgram row. Passing true tells CoroutinesRoom the callable
  // opens a transaction, so Room runs it on its transaction executor.
  @Override
  public Object clearDiscountProgramTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released after endTransaction in
        // the same finally block. The release happens whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscountProgramTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The suspend function has no real result, so it resumes with Unit.INSTANCE.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDiscountProgramTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same suspending clear for DiscountProgramLinks, with its own shared statement.
  @Override
  public Object clearDiscountProgramLinksTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscountProgramLinksTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDiscountProgramLinksTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same suspending clear for DiscountProgramOrderAmount.
  @Override
  public Object clearDiscountProgramOrderAmountTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscountProgramOrderAmountTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDiscountProgramOrderAmountTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same suspending clear for DiscountProgramPaymentDelay.
  @Override
  public Object clearDiscountProgramPaymentDelayTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscountProgramPaymentDelayTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDiscountProgramPaymentDelayTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking delete of the result rows for one order, program and form. The arguments are bound to
  // slots 1 to 3 in the order of the WHERE clause. A null argument is bound as NULL, and since "=
  // NULL" is never true in SQL, such a call deletes nothing.
  @Override
  public void removeAllDiscountProducts(final String orderHeaderId, final String discountProgramId,
      final String formId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts. The statement is released in the finally
    // below whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllDiscountProducts.acquire();
    int _argIndex = 1;
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
    }
    _argIndex = 2;
    if (discountProgramId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, discountProgramId);
    }
    _argIndex = 3;
    if (formId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, formId);
    }
    // The delete runs in its own short transaction. On an exception, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllDiscountProducts.release(_stmt);
    }
  }

  // Emits every program, ordered by Id, as joined entities that carry their links, order-amount
  // tiers and payment-delay tiers. The Flow re-runs its query whenever one of the four listed
  // tables changes. DiscountProgramResultsTemp is not listed, so writes there do not trigger a new
  // emission.
  @Override
  public Flow<List<DiscountProgramEntity>> getAll() {
    final String _sql = "SELECT * FROM DiscountProgram ORDER BY Id";
    // The query has no arguments, so it takes zero bind slots. The same statement object is reused
    // on every re-run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides which writes wake the Flow. A change to any child table re-emits the
    // whole joined list, not just the affected program.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"DiscountProgramLinks",
        "DiscountProgramOrderAmount","DiscountProgramPaymentDelay","DiscountProgram"}, new Callable<List<DiscountProgramEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<DiscountProgramEntity> call() throws Exception {
        // The parent query and the three child queries run in one transaction, so the joined
        // result reflects a single snapshot even if another write arrives between the reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails at once if the table lacks a column. This differs from
            // the raw-query readers below, which fall back to defaults.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDiscountProgramTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramTypeId");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfContractHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractHeaderId");
            final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfLinkItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkItemTypeId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
            final int _cursorIndexOfAutoUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUse");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
            // One map per child table, each keyed by program Id. Every Id starts with an empty
            // list, which the relationship fetchers then fill in place.
            final ArrayMap<String, ArrayList<DiscountProgramLinksTable>> _collectionLinks = new ArrayMap<String, ArrayList<DiscountProgramLinksTable>>();
            final ArrayMap<String, ArrayList<DiscountProgramOrderAmountTable>> _collectionAmountTables = new ArrayMap<String, ArrayList<DiscountProgramOrderAmountTable>>();
            final ArrayMap<String, ArrayList<DiscountProgramPaymentDelayTable>> _collectionPaymentDelay = new ArrayMap<String, ArrayList<DiscountProgramPaymentDelayTable>>();
            // First pass only registers keys. A repeated Id reuses its existing list, and a NULL
            // Id becomes a null key, which ArrayMap accepts.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<DiscountProgramLinksTable> _tmpLinksCollection = _collectionLinks.get(_tmpKey);
              if (_tmpLinksCollection == null) {
                _tmpLinksCollection = new ArrayList<DiscountProgramLinksTable>();
                _collectionLinks.put(_tmpKey, _tmpLinksCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<DiscountProgramOrderAmountTable> _tmpAmountTablesCollection = _collectionAmountTables.get(_tmpKey_1);
              if (_tmpAmountTablesCollection == null) {
                _tmpAmountTablesCollection = new ArrayList<DiscountProgramOrderAmountTable>();
                _collectionAmountTables.put(_tmpKey_1, _tmpAmountTablesCollection);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              ArrayList<DiscountProgramPaymentDelayTable> _tmpPaymentDelayCollection = _collectionPaymentDelay.get(_tmpKey_2);
              if (_tmpPaymentDelayCollection == null) {
                _tmpPaymentDelayCollection = new ArrayList<DiscountProgramPaymentDelayTable>();
                _collectionPaymentDelay.put(_tmpKey_2, _tmpPaymentDelayCollection);
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0
            // again. Without it, the second pass would see no rows and the result would be empty.
            _cursor.moveToPosition(-1);
            // Each fetcher runs an IN query per batch of Ids against its child table and appends
            // the matching rows into the lists held by the map.
            __fetchRelationshipDiscountProgramLinksAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramLinksTable(_collectionLinks);
            __fetchRelationshipDiscountProgramOrderAmountAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramOrderAmountTable(_collectionAmountTables);
            __fetchRelationshipDiscountProgramPaymentDelayAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramPaymentDelayTable(_collectionPaymentDelay);
            // Sized from the row count. An empty table yields an empty list, and the fetchers
            // above returned at once on their empty key sets.
            final List<DiscountProgramEntity> _result = new ArrayList<DiscountProgramEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DiscountProgramTable _tmpProgramTable;
              // The program table is null only when every column of the row is NULL. A row with at
              // least one non-null column is always built, with each nullable column read as null
              // when empty.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDiscountProgramTypeId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfContractHeaderId) && _cursor.isNull(_cursorIndexOfBeginDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfLinkItemTypeId) && _cursor.isNull(_cursorIndexOfExtId) && _cursor.isNull(_cursorIndexOfAutoUse) && _cursor.isNull(_cursorIndexOfShortName)) {
                _tmpProgramTable = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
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
                final int _tmpDiscountProgramTypeId;
                // Read without a null check because the field is a primitive int.
                _tmpDiscountProgramTypeId = _cursor.getInt(_cursorIndexOfDiscountProgramTypeId);
                final Integer _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                  _tmpPriority = null;
                } else {
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                }
                final String _tmpContractHeaderId;
                if (_cursor.isNull(_cursorIndexOfContractHeaderId)) {
                  _tmpContractHeaderId = null;
                } else {
                  _tmpContractHeaderId = _cursor.getString(_cursorIndexOfContractHeaderId);
                }
                final String _tmpBeginDate;
                if (_cursor.isNull(_cursorIndexOfBeginDate)) {
                  _tmpBeginDate = null;
                } else {
                  _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                  _tmpEndDate = null;
                } else {
                  _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final int _tmpLinkItemTypeId;
                _tmpLinkItemTypeId = _cursor.getInt(_cursorIndexOfLinkItemTypeId);
                final String _tmpExtId;
                if (_cursor.isNull(_cursorIndexOfExtId)) {
                  _tmpExtId = null;
                } else {
                  _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                }
                final boolean _tmpIsAutoUse;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAutoUse);
                // Any non-zero value counts as true, so a stored 2 also reads back as true.
                _tmpIsAutoUse = _tmp != 0;
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                  _tmpShortName = null;
                } else {
                  _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                _tmpProgramTable = new DiscountProgramTable(_tmpId,_tmpName,_tmpDescription,_tmpDiscountProgramTypeId,_tmpPriority,_tmpContractHeaderId,_tmpBeginDate,_tmpEndDate,_tmpLinkItemTypeId,_tmpExtId,_tmpIsAutoUse,_tmpShortName);
              }
              // Child lists come from the maps filled above, looked up again by this row's Id. The
              // empty-list fallback ensures an entity never holds a null child list.
              ArrayList<DiscountProgramLinksTable> _tmpLinksCollection_1 = _collectionLinks.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpLinksCollection_1 == null) {
                _tmpLinksCollection_1 = new ArrayList<DiscountProgramLinksTable>();
              }
              ArrayList<DiscountProgramOrderAmountTable> _tmpAmountTablesCollection_1 = _collectionAmountTables.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpAmountTablesCollection_1 == null) {
                _tmpAmountTablesCollection_1 = new ArrayList<DiscountProgramOrderAmountTable>();
              }
              ArrayList<DiscountProgramPaymentDelayTable> _tmpPaymentDelayCollection_1 = _collectionPaymentDelay.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpPaymentDelayCollection_1 == null) {
                _tmpPaymentDelayCollection_1 = new ArrayList<DiscountProgramPaymentDelayTable>();
              }
              final DiscountProgramEntity _item;
              // Each entity shares its child lists with the maps. Rows with the same Id therefore
              // get the very same list objects.
              _item = new DiscountProgramEntity(_tmpProgramTable,_tmpLinksCollection_1,_tmpAmountTablesCollection_1,_tmpPaymentDelayCollection_1);
              _result.add(_item);
            }
            // Marks the read transaction successful so endTransaction commits it instead of
            // rolling it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in the inner finally, before endTransaction runs in the outer
            // one.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same parent-and-children join as getAll, but for one program. The Flow emits null when no row
  // has the given Id, and re-emits on changes to any of the four listed tables.
  @Override
  public Flow<DiscountProgramEntity> getById(final String discountId) {
    final String _sql = "SELECT * FROM DiscountProgram WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null discountId is bound as NULL. "Id = NULL" never matches, so the Flow then emits null.
    if (discountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, discountId);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"DiscountProgramLinks",
        "DiscountProgramOrderAmount","DiscountProgramPaymentDelay","DiscountProgram"}, new Callable<DiscountProgramEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public DiscountProgramEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDiscountProgramTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramTypeId");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfContractHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractHeaderId");
            final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfLinkItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkItemTypeId");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
            final int _cursorIndexOfAutoUse = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoUse");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
            final ArrayMap<String, ArrayList<DiscountProgramLinksTable>> _collectionLinks = new ArrayMap<String, ArrayList<DiscountProgramLinksTable>>();
            final ArrayMap<String, ArrayList<DiscountProgramOrderAmountTable>> _collectionAmountTables = new ArrayMap<String, ArrayList<DiscountProgramOrderAmountTable>>();
            final ArrayMap<String, ArrayList<DiscountProgramPaymentDelayTable>> _collectionPaymentDelay = new ArrayMap<String, ArrayList<DiscountProgramPaymentDelayTable>>();
            // Every matching row is registered here, though only the first one becomes an entity
            // below.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<DiscountProgramLinksTable> _tmpLinksCollection = _collectionLinks.get(_tmpKey);
              if (_tmpLinksCollection == null) {
                _tmpLinksCollection = new ArrayList<DiscountProgramLinksTable>();
                _collectionLinks.put(_tmpKey, _tmpLinksCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<DiscountProgramOrderAmountTable> _tmpAmountTablesCollection = _collectionAmountTables.get(_tmpKey_1);
              if (_tmpAmountTablesCollection == null) {
                _tmpAmountTablesCollection = new ArrayList<DiscountProgramOrderAmountTable>();
                _collectionAmountTables.put(_tmpKey_1, _tmpAmountTablesCollection);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              ArrayList<DiscountProgramPaymentDelayTable> _tmpPaymentDelayCollection = _collectionPaymentDelay.get(_tmpKey_2);
              if (_tmpPaymentDelayCollection == null) {
                _tmpPaymentDelayCollection = new ArrayList<DiscountProgramPaymentDelayTable>();
                _collectionPaymentDelay.put(_tmpKey_2, _tmpPaymentDelayCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDiscountProgramLinksAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramLinksTable(_collectionLinks);
            __fetchRelationshipDiscountProgramOrderAmountAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramOrderAmountTable(_collectionAmountTables);
            __fetchRelationshipDiscountProgramPaymentDelayAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramPaymentDelayTable(_collectionPaymentDelay);
            final DiscountProgramEntity _result;
            // moveToFirst both moves to row 0 and reports whether any row exists. When it returns
            // false, the result stays null.
            if (_cursor.moveToFirst()) {
              final DiscountProgramTable _tmpProgramTable;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDiscountProgramTypeId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfContractHeaderId) && _cursor.isNull(_cursorIndexOfBeginDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfLinkItemTypeId) && _cursor.isNull(_cursorIndexOfExtId) && _cursor.isNull(_cursorIndexOfAutoUse) && _cursor.isNull(_cursorIndexOfShortName)) {
                _tmpProgramTable = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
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
                final int _tmpDiscountProgramTypeId;
                _tmpDiscountProgramTypeId = _cursor.getInt(_cursorIndexOfDiscountProgramTypeId);
                final Integer _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                  _tmpPriority = null;
                } else {
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                }
                final String _tmpContractHeaderId;
                if (_cursor.isNull(_cursorIndexOfContractHeaderId)) {
                  _tmpContractHeaderId = null;
                } else {
                  _tmpContractHeaderId = _cursor.getString(_cursorIndexOfContractHeaderId);
                }
                final String _tmpBeginDate;
                if (_cursor.isNull(_cursorIndexOfBeginDate)) {
                  _tmpBeginDate = null;
                } else {
                  _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
                }
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                  _tmpEndDate = null;
                } else {
                  _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                final int _tmpLinkItemTypeId;
                _tmpLinkItemTypeId = _cursor.getInt(_cursorIndexOfLinkItemTypeId);
                final String _tmpExtId;
                if (_cursor.isNull(_cursorIndexOfExtId)) {
                  _tmpExtId = null;
                } else {
                  _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                }
                final boolean _tmpIsAutoUse;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAutoUse);
                _tmpIsAutoUse = _tmp != 0;
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                  _tmpShortName = null;
                } else {
                  _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                _tmpProgramTable = new DiscountProgramTable(_tmpId,_tmpName,_tmpDescription,_tmpDiscountProgramTypeId,_tmpPriority,_tmpContractHeaderId,_tmpBeginDate,_tmpEndDate,_tmpLinkItemTypeId,_tmpExtId,_tmpIsAutoUse,_tmpShortName);
              }
              ArrayList<DiscountProgramLinksTable> _tmpLinksCollection_1 = _collectionLinks.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpLinksCollection_1 == null) {
                _tmpLinksCollection_1 = new ArrayList<DiscountProgramLinksTable>();
              }
              ArrayList<DiscountProgramOrderAmountTable> _tmpAmountTablesCollection_1 = _collectionAmountTables.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpAmountTablesCollection_1 == null) {
                _tmpAmountTablesCollection_1 = new ArrayList<DiscountProgramOrderAmountTable>();
              }
              ArrayList<DiscountProgramPaymentDelayTable> _tmpPaymentDelayCollection_1 = _collectionPaymentDelay.get(_cursor.getString(_cursorIndexOfId));
              if (_tmpPaymentDelayCollection_1 == null) {
                _tmpPaymentDelayCollection_1 = new ArrayList<DiscountProgramPaymentDelayTable>();
              }
              // Built only from the first row. Any further rows returned by the query are ignored.
              _result = new DiscountProgramEntity(_tmpProgramTable,_tmpLinksCollection_1,_tmpAmountTablesCollection_1,_tmpPaymentDelayCollection_1);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking delete of chosen products' result rows for one order, program and form. The SQL is
  // rebuilt and compiled on each call because the IN list needs one placeholder per product id.
  // For example, two ids give "productId IN (?,?)", with order, program and form in slots 1 to 3
  // and the products in slots 4 and 5.
  @Override
  public void removeDiscountProducts(final String orderHeaderId, final String discountProgramId,
      final String formId, final String[] productsIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM DiscountProgramResultsTemp WHERE orderHeaderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                                             AND discountProgramId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                                             AND formId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                                                             AND productId IN (");
    // productsIds must not be null: reading length on a null array throws NullPointerException
    // before any SQL is built or run.
    final int _inputSize = productsIds.length;
    // Appends comma-separated "?" marks, one per id. Zero ids append nothing, leaving an empty IN
    // list, which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (orderHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderHeaderId);
    }
    _argIndex = 2;
    if (discountProgramId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, discountProgramId);
    }
    _argIndex = 3;
    if (formId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, formId);
    }
    // Product ids start at slot 4, after the three fixed arguments, and the slot advances by one
    // per element.
    _argIndex = 4;
    for (String _item : productsIds) {
      // A null element is bound as NULL. "productId IN (NULL)" is never true, so that element
      // removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs in its own transaction. An exception before setTransactionSuccessful rolls the delete
    // back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps the rows of a caller-built query into DiscountProgramDto objects. getColumnIndex returns
  // -1 for a column the query does not select. A missing column then becomes null for object
  // fields, 0 for int fields and false for isAutoUse instead of failing. No transaction is opened
  // here.
  @Override
  public List<DiscountProgramDto> getDiscount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfDiscountProgramTypeId = CursorUtil.getColumnIndex(_cursor, "discountProgramTypeId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "priority");
      final int _cursorIndexOfContractHeaderId = CursorUtil.getColumnIndex(_cursor, "contractHeaderId");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndex(_cursor, "beginDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfLinkItemTypeId = CursorUtil.getColumnIndex(_cursor, "linkItemTypeId");
      // selectedInOrder is not a column of the DiscountProgram insert above. It only gets a value
      // when the caller's query selects a column by that name, and otherwise it is 0.
      final int _cursorIndexOfSelectedInOrder = CursorUtil.getColumnIndex(_cursor, "selectedInOrder");
      final int _cursorIndexOfExtId = CursorUtil.getColumnIndex(_cursor, "extId");
      final int _cursorIndexOfAutoUse = CursorUtil.getColumnIndex(_cursor, "isAutoUse");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndex(_cursor, "shortName");
      final List<DiscountProgramDto> _result = new ArrayList<DiscountProgramDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiscountProgramDto _item;
        final String _tmpId;
        if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // A missing column yields 0. A present column is read with getInt without a null check,
        // because the target is a primitive.
        final int _tmpDiscountProgramTypeId;
        if (_cursorIndexOfDiscountProgramTypeId == -1) {
          _tmpDiscountProgramTypeId = 0;
        } else {
          _tmpDiscountProgramTypeId = _cursor.getInt(_cursorIndexOfDiscountProgramTypeId);
        }
        final Integer _tmpPriority;
        if (_cursorIndexOfPriority == -1 || _cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmpContractHeaderId;
        if (_cursorIndexOfContractHeaderId == -1 || _cursor.isNull(_cursorIndexOfContractHeaderId)) {
          _tmpContractHeaderId = null;
        } else {
          _tmpContractHeaderId = _cursor.getString(_cursorIndexOfContractHeaderId);
        }
        final String _tmpBeginDate;
        if (_cursorIndexOfBeginDate == -1 || _cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
        }
        final String _tmpEndDate;
        if (_cursorIndexOfEndDate == -1 || _cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpLinkItemTypeId;
        if (_cursorIndexOfLinkItemTypeId == -1) {
          _tmpLinkItemTypeId = 0;
        } else {
          _tmpLinkItemTypeId = _cursor.getInt(_cursorIndexOfLinkItemTypeId);
        }
        final int _tmpSelectedInOrder;
        if (_cursorIndexOfSelectedInOrder == -1) {
          _tmpSelectedInOrder = 0;
        } else {
          _tmpSelectedInOrder = _cursor.getInt(_cursorIndexOfSelectedInOrder);
        }
        final String _tmpExtId;
        if (_cursorIndexOfExtId == -1 || _cursor.isNull(_cursorIndexOfExtId)) {
          _tmpExtId = null;
        } else {
          _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
        }
        // A missing isAutoUse column gives false. A present one is true for any non-zero value.
        final boolean _tmpIsAutoUse;
        if (_cursorIndexOfAutoUse == -1) {
          _tmpIsAutoUse = false;
        } else {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAutoUse);
          _tmpIsAutoUse = _tmp != 0;
        }
        final String _tmpShortName;
        if (_cursorIndexOfShortName == -1 || _cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item = new DiscountProgramDto(_tmpId,_tmpName,_tmpDescription,_tmpDiscountProgramTypeId,_tmpPriority,_tmpContractHeaderId,_tmpBeginDate,_tmpEndDate,_tmpLinkItemTypeId,_tmpSelectedInOrder,_tmpExtId,_tmpIsAutoUse,_tmpShortName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first row of the caller's query as a DiscountProgramTT, or null when the query
  // returns no rows. Any later rows are ignored.
  @Override
  public DiscountProgramTT getDiscountProgramTT(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // moveToFirst positions the cursor on row 0 before the converter reads that row's columns.
      if(_cursor.moveToFirst()) {
        return __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityDiscountProgramTT(_cursor);
      }  else  {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps a caller-built query to DiscountProgramTargetsDto objects by fixed column names "Id",
  // "Name", "min", "max" and "discount". The caller's SQL must alias its columns to these names. A
  // missing numeric column defaults to 0.0 rather than failing.
  @Override
  public List<DiscountProgramTargetsDto> getLinks(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "Name");
      // The first numeric DTO argument is read from the column named "min".
      final int _cursorIndexOfSum = CursorUtil.getColumnIndex(_cursor, "min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndex(_cursor, "max");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final List<DiscountProgramTargetsDto> _result = new ArrayList<DiscountProgramTargetsDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiscountProgramTargetsDto _item;
        final String _tmpId;
        if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The numeric fields are primitive doubles and are read without a null check when their
        // column exists.
        final double _tmpSum;
        if (_cursorIndexOfSum == -1) {
          _tmpSum = 0.0;
        } else {
          _tmpSum = _cursor.getDouble(_cursorIndexOfSum);
        }
        final double _tmpMax;
        if (_cursorIndexOfMax == -1) {
          _tmpMax = 0.0;
        } else {
          _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        }
        final double _tmpDiscount;
        if (_cursorIndexOfDiscount == -1) {
          _tmpDiscount = 0.0;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item = new DiscountProgramTargetsDto(_tmpId,_tmpName,_tmpSum,_tmpMax,_tmpDiscount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps a caller-built query to product-and-discount pairs from the columns "Id" and "discount".
  // discount stays null when that column is missing or NULL, which keeps "no value" distinct from
  // 0.0.
  @Override
  public List<DiscountProgramProductDto> getProducts(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(_cursor, "Id");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
      final List<DiscountProgramProductDto> _result = new ArrayList<DiscountProgramProductDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiscountProgramProductDto _item;
        final String _tmpProductId;
        if (_cursorIndexOfProductId == -1 || _cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final Double _tmpDiscount;
        if (_cursorIndexOfDiscount == -1 || _cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item = new DiscountProgramProductDto(_tmpProductId,_tmpDiscount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in _map with the DiscountProgramLinks rows whose discountProgramId equals that
  // list's key. The lists are filled in place, so callers see the rows through the map they
  // already hold.
  private void __fetchRelationshipDiscountProgramLinksAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramLinksTable(
      @NonNull final ArrayMap<String, ArrayList<DiscountProgramLinksTable>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all, and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement may bind. Key sets larger than
    // MAX_BIND_PARAMETER_CNT are cut into chunks of that size, and each chunk is fetched by a
    // recursive call. If the cap is 999, 2100 keys give calls with 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DiscountProgramLinksTable>> _tmpInnerMap = new ArrayMap<String, ArrayList<DiscountProgramLinksTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so rows appended by the recursive
        // call reach the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDiscountProgramLinksAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramLinksTable(_tmpInnerMap);
          // A fresh map after each full chunk keeps every recursive call at or under the cap.
          _tmpInnerMap = new ArrayMap<String, ArrayList<DiscountProgramLinksTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the key count is an exact multiple of the cap,
      // _tmpIndex is 0 here and nothing remains.
      if (_tmpIndex > 0) {
        __fetchRelationshipDiscountProgramLinksAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramLinksTable(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`discountProgramId`,`discount` FROM `DiscountProgramLinks` WHERE `discountProgramId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, one per placeholder. A null key binds NULL, which matches
    // no row under IN.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here. In getAll and getById, this query runs inside the caller's
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "discountProgramId");
      // If the result lacks a discountProgramId column, no row can be tied to a key, so every list
      // stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row is added only when its discountProgramId is a key of this map. Rows for other keys
        // are skipped.
        final ArrayList<DiscountProgramLinksTable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DiscountProgramLinksTable _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpDiscountProgramId;
          if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
            _tmpDiscountProgramId = null;
          } else {
            _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
          }
          final Double _tmpDiscount;
          if (_cursor.isNull(_cursorIndexOfDiscount)) {
            _tmpDiscount = null;
          } else {
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
          }
          _item_1 = new DiscountProgramLinksTable(_tmpId,_tmpDiscountProgramId,_tmpDiscount);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batched in-place fill for DiscountProgramOrderAmount rows. The query has no ORDER BY, so
  // the order of tiers within each list is not set by the query.
  private void __fetchRelationshipDiscountProgramOrderAmountAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramOrderAmountTable(
      @NonNull final ArrayMap<String, ArrayList<DiscountProgramOrderAmountTable>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking as the links fetcher: keys beyond the bind-parameter cap are split and fetched
    // by recursive calls sharing the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DiscountProgramOrderAmountTable>> _tmpInnerMap = new ArrayMap<String, ArrayList<DiscountProgramOrderAmountTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDiscountProgramOrderAmountAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramOrderAmountTable(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DiscountProgramOrderAmountTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDiscountProgramOrderAmountAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramOrderAmountTable(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One IN placeholder per key, followed by the same key binding as the links fetcher.
    _stringBuilder.append("SELECT `id`,`discountProgramId`,`sumMin`,`sumMax`,`discount` FROM `DiscountProgramOrderAmount` WHERE `discountProgramId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the key column no row can be matched, so the method returns and leaves the lists
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "discountProgramId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
      final int _cursorIndexOfSumMin = CursorUtil.getColumnIndexOrThrow(_cursor, "sumMin");
      final int _cursorIndexOfSumMax = CursorUtil.getColumnIndexOrThrow(_cursor, "sumMax");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DiscountProgramOrderAmountTable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DiscountProgramOrderAmountTable _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpDiscountProgramId;
          if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
            _tmpDiscountProgramId = null;
          } else {
            _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
          }
          final double _tmpSumMin;
          // sumMin, sumMax and discount are read as doubles without null checks, matching the
          // primitive fields the adapter always writes.
          _tmpSumMin = _cursor.getDouble(_cursorIndexOfSumMin);
          final double _tmpSumMax;
          _tmpSumMax = _cursor.getDouble(_cursorIndexOfSumMax);
          final double _tmpDiscount;
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
          _item_1 = new DiscountProgramOrderAmountTable(_tmpId,_tmpDiscountProgramId,_tmpSumMin,_tmpSumMax,_tmpDiscount);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batched in-place fill for DiscountProgramPaymentDelay rows, also without ORDER BY.
  private void __fetchRelationshipDiscountProgramPaymentDelayAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramPaymentDelayTable(
      @NonNull final ArrayMap<String, ArrayList<DiscountProgramPaymentDelayTable>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keys beyond the bind-parameter cap are again chunked, with the last partial chunk sent after
    // the loop.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DiscountProgramPaymentDelayTable>> _tmpInnerMap = new ArrayMap<String, ArrayList<DiscountProgramPaymentDelayTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDiscountProgramPaymentDelayAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramPaymentDelayTable(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DiscountProgramPaymentDelayTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipDiscountProgramPaymentDelayAseffieAppComRenbevioMainCleanDataLocalEntityDiscountProgramPaymentDelayTable(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One IN placeholder per key, bound in key-set order.
    _stringBuilder.append("SELECT `id`,`discountProgramId`,`daysMin`,`daysMax`,`discount` FROM `DiscountProgramPaymentDelay` WHERE `discountProgramId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without discountProgramId leaves all lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "discountProgramId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
      final int _cursorIndexOfDaysMin = CursorUtil.getColumnIndexOrThrow(_cursor, "daysMin");
      final int _cursorIndexOfDaysMax = CursorUtil.getColumnIndexOrThrow(_cursor, "daysMax");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DiscountProgramPaymentDelayTable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DiscountProgramPaymentDelayTable _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpDiscountProgramId;
          if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
            _tmpDiscountProgramId = null;
          } else {
            _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
          }
          final int _tmpDaysMin;
          // Day bounds are read as ints, and the discount as a double, all without null checks.
          _tmpDaysMin = _cursor.getInt(_cursorIndexOfDaysMin);
          final int _tmpDaysMax;
          _tmpDaysMax = _cursor.getInt(_cursorIndexOfDaysMax);
          final double _tmpDiscount;
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
          _item_1 = new DiscountProgramPaymentDelayTable(_tmpId,_tmpDiscountProgramId,_tmpDaysMin,_tmpDaysMax,_tmpDiscount);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds a DiscountProgramTT from the cursor's current row. Each column is looked up by name,
  // and a missing or NULL column yields null, since all four fields here are nullable types.
  private DiscountProgramTT __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityDiscountProgramTT(
      @NonNull final Cursor cursor) {
    final int _columnIndexOfDiscountProgramId = cursor.getColumnIndex("discountProgramId");
    final int _columnIndexOfTtExtId = cursor.getColumnIndex("ttExtId");
    final int _columnIndexOfTotalLimit = cursor.getColumnIndex("totalLimit");
    final int _columnIndexOfUsedLimit = cursor.getColumnIndex("usedLimit");
    final String _cursorDiscountProgramId;
    if (_columnIndexOfDiscountProgramId == -1 || cursor.isNull(_columnIndexOfDiscountProgramId)) {
      _cursorDiscountProgramId = null;
    } else {
      _cursorDiscountProgramId = cursor.getString(_columnIndexOfDiscountProgramId);
    }
    final String _cursorTtExtId;
    if (_columnIndexOfTtExtId == -1 || cursor.isNull(_columnIndexOfTtExtId)) {
      _cursorTtExtId = null;
    } else {
      _cursorTtExtId = cursor.getString(_columnIndexOfTtExtId);
    }
    final Integer _cursorTotalLimit;
    // The limits are boxed Integers, so an absent value stays null rather than becoming 0.
    if (_columnIndexOfTotalLimit == -1 || cursor.isNull(_columnIndexOfTotalLimit)) {
      _cursorTotalLimit = null;
    } else {
      _cursorTotalLimit = cursor.getInt(_columnIndexOfTotalLimit);
    }
    final Integer _cursorUsedLimit;
    if (_columnIndexOfUsedLimit == -1 || cursor.isNull(_columnIndexOfUsedLimit)) {
      _cursorUsedLimit = null;
    } else {
      _cursorUsedLimit = cursor.getInt(_columnIndexOfUsedLimit);
    }
    return new DiscountProgramTT(_cursorDiscountProgramId,_cursorTtExtId,_cursorTotalLimit,_cursorUsedLimit);
  }

  // Returns an empty list: every column this DAO reads or writes maps directly to a String, number
  // or boolean, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
