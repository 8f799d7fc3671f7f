/*
 * Stores and reads product rows in the `Products` SQLite table through Room, as the implementation
 * of `ProductsDao`. Writes (`insert`, `insertList`, `clearTable`) run at once on the caller's
 * thread, each inside its own transaction on the shared `RoomDatabase`. Reads (`getAll`,
 * `getById`) return a `Flow` that runs the query again whenever Room marks the `Products` table as
 * changed, so every write through this database reaches active collectors. Rows become entities
 * through one fixed 30-column mapping: the insert statement's column list, the bind indexes, the
 * cursor column lookups and the `ProductsEntity` constructor arguments all follow the same order
 * and types.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. The class keeps one
 * insertion adapter and one shared delete statement, both built in the constructor and reused on
 * every call, so they must be created before any method runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDao_Impl implements ProductsDao {
  // Database that owns every transaction, query and table-invalidation event used here. The `Flow`
  // results depend on it to learn that `Products` has changed.
  private final RoomDatabase __db;

  // Reused insert helper whose statement uses `INSERT OR REPLACE`. A row that breaks a unique or
  // primary-key constraint on the table is deleted and the new row is written in its place,
  // instead of the insert failing.
  private final EntityInsertionAdapter<ProductsEntity> __insertionAdapterOfProductsEntity;

  // Pooled `DELETE FROM Products` statement. Callers must pair each `acquire()` with a `release()`
  // so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds both reusable statements against the given database. This does not touch the table, so
  // the DAO can be created before the database is opened for writes.
  public ProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the per-entity binding. The adapter itself
    // runs the statement for one entity or for each element of a list.
    this.__insertionAdapterOfProductsEntity = new EntityInsertionAdapter<ProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // The 30 column names and the 30 placeholders must stay in the same order as the bind
        // indexes below. Example: `ExtID` is the second column, so `bind` writes `getExtId()` to
        // index 2. Adding a column means changing this list, the bind indexes and the cursor
        // mapping together.
        return "INSERT OR REPLACE INTO `Products` (`ProductId`,`ExtID`,`Name`,`SubBrandId`,`PerPack`,`PerCase`,`PerPall`,`UnitWeight`,`Volume`,`ShelfLife`,`ItemTax`,`ItemExt`,`License`,`EAN`,`PhotoName`,`PhotoChangeDateTime`,`UnitFactor`,`CategoryName`,`FindName`,`IsNew`,`UnitId`,`Quantity`,`GroupId`,`CategoryId`,`SortId`,`ManufacturerId`,`BrandId`,`Multiplicity`,`SubCategoryId`,`SubCategoryLineId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductsEntity value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        if (value.getExtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExtId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getSubBrandId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubBrandId());
        }
        // `PerPack` is bound as a double, while the neighbouring `PerCase` and `PerPall` are bound
        // as longs. The read side also uses `getDouble` for this one and `getInt` for the other
        // two.
        if (value.getPerPack() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPerPack());
        }
        if (value.getPerCase() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPerCase());
        }
        if (value.getPerPall() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPerPall());
        }
        if (value.getUnitWeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getUnitWeight());
        }
        if (value.getVolume() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVolume());
        }
        if (value.getShelfLife() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getShelfLife());
        }
        if (value.getItemTax() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getItemTax());
        }
        if (value.getItemExt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemExt());
        }
        if (value.getLicense() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLicense());
        }
        if (value.getEAN() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEAN());
        }
        if (value.getPhotoName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhotoName());
        }
        // `PhotoChangeDateTime` is stored as a double and read back with `getDouble`, so it keeps
        // any fractional part.
        if (value.getPhotoChangeDateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getPhotoChangeDateTime());
        }
        if (value.getUnitFactor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUnitFactor());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoryName());
        }
        if (value.getFindName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFindName());
        }
        // SQLite has no boolean type, so `isNew` is turned into an integer with three states.
        // `true` becomes 1, `false` becomes 0, and null stays NULL, so "unknown" is not merged
        // into `false`.
        final Integer _tmp;
        if (value.isNew() == null) {
          _tmp = null;
        } else {
          _tmp = value.isNew() ? 1 : 0;
        }
        // `bindLong` needs a primitive, so the null case is handled first. Unboxing a null `_tmp`
        // would throw `NullPointerException`.
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp);
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getUnitId());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getQuantity());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGroupId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCategoryId());
        }
        if (value.getSortId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getSortId());
        }
        if (value.getManufacturerId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getManufacturerId());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBrandId());
        }
        if (value.getMultiplicity() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getMultiplicity());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSubCategoryId());
        }
        // Index 30 is the last placeholder. The number of bound indexes must equal the `?` count
        // in `createQuery`, or statement execution fails.
        if (value.getSubCategoryLineId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSubCategoryLineId());
        }
      }
    };
    // Shared statement for emptying the table. It has no placeholders, so it can be reused without
    // rebinding.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No `WHERE` clause, so every row in `Products` is removed.
        final String _query = "DELETE FROM Products";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProductsEntity entity) {
    // Blocking writes are refused while a coroutine-based transaction is active on this thread.
    // Without this check, the direct transaction below could interleave with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rowid is captured inside the transaction so it matches the committed row.
      long _result = __insertionAdapterOfProductsEntity.insertAndReturnId(entity);
      // Marks the transaction for commit. If the insert throws, this line is skipped and the
      // `finally` block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction in `finally` means an exception can never leave the database stuck
      // inside an open transaction. Without the success mark, this call rolls the work back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ProductsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its statement once per element, in list order. When two
      // elements conflict on a key, the later one wins because of `OR REPLACE`.
      __insertionAdapterOfProductsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts and returned only after it ends, so
    // no other caller can use it while this delete runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by this call but ignored. The method reports only
      // success or an exception.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in `finally` keeps the pool usable even when the delete throws.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<ProductsEntity>> getAll() {
    // SQLite matches column names without regard to case, so `productId` here refers to the
    // `ProductId` column.
    final String _sql = "SELECT * FROM Products ORDER BY productId";
    // One query object is held for the life of the returned `Flow`. It is re-run on every emission
    // and released only through `finalize` below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what Room watches. A commit that touches `Products` triggers a new
    // `call()`, and the `false` argument runs each read outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Products"}, new Callable<List<ProductsEntity>>() {
      @Override
      public List<ProductsEntity> call() throws Exception {
        // Opens a cursor directly on the database. The `false` flag asks Room not to copy the
        // result into memory first, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. If a named
          // column is absent, `getColumnIndexOrThrow` throws `IllegalArgumentException`, so a
          // schema that lacks a column fails at the first query.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfSubBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubBrandId");
          final int _cursorIndexOfPerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "PerPack");
          final int _cursorIndexOfPerCase = CursorUtil.getColumnIndexOrThrow(_cursor, "PerCase");
          final int _cursorIndexOfPerPall = CursorUtil.getColumnIndexOrThrow(_cursor, "PerPall");
          final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitWeight");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "Volume");
          final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "ShelfLife");
          final int _cursorIndexOfItemTax = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTax");
          final int _cursorIndexOfItemExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemExt");
          final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "License");
          final int _cursorIndexOfEAN = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
          final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoName");
          final int _cursorIndexOfPhotoChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoChangeDateTime");
          final int _cursorIndexOfUnitFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitFactor");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
          final int _cursorIndexOfFindName = CursorUtil.getColumnIndexOrThrow(_cursor, "FindName");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNew");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "SortId");
          final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ManufacturerId");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
          final int _cursorIndexOfMultiplicity = CursorUtil.getColumnIndexOrThrow(_cursor, "Multiplicity");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
          final int _cursorIndexOfSubCategoryLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryLineId");
          // The list is sized to the row count so it does not grow during the loop. An empty table
          // yields an empty list, never null.
          final List<ProductsEntity> _result = new ArrayList<ProductsEntity>(_cursor.getCount());
          // Builds one entity per row in cursor order, which is `productId` order because of the
          // `ORDER BY`.
          while(_cursor.moveToNext()) {
            final ProductsEntity _item;
            final String _tmpProductId;
            // Each column is checked with `isNull` before it is read, because `getInt`/`getDouble`
            // would turn NULL into 0. This keeps "missing" apart from a real zero or empty value
            // for every field.
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpSubBrandId;
            if (_cursor.isNull(_cursorIndexOfSubBrandId)) {
              _tmpSubBrandId = null;
            } else {
              _tmpSubBrandId = _cursor.getString(_cursorIndexOfSubBrandId);
            }
            // Fractional columns (`PerPack`, `UnitWeight`, `ItemTax`, `PhotoChangeDateTime`,
            // `Quantity`) are read with `getDouble`, matching their `bindDouble` writes.
            final Double _tmpPerPack;
            if (_cursor.isNull(_cursorIndexOfPerPack)) {
              _tmpPerPack = null;
            } else {
              _tmpPerPack = _cursor.getDouble(_cursorIndexOfPerPack);
            }
            final Integer _tmpPerCase;
            if (_cursor.isNull(_cursorIndexOfPerCase)) {
              _tmpPerCase = null;
            } else {
              _tmpPerCase = _cursor.getInt(_cursorIndexOfPerCase);
            }
            final Integer _tmpPerPall;
            if (_cursor.isNull(_cursorIndexOfPerPall)) {
              _tmpPerPall = null;
            } else {
              _tmpPerPall = _cursor.getInt(_cursorIndexOfPerPall);
            }
            final Double _tmpUnitWeight;
            if (_cursor.isNull(_cursorIndexOfUnitWeight)) {
              _tmpUnitWeight = null;
            } else {
              _tmpUnitWeight = _cursor.getDouble(_cursorIndexOfUnitWeight);
            }
            final Integer _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            }
            final Integer _tmpShelfLife;
            if (_cursor.isNull(_cursorIndexOfShelfLife)) {
              _tmpShelfLife = null;
            } else {
              _tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
            }
            final Double _tmpItemTax;
            if (_cursor.isNull(_cursorIndexOfItemTax)) {
              _tmpItemTax = null;
            } else {
              _tmpItemTax = _cursor.getDouble(_cursorIndexOfItemTax);
            }
            final String _tmpItemExt;
            if (_cursor.isNull(_cursorIndexOfItemExt)) {
              _tmpItemExt = null;
            } else {
              _tmpItemExt = _cursor.getString(_cursorIndexOfItemExt);
            }
            final String _tmpLicense;
            if (_cursor.isNull(_cursorIndexOfLicense)) {
              _tmpLicense = null;
            } else {
              _tmpLicense = _cursor.getString(_cursorIndexOfLicense);
            }
            final String _tmpEAN;
            if (_cursor.isNull(_cursorIndexOfEAN)) {
              _tmpEAN = null;
            } else {
              _tmpEAN = _cursor.getString(_cursorIndexOfEAN);
            }
            final String _tmpPhotoName;
            if (_cursor.isNull(_cursorIndexOfPhotoName)) {
              _tmpPhotoName = null;
            } else {
              _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
            }
            final Double _tmpPhotoChangeDateTime;
            if (_cursor.isNull(_cursorIndexOfPhotoChangeDateTime)) {
              _tmpPhotoChangeDateTime = null;
            } else {
              _tmpPhotoChangeDateTime = _cursor.getDouble(_cursorIndexOfPhotoChangeDateTime);
            }
            final Integer _tmpUnitFactor;
            if (_cursor.isNull(_cursorIndexOfUnitFactor)) {
              _tmpUnitFactor = null;
            } else {
              _tmpUnitFactor = _cursor.getInt(_cursorIndexOfUnitFactor);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpFindName;
            if (_cursor.isNull(_cursorIndexOfFindName)) {
              _tmpFindName = null;
            } else {
              _tmpFindName = _cursor.getString(_cursorIndexOfFindName);
            }
            // Reverses the boolean encoding used in `bind`. NULL gives null, 0 gives `false`, and
            // any other integer gives `true`. For example, a stored 2 still reads as `true`.
            final Boolean _tmpIsNew;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            }
            if (_tmp == null) {
              _tmpIsNew = null;
            } else {
              _tmpIsNew = _tmp != 0;
            }
            final Integer _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            }
            final Double _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final Integer _tmpSortId;
            if (_cursor.isNull(_cursorIndexOfSortId)) {
              _tmpSortId = null;
            } else {
              _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            }
            final String _tmpManufacturerId;
            if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
              _tmpManufacturerId = null;
            } else {
              _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final Integer _tmpMultiplicity;
            if (_cursor.isNull(_cursorIndexOfMultiplicity)) {
              _tmpMultiplicity = null;
            } else {
              _tmpMultiplicity = _cursor.getInt(_cursorIndexOfMultiplicity);
            }
            final String _tmpSubCategoryId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
              _tmpSubCategoryId = null;
            } else {
              _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
            }
            final String _tmpSubCategoryLineId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryLineId)) {
              _tmpSubCategoryLineId = null;
            } else {
              _tmpSubCategoryLineId = _cursor.getString(_cursorIndexOfSubCategoryLineId);
            }
            // Arguments are positional, so their order must match `ProductsEntity`'s constructor
            // exactly. Two adjacent `String` parameters swapped here would still compile but
            // silently mix up the fields.
            _item = new ProductsEntity(_tmpProductId,_tmpExtId,_tmpProductName,_tmpSubBrandId,_tmpPerPack,_tmpPerCase,_tmpPerPall,_tmpUnitWeight,_tmpVolume,_tmpShelfLife,_tmpItemTax,_tmpItemExt,_tmpLicense,_tmpEAN,_tmpPhotoName,_tmpPhotoChangeDateTime,_tmpUnitFactor,_tmpCategoryName,_tmpFindName,_tmpIsNew,_tmpUnitId,_tmpQuantity,_tmpGroupId,_tmpCategoryId,_tmpSortId,_tmpManufacturerId,_tmpBrandId,_tmpMultiplicity,_tmpSubCategoryId,_tmpSubCategoryLineId);
            _result.add(_item);
          }
          // The list for this emission is complete. The `Flow` passes it to the collector, and the
          // next invalidation builds a new list.
          return _result;
        } finally {
          // The cursor is closed after every run, including when the mapping throws, so repeated
          // re-queries do not leak cursors.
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
  public Flow<ProductsEntity> getById(final String id) {
    final String _sql = "SELECT * FROM Products WHERE ProductId = ?";
    // The second argument reserves one bind slot for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because `ProductId = NULL` never evaluates true in SQL, such
    // a query matches no rows and the flow emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This watches the whole `Products` table, not only the matching row. A write to any product
    // triggers a new query and a new emission, even if this row did not change.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Products"}, new Callable<ProductsEntity>() {
      @Override
      public ProductsEntity call() throws Exception {
        // The same bound query is run on each emission, so the id stays fixed for the life of the
        // returned `Flow`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name, as in `getAll`. A missing column throws before
          // any row is read.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfSubBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubBrandId");
          final int _cursorIndexOfPerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "PerPack");
          final int _cursorIndexOfPerCase = CursorUtil.getColumnIndexOrThrow(_cursor, "PerCase");
          final int _cursorIndexOfPerPall = CursorUtil.getColumnIndexOrThrow(_cursor, "PerPall");
          final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitWeight");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "Volume");
          final int _cursorIndexOfShelfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "ShelfLife");
          final int _cursorIndexOfItemTax = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemTax");
          final int _cursorIndexOfItemExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemExt");
          final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "License");
          final int _cursorIndexOfEAN = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
          final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoName");
          final int _cursorIndexOfPhotoChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoChangeDateTime");
          final int _cursorIndexOfUnitFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitFactor");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
          final int _cursorIndexOfFindName = CursorUtil.getColumnIndexOrThrow(_cursor, "FindName");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNew");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "SortId");
          final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ManufacturerId");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandId");
          final int _cursorIndexOfMultiplicity = CursorUtil.getColumnIndexOrThrow(_cursor, "Multiplicity");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
          final int _cursorIndexOfSubCategoryLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryLineId");
          final ProductsEntity _result;
          // Only the first row is mapped. Any further matching rows are ignored, and an empty
          // result skips to the null branch.
          if(_cursor.moveToFirst()) {
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpExtId;
            if (_cursor.isNull(_cursorIndexOfExtId)) {
              _tmpExtId = null;
            } else {
              _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpSubBrandId;
            if (_cursor.isNull(_cursorIndexOfSubBrandId)) {
              _tmpSubBrandId = null;
            } else {
              _tmpSubBrandId = _cursor.getString(_cursorIndexOfSubBrandId);
            }
            final Double _tmpPerPack;
            if (_cursor.isNull(_cursorIndexOfPerPack)) {
              _tmpPerPack = null;
            } else {
              _tmpPerPack = _cursor.getDouble(_cursorIndexOfPerPack);
            }
            final Integer _tmpPerCase;
            if (_cursor.isNull(_cursorIndexOfPerCase)) {
              _tmpPerCase = null;
            } else {
              _tmpPerCase = _cursor.getInt(_cursorIndexOfPerCase);
            }
            final Integer _tmpPerPall;
            if (_cursor.isNull(_cursorIndexOfPerPall)) {
              _tmpPerPall = null;
            } else {
              _tmpPerPall = _cursor.getInt(_cursorIndexOfPerPall);
            }
            final Double _tmpUnitWeight;
            if (_cursor.isNull(_cursorIndexOfUnitWeight)) {
              _tmpUnitWeight = null;
            } else {
              _tmpUnitWeight = _cursor.getDouble(_cursorIndexOfUnitWeight);
            }
            final Integer _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            }
            final Integer _tmpShelfLife;
            if (_cursor.isNull(_cursorIndexOfShelfLife)) {
              _tmpShelfLife = null;
            } else {
              _tmpShelfLife = _cursor.getInt(_cursorIndexOfShelfLife);
            }
            final Double _tmpItemTax;
            if (_cursor.isNull(_cursorIndexOfItemTax)) {
              _tmpItemTax = null;
            } else {
              _tmpItemTax = _cursor.getDouble(_cursorIndexOfItemTax);
            }
            final String _tmpItemExt;
            if (_cursor.isNull(_cursorIndexOfItemExt)) {
              _tmpItemExt = null;
            } else {
              _tmpItemExt = _cursor.getString(_cursorIndexOfItemExt);
            }
            final String _tmpLicense;
            if (_cursor.isNull(_cursorIndexOfLicense)) {
              _tmpLicense = null;
            } else {
              _tmpLicense = _cursor.getString(_cursorIndexOfLicense);
            }
            final String _tmpEAN;
            if (_cursor.isNull(_cursorIndexOfEAN)) {
              _tmpEAN = null;
            } else {
              _tmpEAN = _cursor.getString(_cursorIndexOfEAN);
            }
            final String _tmpPhotoName;
            if (_cursor.isNull(_cursorIndexOfPhotoName)) {
              _tmpPhotoName = null;
            } else {
              _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
            }
            final Double _tmpPhotoChangeDateTime;
            if (_cursor.isNull(_cursorIndexOfPhotoChangeDateTime)) {
              _tmpPhotoChangeDateTime = null;
            } else {
              _tmpPhotoChangeDateTime = _cursor.getDouble(_cursorIndexOfPhotoChangeDateTime);
            }
            final Integer _tmpUnitFactor;
            if (_cursor.isNull(_cursorIndexOfUnitFactor)) {
              _tmpUnitFactor = null;
            } else {
              _tmpUnitFactor = _cursor.getInt(_cursorIndexOfUnitFactor);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpFindName;
            if (_cursor.isNull(_cursorIndexOfFindName)) {
              _tmpFindName = null;
            } else {
              _tmpFindName = _cursor.getString(_cursorIndexOfFindName);
            }
            // The same three-state decoding as in `getAll`: NULL becomes null, 0 becomes `false`,
            // and anything else becomes `true`.
            final Boolean _tmpIsNew;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            }
            if (_tmp == null) {
              _tmpIsNew = null;
            } else {
              _tmpIsNew = _tmp != 0;
            }
            final Integer _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            }
            final Double _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final Integer _tmpSortId;
            if (_cursor.isNull(_cursorIndexOfSortId)) {
              _tmpSortId = null;
            } else {
              _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            }
            final String _tmpManufacturerId;
            if (_cursor.isNull(_cursorIndexOfManufacturerId)) {
              _tmpManufacturerId = null;
            } else {
              _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final Integer _tmpMultiplicity;
            if (_cursor.isNull(_cursorIndexOfMultiplicity)) {
              _tmpMultiplicity = null;
            } else {
              _tmpMultiplicity = _cursor.getInt(_cursorIndexOfMultiplicity);
            }
            final String _tmpSubCategoryId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
              _tmpSubCategoryId = null;
            } else {
              _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
            }
            final String _tmpSubCategoryLineId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryLineId)) {
              _tmpSubCategoryLineId = null;
            } else {
              _tmpSubCategoryLineId = _cursor.getString(_cursorIndexOfSubCategoryLineId);
            }
            // Uses the same positional constructor call as `getAll`. The two mappings must be
            // changed together.
            _result = new ProductsEntity(_tmpProductId,_tmpExtId,_tmpProductName,_tmpSubBrandId,_tmpPerPack,_tmpPerCase,_tmpPerPall,_tmpUnitWeight,_tmpVolume,_tmpShelfLife,_tmpItemTax,_tmpItemExt,_tmpLicense,_tmpEAN,_tmpPhotoName,_tmpPhotoChangeDateTime,_tmpUnitFactor,_tmpCategoryName,_tmpFindName,_tmpIsNew,_tmpUnitId,_tmpQuantity,_tmpGroupId,_tmpCategoryId,_tmpSortId,_tmpManufacturerId,_tmpBrandId,_tmpMultiplicity,_tmpSubCategoryId,_tmpSubCategoryLineId);
          } else {
            // No matching row yields null rather than an exception, so collectors must handle a
            // missing product.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether or not a row was found or the mapping threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no registered type converters. The only non-native type, the
  // `isNew` boolean, is converted inline in `bind` and in the cursor mapping.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
