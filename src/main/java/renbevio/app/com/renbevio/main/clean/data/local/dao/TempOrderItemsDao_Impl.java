/*
 * Stores and reads TempOrderItems rows for the TempOrderItem entity through a Room database. The
 * write path runs saveAll, then one insertion adapter whose INSERT OR REPLACE statement is bound
 * positionally, all inside one transaction. The two fixed-SQL reads bind an order header id, walk
 * the cursor and build each TempOrderItem by passing 27 column values in constructor order. The
 * other three methods run a query built by the caller: one maps rows with a converter that
 * tolerates missing columns, one keeps only the first column of each row, and one returns a single
 * int. Each read closes its cursor in a finally block.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TempOrderItemsDao_Impl implements TempOrderItemsDao {
  // The database that every method here queries and that saveAll opens its transaction on; the
  // insertion adapter is bound to the same instance.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every saveAll call, so its SQL is compiled once
  // and rebound for each entity.
  private final EntityInsertionAdapter<TempOrderItem> __insertionAdapterOfTempOrderItem;

  public TempOrderItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the insert SQL with the bind method below; placeholder order in
    // createQuery and index order in bind must stay in step.
    this.__insertionAdapterOfTempOrderItem = new EntityInsertionAdapter<TempOrderItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint replace
        // the old row instead of failing the insert. nullif(?, 0) turns a bound id of 0 into NULL,
        // so an entity with id 0 is written with a NULL ID. An entity with id 7 keeps 7. The 27
        // placeholders match the 27 listed columns one for one.
        return "INSERT OR REPLACE INTO `TempOrderItems` (`ID`,`UUID`,`OrderHeaderID`,`Name`,`ProductExtID`,`OrdersI`,`OrdersII`,`Remnants`,`PriceI`,`PriceII`,`PricePromoI`,`PricePromoII`,`DiscountI`,`DiscountII`,`DiscountHandI`,`DiscountHandII`,`DiscountPromoI`,`DiscountPromoII`,`Amount`,`RowSumI`,`RowSumII`,`EAN`,`PromoActionIdI`,`PromoActionIdII`,`TradePromoReason`,`isChangedPrice`,`RecommendedOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempOrderItem value) {
        // Index 1 is the ID placeholder wrapped in nullif, so binding 0 here ends up as NULL in
        // the statement.
        stmt.bindLong(1, value.getId());
        // Each reference-typed value is checked for null and bound as SQL NULL explicitly. Typed
        // bind calls are given only non-null values.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getOrderHeaderID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderHeaderID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getProductExtID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductExtID());
        }
        // Primitive numeric values such as these orders fields cannot be null, so they are bound
        // directly with no check.
        stmt.bindDouble(6, value.getOrdersI());
        stmt.bindDouble(7, value.getOrdersII());
        // Remnants is a boxed value, so it is null-checked before being unboxed into bindDouble.
        // Unboxing a null would throw NullPointerException.
        if (value.getRemnants() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getRemnants());
        }
        // Indexes 9 through 21 are bound unconditionally as doubles. Every value in this range is
        // written, and any default held by the entity is stored as is.
        stmt.bindDouble(9, value.getPriceI());
        stmt.bindDouble(10, value.getPriceII());
        stmt.bindDouble(11, value.getPricePromoI());
        stmt.bindDouble(12, value.getPricePromoII());
        stmt.bindDouble(13, value.getDiscountI());
        stmt.bindDouble(14, value.getDiscountII());
        stmt.bindDouble(15, value.getDiscountHandI());
        stmt.bindDouble(16, value.getDiscountHandII());
        stmt.bindDouble(17, value.getDiscountPromoI());
        stmt.bindDouble(18, value.getDiscountPromoII());
        stmt.bindDouble(19, value.getAmount());
        stmt.bindDouble(20, value.getRowSumI());
        stmt.bindDouble(21, value.getRowSumII());
        if (value.getEan() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEan());
        }
        if (value.getPromoActionIdI() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPromoActionIdI());
        }
        if (value.getPromoActionIdII() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPromoActionIdII());
        }
        // TradePromoReason and isChangedPrice go in as integers when present. The readers bring
        // them back as Integer, so a null here stays null after a round trip.
        if (value.getTradePromoReason() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTradePromoReason());
        }
        if (value.isChangedPrice() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.isChangedPrice());
        }
        // RecommendedOrder is the last placeholder, 27; any new column has to extend both the SQL
        // column list and this index sequence.
        if (value.getRecommendedOrder() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getRecommendedOrder());
        }
      }
    };
  }

  @Override
  public void saveAll(final List<TempOrderItem> tempOrderItems) {
    // Fails fast if the caller is inside a suspending (coroutine) Room transaction. This method
    // blocks and opens its own transaction, which is not allowed there.
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch makes it all-or-nothing. If insert throws on any item,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      // The adapter binds and executes the one compiled statement once per list element. An empty
      // list executes nothing and commits an empty transaction.
      __insertionAdapterOfTempOrderItem.insert(tempOrderItems);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure so the transaction is always closed; without it the database would
      // stay locked in an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public List<TempOrderItem> getAll(final String orderHeaderID) {
    // Selects every column of the table, so each lookup below by column name finds a match. No
    // ORDER BY is given, so row order is whatever SQLite returns.
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM TempOrderItems\n"
            + "        WHERE OrderHeaderID = ?";
    // The query object comes from a shared pool, sized for one argument, and must be handed back
    // with release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because "OrderHeaderID = NULL" is never true in SQL, a null
    // argument yields an empty list and not the rows with a null header.
    if (orderHeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderID);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copied one, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop. The OrThrow lookups throw
      // IllegalArgumentException if the result set lacks a column, which SELECT * over this table
      // does not.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderHeaderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfRemnants = CursorUtil.getColumnIndexOrThrow(_cursor, "Remnants");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceII");
      final int _cursorIndexOfPricePromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoI");
      final int _cursorIndexOfPricePromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoII");
      final int _cursorIndexOfDiscountI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountI");
      final int _cursorIndexOfDiscountII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountII");
      final int _cursorIndexOfDiscountHandI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandI");
      final int _cursorIndexOfDiscountHandII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandII");
      final int _cursorIndexOfDiscountPromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoI");
      final int _cursorIndexOfDiscountPromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoII");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfRowSumI = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumI");
      final int _cursorIndexOfRowSumII = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumII");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
      final int _cursorIndexOfPromoActionIdI = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdI");
      final int _cursorIndexOfPromoActionIdII = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdII");
      final int _cursorIndexOfTradePromoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "TradePromoReason");
      final int _cursorIndexOfIsChangedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedPrice");
      final int _cursorIndexOfRecommendedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendedOrder");
      // The list is presized to the row count; zero rows yield an empty list, never null.
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempOrderItem _item;
        final int _tmpId;
        // ID is read as int, although the adapter binds it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUuid;
        // Nullable text columns are tested with isNull first, so a stored NULL becomes a Java null
        // and not some converted value.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductExtID;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtID = null;
        } else {
          _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
        }
        final double _tmpOrdersI;
        // Non-nullable numeric columns skip the null test; under SQLite's conversion rules a
        // stored NULL would read as 0.0.
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        final Float _tmpRemnants;
        if (_cursor.isNull(_cursorIndexOfRemnants)) {
          _tmpRemnants = null;
        } else {
          // Remnants is read with getFloat into a Float, so a value stored as a double comes back
          // with float precision.
          _tmpRemnants = _cursor.getFloat(_cursorIndexOfRemnants);
        }
        final double _tmpPriceI;
        _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        final double _tmpPriceII;
        _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        final float _tmpPricePromoI;
        // Both promo prices and Amount are read as float, while the columns around them are read
        // as double.
        _tmpPricePromoI = _cursor.getFloat(_cursorIndexOfPricePromoI);
        final float _tmpPricePromoII;
        _tmpPricePromoII = _cursor.getFloat(_cursorIndexOfPricePromoII);
        final double _tmpDiscountI;
        _tmpDiscountI = _cursor.getDouble(_cursorIndexOfDiscountI);
        final double _tmpDiscountII;
        _tmpDiscountII = _cursor.getDouble(_cursorIndexOfDiscountII);
        final double _tmpDiscountHandI;
        _tmpDiscountHandI = _cursor.getDouble(_cursorIndexOfDiscountHandI);
        final double _tmpDiscountHandII;
        _tmpDiscountHandII = _cursor.getDouble(_cursorIndexOfDiscountHandII);
        final double _tmpDiscountPromoI;
        _tmpDiscountPromoI = _cursor.getDouble(_cursorIndexOfDiscountPromoI);
        final double _tmpDiscountPromoII;
        _tmpDiscountPromoII = _cursor.getDouble(_cursorIndexOfDiscountPromoII);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final double _tmpRowSumI;
        _tmpRowSumI = _cursor.getDouble(_cursorIndexOfRowSumI);
        final double _tmpRowSumII;
        _tmpRowSumII = _cursor.getDouble(_cursorIndexOfRowSumII);
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpPromoActionIdI;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdI)) {
          _tmpPromoActionIdI = null;
        } else {
          _tmpPromoActionIdI = _cursor.getString(_cursorIndexOfPromoActionIdI);
        }
        final String _tmpPromoActionIdII;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdII)) {
          _tmpPromoActionIdII = null;
        } else {
          _tmpPromoActionIdII = _cursor.getString(_cursorIndexOfPromoActionIdII);
        }
        final Integer _tmpTradePromoReason;
        if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
          _tmpTradePromoReason = null;
        } else {
          // Integer-valued nullable columns are boxed so that NULL can be kept apart from 0.
          _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
        }
        final Integer _tmpIsChangedPrice;
        if (_cursor.isNull(_cursorIndexOfIsChangedPrice)) {
          _tmpIsChangedPrice = null;
        } else {
          _tmpIsChangedPrice = _cursor.getInt(_cursorIndexOfIsChangedPrice);
        }
        final Double _tmpRecommendedOrder;
        if (_cursor.isNull(_cursorIndexOfRecommendedOrder)) {
          _tmpRecommendedOrder = null;
        } else {
          _tmpRecommendedOrder = _cursor.getDouble(_cursorIndexOfRecommendedOrder);
        }
        // The constructor takes all 27 values by position. Reordering the entity's constructor
        // parameters without updating this call would silently swap same-typed fields.
        _item = new TempOrderItem(_tmpId,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement both sit in finally, so neither
      // leaks when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TempOrderItem> getAllSorted(final String orderHeaderID) {
    // The LEFT JOIN keeps items that have no matching Products row. "p.SortId is null" evaluates
    // to 0 or 1, so rows with a known SortId sort first. Those then sort by SortId ascending, and
    // ProductExtID breaks ties. Items with SortIds 2, NULL and 1 come out as 1, 2, NULL. If
    // several Products rows share one productId, the item appears once per match. Selecting only
    // TempOrderItems.* keeps the cursor's columns the same as in getAll.
    final String _sql = "\n"
            + "        SELECT TempOrderItems.*\n"
            + "        FROM TempOrderItems \n"
            + "        LEFT JOIN Products p ON ProductExtID = p.productId \n"
            + "        WHERE OrderHeaderID = ?\n"
            + "        ORDER BY p.SortId is null, p.SortId ASC, [ProductExtID] ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getAll, a null header id matches no rows and gives an empty list.
    if (orderHeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderHeaderID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // From here the mapping is identical to getAll. Both copies have to change together whenever
      // the entity's columns change.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
      final int _cursorIndexOfOrderHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderHeaderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductExtID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductExtID");
      final int _cursorIndexOfOrdersI = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersI");
      final int _cursorIndexOfOrdersII = CursorUtil.getColumnIndexOrThrow(_cursor, "OrdersII");
      final int _cursorIndexOfRemnants = CursorUtil.getColumnIndexOrThrow(_cursor, "Remnants");
      final int _cursorIndexOfPriceI = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceI");
      final int _cursorIndexOfPriceII = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceII");
      final int _cursorIndexOfPricePromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoI");
      final int _cursorIndexOfPricePromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "PricePromoII");
      final int _cursorIndexOfDiscountI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountI");
      final int _cursorIndexOfDiscountII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountII");
      final int _cursorIndexOfDiscountHandI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandI");
      final int _cursorIndexOfDiscountHandII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountHandII");
      final int _cursorIndexOfDiscountPromoI = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoI");
      final int _cursorIndexOfDiscountPromoII = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountPromoII");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfRowSumI = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumI");
      final int _cursorIndexOfRowSumII = CursorUtil.getColumnIndexOrThrow(_cursor, "RowSumII");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "EAN");
      final int _cursorIndexOfPromoActionIdI = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdI");
      final int _cursorIndexOfPromoActionIdII = CursorUtil.getColumnIndexOrThrow(_cursor, "PromoActionIdII");
      final int _cursorIndexOfTradePromoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "TradePromoReason");
      final int _cursorIndexOfIsChangedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedPrice");
      final int _cursorIndexOfRecommendedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "RecommendedOrder");
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempOrderItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpOrderHeaderID;
        if (_cursor.isNull(_cursorIndexOfOrderHeaderID)) {
          _tmpOrderHeaderID = null;
        } else {
          _tmpOrderHeaderID = _cursor.getString(_cursorIndexOfOrderHeaderID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductExtID;
        if (_cursor.isNull(_cursorIndexOfProductExtID)) {
          _tmpProductExtID = null;
        } else {
          _tmpProductExtID = _cursor.getString(_cursorIndexOfProductExtID);
        }
        final double _tmpOrdersI;
        _tmpOrdersI = _cursor.getDouble(_cursorIndexOfOrdersI);
        final double _tmpOrdersII;
        _tmpOrdersII = _cursor.getDouble(_cursorIndexOfOrdersII);
        final Float _tmpRemnants;
        if (_cursor.isNull(_cursorIndexOfRemnants)) {
          _tmpRemnants = null;
        } else {
          _tmpRemnants = _cursor.getFloat(_cursorIndexOfRemnants);
        }
        final double _tmpPriceI;
        _tmpPriceI = _cursor.getDouble(_cursorIndexOfPriceI);
        final double _tmpPriceII;
        _tmpPriceII = _cursor.getDouble(_cursorIndexOfPriceII);
        final float _tmpPricePromoI;
        _tmpPricePromoI = _cursor.getFloat(_cursorIndexOfPricePromoI);
        final float _tmpPricePromoII;
        _tmpPricePromoII = _cursor.getFloat(_cursorIndexOfPricePromoII);
        final double _tmpDiscountI;
        _tmpDiscountI = _cursor.getDouble(_cursorIndexOfDiscountI);
        final double _tmpDiscountII;
        _tmpDiscountII = _cursor.getDouble(_cursorIndexOfDiscountII);
        final double _tmpDiscountHandI;
        _tmpDiscountHandI = _cursor.getDouble(_cursorIndexOfDiscountHandI);
        final double _tmpDiscountHandII;
        _tmpDiscountHandII = _cursor.getDouble(_cursorIndexOfDiscountHandII);
        final double _tmpDiscountPromoI;
        _tmpDiscountPromoI = _cursor.getDouble(_cursorIndexOfDiscountPromoI);
        final double _tmpDiscountPromoII;
        _tmpDiscountPromoII = _cursor.getDouble(_cursorIndexOfDiscountPromoII);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final double _tmpRowSumI;
        _tmpRowSumI = _cursor.getDouble(_cursorIndexOfRowSumI);
        final double _tmpRowSumII;
        _tmpRowSumII = _cursor.getDouble(_cursorIndexOfRowSumII);
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpPromoActionIdI;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdI)) {
          _tmpPromoActionIdI = null;
        } else {
          _tmpPromoActionIdI = _cursor.getString(_cursorIndexOfPromoActionIdI);
        }
        final String _tmpPromoActionIdII;
        if (_cursor.isNull(_cursorIndexOfPromoActionIdII)) {
          _tmpPromoActionIdII = null;
        } else {
          _tmpPromoActionIdII = _cursor.getString(_cursorIndexOfPromoActionIdII);
        }
        final Integer _tmpTradePromoReason;
        if (_cursor.isNull(_cursorIndexOfTradePromoReason)) {
          _tmpTradePromoReason = null;
        } else {
          _tmpTradePromoReason = _cursor.getInt(_cursorIndexOfTradePromoReason);
        }
        final Integer _tmpIsChangedPrice;
        if (_cursor.isNull(_cursorIndexOfIsChangedPrice)) {
          _tmpIsChangedPrice = null;
        } else {
          _tmpIsChangedPrice = _cursor.getInt(_cursorIndexOfIsChangedPrice);
        }
        final Double _tmpRecommendedOrder;
        if (_cursor.isNull(_cursorIndexOfRecommendedOrder)) {
          _tmpRecommendedOrder = null;
        } else {
          _tmpRecommendedOrder = _cursor.getDouble(_cursorIndexOfRecommendedOrder);
        }
        // Same positional constructor call as in getAll; the sort order of the query is kept
        // because rows are appended in cursor order.
        _item = new TempOrderItem(_tmpId,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getProductNamesWithNotFilledRemains(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read by position, not by name, so the caller's SELECT must put the wanted
        // value first. A NULL there becomes a null entry in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<TempOrderItem> getOverRemains(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<TempOrderItem> _result = new ArrayList<TempOrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempOrderItem _item;
        // Resolves column indexes again for every row; the result is the same as resolving them
        // once, only repeated.
        _item = __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityTempOrderItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int updateRemains(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // moveToFirst is false on an empty result. For example, a query returning one row with 3
      // gives 3, and one returning no rows gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This class uses no type converters, so the list of required converters is empty.
    return Collections.emptyList();
  }

  // getColumnIndex returns -1 for an absent column instead of throwing. Absent primitive fields
  // default to 0, 0.0 or 0.0f, and absent or NULL reference fields become null. A query selecting
  // only ID and Name yields an item with those two set and every other field at its default.
  private TempOrderItem __entityCursorConverter_renbevioAppComRenbevioMainCleanDataLocalEntityTempOrderItem(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("ID");
    final int _cursorIndexOfUuid = cursor.getColumnIndex("UUID");
    final int _cursorIndexOfOrderHeaderID = cursor.getColumnIndex("OrderHeaderID");
    final int _cursorIndexOfName = cursor.getColumnIndex("Name");
    final int _cursorIndexOfProductExtID = cursor.getColumnIndex("ProductExtID");
    final int _cursorIndexOfOrdersI = cursor.getColumnIndex("OrdersI");
    final int _cursorIndexOfOrdersII = cursor.getColumnIndex("OrdersII");
    final int _cursorIndexOfRemnants = cursor.getColumnIndex("Remnants");
    final int _cursorIndexOfPriceI = cursor.getColumnIndex("PriceI");
    final int _cursorIndexOfPriceII = cursor.getColumnIndex("PriceII");
    final int _cursorIndexOfPricePromoI = cursor.getColumnIndex("PricePromoI");
    final int _cursorIndexOfPricePromoII = cursor.getColumnIndex("PricePromoII");
    final int _cursorIndexOfDiscountI = cursor.getColumnIndex("DiscountI");
    final int _cursorIndexOfDiscountII = cursor.getColumnIndex("DiscountII");
    final int _cursorIndexOfDiscountHandI = cursor.getColumnIndex("DiscountHandI");
    final int _cursorIndexOfDiscountHandII = cursor.getColumnIndex("DiscountHandII");
    final int _cursorIndexOfDiscountPromoI = cursor.getColumnIndex("DiscountPromoI");
    final int _cursorIndexOfDiscountPromoII = cursor.getColumnIndex("DiscountPromoII");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("Amount");
    final int _cursorIndexOfRowSumI = cursor.getColumnIndex("RowSumI");
    final int _cursorIndexOfRowSumII = cursor.getColumnIndex("RowSumII");
    final int _cursorIndexOfEan = cursor.getColumnIndex("EAN");
    final int _cursorIndexOfPromoActionIdI = cursor.getColumnIndex("PromoActionIdI");
    final int _cursorIndexOfPromoActionIdII = cursor.getColumnIndex("PromoActionIdII");
    final int _cursorIndexOfTradePromoReason = cursor.getColumnIndex("TradePromoReason");
    final int _cursorIndexOfIsChangedPrice = cursor.getColumnIndex("isChangedPrice");
    final int _cursorIndexOfRecommendedOrder = cursor.getColumnIndex("RecommendedOrder");
    final int _tmpId;
    // An absent ID column gives id 0, the same value the insert statement turns into NULL.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpUuid;
    // The -1 test comes first, so the || short-circuit keeps isNull from being called with an
    // invalid index.
    if (_cursorIndexOfUuid == -1 || cursor.isNull(_cursorIndexOfUuid)) {
      _tmpUuid = null;
    } else {
      _tmpUuid = cursor.getString(_cursorIndexOfUuid);
    }
    final String _tmpOrderHeaderID;
    if (_cursorIndexOfOrderHeaderID == -1 || cursor.isNull(_cursorIndexOfOrderHeaderID)) {
      _tmpOrderHeaderID = null;
    } else {
      _tmpOrderHeaderID = cursor.getString(_cursorIndexOfOrderHeaderID);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpProductExtID;
    if (_cursorIndexOfProductExtID == -1 || cursor.isNull(_cursorIndexOfProductExtID)) {
      _tmpProductExtID = null;
    } else {
      _tmpProductExtID = cursor.getString(_cursorIndexOfProductExtID);
    }
    final double _tmpOrdersI;
    // Primitive columns only test for absence. A column that is present but holds NULL is still
    // read with getDouble.
    if (_cursorIndexOfOrdersI == -1) {
      _tmpOrdersI = 0.0;
    } else {
      _tmpOrdersI = cursor.getDouble(_cursorIndexOfOrdersI);
    }
    final double _tmpOrdersII;
    if (_cursorIndexOfOrdersII == -1) {
      _tmpOrdersII = 0.0;
    } else {
      _tmpOrdersII = cursor.getDouble(_cursorIndexOfOrdersII);
    }
    final Float _tmpRemnants;
    // Remnants is nullable, so both an absent column and a stored NULL map to null.
    if (_cursorIndexOfRemnants == -1 || cursor.isNull(_cursorIndexOfRemnants)) {
      _tmpRemnants = null;
    } else {
      _tmpRemnants = cursor.getFloat(_cursorIndexOfRemnants);
    }
    final double _tmpPriceI;
    if (_cursorIndexOfPriceI == -1) {
      _tmpPriceI = 0.0;
    } else {
      _tmpPriceI = cursor.getDouble(_cursorIndexOfPriceI);
    }
    final double _tmpPriceII;
    if (_cursorIndexOfPriceII == -1) {
      _tmpPriceII = 0.0;
    } else {
      _tmpPriceII = cursor.getDouble(_cursorIndexOfPriceII);
    }
    final float _tmpPricePromoI;
    if (_cursorIndexOfPricePromoI == -1) {
      _tmpPricePromoI = 0.0f;
    } else {
      _tmpPricePromoI = cursor.getFloat(_cursorIndexOfPricePromoI);
    }
    final float _tmpPricePromoII;
    if (_cursorIndexOfPricePromoII == -1) {
      _tmpPricePromoII = 0.0f;
    } else {
      _tmpPricePromoII = cursor.getFloat(_cursorIndexOfPricePromoII);
    }
    final double _tmpDiscountI;
    if (_cursorIndexOfDiscountI == -1) {
      _tmpDiscountI = 0.0;
    } else {
      _tmpDiscountI = cursor.getDouble(_cursorIndexOfDiscountI);
    }
    final double _tmpDiscountII;
    if (_cursorIndexOfDiscountII == -1) {
      _tmpDiscountII = 0.0;
    } else {
      _tmpDiscountII = cursor.getDouble(_cursorIndexOfDiscountII);
    }
    final double _tmpDiscountHandI;
    if (_cursorIndexOfDiscountHandI == -1) {
      _tmpDiscountHandI = 0.0;
    } else {
      _tmpDiscountHandI = cursor.getDouble(_cursorIndexOfDiscountHandI);
    }
    final double _tmpDiscountHandII;
    if (_cursorIndexOfDiscountHandII == -1) {
      _tmpDiscountHandII = 0.0;
    } else {
      _tmpDiscountHandII = cursor.getDouble(_cursorIndexOfDiscountHandII);
    }
    final double _tmpDiscountPromoI;
    if (_cursorIndexOfDiscountPromoI == -1) {
      _tmpDiscountPromoI = 0.0;
    } else {
      _tmpDiscountPromoI = cursor.getDouble(_cursorIndexOfDiscountPromoI);
    }
    final double _tmpDiscountPromoII;
    if (_cursorIndexOfDiscountPromoII == -1) {
      _tmpDiscountPromoII = 0.0;
    } else {
      _tmpDiscountPromoII = cursor.getDouble(_cursorIndexOfDiscountPromoII);
    }
    final float _tmpAmount;
    if (_cursorIndexOfAmount == -1) {
      _tmpAmount = 0.0f;
    } else {
      _tmpAmount = cursor.getFloat(_cursorIndexOfAmount);
    }
    final double _tmpRowSumI;
    if (_cursorIndexOfRowSumI == -1) {
      _tmpRowSumI = 0.0;
    } else {
      _tmpRowSumI = cursor.getDouble(_cursorIndexOfRowSumI);
    }
    final double _tmpRowSumII;
    if (_cursorIndexOfRowSumII == -1) {
      _tmpRowSumII = 0.0;
    } else {
      _tmpRowSumII = cursor.getDouble(_cursorIndexOfRowSumII);
    }
    final String _tmpEan;
    if (_cursorIndexOfEan == -1 || cursor.isNull(_cursorIndexOfEan)) {
      _tmpEan = null;
    } else {
      _tmpEan = cursor.getString(_cursorIndexOfEan);
    }
    final String _tmpPromoActionIdI;
    if (_cursorIndexOfPromoActionIdI == -1 || cursor.isNull(_cursorIndexOfPromoActionIdI)) {
      _tmpPromoActionIdI = null;
    } else {
      _tmpPromoActionIdI = cursor.getString(_cursorIndexOfPromoActionIdI);
    }
    final String _tmpPromoActionIdII;
    if (_cursorIndexOfPromoActionIdII == -1 || cursor.isNull(_cursorIndexOfPromoActionIdII)) {
      _tmpPromoActionIdII = null;
    } else {
      _tmpPromoActionIdII = cursor.getString(_cursorIndexOfPromoActionIdII);
    }
    final Integer _tmpTradePromoReason;
    if (_cursorIndexOfTradePromoReason == -1 || cursor.isNull(_cursorIndexOfTradePromoReason)) {
      _tmpTradePromoReason = null;
    } else {
      _tmpTradePromoReason = cursor.getInt(_cursorIndexOfTradePromoReason);
    }
    final Integer _tmpIsChangedPrice;
    if (_cursorIndexOfIsChangedPrice == -1 || cursor.isNull(_cursorIndexOfIsChangedPrice)) {
      _tmpIsChangedPrice = null;
    } else {
      _tmpIsChangedPrice = cursor.getInt(_cursorIndexOfIsChangedPrice);
    }
    final Double _tmpRecommendedOrder;
    if (_cursorIndexOfRecommendedOrder == -1 || cursor.isNull(_cursorIndexOfRecommendedOrder)) {
      _tmpRecommendedOrder = null;
    } else {
      _tmpRecommendedOrder = cursor.getDouble(_cursorIndexOfRecommendedOrder);
    }
    // Same 27-argument positional order as the fixed-SQL readers; all three mappings must change
    // together if the entity changes.
    return new TempOrderItem(_tmpId,_tmpUuid,_tmpOrderHeaderID,_tmpName,_tmpProductExtID,_tmpOrdersI,_tmpOrdersII,_tmpRemnants,_tmpPriceI,_tmpPriceII,_tmpPricePromoI,_tmpPricePromoII,_tmpDiscountI,_tmpDiscountII,_tmpDiscountHandI,_tmpDiscountHandII,_tmpDiscountPromoI,_tmpDiscountPromoII,_tmpAmount,_tmpRowSumI,_tmpRowSumII,_tmpEan,_tmpPromoActionIdI,_tmpPromoActionIdII,_tmpTradePromoReason,_tmpIsChangedPrice,_tmpRecommendedOrder);
  }
}
