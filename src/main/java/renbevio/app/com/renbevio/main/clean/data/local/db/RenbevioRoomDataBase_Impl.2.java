package renbevio.app.com.renbevio.main.clean.data.local.db;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Set;

public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow tables and no views are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for tables named here. This list and the DELETE list below must
    // name the same tables, or cleared tables will not trigger observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrderHeaders","ProductGroups","RemnantDocuments","Products","PriceItems","PointsOfSale","Contacts","RemnantDocumentsDetails","DiscountProgram","DiscountProgramLinks","DiscountProgramOrderAmount","DiscountProgramPaymentDelay","TradePromoActions","TradePromoBenefits","TradePromoNeedSets","TradeTwinPromoActions","TempOrderItems","DiscountProgramTT","DiscountProgramClients","DiscountProgramResultsTemp","DiscountItems","Settings","OrderPaymentForm","Twins","ReturnReasons","QuestItems","LastAnswers","LastAnswerFiles","DocumentAttributes","DocumentAttributeValues","Remains","PriceForTwins","PriceHeaders","Payments","SalerRoutes","Manufacturers","Brands","SubBrands","OrderCommentPatterns","Clients","Balances","ContractHeaders","ContractPrices","Invoices","ProductForTtByChannel","Steps","VisitTypes","QuestCategories","QuestHeaders","QuantityBySalePoints","StorageFiles","StorageFileTT","StorageFolders","StorageFileQuestItem","StorageFileQuestHeaders","StorageFileChannelSales","SubCategories","SubCategoryLines","SyncLogger");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table is slow, so calls from the main thread are rejected before any work
    // starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so if any statement throws, setTransactionSuccessful is
      // skipped and every table keeps its rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OrderHeaders`");
      _db.execSQL("DELETE FROM `ProductGroups`");
      _db.execSQL("DELETE FROM `RemnantDocuments`");
      _db.execSQL("DELETE FROM `Products`");
      _db.execSQL("DELETE FROM `PriceItems`");
      _db.execSQL("DELETE FROM `PointsOfSale`");
      _db.execSQL("DELETE FROM `Contacts`");
      _db.execSQL("DELETE FROM `RemnantDocumentsDetails`");
      _db.execSQL("DELETE FROM `DiscountProgram`");
      _db.execSQL("DELETE FROM `DiscountProgramLinks`");
      _db.execSQL("DELETE FROM `DiscountProgramOrderAmount`");
      _db.execSQL("DELETE FROM `DiscountProgramPaymentDelay`");
      _db.execSQL("DELETE FROM `TradePromoActions`");
      _db.execSQL("DELETE FROM `TradePromoBenefits`");
      _db.execSQL("DELETE FROM `TradePromoNeedSets`");
      _db.execSQL("DELETE FROM `TradeTwinPromoActions`");
      _db.execSQL("DELETE FROM `TempOrderItems`");
      _db.execSQL("DELETE FROM `DiscountProgramTT`");
      _db.execSQL("DELETE FROM `DiscountProgramClients`");
      _db.execSQL("DELETE FROM `DiscountProgramResultsTemp`");
      _db.execSQL("DELETE FROM `DiscountItems`");
      _db.execSQL("DELETE FROM `Settings`");
      _db.execSQL("DELETE FROM `OrderPaymentForm`");
      _db.execSQL("DELETE FROM `Twins`");
      _db.execSQL("DELETE FROM `ReturnReasons`");
      _db.execSQL("DELETE FROM `QuestItems`");
      _db.execSQL("DELETE FROM `LastAnswers`");
      _db.execSQL("DELETE FROM `LastAnswerFiles`");
      _db.execSQL("DELETE FROM `DocumentAttributes`");
      _db.execSQL("DELETE FROM `DocumentAttributeValues`");
      _db.execSQL("DELETE FROM `Remains`");
      _db.execSQL("DELETE FROM `PriceForTwins`");
      _db.execSQL("DELETE FROM `PriceHeaders`");
      _db.execSQL("DELETE FROM `Payments`");
      _db.execSQL("DELETE FROM `SalerRoutes`");
      _db.execSQL("DELETE FROM `Manufacturers`");
      _db.execSQL("DELETE FROM `Brands`");
      _db.execSQL("DELETE FROM `SubBrands`");
      _db.execSQL("DELETE FROM `OrderCommentPatterns`");
      _db.execSQL("DELETE FROM `Clients`");
      _db.execSQL("DELETE FROM `Balances`");
      _db.execSQL("DELETE FROM `ContractHeaders`");
      _db.execSQL("DELETE FROM `ContractPrices`");
      _db.execSQL("DELETE FROM `Invoices`");
      _db.execSQL("DELETE FROM `ProductForTtByChannel`");
      _db.execSQL("DELETE FROM `Steps`");
      _db.execSQL("DELETE FROM `VisitTypes`");
      _db.execSQL("DELETE FROM `QuestCategories`");
      _db.execSQL("DELETE FROM `QuestHeaders`");
      _db.execSQL("DELETE FROM `QuantityBySalePoints`");
      _db.execSQL("DELETE FROM `StorageFiles`");
      _db.execSQL("DELETE FROM `StorageFileTT`");
      _db.execSQL("DELETE FROM `StorageFolders`");
      _db.execSQL("DELETE FROM `StorageFileQuestItem`");
      _db.execSQL("DELETE FROM `StorageFileQuestHeaders`");
      _db.execSQL("DELETE FROM `StorageFileChannelSales`");
      _db.execSQL("DELETE FROM `SubCategories`");
      _db.execSQL("DELETE FROM `SubCategoryLines`");
      _db.execSQL("DELETE FROM `SyncLogger`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in the finally block after endTransaction, so it also runs when a DELETE failed
      // and was rolled back. A FULL checkpoint copies the write-ahead log into the main file
      // before any VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when the caller holds an outer transaction,
      // endTransaction above only closes the nested level and the file is not compacted here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
