/*
 * Write-only Room storage for the SubCategories table, with string columns id, categoryId and
 * name. The only operations are a bulk insert-or-replace and a clear of the whole table, each run
 * in a single transaction on the shared RoomDatabase. Before starting, both operations assert that
 * no suspending transaction is open on the thread.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoriesDao_Impl implements SubCategoriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubCategoriesEntity> __insertionAdapterOfSubCategoriesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearSubCategoriesTable;

  public SubCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategoriesEntity = new EntityInsertionAdapter<SubCategoriesEntity>(__db) {
      @Override
      public String createQuery() {
        // On a clash with an existing unique key, OR REPLACE swaps in the new row instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `SubCategories` (`id`,`categoryId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategoriesEntity value) {
        // Null fields bind as SQL NULL. Parameter order is id, categoryId, name, as in the query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    // This delete is built once and shared; clearSubCategoriesTable borrows and returns it.
    this.__preparedStmtOfClearSubCategoriesTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From subCategories";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<SubCategoriesEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a thrown insert rolls back the items already
      // written.
      __insertionAdapterOfSubCategoriesEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSubCategoriesTable() {
    __db.assertNotSuspendingTransaction();
    // The release in finally returns the statement even if executeUpdateDelete throws.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
