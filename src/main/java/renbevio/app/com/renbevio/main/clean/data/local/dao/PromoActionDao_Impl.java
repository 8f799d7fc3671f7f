/*
 * Reads promotion data from the Room database and turns each cursor row into a promo entity or
 * DTO. Fixed SQL serves three lookups: the promo list filtered by date and twin, a lookup by id,
 * and a unit-type lookup. The four methods that take a SupportSQLiteQuery run whatever SQL the
 * caller builds and map its columns by name, allowing some to be absent. Every method binds its
 * arguments, queries through the one RoomDatabase stored by the constructor, copies rows into new
 * objects and closes the cursor before returning. Pooled fixed statements are released after use,
 * while caller-supplied queries are left to the caller.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductAvailableInGridDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoBenefitDto;
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoNeedSetDto;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoActionDao_Impl implements PromoActionDao {
  // Database that every query in this class runs against; it is set once by the constructor and
  // never reassigned.
  private final RoomDatabase db;

  public PromoActionDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Returns the promos linked to the given twin whose date window contains deliveryDate and that
  // at least one product in TempOrderItems qualifies for through the promo's need set. Rows with a
  // priority come first, in ascending order, and rows without one come last. The list is empty
  // when nothing matches.
  @Override
  public List<TradePromoAction> getActual(final String twinId, final String deliveryDate) {
    // The count subquery keeps a promo only if some temp order item's product is in its need set.
    // Dates are compared as text. In SQLite, substr(x, 0, 11) yields the first ten characters, so
    // a StartDate beginning YYYY-MM-DD becomes 'YYYY-MM-DD 00:00:00' and EndDate gets ' 23:59:59',
    // which makes both whole days inclusive. deliveryDate must use the same 'YYYY-MM-DD HH:MM:SS'
    // layout. 'priority is null' sorts 0 before 1, so priorities 2, null, 1 come out as 1, 2,
    // null, and ties fall back to id.
    final String _sql = "SELECT tpa.* \n"
            + "from TradePromoActions tpa\n"
            + "join TradeTwinPromoActions ttpa on tpa.id = ttpa.PromoActionId\n"
            + "where (SELECT count(*)\n"
            + "       FROM TempOrderItems i \n"
            + "       JOIN Products p ON i.ProductExtID = p.ProductId\n"
            + "       JOIN TradePromoNeedSets tpns ON tpns.ProductId = p.ProductId\n"
            + "       WHERE tpns.PromoActionId = tpa.id) > 0 \n"
            + "   AND  ttpa.TwinId = ?\n"
            + "   AND ? BETWEEN substr(tpa.StartDate, 0, 11) || \" 00:00:00\" AND substr(tpa.EndDate, 0, 11) || \" 23:59:59\" ORDER BY tpa.priority is null, tpa.priority, tpa.id;";
    // Two placeholders: index 1 takes twinId and index 2 takes deliveryDate. acquire borrows a
    // pooled statement that must be released afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null twinId binds SQL NULL, and TwinId = NULL is never true, so the result is then empty.
    if (twinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, twinId);
    }
    _argIndex = 2;
    // A null deliveryDate likewise makes the BETWEEN test NULL for every row, giving an empty
    // list.
    if (deliveryDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryDate);
    }
    // Room's check that this blocking read is not issued from inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, so the subquery, the joins and the row copying all see
    // one consistent state. The transaction is ended in the outer finally, after the cursor has
    // been closed.
    this.db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, false, null);
      try {
        // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if
        // tpa.* lacks any of these names.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
        final int _cursorIndexOfExtid = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
        final int _cursorIndexOfNeedBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedBuy");
        final int _cursorIndexOfTotalQnt = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQnt");
        final int _cursorIndexOfGiftChoiseAbility = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftChoiseAbility");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
        final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
        // Pre-sized to the row count, so the list does not regrow while it is filled.
        final List<TradePromoAction> _result = new ArrayList<TradePromoAction>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TradePromoAction _item;
          final String _tmpId;
          // Each text column is checked for NULL so it becomes Java null instead of being read as
          // a string.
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
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          final String _tmpExtid;
          if (_cursor.isNull(_cursorIndexOfExtid)) {
            _tmpExtid = null;
          } else {
            _tmpExtid = _cursor.getString(_cursorIndexOfExtid);
          }
          // Type, NeedBuy and TotalQnt feed primitive fields and are read without a NULL check.
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final double _tmpNeedBuy;
          _tmpNeedBuy = _cursor.getDouble(_cursorIndexOfNeedBuy);
          final double _tmpTotalQnt;
          _tmpTotalQnt = _cursor.getDouble(_cursorIndexOfTotalQnt);
          final boolean _tmpGiftChoiseAbility;
          // GiftChoiseAbility is stored as an integer: any nonzero value maps to true and 0 maps
          // to false.
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfGiftChoiseAbility);
          _tmpGiftChoiseAbility = _tmp != 0;
          // Priority stays a boxed Integer so a NULL column survives as null, matching the
          // nulls-last ordering in the query.
          final Integer _tmpPriority;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpPriority = null;
          } else {
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          }
          final String _tmpShortName;
          if (_cursor.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
          }
          _item = new TradePromoAction(_tmpId,_tmpName,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpExtid,_tmpType,_tmpNeedBuy,_tmpTotalQnt,_tmpGiftChoiseAbility,_tmpPriority,_tmpShortName);
          _result.add(_item);
        }
        // Marked successful only after every row has been copied; an exception before this point
        // makes endTransaction roll back.
        this.db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled statement returned on every path, including
        // exceptions, before the transaction ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.db.endTransaction();
    }
  }

  // Returns the TradePromoActions row whose Id equals id, or null when no row matches or id is
  // null. SQLite matches column names case-insensitively, so Id is the same column that is read
  // below as id. Unlike getActual, this read runs without an explicit transaction.
  @Override
  public TradePromoAction getById(final String id) {
    final String _sql = "SELECT * FROM TradePromoActions WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
      final int _cursorIndexOfExtid = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfNeedBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedBuy");
      final int _cursorIndexOfTotalQnt = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalQnt");
      final int _cursorIndexOfGiftChoiseAbility = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftChoiseAbility");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "Priority");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final TradePromoAction _result;
      // Only the first row is mapped; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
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
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpExtid;
        if (_cursor.isNull(_cursorIndexOfExtid)) {
          _tmpExtid = null;
        } else {
          _tmpExtid = _cursor.getString(_cursorIndexOfExtid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final double _tmpNeedBuy;
        _tmpNeedBuy = _cursor.getDouble(_cursorIndexOfNeedBuy);
        final double _tmpTotalQnt;
        _tmpTotalQnt = _cursor.getDouble(_cursorIndexOfTotalQnt);
        final boolean _tmpGiftChoiseAbility;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGiftChoiseAbility);
        _tmpGiftChoiseAbility = _tmp != 0;
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _result = new TradePromoAction(_tmpId,_tmpName,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpExtid,_tmpType,_tmpNeedBuy,_tmpTotalQnt,_tmpGiftChoiseAbility,_tmpPriority,_tmpShortName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the UnitId of one product in the promo's need set. It returns 0 when id is null or
  // when none of the need-set products exist in Products. LIMIT 1 has no ORDER BY, so when the
  // products differ in unit, SQLite decides which one's UnitId comes back.
  @Override
  public int getPromoUnitType(final String id) {
    final String _sql = "select UnitId \n"
            + "                    from Products \n"
            + "                    where ProductId in (select ProductId \n"
            + "                                        from TradePromoNeedSets \n"
            + "                                        where PromoActionId = ?) \n"
            + "                    limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is UnitId, the only column selected.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and maps each row to a ProductAvailableInGridDto. The caller must
  // alias the result columns to exactly these names. The query object stays owned by the caller
  // and is not released here.
  @Override
  public List<ProductAvailableInGridDto> getProductsAvailableInGrid(
      final SupportSQLiteQuery sQLiteQuery) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, sQLiteQuery, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing. An absent column
      // therefore yields null for text fields and 0 for numeric ones; for example, a query without
      // UnitType gives every item a unitType of 0.
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndex(_cursor, "ProductId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "Name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "Price");
      final int _cursorIndexOfNeedorder = CursorUtil.getColumnIndex(_cursor, "NeedOrder");
      final int _cursorIndexOfOrders = CursorUtil.getColumnIndex(_cursor, "Orders");
      final int _cursorIndexOfOrdersfromorder = CursorUtil.getColumnIndex(_cursor, "OrdersFromOrder");
      final int _cursorIndexOfUnitcount = CursorUtil.getColumnIndex(_cursor, "UnitCount");
      final int _cursorIndexOfUnittype = CursorUtil.getColumnIndex(_cursor, "UnitType");
      final List<ProductAvailableInGridDto> _result = new ArrayList<ProductAvailableInGridDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductAvailableInGridDto _item;
        final String _tmpProductId;
        if (_cursorIndexOfProductid == -1 || _cursor.isNull(_cursorIndexOfProductid)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductid);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Numeric columns have no NULL check; only the missing-column case (-1) falls back to 0.0.
        final double _tmpPrice;
        if (_cursorIndexOfPrice == -1) {
          _tmpPrice = 0.0;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        final double _tmpNeedOrder;
        if (_cursorIndexOfNeedorder == -1) {
          _tmpNeedOrder = 0.0;
        } else {
          _tmpNeedOrder = _cursor.getDouble(_cursorIndexOfNeedorder);
        }
        final double _tmpOrders;
        if (_cursorIndexOfOrders == -1) {
          _tmpOrders = 0.0;
        } else {
          _tmpOrders = _cursor.getDouble(_cursorIndexOfOrders);
        }
        final double _tmpOrdersFromOrder;
        if (_cursorIndexOfOrdersfromorder == -1) {
          _tmpOrdersFromOrder = 0.0;
        } else {
          _tmpOrdersFromOrder = _cursor.getDouble(_cursorIndexOfOrdersfromorder);
        }
        final double _tmpUnitCount;
        if (_cursorIndexOfUnitcount == -1) {
          _tmpUnitCount = 0.0;
        } else {
          _tmpUnitCount = _cursor.getDouble(_cursorIndexOfUnitcount);
        }
        final int _tmpUnitType;
        if (_cursorIndexOfUnittype == -1) {
          _tmpUnitType = 0;
        } else {
          _tmpUnitType = _cursor.getInt(_cursorIndexOfUnittype);
        }
        // Arguments follow the DTO constructor's order. Several of them are doubles, so swapping
        // two would still compile but would fill the wrong fields.
        _item = new ProductAvailableInGridDto(_tmpProductId,_tmpName,_tmpPrice,_tmpNeedOrder,_tmpOrders,_tmpOrdersFromOrder,_tmpUnitCount,_tmpUnitType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps need-set rows by column name. PromoActionId and ProductId become null when the column is
  // absent or NULL. NeedOrder, UnitCount and UnitType default to 0 only when the column is absent.
  @Override
  public List<TradePromoNeedSetDto> getPromoNeedSets(final SupportSQLiteQuery sQLiteQuery) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, sQLiteQuery, false, null);
    try {
      final int _cursorIndexOfPromoactionid = CursorUtil.getColumnIndex(_cursor, "PromoActionId");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndex(_cursor, "ProductId");
      final int _cursorIndexOfNeedorder = CursorUtil.getColumnIndex(_cursor, "NeedOrder");
      final int _cursorIndexOfUnitcount = CursorUtil.getColumnIndex(_cursor, "UnitCount");
      final int _cursorIndexOfUnittype = CursorUtil.getColumnIndex(_cursor, "UnitType");
      final List<TradePromoNeedSetDto> _result = new ArrayList<TradePromoNeedSetDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TradePromoNeedSetDto _item;
        final String _tmpPromoActionId;
        if (_cursorIndexOfPromoactionid == -1 || _cursor.isNull(_cursorIndexOfPromoactionid)) {
          _tmpPromoActionId = null;
        } else {
          _tmpPromoActionId = _cursor.getString(_cursorIndexOfPromoactionid);
        }
        final String _tmpProductId;
        if (_cursorIndexOfProductid == -1 || _cursor.isNull(_cursorIndexOfProductid)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductid);
        }
        final double _tmpNeedOrder;
        if (_cursorIndexOfNeedorder == -1) {
          _tmpNeedOrder = 0.0;
        } else {
          _tmpNeedOrder = _cursor.getDouble(_cursorIndexOfNeedorder);
        }
        final double _tmpUnitCount;
        if (_cursorIndexOfUnitcount == -1) {
          _tmpUnitCount = 0.0;
        } else {
          _tmpUnitCount = _cursor.getDouble(_cursorIndexOfUnitcount);
        }
        final int _tmpUnitType;
        if (_cursorIndexOfUnittype == -1) {
          _tmpUnitType = 0;
        } else {
          _tmpUnitType = _cursor.getInt(_cursorIndexOfUnittype);
        }
        _item = new TradePromoNeedSetDto(_tmpPromoActionId,_tmpProductId,_tmpNeedOrder,_tmpUnitCount,_tmpUnitType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps benefit rows by column name, with the same fallbacks: null for absent or NULL text
  // columns and 0 for absent numeric ones. Orders is read as an int here, unlike the double Orders
  // in the grid DTO.
  @Override
  public List<TradePromoBenefitDto> getPromoBenefits(final SupportSQLiteQuery sQLiteQuery) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, sQLiteQuery, false, null);
    try {
      final int _cursorIndexOfPromoactionid = CursorUtil.getColumnIndex(_cursor, "PromoActionId");
      final int _cursorIndexOfProductid = CursorUtil.getColumnIndex(_cursor, "ProductId");
      // The caller's SQL must return the product name under the alias p_Name for it to be picked
      // up.
      final int _cursorIndexOfPName = CursorUtil.getColumnIndex(_cursor, "p_Name");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "Discount");
      final int _cursorIndexOfGiftprice = CursorUtil.getColumnIndex(_cursor, "GiftPrice");
      final int _cursorIndexOfGiftqnt = CursorUtil.getColumnIndex(_cursor, "GiftQnt");
      final int _cursorIndexOfOrders = CursorUtil.getColumnIndex(_cursor, "Orders");
      final List<TradePromoBenefitDto> _result = new ArrayList<TradePromoBenefitDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TradePromoBenefitDto _item;
        final String _tmpPromoActionId;
        if (_cursorIndexOfPromoactionid == -1 || _cursor.isNull(_cursorIndexOfPromoactionid)) {
          _tmpPromoActionId = null;
        } else {
          _tmpPromoActionId = _cursor.getString(_cursorIndexOfPromoactionid);
        }
        final String _tmpProductId;
        if (_cursorIndexOfProductid == -1 || _cursor.isNull(_cursorIndexOfProductid)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductid);
        }
        final String _tmpPName;
        if (_cursorIndexOfPName == -1 || _cursor.isNull(_cursorIndexOfPName)) {
          _tmpPName = null;
        } else {
          _tmpPName = _cursor.getString(_cursorIndexOfPName);
        }
        final double _tmpDiscount;
        if (_cursorIndexOfDiscount == -1) {
          _tmpDiscount = 0.0;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final double _tmpGiftPrice;
        if (_cursorIndexOfGiftprice == -1) {
          _tmpGiftPrice = 0.0;
        } else {
          _tmpGiftPrice = _cursor.getDouble(_cursorIndexOfGiftprice);
        }
        final double _tmpGiftQnt;
        if (_cursorIndexOfGiftqnt == -1) {
          _tmpGiftQnt = 0.0;
        } else {
          _tmpGiftQnt = _cursor.getDouble(_cursorIndexOfGiftqnt);
        }
        final int _tmpOrders;
        if (_cursorIndexOfOrders == -1) {
          _tmpOrders = 0;
        } else {
          _tmpOrders = _cursor.getInt(_cursorIndexOfOrders);
        }
        _item = new TradePromoBenefitDto(_tmpPromoActionId,_tmpProductId,_tmpPName,_tmpDiscount,_tmpGiftPrice,_tmpGiftQnt,_tmpOrders);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first row of the caller's query as a TradeTwinPromoAction, or null when the query
  // returns no rows.
  @Override
  public TradeTwinPromoAction getTwinPromoActions(final SupportSQLiteQuery sQLiteQuery) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, sQLiteQuery, false, null);
    try {
      final TradeTwinPromoAction _result;
      // Only the first row is converted; any extra rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityTradeTwinPromoAction(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // No type converters are needed, because every column maps directly to a String, a number or a
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one TradeTwinPromoAction from the cursor's current row, so the caller must position the
  // cursor first. Columns are looked up on each call with Cursor.getColumnIndex. A missing or NULL
  // column gives null for every field, including the two Integer limits.
  private TradeTwinPromoAction __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityTradeTwinPromoAction(
      final Cursor cursor) {
    final int _cursorIndexOfPromoactionid = cursor.getColumnIndex("PromoActionId");
    final int _cursorIndexOfTwinid = cursor.getColumnIndex("TwinId");
    final int _cursorIndexOfTotallimit = cursor.getColumnIndex("totalLimit");
    final int _cursorIndexOfUsedlimit = cursor.getColumnIndex("usedLimit");
    final String _tmpPromoActionId;
    if (_cursorIndexOfPromoactionid == -1 || cursor.isNull(_cursorIndexOfPromoactionid)) {
      _tmpPromoActionId = null;
    } else {
      _tmpPromoActionId = cursor.getString(_cursorIndexOfPromoactionid);
    }
    final String _tmpTwinId;
    if (_cursorIndexOfTwinid == -1 || cursor.isNull(_cursorIndexOfTwinid)) {
      _tmpTwinId = null;
    } else {
      _tmpTwinId = cursor.getString(_cursorIndexOfTwinid);
    }
    final Integer _tmpTotalLimit;
    if (_cursorIndexOfTotallimit == -1 || cursor.isNull(_cursorIndexOfTotallimit)) {
      _tmpTotalLimit = null;
    } else {
      _tmpTotalLimit = cursor.getInt(_cursorIndexOfTotallimit);
    }
    final Integer _tmpUsedLimit;
    if (_cursorIndexOfUsedlimit == -1 || cursor.isNull(_cursorIndexOfUsedlimit)) {
      _tmpUsedLimit = null;
    } else {
      _tmpUsedLimit = cursor.getInt(_cursorIndexOfUsedlimit);
    }
    final TradeTwinPromoAction _result = new TradeTwinPromoAction(_tmpPromoActionId,_tmpTwinId,_tmpTotalLimit,_tmpUsedLimit);
    return _result;
  }
}
