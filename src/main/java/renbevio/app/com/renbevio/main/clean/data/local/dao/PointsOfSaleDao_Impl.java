/*
 * Stores and reads point-of-sale records in the PointsOfSale table through Room. Writes are
 * blocking: they upsert one row or a batch, or wipe the table. Reads return Kotlin Flows. Writes
 * bind the 27 fields of a PointsOfSaleEntity to positional parameters in a fixed column order, and
 * reads map the same 27 columns back by name into the entity constructor, so the column lists,
 * bind indexes and constructor order must stay in step. Each write runs in its own database
 * transaction, and both reads watch the PointsOfSale table, so a committed write through the same
 * RoomDatabase makes any collected flow re-run its query and emit again.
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

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access object bound to one RoomDatabase; it keeps one reusable insert helper and one
 * reusable delete statement for its whole life and builds each read query per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointsOfSaleDao_Impl implements PointsOfSaleDao {
  // Database every method runs against; its transactions and invalidation tracker are what link
  // the writes here to the flows returned by getAll and getById.
  private final RoomDatabase __db;

  // Upsert helper built once; it compiles the INSERT text on first use and reuses the compiled
  // statement when it is not already in use, binding a fresh entity each time.
  private final EntityInsertionAdapter<PointsOfSaleEntity> __insertionAdapterOfPointsOfSaleEntity;

  // Shared DELETE statement handed out through acquire and release; it is compiled lazily, and a
  // caller that finds it busy gets a separately compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfClearPointsOfSaleTable;

  // Builds only the two write helpers; no SQL is compiled here because both compile on first
  // acquire.
  public PointsOfSaleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointsOfSaleEntity = new EntityInsertionAdapter<PointsOfSaleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a unique or primary key constraint is deleted and the
        // new row stored, so inserting the same key twice leaves one row with the later values.
        // The 27 placeholders map one-to-one, in order, to bind indexes 1 to 27 below.
        return "INSERT OR REPLACE INTO `PointsOfSale` (`ExtID`,`Name`,`LegalAddress`,`StreetAddress`,`Address_1`,`Address_2`,`Address_3`,`Address_4`,`Customer_ISIS`,`TimeInTT`,`RecTimeBeg`,`RecTimeEnd`,`Latitude`,`Longitude`,`RetailerId`,`Assortformat`,`BranchID`,`BranchName`,`Customer`,`RD`,`RD_ISIS`,`Segment`,`RecDays`,`Recurrence`,`ChannelSaleID`,`wasVisitThisMonth`,`Banner`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each nullable getter to its placeholder, using bindNull for null so absent fields
      // are stored as SQL NULL. Every index must match the column position in createQuery;
      // swapping two indexes would store values in the wrong columns without any error.
      @Override
      public void bind(SupportSQLiteStatement stmt, PointsOfSaleEntity value) {
        // Index 1 is ExtID, the column that getAll orders by and getById filters on.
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
        if (value.getLegalAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLegalAddress());
        }
        if (value.getStreetAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreetAddress());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress2());
        }
        if (value.getAddress3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress3());
        }
        if (value.getAddress4() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress4());
        }
        if (value.getCustomerISIS() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerISIS());
        }
        // The Integer is widened to long for binding and narrowed back with getInt on read, which
        // is lossless because it started as an int.
        if (value.getTimeInTT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTimeInTT());
        }
        // RecTimeBeg and RecTimeEnd are kept as strings; no parsing or format check happens here.
        if (value.getRecTimeBeg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRecTimeBeg());
        }
        if (value.getRecTimeEnd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRecTimeEnd());
        }
        // Latitude and Longitude are Double values bound with bindDouble and read back with
        // getDouble.
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLongitude());
        }
        if (value.getRetailerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRetailerId());
        }
        if (value.getAssortFormat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAssortFormat());
        }
        if (value.getBranchID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBranchID());
        }
        if (value.getBranchName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBranchName());
        }
        if (value.getCustomer() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCustomer());
        }
        if (value.getRD() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRD());
        }
        if (value.getRD_ISIS() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRD_ISIS());
        }
        if (value.getSegment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSegment());
        }
        // RecDays and Recurrence follow the same Integer-to-long pattern as TimeInTT.
        if (value.getRecDays() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getRecDays());
        }
        if (value.getRecurrence() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getRecurrence());
        }
        if (value.getChannelSaleID() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getChannelSaleID());
        }
        // SQLite has no boolean type, so wasVisitThisMonth is stored as an integer: true becomes
        // 1, false becomes 0 and null stays NULL.
        final Integer _tmp;
        if (value.getWasVisitThisMonth() == null) {
          _tmp = null;
        } else {
          _tmp = value.getWasVisitThisMonth() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp);
        }
        // Banner is the 27th and last placeholder; adding a column means changing the column list,
        // the placeholder count and a new bind index together.
        if (value.getBanner() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBanner());
        }
      }
    };
    // Deletes every row, with no WHERE clause; the table and its schema stay in place.
    this.__preparedStmtOfClearPointsOfSaleTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PointsOfSale";
        return _query;
      }
    };
  }

  // Upserts one entity in its own transaction and returns the SQLite row id of the inserted row.
  // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls back, and the
  // exception propagates with no id returned.
  @Override
  public long insert(final PointsOfSaleEntity poiEntity) {
    // Room's check that throws IllegalStateException if this blocking call comes from a coroutine
    // context inherited from a suspending transaction that this thread does not hold.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before the commit is marked, so it reflects the row written in this
      // transaction.
      final long _result = __insertionAdapterOfPointsOfSaleEntity.insertAndReturnId(poiEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if setTransactionSuccessful ran, otherwise rolls back.
      __db.endTransaction();
    }
  }

  // Upserts the whole list in one transaction, so either every element is written or, if any bind
  // or insert throws, none are. An empty list opens and commits a transaction that changes
  // nothing. Within one list, a later element with the same key as an earlier one replaces it.
  @Override
  public void insertList(final List<PointsOfSaleEntity> pointsOfSaleList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list, binding each entity in turn to one compiled statement.
      __insertionAdapterOfPointsOfSaleEntity.insert(pointsOfSaleList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction; once it commits, collected getAll flows emit an empty
  // list and getById flows emit null.
  @Override
  public void clearPointsOfSaleTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so the shared statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPointsOfSaleTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPointsOfSaleTable.release(_stmt);
    }
  }

  // Returns a cold Flow; each collector runs the query on start and again whenever the
  // PointsOfSale table is invalidated, emitting every row ordered by ExtID.
  @Override
  public Flow<List<PointsOfSaleEntity>> getAll() {
    final String _sql = "SELECT * FROM PointsOfSale ORDER BY ExtID";
    // The query has no parameters, so the statement is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each run is not wrapped in a transaction; the table array is what
    // the invalidation tracker watches, so a change to any other table triggers no new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PointsOfSale"}, new Callable<List<PointsOfSaleEntity>>() {
      @Override
      public List<PointsOfSaleEntity> call() throws Exception {
        // Runs the query afresh on each emission; the false and null arguments ask for no cursor
        // copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than assumed from SELECT *,
          // so the mapping does not depend on column order; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LegalAddress");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StreetAddress");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_2");
          final int _cursorIndexOfAddress3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_3");
          final int _cursorIndexOfAddress4 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_4");
          final int _cursorIndexOfCustomerISIS = CursorUtil.getColumnIndexOrThrow(_cursor, "Customer_ISIS");
          final int _cursorIndexOfTimeInTT = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeInTT");
          final int _cursorIndexOfRecTimeBeg = CursorUtil.getColumnIndexOrThrow(_cursor, "RecTimeBeg");
          final int _cursorIndexOfRecTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "RecTimeEnd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerId");
          final int _cursorIndexOfAssortFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "Assortformat");
          final int _cursorIndexOfBranchID = CursorUtil.getColumnIndexOrThrow(_cursor, "BranchID");
          final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "BranchName");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "Customer");
          final int _cursorIndexOfRD = CursorUtil.getColumnIndexOrThrow(_cursor, "RD");
          final int _cursorIndexOfRDISIS = CursorUtil.getColumnIndexOrThrow(_cursor, "RD_ISIS");
          final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "Segment");
          final int _cursorIndexOfRecDays = CursorUtil.getColumnIndexOrThrow(_cursor, "RecDays");
          final int _cursorIndexOfRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "Recurrence");
          final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelSaleID");
          final int _cursorIndexOfWasVisitThisMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "wasVisitThisMonth");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "Banner");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<PointsOfSaleEntity> _result = new ArrayList<PointsOfSaleEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, the first
          // included, exactly once.
          while(_cursor.moveToNext()) {
            final PointsOfSaleEntity _item;
            final String _tmpId;
            // Each column is checked with isNull before reading, because getInt and getDouble
            // return 0 for NULL; the check keeps a missing number apart from a stored zero.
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
            final String _tmpLegalAddress;
            if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
              _tmpLegalAddress = null;
            } else {
              _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpAddress3;
            if (_cursor.isNull(_cursorIndexOfAddress3)) {
              _tmpAddress3 = null;
            } else {
              _tmpAddress3 = _cursor.getString(_cursorIndexOfAddress3);
            }
            final String _tmpAddress4;
            if (_cursor.isNull(_cursorIndexOfAddress4)) {
              _tmpAddress4 = null;
            } else {
              _tmpAddress4 = _cursor.getString(_cursorIndexOfAddress4);
            }
            final String _tmpCustomerISIS;
            if (_cursor.isNull(_cursorIndexOfCustomerISIS)) {
              _tmpCustomerISIS = null;
            } else {
              _tmpCustomerISIS = _cursor.getString(_cursorIndexOfCustomerISIS);
            }
            // TimeInTT is read with getInt into a boxed Integer, so NULL can come back as null.
            final Integer _tmpTimeInTT;
            if (_cursor.isNull(_cursorIndexOfTimeInTT)) {
              _tmpTimeInTT = null;
            } else {
              _tmpTimeInTT = _cursor.getInt(_cursorIndexOfTimeInTT);
            }
            final String _tmpRecTimeBeg;
            if (_cursor.isNull(_cursorIndexOfRecTimeBeg)) {
              _tmpRecTimeBeg = null;
            } else {
              _tmpRecTimeBeg = _cursor.getString(_cursorIndexOfRecTimeBeg);
            }
            final String _tmpRecTimeEnd;
            if (_cursor.isNull(_cursorIndexOfRecTimeEnd)) {
              _tmpRecTimeEnd = null;
            } else {
              _tmpRecTimeEnd = _cursor.getString(_cursorIndexOfRecTimeEnd);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpRetailerId;
            if (_cursor.isNull(_cursorIndexOfRetailerId)) {
              _tmpRetailerId = null;
            } else {
              _tmpRetailerId = _cursor.getString(_cursorIndexOfRetailerId);
            }
            final String _tmpAssortFormat;
            if (_cursor.isNull(_cursorIndexOfAssortFormat)) {
              _tmpAssortFormat = null;
            } else {
              _tmpAssortFormat = _cursor.getString(_cursorIndexOfAssortFormat);
            }
            final String _tmpBranchID;
            if (_cursor.isNull(_cursorIndexOfBranchID)) {
              _tmpBranchID = null;
            } else {
              _tmpBranchID = _cursor.getString(_cursorIndexOfBranchID);
            }
            final String _tmpBranchName;
            if (_cursor.isNull(_cursorIndexOfBranchName)) {
              _tmpBranchName = null;
            } else {
              _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
            }
            final String _tmpCustomer;
            if (_cursor.isNull(_cursorIndexOfCustomer)) {
              _tmpCustomer = null;
            } else {
              _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
            }
            final String _tmpRD;
            if (_cursor.isNull(_cursorIndexOfRD)) {
              _tmpRD = null;
            } else {
              _tmpRD = _cursor.getString(_cursorIndexOfRD);
            }
            final String _tmpRD_ISIS;
            if (_cursor.isNull(_cursorIndexOfRDISIS)) {
              _tmpRD_ISIS = null;
            } else {
              _tmpRD_ISIS = _cursor.getString(_cursorIndexOfRDISIS);
            }
            final String _tmpSegment;
            if (_cursor.isNull(_cursorIndexOfSegment)) {
              _tmpSegment = null;
            } else {
              _tmpSegment = _cursor.getString(_cursorIndexOfSegment);
            }
            final Integer _tmpRecDays;
            if (_cursor.isNull(_cursorIndexOfRecDays)) {
              _tmpRecDays = null;
            } else {
              _tmpRecDays = _cursor.getInt(_cursorIndexOfRecDays);
            }
            final Integer _tmpRecurrence;
            if (_cursor.isNull(_cursorIndexOfRecurrence)) {
              _tmpRecurrence = null;
            } else {
              _tmpRecurrence = _cursor.getInt(_cursorIndexOfRecurrence);
            }
            final String _tmpChannelSaleID;
            if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
              _tmpChannelSaleID = null;
            } else {
              _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
            }
            // Reverses the bind-time encoding: NULL stays null, 0 becomes false and any other
            // integer becomes true, so a stored 2 would also read as true.
            final Boolean _tmpWasVisitThisMonth;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfWasVisitThisMonth)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfWasVisitThisMonth);
            }
            if (_tmp == null) {
              _tmpWasVisitThisMonth = null;
            } else {
              _tmpWasVisitThisMonth = _tmp != 0;
            }
            final String _tmpBanner;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _tmpBanner = null;
            } else {
              _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            }
            // Arguments are passed in the entity's constructor order, which here matches the
            // column order of the insert; each must stay aligned with its parameter.
            _item = new PointsOfSaleEntity(_tmpId,_tmpName,_tmpLegalAddress,_tmpStreetAddress,_tmpAddress1,_tmpAddress2,_tmpAddress3,_tmpAddress4,_tmpCustomerISIS,_tmpTimeInTT,_tmpRecTimeBeg,_tmpRecTimeEnd,_tmpLatitude,_tmpLongitude,_tmpRetailerId,_tmpAssortFormat,_tmpBranchID,_tmpBranchName,_tmpCustomer,_tmpRD,_tmpRD_ISIS,_tmpSegment,_tmpRecDays,_tmpRecurrence,_tmpChannelSaleID,_tmpWasVisitThisMonth,_tmpBanner);
            _result.add(_item);
          }
          // A new list is built per run, so each emission is independent of earlier ones.
          return _result;
        } finally {
          // The cursor is closed whether mapping finishes or a column lookup throws.
          _cursor.close();
        }
      }

      // The same query statement serves every re-run of this callable, so it cannot be released
      // after one run; it goes back to Room's statement pool only when the garbage collector
      // finalizes the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the row whose ExtID equals pointId. It emits null when no row matches, and
  // emits again whenever the PointsOfSale table changes.
  @Override
  public Flow<PointsOfSaleEntity> getById(final String pointId) {
    final String _sql = "SELECT * FROM PointsOfSale WHERE ExtID = ?";
    // One positional argument; it is bound once here, outside the callable, so every re-run uses
    // the same pointId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pointId binds NULL, and ExtID = NULL is never true in SQL, so the flow then emits
    // only null.
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    // Watches the whole PointsOfSale table, not only the matching row, so writes to other rows
    // also re-run the query and re-emit the same entity.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PointsOfSale"}, new Callable<PointsOfSaleEntity>() {
      @Override
      public PointsOfSaleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, as in getAll, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExtID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LegalAddress");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StreetAddress");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_2");
          final int _cursorIndexOfAddress3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_3");
          final int _cursorIndexOfAddress4 = CursorUtil.getColumnIndexOrThrow(_cursor, "Address_4");
          final int _cursorIndexOfCustomerISIS = CursorUtil.getColumnIndexOrThrow(_cursor, "Customer_ISIS");
          final int _cursorIndexOfTimeInTT = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeInTT");
          final int _cursorIndexOfRecTimeBeg = CursorUtil.getColumnIndexOrThrow(_cursor, "RecTimeBeg");
          final int _cursorIndexOfRecTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "RecTimeEnd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
          final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerId");
          final int _cursorIndexOfAssortFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "Assortformat");
          final int _cursorIndexOfBranchID = CursorUtil.getColumnIndexOrThrow(_cursor, "BranchID");
          final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "BranchName");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "Customer");
          final int _cursorIndexOfRD = CursorUtil.getColumnIndexOrThrow(_cursor, "RD");
          final int _cursorIndexOfRDISIS = CursorUtil.getColumnIndexOrThrow(_cursor, "RD_ISIS");
          final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "Segment");
          final int _cursorIndexOfRecDays = CursorUtil.getColumnIndexOrThrow(_cursor, "RecDays");
          final int _cursorIndexOfRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "Recurrence");
          final int _cursorIndexOfChannelSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "ChannelSaleID");
          final int _cursorIndexOfWasVisitThisMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "wasVisitThisMonth");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "Banner");
          // _result is assigned exactly once, on whichever branch runs below.
          final PointsOfSaleEntity _result;
          // Only the first matching row is read; any further rows are ignored.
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
            final String _tmpLegalAddress;
            if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
              _tmpLegalAddress = null;
            } else {
              _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpAddress3;
            if (_cursor.isNull(_cursorIndexOfAddress3)) {
              _tmpAddress3 = null;
            } else {
              _tmpAddress3 = _cursor.getString(_cursorIndexOfAddress3);
            }
            final String _tmpAddress4;
            if (_cursor.isNull(_cursorIndexOfAddress4)) {
              _tmpAddress4 = null;
            } else {
              _tmpAddress4 = _cursor.getString(_cursorIndexOfAddress4);
            }
            final String _tmpCustomerISIS;
            if (_cursor.isNull(_cursorIndexOfCustomerISIS)) {
              _tmpCustomerISIS = null;
            } else {
              _tmpCustomerISIS = _cursor.getString(_cursorIndexOfCustomerISIS);
            }
            // Applies the same NULL checks and type conversions as getAll to this single row.
            final Integer _tmpTimeInTT;
            if (_cursor.isNull(_cursorIndexOfTimeInTT)) {
              _tmpTimeInTT = null;
            } else {
              _tmpTimeInTT = _cursor.getInt(_cursorIndexOfTimeInTT);
            }
            final String _tmpRecTimeBeg;
            if (_cursor.isNull(_cursorIndexOfRecTimeBeg)) {
              _tmpRecTimeBeg = null;
            } else {
              _tmpRecTimeBeg = _cursor.getString(_cursorIndexOfRecTimeBeg);
            }
            final String _tmpRecTimeEnd;
            if (_cursor.isNull(_cursorIndexOfRecTimeEnd)) {
              _tmpRecTimeEnd = null;
            } else {
              _tmpRecTimeEnd = _cursor.getString(_cursorIndexOfRecTimeEnd);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpRetailerId;
            if (_cursor.isNull(_cursorIndexOfRetailerId)) {
              _tmpRetailerId = null;
            } else {
              _tmpRetailerId = _cursor.getString(_cursorIndexOfRetailerId);
            }
            final String _tmpAssortFormat;
            if (_cursor.isNull(_cursorIndexOfAssortFormat)) {
              _tmpAssortFormat = null;
            } else {
              _tmpAssortFormat = _cursor.getString(_cursorIndexOfAssortFormat);
            }
            final String _tmpBranchID;
            if (_cursor.isNull(_cursorIndexOfBranchID)) {
              _tmpBranchID = null;
            } else {
              _tmpBranchID = _cursor.getString(_cursorIndexOfBranchID);
            }
            final String _tmpBranchName;
            if (_cursor.isNull(_cursorIndexOfBranchName)) {
              _tmpBranchName = null;
            } else {
              _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
            }
            final String _tmpCustomer;
            if (_cursor.isNull(_cursorIndexOfCustomer)) {
              _tmpCustomer = null;
            } else {
              _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
            }
            final String _tmpRD;
            if (_cursor.isNull(_cursorIndexOfRD)) {
              _tmpRD = null;
            } else {
              _tmpRD = _cursor.getString(_cursorIndexOfRD);
            }
            final String _tmpRD_ISIS;
            if (_cursor.isNull(_cursorIndexOfRDISIS)) {
              _tmpRD_ISIS = null;
            } else {
              _tmpRD_ISIS = _cursor.getString(_cursorIndexOfRDISIS);
            }
            final String _tmpSegment;
            if (_cursor.isNull(_cursorIndexOfSegment)) {
              _tmpSegment = null;
            } else {
              _tmpSegment = _cursor.getString(_cursorIndexOfSegment);
            }
            final Integer _tmpRecDays;
            if (_cursor.isNull(_cursorIndexOfRecDays)) {
              _tmpRecDays = null;
            } else {
              _tmpRecDays = _cursor.getInt(_cursorIndexOfRecDays);
            }
            final Integer _tmpRecurrence;
            if (_cursor.isNull(_cursorIndexOfRecurrence)) {
              _tmpRecurrence = null;
            } else {
              _tmpRecurrence = _cursor.getInt(_cursorIndexOfRecurrence);
            }
            final String _tmpChannelSaleID;
            if (_cursor.isNull(_cursorIndexOfChannelSaleID)) {
              _tmpChannelSaleID = null;
            } else {
              _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleID);
            }
            // Decodes the boolean the same way as getAll: nonzero is true, zero is false and NULL
            // is null.
            final Boolean _tmpWasVisitThisMonth;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfWasVisitThisMonth)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfWasVisitThisMonth);
            }
            if (_tmp == null) {
              _tmpWasVisitThisMonth = null;
            } else {
              _tmpWasVisitThisMonth = _tmp != 0;
            }
            final String _tmpBanner;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _tmpBanner = null;
            } else {
              _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            }
            _result = new PointsOfSaleEntity(_tmpId,_tmpName,_tmpLegalAddress,_tmpStreetAddress,_tmpAddress1,_tmpAddress2,_tmpAddress3,_tmpAddress4,_tmpCustomerISIS,_tmpTimeInTT,_tmpRecTimeBeg,_tmpRecTimeEnd,_tmpLatitude,_tmpLongitude,_tmpRetailerId,_tmpAssortFormat,_tmpBranchID,_tmpBranchName,_tmpCustomer,_tmpRD,_tmpRD_ISIS,_tmpSegment,_tmpRecDays,_tmpRecurrence,_tmpChannelSaleID,_tmpWasVisitThisMonth,_tmpBanner);
          } else {
            // No matching row gives null rather than an exception, so collectors must handle a
            // null emission, for example after clearPointsOfSaleTable.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, leaving the bound statement for the
          // next run.
          _cursor.close();
        }
      }

      // Releases the bound statement to the pool only at garbage collection, for the same reason
      // as in getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Tells Room this DAO needs no type converters; the one non-native mapping, Boolean to integer,
  // is done inline in the bind and read code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
