/*
 * Writes SubCategoryLines rows through Room: insertList stores a batch with INSERT OR REPLACE in
 * one transaction, and clearSubCategoriesTable deletes every row. Both statements are built once
 * from the constructor's database handle and reused on every call.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoryLinesDao_Impl implements SubCategoryLinesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubCategoryLinesEntity> __insertionAdapterOfSubCategoryLinesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearSubCategoriesTable;

  public SubCategoryLinesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategoryLinesEntity = new EntityInsertionAdapter<SubCategoryLinesEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with a stored one replaces it instead of aborting the batch.
        return "INSERT OR REPLACE INTO `SubCategoryLines` (`id`,`subCategoryId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoryLinesEntity value) {
        // A null getter result is bound as SQL NULL, since bindString does not accept null;
        // indexes are 1-based and follow the INSERT column order.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfClearSubCategoriesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubCategoryLines";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<SubCategoryLinesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is written inside this one transaction, so a failure on any of them rolls
      // back the whole list.
      __insertionAdapterOfSubCategoryLinesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSubCategoriesTable() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed from the shared statement and returned in finally after the
    // transaction ends, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSubCategoriesTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSubCategoriesTable.release(_stmt);
    }
  }

  // No type converters are needed because every column is a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
