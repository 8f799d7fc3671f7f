/*
 * Stores and reads quest item rows in the SQLite table QuestItems through Room, mapping each
 * QuestItemsEntity to 47 columns and back. Writes go through one insertion adapter that binds an
 * entity's fields by position into an INSERT OR REPLACE statement, and each write runs in its own
 * transaction. A shared DELETE statement empties the table. Reads return Kotlin Flows that re-run
 * their query whenever Room reports a change to QuestItems, rebuilding entities field by field
 * from a cursor. The INSERT column list, the bind indices and the constructor argument order in
 * both readers must stay aligned, because binding uses parameter positions and entities are built
 * from positional constructor arguments.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements QuestItemsDao on top of one RoomDatabase. Every method uses the database held in
 * __db. Blocking writes run on the caller's thread, while reads are deferred into Flows that query
 * only when collected.
 */
@SuppressWarnings("unchecked")
public final class QuestItemsDao_Impl implements QuestItemsDao {
  /**
   * Database that owns all transactions, statements and change tracking used here. Every write
   * opens its transaction on it, and each Flow registers with it to learn about changes to
   * QuestItems.
   */
  private final RoomDatabase __db;

  /**
   * Adapter built once in the constructor and shared by insert and insertList. It holds the INSERT
   * OR REPLACE text and the per-entity bind logic.
   */
  private final EntityInsertionAdapter<QuestItemsEntity> __insertionAdapterOfQuestItemsEntity;

  /**
   * Reusable compiled DELETE statement. Callers must acquire it before use and release it
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPointsOfSaleTable;

  /**
   * Builds the insertion adapter and the shared delete statement against the given database.
   * Neither touches the database here; their SQL is only compiled when they are first used.
   */
  public QuestItemsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The two overrides below give the adapter its SQL and its way to fill the 47 placeholders
    // from one entity. The adapter calls bind once per entity before executing the insert.
    this.__insertionAdapterOfQuestItemsEntity = new EntityInsertionAdapter<QuestItemsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a primary or unique key
        // makes SQLite delete the old row and insert this one, so writing an entity whose key
        // already exists overwrites it instead of failing. The column list has 47 names and there
        // are 47 placeholders, matched by position to bind indices 1 through 47.
        return "INSERT OR REPLACE INTO `QuestItems` (`iD`,`questHeaderID`,`questCategoryID`,`channelSaleID`,`name`,`startDate`,`endDate`,`answerFormatID`,`photoReport`,`tTExtID`,`answerRecommend`,`catWeight`,`activityFreq`,`activityMeasure`,`planCo`,`activityDesc`,`activityTypeHQ`,`categoryName`,`categoryNameEN`,`categoryPSR2`,`categoryRD`,`brand`,`ProductCategoryId`,`RetailerId`,`ProductCategoryName`,`mnfct`,`LinkItemTypeId`,`LinkItemName`,`LinkItemId`,`isNeedDL`,`isNeedIR`,`isNeedCS`,`sortID`,`category`,`obligatoryFlag`,`eq_guid`,`eq_delete_flag`,`eq_order`,`isEnabled`,`ProductPhotoName`,`ObligatoryCommentId`,`ObligatoryCommentValue`,`AutoAnswer`,`ProductEAN`,`IsOnLineRecognition`,`Description`,`HideRecAnswer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders strictly by position: index 1 is iD, 9 is photoReport, 47 is
      // HideRecAnswer. Adding, removing or reordering a column in the INSERT text requires
      // shifting every later index here, or values land in the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final QuestItemsEntity entity) {
        // Nullable reference fields follow this pattern: a null getter result becomes SQL NULL,
        // anything else is bound as text. A null iD is therefore bound as NULL rather than
        // rejected at this point.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getQuestHeaderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getQuestHeaderID());
        }
        if (entity.getQuestCategoryID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getQuestCategoryID());
        }
        if (entity.getChannelSaleID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getChannelSaleID());
        }
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        if (entity.getStartDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getEndDate());
        }
        if (entity.getAnswerFormatID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getAnswerFormatID());
        }
        // photoReport is a boolean and is stored as 1 for true and 0 for false. The readers turn
        // it back with != 0.
        final int _tmp = entity.getPhotoReport() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (entity.getTTExtID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getTTExtID());
        }
        if (entity.getAnswerRecommend() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getAnswerRecommend());
        }
        // catWeight is a primitive double, so it is bound with no null check and a value is always
        // written, with 0.0 as the smallest default a caller could leave.
        stmt.bindDouble(12, entity.getCatWeight());
        if (entity.getActivityFreq() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getActivityFreq());
        }
        if (entity.getActivityMeasure() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getActivityMeasure());
        }
        if (entity.getPlanCo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getPlanCo());
        }
        // activityDesc is an Integer, not a string, despite its name. A null stays NULL, and other
        // values are widened to long for binding.
        if (entity.getActivityDesc() == null) {
          stmt.bindNull(16);
        } else {
          // The int value is widened to long, so the stored number equals the entity's value
          // exactly. Example: 7 is stored as 7.
          stmt.bindLong(16, entity.getActivityDesc());
        }
        // activityTypeHQ follows the same nullable-Integer pattern as activityDesc.
        if (entity.getActivityTypeHQ() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, entity.getActivityTypeHQ());
        }
        if (entity.getCategoryName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getCategoryName());
        }
        if (entity.getCategoryNameEN() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getCategoryNameEN());
        }
        if (entity.getCategoryPSR2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getCategoryPSR2());
        }
        if (entity.getCategoryRD() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getCategoryRD());
        }
        if (entity.getBrand() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getBrand());
        }
        if (entity.getProductCategoryId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getProductCategoryId());
        }
        if (entity.getRetailerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getRetailerId());
        }
        if (entity.getProductCategoryName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getProductCategoryName());
        }
        if (entity.getMnfct() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getMnfct());
        }
        // LinkItemTypeId is a nullable Integer, unlike its neighbouring LinkItemName and
        // LinkItemId, which are bound as text.
        if (entity.getLinkItemTypeId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, entity.getLinkItemTypeId());
        }
        if (entity.getLinkItemName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getLinkItemName());
        }
        if (entity.getLinkItemId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getLinkItemId());
        }
        // isNeedDL, isNeedIR and isNeedCS return int, not boolean, so their values are written as
        // they are, not mapped to 0 or 1. Example: isNeedDL of 2 is stored as 2 and read back as
        // 2, while photoReport true is always stored as 1.
        stmt.bindLong(30, entity.isNeedDL());
        stmt.bindLong(31, entity.isNeedIR());
        stmt.bindLong(32, entity.isNeedCS());
        // sortID is a primitive int and is always written; there is no NULL case.
        stmt.bindLong(33, entity.getSortID());
        if (entity.getCategory() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getCategory());
        }
        // obligatoryFlag is a nullable Integer, so it can be stored as NULL, unlike the primitive
        // int flags above.
        if (entity.getObligatoryFlag() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, entity.getObligatoryFlag());
        }
        if (entity.getEq_guid() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getEq_guid());
        }
        // eq_delete_flag is a primitive int, while the eq_order next to it is a nullable Integer.
        // The two are handled differently here and in the readers.
        stmt.bindLong(37, entity.getEq_delete_flag());
        if (entity.getEq_order() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, entity.getEq_order());
        }
        // isEnabled is an int, written unchanged like the isNeed columns.
        stmt.bindLong(39, entity.isEnabled());
        if (entity.getProductPhotoName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getProductPhotoName());
        }
        // ObligatoryCommentId is a nullable Integer and ObligatoryCommentValue below is a nullable
        // Double. They are the only boxed numeric pair bound with two different bind calls.
        if (entity.getObligatoryCommentId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, entity.getObligatoryCommentId());
        }
        if (entity.getObligatoryCommentValue() == null) {
          stmt.bindNull(42);
        } else {
          // A non-null Double is unboxed and bound as a real number, for example 2.5 stored as
          // 2.5.
          stmt.bindDouble(42, entity.getObligatoryCommentValue());
        }
        if (entity.getAutoAnswer() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, entity.getAutoAnswer());
        }
        if (entity.getProductEAN() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getProductEAN());
        }
        // IsOnLineRecognition is an int stored as is, not a boolean, even though its getter is
        // named like one.
        stmt.bindLong(45, entity.isOnLineRecognition());
        if (entity.getDescription() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, entity.getDescription());
        }
        // HideRecAnswer is the second boolean column and uses the same 1 and 0 encoding as
        // photoReport. The readers again decode it with != 0, so any non-zero stored value reads
        // back as true.
        final int _tmp_1 = entity.getHideRecAnswer() ? 1 : 0;
        stmt.bindLong(47, _tmp_1);
      }
    };
    // Shared statement used by clearPointsOfSaleTable. It is compiled once and handed out through
    // acquire and release so repeated clears reuse the compiled form.
    this.__preparedStmtOfClearPointsOfSaleTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so executing it removes every row in QuestItems. It does not drop the
        // table, and it leaves the table's schema as it is.
        final String _query = "DELETE FROM QuestItems";
        return _query;
      }
    };
  }

  /**
   * Writes one entity and returns the SQLite row id of the inserted row. With OR REPLACE, a key
   * collision yields the id of the replacement row. Blocks the calling thread until the write
   * commits or fails.
   */
  @Override
  public long insert(final QuestItemsEntity entity) {
    // Fails fast if this blocking call is made from a coroutine context that inherited a
    // suspending Room transaction, where this thread would not own that transaction.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it and nothing is committed
    // until the outer transaction ends successfully.
    __db.beginTransaction();
    try {
      // The bind logic above runs here for the single entity before the statement executes.
      final long _result = __insertionAdapterOfQuestItemsEntity.insertAndReturnId(entity);
      // Reached only if the insert did not throw. Skipping it makes endTransaction roll the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception, so the transaction is always closed. A thrown insert
      // error still propagates to the caller after rollback.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction. If any entity fails, the exception skips
   * setTransactionSuccessful and none of the list is kept. An empty list commits an empty
   * transaction and changes nothing.
   */
  @Override
  public void insertList(final List<QuestItemsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each entity in list order with OR REPLACE. If two entries
      // share a key, the later one overwrites the earlier one within the same batch.
      __insertionAdapterOfQuestItemsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties QuestItems in a transaction; the method's name notwithstanding, the shared statement
   * touches only QuestItems. Active Flows from getAll and getById are notified afterwards and
   * re-query, getting an empty list and null respectively.
   */
  @Override
  public void clearPointsOfSaleTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins, so the finally block can hand it back whether the
    // delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPointsOfSaleTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored. Clearing an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is returned for reuse even when the delete
      // throws. Forgetting this would keep it held and force later calls to compile a fresh
      // statement.
      __preparedStmtOfClearPointsOfSaleTable.release(_stmt);
    }
  }

  /**
   * Returns a Flow that emits the full table as a list when collected, and again after each change
   * Room reports for QuestItems. The query does not run until the Flow is collected.
   */
  @Override
  public Flow<List<QuestItemsEntity>> getAll() {
    // iD values are read as strings. If they are stored as text they sort character by character,
    // so "10" comes before "9".
    final String _sql = "SELECT * FROM QuestItems ORDER BY iD";
    // Takes a pooled query object with zero bind arguments. The same object is reused by every
    // re-run of the Callable below, and is only released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query is not wrapped in a transaction. The table array names
    // QuestItems as the only table whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"QuestItems"}, new Callable<List<QuestItemsEntity>>() {
      @Override
      @Nullable
      public List<QuestItemsEntity> call() throws Exception {
        // Runs the SELECT afresh on every emission, so each list reflects the table at that
        // moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before iterating. A column
          // missing from the result makes getColumnIndexOrThrow throw instead of reading the wrong
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfQuestHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderID");
          final int _cursorIndexOfQuestCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "questCategoryID");
          final int _cursorIndexOfChannelSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSaleID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfAnswerFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerFormatID");
          final int _cursorIndexOfPhotoReport = CursorUtil.getColumnIndexOrThrow(_cursor, "photoReport");
          final int _cursorIndexOfTTExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
          final int _cursorIndexOfAnswerRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "answerRecommend");
          final int _cursorIndexOfCatWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "catWeight");
          final int _cursorIndexOfActivityFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "activityFreq");
          final int _cursorIndexOfActivityMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "activityMeasure");
          final int _cursorIndexOfPlanCo = CursorUtil.getColumnIndexOrThrow(_cursor, "planCo");
          final int _cursorIndexOfActivityDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDesc");
          final int _cursorIndexOfActivityTypeHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTypeHQ");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNameEN");
          final int _cursorIndexOfCategoryPSR2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPSR2");
          final int _cursorIndexOfCategoryRD = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRD");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCategoryId");
          final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerId");
          final int _cursorIndexOfProductCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCategoryName");
          final int _cursorIndexOfMnfct = CursorUtil.getColumnIndexOrThrow(_cursor, "mnfct");
          final int _cursorIndexOfLinkItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemTypeId");
          final int _cursorIndexOfLinkItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemName");
          final int _cursorIndexOfLinkItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemId");
          final int _cursorIndexOfIsNeedDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedDL");
          final int _cursorIndexOfIsNeedIR = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedIR");
          final int _cursorIndexOfIsNeedCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCS");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "sortID");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfObligatoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "obligatoryFlag");
          final int _cursorIndexOfEqGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_guid");
          final int _cursorIndexOfEqDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_delete_flag");
          final int _cursorIndexOfEqOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_order");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfProductPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductPhotoName");
          final int _cursorIndexOfObligatoryCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ObligatoryCommentId");
          final int _cursorIndexOfObligatoryCommentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ObligatoryCommentValue");
          final int _cursorIndexOfAutoAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "AutoAnswer");
          final int _cursorIndexOfProductEAN = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductEAN");
          final int _cursorIndexOfIsOnLineRecognition = CursorUtil.getColumnIndexOrThrow(_cursor, "IsOnLineRecognition");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfHideRecAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "HideRecAnswer");
          // Sized to the row count so the list does not grow while rows are added.
          final List<QuestItemsEntity> _result = new ArrayList<QuestItemsEntity>(_cursor.getCount());
          // Starts before the first row and visits each row once. An empty table skips the loop
          // and produces an empty list.
          while (_cursor.moveToNext()) {
            final QuestItemsEntity _item;
            final String _tmpId;
            // Nullable text columns are checked with isNull first, so SQL NULL becomes a Java null
            // instead of whatever getString returns for NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestHeaderID;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderId)) {
              _tmpQuestHeaderID = null;
            } else {
              _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderId);
            }
            final String _tmpQuestCategoryID;
            if (_cursor.isNull(_cursorIndexOfQuestCategoryId)) {
              _tmpQuestCategoryID = null;
            } else {
              _tmpQuestCategoryID = _cursor.getString(_cursorIndexOfQuestCategoryId);
            }
            final String _tmpChannelSaleID;
            if (_cursor.isNull(_cursorIndexOfChannelSaleId)) {
              _tmpChannelSaleID = null;
            } else {
              _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpAnswerFormatID;
            if (_cursor.isNull(_cursorIndexOfAnswerFormatId)) {
              _tmpAnswerFormatID = null;
            } else {
              _tmpAnswerFormatID = _cursor.getString(_cursorIndexOfAnswerFormatId);
            }
            // The primitive boolean has no NULL case. A stored 0 reads as false, and any other
            // integer, such as 1 or 2, reads as true.
            final boolean _tmpPhotoReport;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPhotoReport);
            _tmpPhotoReport = _tmp != 0;
            final String _tmpTTExtID;
            if (_cursor.isNull(_cursorIndexOfTTExtId)) {
              _tmpTTExtID = null;
            } else {
              _tmpTTExtID = _cursor.getString(_cursorIndexOfTTExtId);
            }
            final String _tmpAnswerRecommend;
            if (_cursor.isNull(_cursorIndexOfAnswerRecommend)) {
              _tmpAnswerRecommend = null;
            } else {
              _tmpAnswerRecommend = _cursor.getString(_cursorIndexOfAnswerRecommend);
            }
            // catWeight is read with getDouble without an isNull check, so a row is expected to
            // hold a value here. What getDouble returns for SQL NULL depends on the Cursor
            // implementation.
            final double _tmpCatWeight;
            _tmpCatWeight = _cursor.getDouble(_cursorIndexOfCatWeight);
            final String _tmpActivityFreq;
            if (_cursor.isNull(_cursorIndexOfActivityFreq)) {
              _tmpActivityFreq = null;
            } else {
              _tmpActivityFreq = _cursor.getString(_cursorIndexOfActivityFreq);
            }
            final String _tmpActivityMeasure;
            if (_cursor.isNull(_cursorIndexOfActivityMeasure)) {
              _tmpActivityMeasure = null;
            } else {
              _tmpActivityMeasure = _cursor.getString(_cursorIndexOfActivityMeasure);
            }
            final String _tmpPlanCo;
            if (_cursor.isNull(_cursorIndexOfPlanCo)) {
              _tmpPlanCo = null;
            } else {
              _tmpPlanCo = _cursor.getString(_cursorIndexOfPlanCo);
            }
            // Boxed Integer columns map SQL NULL to null and otherwise box getInt, so a missing
            // value stays distinguishable from 0.
            final Integer _tmpActivityDesc;
            if (_cursor.isNull(_cursorIndexOfActivityDesc)) {
              _tmpActivityDesc = null;
            } else {
              _tmpActivityDesc = _cursor.getInt(_cursorIndexOfActivityDesc);
            }
            final Integer _tmpActivityTypeHQ;
            if (_cursor.isNull(_cursorIndexOfActivityTypeHQ)) {
              _tmpActivityTypeHQ = null;
            } else {
              _tmpActivityTypeHQ = _cursor.getInt(_cursorIndexOfActivityTypeHQ);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryNameEN;
            if (_cursor.isNull(_cursorIndexOfCategoryNameEN)) {
              _tmpCategoryNameEN = null;
            } else {
              _tmpCategoryNameEN = _cursor.getString(_cursorIndexOfCategoryNameEN);
            }
            final String _tmpCategoryPSR2;
            if (_cursor.isNull(_cursorIndexOfCategoryPSR2)) {
              _tmpCategoryPSR2 = null;
            } else {
              _tmpCategoryPSR2 = _cursor.getString(_cursorIndexOfCategoryPSR2);
            }
            final String _tmpCategoryRD;
            if (_cursor.isNull(_cursorIndexOfCategoryRD)) {
              _tmpCategoryRD = null;
            } else {
              _tmpCategoryRD = _cursor.getString(_cursorIndexOfCategoryRD);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpProductCategoryId;
            if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
              _tmpProductCategoryId = null;
            } else {
              _tmpProductCategoryId = _cursor.getString(_cursorIndexOfProductCategoryId);
            }
            final String _tmpRetailerId;
            if (_cursor.isNull(_cursorIndexOfRetailerId)) {
              _tmpRetailerId = null;
            } else {
              _tmpRetailerId = _cursor.getString(_cursorIndexOfRetailerId);
            }
            final String _tmpProductCategoryName;
            if (_cursor.isNull(_cursorIndexOfProductCategoryName)) {
              _tmpProductCategoryName = null;
            } else {
              _tmpProductCategoryName = _cursor.getString(_cursorIndexOfProductCategoryName);
            }
            final String _tmpMnfct;
            if (_cursor.isNull(_cursorIndexOfMnfct)) {
              _tmpMnfct = null;
            } else {
              _tmpMnfct = _cursor.getString(_cursorIndexOfMnfct);
            }
            final Integer _tmpLinkItemTypeId;
            if (_cursor.isNull(_cursorIndexOfLinkItemTypeId)) {
              _tmpLinkItemTypeId = null;
            } else {
              _tmpLinkItemTypeId = _cursor.getInt(_cursorIndexOfLinkItemTypeId);
            }
            final String _tmpLinkItemName;
            if (_cursor.isNull(_cursorIndexOfLinkItemName)) {
              _tmpLinkItemName = null;
            } else {
              _tmpLinkItemName = _cursor.getString(_cursorIndexOfLinkItemName);
            }
            final String _tmpLinkItemId;
            if (_cursor.isNull(_cursorIndexOfLinkItemId)) {
              _tmpLinkItemId = null;
            } else {
              _tmpLinkItemId = _cursor.getString(_cursorIndexOfLinkItemId);
            }
            // The int columns isNeedDL, isNeedIR, isNeedCS and sortID are read directly with
            // getInt and no isNull check, mirroring how they are always bound as numbers on
            // insert.
            final int _tmpIsNeedDL;
            _tmpIsNeedDL = _cursor.getInt(_cursorIndexOfIsNeedDL);
            final int _tmpIsNeedIR;
            _tmpIsNeedIR = _cursor.getInt(_cursorIndexOfIsNeedIR);
            final int _tmpIsNeedCS;
            _tmpIsNeedCS = _cursor.getInt(_cursorIndexOfIsNeedCS);
            final int _tmpSortID;
            _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final Integer _tmpObligatoryFlag;
            if (_cursor.isNull(_cursorIndexOfObligatoryFlag)) {
              _tmpObligatoryFlag = null;
            } else {
              _tmpObligatoryFlag = _cursor.getInt(_cursorIndexOfObligatoryFlag);
            }
            final String _tmpEq_guid;
            if (_cursor.isNull(_cursorIndexOfEqGuid)) {
              _tmpEq_guid = null;
            } else {
              _tmpEq_guid = _cursor.getString(_cursorIndexOfEqGuid);
            }
            // eq_delete_flag is a primitive int with no null check, while eq_order just below is
            // boxed and null-aware.
            final int _tmpEq_delete_flag;
            _tmpEq_delete_flag = _cursor.getInt(_cursorIndexOfEqDeleteFlag);
            final Integer _tmpEq_order;
            if (_cursor.isNull(_cursorIndexOfEqOrder)) {
              _tmpEq_order = null;
            } else {
              _tmpEq_order = _cursor.getInt(_cursorIndexOfEqOrder);
            }
            final int _tmpIsEnabled;
            _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled);
            final String _tmpProductPhotoName;
            if (_cursor.isNull(_cursorIndexOfProductPhotoName)) {
              _tmpProductPhotoName = null;
            } else {
              _tmpProductPhotoName = _cursor.getString(_cursorIndexOfProductPhotoName);
            }
            final Integer _tmpObligatoryCommentId;
            if (_cursor.isNull(_cursorIndexOfObligatoryCommentId)) {
              _tmpObligatoryCommentId = null;
            } else {
              _tmpObligatoryCommentId = _cursor.getInt(_cursorIndexOfObligatoryCommentId);
            }
            // ObligatoryCommentValue is the one boxed Double column. NULL stays null, and other
            // values come back through getDouble.
            final Double _tmpObligatoryCommentValue;
            if (_cursor.isNull(_cursorIndexOfObligatoryCommentValue)) {
              _tmpObligatoryCommentValue = null;
            } else {
              _tmpObligatoryCommentValue = _cursor.getDouble(_cursorIndexOfObligatoryCommentValue);
            }
            final String _tmpAutoAnswer;
            if (_cursor.isNull(_cursorIndexOfAutoAnswer)) {
              _tmpAutoAnswer = null;
            } else {
              _tmpAutoAnswer = _cursor.getString(_cursorIndexOfAutoAnswer);
            }
            final String _tmpProductEAN;
            if (_cursor.isNull(_cursorIndexOfProductEAN)) {
              _tmpProductEAN = null;
            } else {
              _tmpProductEAN = _cursor.getString(_cursorIndexOfProductEAN);
            }
            final int _tmpIsOnLineRecognition;
            _tmpIsOnLineRecognition = _cursor.getInt(_cursorIndexOfIsOnLineRecognition);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // HideRecAnswer is decoded like photoReport: non-zero means true.
            final boolean _tmpHideRecAnswer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHideRecAnswer);
            _tmpHideRecAnswer = _tmp_1 != 0;
            // Arguments are passed by position in the same order as the INSERT columns. Swapping
            // two of the same type, such as two Strings, would compile but silently put values
            // into the wrong fields.
            _item = new QuestItemsEntity(_tmpId,_tmpQuestHeaderID,_tmpQuestCategoryID,_tmpChannelSaleID,_tmpName,_tmpStartDate,_tmpEndDate,_tmpAnswerFormatID,_tmpPhotoReport,_tmpTTExtID,_tmpAnswerRecommend,_tmpCatWeight,_tmpActivityFreq,_tmpActivityMeasure,_tmpPlanCo,_tmpActivityDesc,_tmpActivityTypeHQ,_tmpCategoryName,_tmpCategoryNameEN,_tmpCategoryPSR2,_tmpCategoryRD,_tmpBrand,_tmpProductCategoryId,_tmpRetailerId,_tmpProductCategoryName,_tmpMnfct,_tmpLinkItemTypeId,_tmpLinkItemName,_tmpLinkItemId,_tmpIsNeedDL,_tmpIsNeedIR,_tmpIsNeedCS,_tmpSortID,_tmpCategory,_tmpObligatoryFlag,_tmpEq_guid,_tmpEq_delete_flag,_tmpEq_order,_tmpIsEnabled,_tmpProductPhotoName,_tmpObligatoryCommentId,_tmpObligatoryCommentValue,_tmpAutoAnswer,_tmpProductEAN,_tmpIsOnLineRecognition,_tmpDescription,_tmpHideRecAnswer);
            _result.add(_item);
          }
          // Never null here; an empty table gives an empty list even though the method is marked
          // @Nullable.
          return _result;
        } finally {
          // Closes the cursor on every exit, including exceptions from the column lookups or the
          // constructor, so each re-run releases its cursor.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this Callable is garbage-collected. Releasing it after
      // a single call would break later re-runs of the Flow, which reuse the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of the row whose iD equals id, or null when there is none. It re-emits after
   * every change to QuestItems, even changes to other rows.
   */
  @Override
  public Flow<QuestItemsEntity> getById(final String id) {
    // If several rows shared an iD, only the first row the cursor returns would be used, because
    // the result is read with moveToFirst.
    final String _sql = "SELECT * FROM QuestItems WHERE iD = ?";
    // Pooled query with exactly one bind argument, for the placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and iD = NULL is never true in SQL. So getById(null) always
    // emits null even if a row with a NULL iD exists.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The argument is bound once, before the Flow is built. Every re-run reuses that binding, so
    // the Flow keeps following the same id for its whole life.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"QuestItems"}, new Callable<QuestItemsEntity>() {
      @Override
      @Nullable
      public QuestItemsEntity call() throws Exception {
        // The same bound query object is executed again on each emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookup as getAll, repeated here because this Callable owns its
          // own cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfQuestHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "questHeaderID");
          final int _cursorIndexOfQuestCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "questCategoryID");
          final int _cursorIndexOfChannelSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSaleID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfAnswerFormatId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerFormatID");
          final int _cursorIndexOfPhotoReport = CursorUtil.getColumnIndexOrThrow(_cursor, "photoReport");
          final int _cursorIndexOfTTExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "tTExtID");
          final int _cursorIndexOfAnswerRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "answerRecommend");
          final int _cursorIndexOfCatWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "catWeight");
          final int _cursorIndexOfActivityFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "activityFreq");
          final int _cursorIndexOfActivityMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "activityMeasure");
          final int _cursorIndexOfPlanCo = CursorUtil.getColumnIndexOrThrow(_cursor, "planCo");
          final int _cursorIndexOfActivityDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDesc");
          final int _cursorIndexOfActivityTypeHQ = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTypeHQ");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNameEN");
          final int _cursorIndexOfCategoryPSR2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPSR2");
          final int _cursorIndexOfCategoryRD = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRD");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCategoryId");
          final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerId");
          final int _cursorIndexOfProductCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCategoryName");
          final int _cursorIndexOfMnfct = CursorUtil.getColumnIndexOrThrow(_cursor, "mnfct");
          final int _cursorIndexOfLinkItemTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemTypeId");
          final int _cursorIndexOfLinkItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemName");
          final int _cursorIndexOfLinkItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkItemId");
          final int _cursorIndexOfIsNeedDL = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedDL");
          final int _cursorIndexOfIsNeedIR = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedIR");
          final int _cursorIndexOfIsNeedCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedCS");
          final int _cursorIndexOfSortID = CursorUtil.getColumnIndexOrThrow(_cursor, "sortID");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfObligatoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "obligatoryFlag");
          final int _cursorIndexOfEqGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_guid");
          final int _cursorIndexOfEqDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_delete_flag");
          final int _cursorIndexOfEqOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_order");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfProductPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductPhotoName");
          final int _cursorIndexOfObligatoryCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ObligatoryCommentId");
          final int _cursorIndexOfObligatoryCommentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ObligatoryCommentValue");
          final int _cursorIndexOfAutoAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "AutoAnswer");
          final int _cursorIndexOfProductEAN = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductEAN");
          final int _cursorIndexOfIsOnLineRecognition = CursorUtil.getColumnIndexOrThrow(_cursor, "IsOnLineRecognition");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfHideRecAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "HideRecAnswer");
          // Holds either the one mapped entity or null, and is assigned exactly once on each
          // branch.
          final QuestItemsEntity _result;
          // moveToFirst returns false when the query matched no row, which sends control to the
          // null branch. Only one row is ever read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpQuestHeaderID;
            if (_cursor.isNull(_cursorIndexOfQuestHeaderId)) {
              _tmpQuestHeaderID = null;
            } else {
              _tmpQuestHeaderID = _cursor.getString(_cursorIndexOfQuestHeaderId);
            }
            final String _tmpQuestCategoryID;
            if (_cursor.isNull(_cursorIndexOfQuestCategoryId)) {
              _tmpQuestCategoryID = null;
            } else {
              _tmpQuestCategoryID = _cursor.getString(_cursorIndexOfQuestCategoryId);
            }
            final String _tmpChannelSaleID;
            if (_cursor.isNull(_cursorIndexOfChannelSaleId)) {
              _tmpChannelSaleID = null;
            } else {
              _tmpChannelSaleID = _cursor.getString(_cursorIndexOfChannelSaleId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpAnswerFormatID;
            if (_cursor.isNull(_cursorIndexOfAnswerFormatId)) {
              _tmpAnswerFormatID = null;
            } else {
              _tmpAnswerFormatID = _cursor.getString(_cursorIndexOfAnswerFormatId);
            }
            // Boolean decoding matches getAll: 0 is false and any other integer is true.
            final boolean _tmpPhotoReport;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPhotoReport);
            _tmpPhotoReport = _tmp != 0;
            final String _tmpTTExtID;
            if (_cursor.isNull(_cursorIndexOfTTExtId)) {
              _tmpTTExtID = null;
            } else {
              _tmpTTExtID = _cursor.getString(_cursorIndexOfTTExtId);
            }
            final String _tmpAnswerRecommend;
            if (_cursor.isNull(_cursorIndexOfAnswerRecommend)) {
              _tmpAnswerRecommend = null;
            } else {
              _tmpAnswerRecommend = _cursor.getString(_cursorIndexOfAnswerRecommend);
            }
            final double _tmpCatWeight;
            _tmpCatWeight = _cursor.getDouble(_cursorIndexOfCatWeight);
            final String _tmpActivityFreq;
            if (_cursor.isNull(_cursorIndexOfActivityFreq)) {
              _tmpActivityFreq = null;
            } else {
              _tmpActivityFreq = _cursor.getString(_cursorIndexOfActivityFreq);
            }
            final String _tmpActivityMeasure;
            if (_cursor.isNull(_cursorIndexOfActivityMeasure)) {
              _tmpActivityMeasure = null;
            } else {
              _tmpActivityMeasure = _cursor.getString(_cursorIndexOfActivityMeasure);
            }
            final String _tmpPlanCo;
            if (_cursor.isNull(_cursorIndexOfPlanCo)) {
              _tmpPlanCo = null;
            } else {
              _tmpPlanCo = _cursor.getString(_cursorIndexOfPlanCo);
            }
            final Integer _tmpActivityDesc;
            if (_cursor.isNull(_cursorIndexOfActivityDesc)) {
              _tmpActivityDesc = null;
            } else {
              _tmpActivityDesc = _cursor.getInt(_cursorIndexOfActivityDesc);
            }
            final Integer _tmpActivityTypeHQ;
            if (_cursor.isNull(_cursorIndexOfActivityTypeHQ)) {
              _tmpActivityTypeHQ = null;
            } else {
              _tmpActivityTypeHQ = _cursor.getInt(_cursorIndexOfActivityTypeHQ);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryNameEN;
            if (_cursor.isNull(_cursorIndexOfCategoryNameEN)) {
              _tmpCategoryNameEN = null;
            } else {
              _tmpCategoryNameEN = _cursor.getString(_cursorIndexOfCategoryNameEN);
            }
            final String _tmpCategoryPSR2;
            if (_cursor.isNull(_cursorIndexOfCategoryPSR2)) {
              _tmpCategoryPSR2 = null;
            } else {
              _tmpCategoryPSR2 = _cursor.getString(_cursorIndexOfCategoryPSR2);
            }
            final String _tmpCategoryRD;
            if (_cursor.isNull(_cursorIndexOfCategoryRD)) {
              _tmpCategoryRD = null;
            } else {
              _tmpCategoryRD = _cursor.getString(_cursorIndexOfCategoryRD);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpProductCategoryId;
            if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
              _tmpProductCategoryId = null;
            } else {
              _tmpProductCategoryId = _cursor.getString(_cursorIndexOfProductCategoryId);
            }
            final String _tmpRetailerId;
            if (_cursor.isNull(_cursorIndexOfRetailerId)) {
              _tmpRetailerId = null;
            } else {
              _tmpRetailerId = _cursor.getString(_cursorIndexOfRetailerId);
            }
            final String _tmpProductCategoryName;
            if (_cursor.isNull(_cursorIndexOfProductCategoryName)) {
              _tmpProductCategoryName = null;
            } else {
              _tmpProductCategoryName = _cursor.getString(_cursorIndexOfProductCategoryName);
            }
            final String _tmpMnfct;
            if (_cursor.isNull(_cursorIndexOfMnfct)) {
              _tmpMnfct = null;
            } else {
              _tmpMnfct = _cursor.getString(_cursorIndexOfMnfct);
            }
            final Integer _tmpLinkItemTypeId;
            if (_cursor.isNull(_cursorIndexOfLinkItemTypeId)) {
              _tmpLinkItemTypeId = null;
            } else {
              _tmpLinkItemTypeId = _cursor.getInt(_cursorIndexOfLinkItemTypeId);
            }
            final String _tmpLinkItemName;
            if (_cursor.isNull(_cursorIndexOfLinkItemName)) {
              _tmpLinkItemName = null;
            } else {
              _tmpLinkItemName = _cursor.getString(_cursorIndexOfLinkItemName);
            }
            final String _tmpLinkItemId;
            if (_cursor.isNull(_cursorIndexOfLinkItemId)) {
              _tmpLinkItemId = null;
            } else {
              _tmpLinkItemId = _cursor.getString(_cursorIndexOfLinkItemId);
            }
            final int _tmpIsNeedDL;
            _tmpIsNeedDL = _cursor.getInt(_cursorIndexOfIsNeedDL);
            final int _tmpIsNeedIR;
            _tmpIsNeedIR = _cursor.getInt(_cursorIndexOfIsNeedIR);
            final int _tmpIsNeedCS;
            _tmpIsNeedCS = _cursor.getInt(_cursorIndexOfIsNeedCS);
            final int _tmpSortID;
            _tmpSortID = _cursor.getInt(_cursorIndexOfSortID);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final Integer _tmpObligatoryFlag;
            if (_cursor.isNull(_cursorIndexOfObligatoryFlag)) {
              _tmpObligatoryFlag = null;
            } else {
              _tmpObligatoryFlag = _cursor.getInt(_cursorIndexOfObligatoryFlag);
            }
            final String _tmpEq_guid;
            if (_cursor.isNull(_cursorIndexOfEqGuid)) {
              _tmpEq_guid = null;
            } else {
              _tmpEq_guid = _cursor.getString(_cursorIndexOfEqGuid);
            }
            final int _tmpEq_delete_flag;
            _tmpEq_delete_flag = _cursor.getInt(_cursorIndexOfEqDeleteFlag);
            final Integer _tmpEq_order;
            if (_cursor.isNull(_cursorIndexOfEqOrder)) {
              _tmpEq_order = null;
            } else {
              _tmpEq_order = _cursor.getInt(_cursorIndexOfEqOrder);
            }
            final int _tmpIsEnabled;
            _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled);
            final String _tmpProductPhotoName;
            if (_cursor.isNull(_cursorIndexOfProductPhotoName)) {
              _tmpProductPhotoName = null;
            } else {
              _tmpProductPhotoName = _cursor.getString(_cursorIndexOfProductPhotoName);
            }
            final Integer _tmpObligatoryCommentId;
            if (_cursor.isNull(_cursorIndexOfObligatoryCommentId)) {
              _tmpObligatoryCommentId = null;
            } else {
              _tmpObligatoryCommentId = _cursor.getInt(_cursorIndexOfObligatoryCommentId);
            }
            final Double _tmpObligatoryCommentValue;
            if (_cursor.isNull(_cursorIndexOfObligatoryCommentValue)) {
              _tmpObligatoryCommentValue = null;
            } else {
              _tmpObligatoryCommentValue = _cursor.getDouble(_cursorIndexOfObligatoryCommentValue);
            }
            final String _tmpAutoAnswer;
            if (_cursor.isNull(_cursorIndexOfAutoAnswer)) {
              _tmpAutoAnswer = null;
            } else {
              _tmpAutoAnswer = _cursor.getString(_cursorIndexOfAutoAnswer);
            }
            final String _tmpProductEAN;
            if (_cursor.isNull(_cursorIndexOfProductEAN)) {
              _tmpProductEAN = null;
            } else {
              _tmpProductEAN = _cursor.getString(_cursorIndexOfProductEAN);
            }
            final int _tmpIsOnLineRecognition;
            _tmpIsOnLineRecognition = _cursor.getInt(_cursorIndexOfIsOnLineRecognition);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpHideRecAnswer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHideRecAnswer);
            _tmpHideRecAnswer = _tmp_1 != 0;
            // Positional constructor call that must match the INSERT column order, as in getAll.
            _result = new QuestItemsEntity(_tmpId,_tmpQuestHeaderID,_tmpQuestCategoryID,_tmpChannelSaleID,_tmpName,_tmpStartDate,_tmpEndDate,_tmpAnswerFormatID,_tmpPhotoReport,_tmpTTExtID,_tmpAnswerRecommend,_tmpCatWeight,_tmpActivityFreq,_tmpActivityMeasure,_tmpPlanCo,_tmpActivityDesc,_tmpActivityTypeHQ,_tmpCategoryName,_tmpCategoryNameEN,_tmpCategoryPSR2,_tmpCategoryRD,_tmpBrand,_tmpProductCategoryId,_tmpRetailerId,_tmpProductCategoryName,_tmpMnfct,_tmpLinkItemTypeId,_tmpLinkItemName,_tmpLinkItemId,_tmpIsNeedDL,_tmpIsNeedIR,_tmpIsNeedCS,_tmpSortID,_tmpCategory,_tmpObligatoryFlag,_tmpEq_guid,_tmpEq_delete_flag,_tmpEq_order,_tmpIsEnabled,_tmpProductPhotoName,_tmpObligatoryCommentId,_tmpObligatoryCommentValue,_tmpAutoAnswer,_tmpProductEAN,_tmpIsOnLineRecognition,_tmpDescription,_tmpHideRecAnswer);
          } else {
            // No matching row, for example after clearPointsOfSaleTable or when id is null, yields
            // a null emission rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor is closed whether mapping succeeded or threw.
          _cursor.close();
        }
      }

      // As in getAll, the pooled query is released only when the Callable is garbage-collected,
      // since each re-run needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps directly to a String, a primitive, a boxed
   * Integer or Double, or a boolean stored as an integer. No type converter is needed for any
   * field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
