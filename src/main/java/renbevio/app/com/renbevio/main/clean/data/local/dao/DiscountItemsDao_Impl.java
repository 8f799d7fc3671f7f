/*
 * Reads every row of the DiscountItems table through Room as a Flow of DiscountItems objects, and
 * offers no write methods. Each time Room reports the table changed, the flow re-runs the SELECT.
 * It then maps the three id strings and the discount, discountSum and quantity numbers into a new
 * object per row and emits the fresh list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountItemsDao_Impl implements DiscountItemsDao {
  private final RoomDatabase __db;

  public DiscountItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flow<List<DiscountItems>> getAll() {
    final String _sql = "SELECT * FROM DiscountItems";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Not run in a transaction and observing only DiscountItems, so any committed change to that
    // table makes Room run call again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DiscountItems"}, new Callable<List<DiscountItems>>() {
      @Override
      public List<DiscountItems> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name once per run; a missing column throws before any row is read.
          final int _cursorIndexOfOrderHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHeaderId");
          final int _cursorIndexOfDiscountProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountProgramId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "discountSum");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final List<DiscountItems> _result = new ArrayList<DiscountItems>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiscountItems _item;
            final String _tmpOrderHeaderId;
            // Only the three id columns are null-checked, and a NULL in them maps to Java null.
            if (_cursor.isNull(_cursorIndexOfOrderHeaderId)) {
              _tmpOrderHeaderId = null;
            } else {
              _tmpOrderHeaderId = _cursor.getString(_cursorIndexOfOrderHeaderId);
            }
            final String _tmpDiscountProgramId;
            if (_cursor.isNull(_cursorIndexOfDiscountProgramId)) {
              _tmpDiscountProgramId = null;
            } else {
              _tmpDiscountProgramId = _cursor.getString(_cursorIndexOfDiscountProgramId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            // The numeric columns are read straight into primitive doubles without an isNull
            // check, so no null reaches the entity for them.
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final double _tmpDiscountSum;
            _tmpDiscountSum = _cursor.getDouble(_cursorIndexOfDiscountSum);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            _item = new DiscountItems(_tmpOrderHeaderId,_tmpDiscountProgramId,_tmpProductId,_tmpDiscount,_tmpDiscountSum,_tmpQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage collected and the flow can no
        // longer re-run it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for these string and double columns.
    return Collections.emptyList();
  }
}
