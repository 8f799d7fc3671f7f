/*
 * Builds the open helper through which Room creates, upgrades, checks and opens the app's SQLite
 * file, and supplies the other parts the Room runtime asks a generated database for.
 * RoomOpenHelper drives the inner delegate: a new file gets createAllTables and then onCreate; an
 * upgrade gets onPreMigrate, the migrations, onValidateSchema and onPostMigrate; a destructive
 * fallback gets dropAllTables and then createAllTables; and every open ends in onOpen, after the
 * stored schema hash has been compared. createInvalidationTracker names the tables whose writes
 * reach observers, and clearAllTables empties all of them in one transaction.
 * getRequiredTypeConverters maps each DAO interface to the converters its implementation needs.
 * Each accessor builds its DAO implementation around this object, so all DAOs share one open
 * helper and one transaction state.
 */
package renbevio.app.com.renbevio.main.clean.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import androidx.room.InvalidationTracker;
import java.util.Set;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao_Impl;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of RenbevioRoomDataBase. It creates, drops and checks the 59 tables listed
 * below, plus room_master_table, which holds the schema hash. The table names, column names and
 * their exact case are matched as strings during validation, so a rename must be made in the
 * CREATE, DROP and validation parts alike.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {

  // Called by RoomDatabase while it initialises from the builder's configuration. The base class
  // keeps the helper returned here, and every later getOpenHelper() call and DAO query goes
  // through it, so creation, migration and schema checks of the file all run through the callback
  // built in this method.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 945 reaches RoomOpenHelper as the schema version. The SQLite helper compares it with the
    // file's user_version and calls onCreate for a new file or onUpgrade for a lower stored
    // number. If a CREATE string changes while this number stays the same, old files keep their
    // version, no migration runs for them, and onValidateSchema is never called on them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(945) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Order headers keyed by the text ID. Besides ID, twelve columns are NOT NULL without a
        // default, so an insert that omits any of them fails: TwinID, EmployeeExtID, CreateDate,
        // DocDate, DelayLimit, the four sums, WarehouseExtID, DeliveryTimeFrom or DeliveryTimeTo.
        // IsPromoOrder is the only NOT NULL column that falls back to 0 when left out.
        // PromoDiscountSum and Sent may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderHeaders` (`ID` TEXT NOT NULL, `Code` TEXT, `DocTypeID` TEXT, `TwinID` TEXT NOT NULL, `EmployeeExtID` TEXT NOT NULL, `CreateDate` TEXT NOT NULL, `DocDate` TEXT NOT NULL, `UploadDate` TEXT, `DelayLimit` INTEGER NOT NULL, `DocSum` REAL NOT NULL, `DocTaxSum` REAL NOT NULL, `TotalSum` REAL NOT NULL, `PrepSum` REAL NOT NULL, `PriceHeaderExtID` TEXT, `Comments` TEXT, `RGB` TEXT, `Payment` TEXT, `VisitID` TEXT, `WarehouseExtID` TEXT NOT NULL, `PromoDiscountSum` REAL, `DeliveryTimeFrom` TEXT NOT NULL, `DeliveryTimeTo` TEXT NOT NULL, `ContactExtID` TEXT, `ExtStatus` TEXT, `Sent` INTEGER, `idPairedOrderOtherForm` TEXT, `idPairedRemnantDocument` TEXT, `pairedPromoOrderId` TEXT, `IsPromoOrder` INTEGER NOT NULL DEFAULT 0, `OrderPaymentFormId` TEXT, `contractId` TEXT, PRIMARY KEY(`ID`))");
        // Only id must be given on insert. checkRemains and invisibleInOrder are NOT NULL but
        // default to 0, so a row written without them reads back as 0 instead of failing. The
        // column names here are lower camel case, unlike most other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductGroups` (`id` TEXT NOT NULL, `extId` TEXT, `name` TEXT, `color` TEXT, `sortId` INTEGER, `description` TEXT, `checkRemains` INTEGER NOT NULL DEFAULT 0, `invisibleInOrder` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Keyed by a lower-case id, and every other column may be NULL. CreateDate is declared
        // REAL here but TEXT in OrderHeaders, so SQLite gives the two date columns different
        // affinities. idPairedOrderFirstForm and idPairedOrderSecondForm are plain text, and no
        // constraint ties them to OrderHeaders.ID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemnantDocuments` (`id` TEXT NOT NULL, `DocTypeID` TEXT, `CreateDate` REAL, `TwinId` TEXT, `TtExtId` TEXT, `VisitID` TEXT, `Comment` TEXT, `Sent` INTEGER, `idPairedOrderFirstForm` TEXT, `idPairedOrderSecondForm` TEXT, `clientExtId` TEXT, `warehouseExtId` TEXT, `priceHeaderExtId` TEXT, `contractExtId` TEXT, PRIMARY KEY(`id`))");
        // Thirty columns keyed by ProductId. Every other column may be NULL, including the pack
        // sizes, weights and the group, brand and category ids. PerPack has REAL affinity while
        // PerCase and PerPall have INTEGER affinity, so a value such as 2.0 written to PerCase is
        // stored as the integer 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Products` (`ProductId` TEXT NOT NULL, `ExtID` TEXT, `Name` TEXT, `SubBrandId` TEXT, `PerPack` REAL, `PerCase` INTEGER, `PerPall` INTEGER, `UnitWeight` REAL, `Volume` INTEGER, `ShelfLife` INTEGER, `ItemTax` REAL, `ItemExt` TEXT, `License` TEXT, `EAN` TEXT, `PhotoName` TEXT, `PhotoChangeDateTime` REAL, `UnitFactor` INTEGER, `CategoryName` TEXT, `FindName` TEXT, `IsNew` INTEGER, `UnitId` INTEGER, `Quantity` REAL, `GroupId` TEXT, `CategoryId` TEXT, `SortId` INTEGER, `ManufacturerId` TEXT, `BrandId` TEXT, `Multiplicity` INTEGER, `SubCategoryId` TEXT, `SubCategoryLineId` TEXT, PRIMARY KEY(`ProductId`))");
        // Each row is keyed by its own Id, not by header and product, so the schema allows two
        // rows with the same PriceHeaderId and ProductId. Price and PricePromo are both nullable
        // REAL, and readers must treat NULL apart from a price of 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceItems` (`Id` TEXT NOT NULL, `PriceHeaderId` TEXT, `PriceHeaderName` TEXT, `ProductId` TEXT, `ProductName` TEXT, `Price` REAL, `PricePromo` REAL, PRIMARY KEY(`Id`))");
        // Outlets keyed by ExtID; of the 27 columns only the key is required. Recurrence is the
        // only column with a default. An insert that leaves it out stores 2, while an insert that
        // passes NULL stores NULL, because the column is not declared NOT NULL. Latitude and
        // Longitude are nullable REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PointsOfSale` (`ExtID` TEXT NOT NULL, `Name` TEXT, `LegalAddress` TEXT, `StreetAddress` TEXT, `Address_1` TEXT, `Address_2` TEXT, `Address_3` TEXT, `Address_4` TEXT, `Customer_ISIS` TEXT, `TimeInTT` INTEGER, `RecTimeBeg` TEXT, `RecTimeEnd` TEXT, `Latitude` REAL, `Longitude` REAL, `RetailerId` TEXT, `Assortformat` TEXT, `BranchID` TEXT, `BranchName` TEXT, `Customer` TEXT, `RD` TEXT, `RD_ISIS` TEXT, `Segment` TEXT, `RecDays` INTEGER, `Recurrence` INTEGER DEFAULT 2, `ChannelSaleID` TEXT, `wasVisitThisMonth` INTEGER, `Banner` TEXT, PRIMARY KEY(`ExtID`))");
        // Both ExtID and TwinID are required. Sent defaults to 1 when an insert omits it, but an
        // explicit NULL is still accepted. FIO, Phone and Email are free text, and the schema
        // checks no format.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`ExtID` TEXT NOT NULL, `TwinID` TEXT NOT NULL, `FIO` TEXT, `Position` TEXT, `Phone` TEXT, `Email` TEXT, `Comments` TEXT, `Sent` INTEGER DEFAULT 1, PRIMARY KEY(`ExtID`))");
        // The composite key (RemnantDocID, ProductId) allows one row per product within a
        // document. A second plain INSERT of the same pair fails with a constraint error, so
        // changing a stored quantity needs an update or a conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemnantDocumentsDetails` (`RemnantDocID` TEXT NOT NULL, `ProductId` TEXT NOT NULL, `Quantity` REAL, `Sent` INTEGER, PRIMARY KEY(`RemnantDocID`, `ProductId`))");
        // Programs keyed by Id; name, discountProgramTypeId and linkItemTypeId are required, and
        // isAutoUse falls back to 0. beginDate and endDate are required TEXT, so a range test on
        // them compares strings. That orders dates correctly only when both sides use the same
        // fixed-width format.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgram` (`Id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `discountProgramTypeId` INTEGER NOT NULL, `priority` INTEGER, `contractHeaderId` TEXT, `beginDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `linkItemTypeId` INTEGER NOT NULL, `extId` TEXT, `isAutoUse` INTEGER NOT NULL DEFAULT 0, `shortName` TEXT, PRIMARY KEY(`Id`))");
        // Keyed by the pair (id, discountProgramId), so one linked id can carry a different
        // discount under each program. discount itself may be NULL, unlike the discount columns of
        // the order-amount and payment-delay tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramLinks` (`id` TEXT NOT NULL, `discountProgramId` TEXT NOT NULL, `discount` REAL, PRIMARY KEY(`id`, `discountProgramId`))");
        // One row per band, keyed by its own id. discountProgramId is required but not part of the
        // key, so one program can own many bands. sumMin, sumMax and discount are all NOT NULL,
        // and no CHECK keeps sumMin at or below sumMax.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramOrderAmount` (`id` TEXT NOT NULL, `discountProgramId` TEXT NOT NULL, `sumMin` REAL NOT NULL, `sumMax` REAL NOT NULL, `discount` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as the order-amount bands, but the bounds daysMin and daysMax have INTEGER
        // affinity while discount stays REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramPaymentDelay` (`id` TEXT NOT NULL, `discountProgramId` TEXT NOT NULL, `daysMin` INTEGER NOT NULL, `daysMax` INTEGER NOT NULL, `discount` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Nine of the twelve columns are NOT NULL with no default, so every row must carry id,
        // Name, Description, StartDate, EndDate, ExtId, Type, NeedBuy and TotalQnt.
        // GiftChoiseAbility defaults to 0, and Priority and shortName may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TradePromoActions` (`id` TEXT NOT NULL, `Name` TEXT NOT NULL, `Description` TEXT NOT NULL, `StartDate` TEXT NOT NULL, `EndDate` TEXT NOT NULL, `ExtId` TEXT NOT NULL, `Type` INTEGER NOT NULL, `NeedBuy` REAL NOT NULL, `TotalQnt` REAL NOT NULL, `GiftChoiseAbility` INTEGER NOT NULL DEFAULT 0, `Priority` INTEGER, `shortName` TEXT, PRIMARY KEY(`id`))");
        // One row per promo action and product. Discount, GiftPrice and GiftQnt are NOT NULL with
        // DEFAULT 0, so a row inserted with only the two key columns reads as zero in all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TradePromoBenefits` (`PromoActionId` TEXT NOT NULL, `ProductId` TEXT NOT NULL, `Discount` REAL NOT NULL DEFAULT 0, `GiftPrice` REAL NOT NULL DEFAULT 0, `GiftQnt` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`PromoActionId`, `ProductId`))");
        // Holds NeedOrder per promo action and product, keyed by the same pair as
        // TradePromoBenefits. Nothing in the schema links the rows of the two tables, so one can
        // hold a pair the other lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TradePromoNeedSets` (`PromoActionId` TEXT NOT NULL, `ProductId` TEXT NOT NULL, `NeedOrder` REAL NOT NULL, PRIMARY KEY(`PromoActionId`, `ProductId`))");
        // Keyed by (PromoActionId, TwinId). totalLimit and usedLimit carry DEFAULT NULL, which
        // stores the same as having no default at all. An omitted limit is NULL, and readers must
        // handle that apart from 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TradeTwinPromoActions` (`PromoActionId` TEXT NOT NULL, `TwinId` TEXT NOT NULL, `totalLimit` INTEGER DEFAULT NULL, `usedLimit` INTEGER DEFAULT NULL, PRIMARY KEY(`PromoActionId`, `TwinId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempOrderItems` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UUID` TEXT NOT NULL, `OrderHeaderID` TEXT NOT NULL, `Name` TEXT NOT NULL, `ProductExtID` TEXT NOT NULL, `OrdersI` REAL NOT NULL, `OrdersII` REAL NOT NULL, `Remnants` REAL, `PriceI` REAL NOT NULL, `PriceII` REAL NOT NULL, `PricePromoI` REAL NOT NULL DEFAULT 0, `PricePromoII` REAL NOT NULL DEFAULT 0, `DiscountI` REAL NOT NULL, `DiscountII` REAL NOT NULL, `DiscountHandI` REAL NOT NULL DEFAULT 0, `DiscountHandII` REAL NOT NULL DEFAULT 0, `DiscountPromoI` REAL NOT NULL DEFAULT 0, `DiscountPromoII` REAL NOT NULL DEFAULT 0, `Amount` REAL NOT NULL, `RowSumI` REAL NOT NULL, `RowSumII` REAL NOT NULL, `EAN` TEXT, `PromoActionIdI` TEXT, `PromoActionIdII` TEXT, `TradePromoReason` INTEGER, `isChangedPrice` INTEGER, `RecommendedOrder` REAL)");
        // Same nullable limit columns as TradeTwinPromoActions, keyed by discountProgramId and
        // ttExtId. An omitted limit is stored as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramTT` (`discountProgramId` TEXT NOT NULL, `ttExtId` TEXT NOT NULL, `totalLimit` INTEGER DEFAULT NULL, `usedLimit` INTEGER DEFAULT NULL, PRIMARY KEY(`discountProgramId`, `ttExtId`))");
        // Only the two key columns exist, so the presence of a row is the whole fact it records.
        // Inserting the same (discountProgramId, clientExtId) pair twice violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramClients` (`discountProgramId` TEXT NOT NULL, `clientExtId` TEXT NOT NULL, PRIMARY KEY(`discountProgramId`, `clientExtId`))");
        // The key has four columns (orderHeaderId, discountProgramId, productId, formId), so the
        // same product under the same program and order can hold one row per formId. discount,
        // amount and quantity must all be given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountProgramResultsTemp` (`orderHeaderId` TEXT NOT NULL, `discountProgramId` TEXT NOT NULL, `productId` TEXT NOT NULL, `formId` TEXT NOT NULL, `discount` REAL NOT NULL, `amount` REAL NOT NULL, `quantity` REAL NOT NULL, PRIMARY KEY(`orderHeaderId`, `discountProgramId`, `productId`, `formId`))");
        // The key has three columns and no formId, so only one row per order, program and product
        // fits here. Temp result rows that differ only in formId would collide if copied into this
        // table unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountItems` (`orderHeaderId` TEXT NOT NULL, `discountProgramId` TEXT NOT NULL, `productId` TEXT NOT NULL, `discount` REAL NOT NULL, `discountSum` REAL NOT NULL, `quantity` REAL NOT NULL, PRIMARY KEY(`orderHeaderId`, `discountProgramId`, `productId`))");
        // Name-value pairs keyed by Name. Value is NOT NULL, so an absent setting must be a
        // missing row rather than a NULL value. Descript may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`Name` TEXT NOT NULL, `Value` TEXT NOT NULL, `Descript` TEXT, PRIMARY KEY(`Name`))");
        // id is an AUTOINCREMENT integer, and extId is optional text. isDefault is required, but
        // nothing in the schema limits how many rows set it, so the table can store no default
        // form or several.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderPaymentForm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `extId` TEXT, `name` TEXT, `description` TEXT, `isDefault` INTEGER NOT NULL)");
        // Text ID with optional ClientExtID and TTExtID. The pair is not unique, so the same
        // client and outlet can appear under more than one ID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Twins` (`ID` TEXT NOT NULL, `ClientExtID` TEXT, `TTExtID` TEXT, PRIMARY KEY(`ID`))");
        // Keyed by an INTEGER id declared through a table-level PRIMARY KEY. It still aliases the
        // rowid, but without AUTOINCREMENT a freed largest value can be given out again when a row
        // is inserted with a null id. name and abbreviation may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReturnReasons` (`id` INTEGER NOT NULL, `name` TEXT, `abbreviation` TEXT, PRIMARY KEY(`id`))");
        // 47 columns keyed by (iD, tTExtID, channelSaleID), so the same iD can be stored once for
        // each outlet and channel combination. isNeedDL, isNeedIR, isNeedCS, sortID,
        // IsOnLineRecognition and HideRecAnswer are NOT NULL with default 0, and eq_delete_flag
        // and isEnabled are NOT NULL with default 1. eq_order defaults to 0 but accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestItems` (`iD` TEXT NOT NULL, `questHeaderID` TEXT NOT NULL, `questCategoryID` TEXT, `channelSaleID` TEXT NOT NULL, `name` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `answerFormatID` TEXT NOT NULL, `photoReport` INTEGER NOT NULL, `tTExtID` TEXT NOT NULL, `answerRecommend` TEXT, `catWeight` REAL NOT NULL, `activityFreq` TEXT, `activityMeasure` TEXT, `planCo` TEXT, `activityDesc` INTEGER, `activityTypeHQ` INTEGER, `categoryName` TEXT, `categoryNameEN` TEXT, `categoryPSR2` TEXT, `categoryRD` TEXT, `brand` TEXT, `ProductCategoryId` TEXT, `RetailerId` TEXT, `ProductCategoryName` TEXT, `mnfct` TEXT, `LinkItemTypeId` INTEGER, `LinkItemName` TEXT, `LinkItemId` TEXT, `isNeedDL` INTEGER NOT NULL DEFAULT 0, `isNeedIR` INTEGER NOT NULL DEFAULT 0, `isNeedCS` INTEGER NOT NULL DEFAULT 0, `sortID` INTEGER NOT NULL DEFAULT 0, `category` TEXT, `obligatoryFlag` INTEGER, `eq_guid` TEXT, `eq_delete_flag` INTEGER NOT NULL DEFAULT 1, `eq_order` INTEGER DEFAULT 0, `isEnabled` INTEGER NOT NULL DEFAULT 1, `ProductPhotoName` TEXT, `ObligatoryCommentId` INTEGER, `ObligatoryCommentValue` REAL, `AutoAnswer` TEXT, `ProductEAN` TEXT, `IsOnLineRecognition` INTEGER NOT NULL DEFAULT 0, `Description` TEXT, `HideRecAnswer` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`iD`, `tTExtID`, `channelSaleID`))");
        // One row per (questItemId, ttId), so storing a newer answer for the same item and outlet
        // must replace or update the old row. begDate is required REAL, unlike the TEXT dates of
        // QuestItems.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastAnswers` (`questItemId` TEXT NOT NULL, `ttId` TEXT NOT NULL, `begDate` REAL NOT NULL, `questAnswerId` TEXT NOT NULL, `answerText` TEXT, `answerComment` TEXT, `answerCreator` TEXT, `employeeRole` TEXT, PRIMARY KEY(`questItemId`, `ttId`))");
        // The key order is (ExtID, questItemId, FilePath), which differs from the column order;
        // validation checks each column's key position, not where it sits in this text. Load
        // defaults to 0, and begDate is required REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastAnswerFiles` (`ExtID` TEXT NOT NULL, `FilePath` TEXT NOT NULL, `questItemId` TEXT NOT NULL, `Load` INTEGER NOT NULL DEFAULT 0, `begDate` REAL NOT NULL, PRIMARY KEY(`ExtID`, `questItemId`, `FilePath`))");
        // Every column but valueOptions is required. documentTypeId and sortId are INTEGER while
        // answerFormatId is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentAttributes` (`id` TEXT NOT NULL, `mobileName` TEXT NOT NULL, `valueOptions` TEXT, `documentTypeId` INTEGER NOT NULL, `answerFormatId` TEXT NOT NULL, `sortId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by its own id only. documentId and documentAttrId are required but not unique
        // together, so the same attribute can be stored more than once for one document unless the
        // writer prevents it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentAttributeValues` (`id` TEXT NOT NULL, `documentId` TEXT NOT NULL, `documentAttrId` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        // Keyed by a text Id. WarehouseExtID, ProductId and Amount may all be NULL, and no
        // constraint makes the warehouse and product pair unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Remains` (`Id` TEXT NOT NULL, `WarehouseExtID` TEXT, `ProductId` TEXT, `Amount` REAL, PRIMARY KEY(`Id`))");
        // One row per (PriceHeaderID, TwinID). DefaultPrice is a required INTEGER with no default,
        // so each link must state it explicitly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceForTwins` (`PriceHeaderID` TEXT NOT NULL, `TwinID` TEXT NOT NULL, `DefaultPrice` INTEGER NOT NULL, PRIMARY KEY(`PriceHeaderID`, `TwinID`))");
        // Just a key and an optional Name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceHeaders` (`Id` TEXT NOT NULL, `Name` TEXT, PRIMARY KEY(`Id`))");
        // comment and createDateTime are required text, so a payment without a comment must store
        // an empty string rather than NULL. sent is NOT NULL with no default, unlike the nullable
        // Sent columns of OrderHeaders and RemnantDocuments. paymentType falls back to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Payments` (`id` TEXT NOT NULL, `visitId` TEXT NOT NULL, `clientId` TEXT NOT NULL, `docInvoiceId` TEXT, `contractHeaderId` TEXT, `contactExtId` TEXT, `amount` REAL NOT NULL, `comment` TEXT NOT NULL, `createDateTime` TEXT NOT NULL, `balanceId` TEXT, `sent` INTEGER NOT NULL, `ttExtId` TEXT NOT NULL, `paymentType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // ID is AUTOINCREMENT, and TTExtID and RouteDate are required. Visited defaults to 0 and
        // Sync to 1, so a row inserted without those flags starts with Visited 0 and Sync 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SalerRoutes` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ArrivalTime` TEXT, `DepartureTime` TEXT, `TimeOnPoint` INTEGER, `TTExtID` TEXT NOT NULL, `RouteDate` TEXT NOT NULL, `TTSortID` INTEGER, `Visited` INTEGER NOT NULL DEFAULT 0, `Sync` INTEGER NOT NULL DEFAULT 1)");
        // A key and an optional Name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Manufacturers` (`id` TEXT NOT NULL, `Name` TEXT, PRIMARY KEY(`id`))");
        // ManufacturerId is plain text with no REFERENCES clause, so SQLite never checks that the
        // manufacturer exists and never removes brands together with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Brands` (`id` TEXT NOT NULL, `Name` TEXT, `ManufacturerId` TEXT, PRIMARY KEY(`id`))");
        // Same shape one level down; BrandId is text that SQLite does not check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubBrands` (`id` TEXT NOT NULL, `Name` TEXT, `BrandId` TEXT, PRIMARY KEY(`id`))");
        // Both id and name are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderCommentPatterns` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by ExtID; every descriptive column may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Clients` (`ExtID` TEXT NOT NULL, `Name` TEXT, `LegalAddress` TEXT, `StreetAddress` TEXT, `RegNumb` TEXT, `RegDate` TEXT, `SubjCode` TEXT, `BankInfo` TEXT, PRIMARY KEY(`ExtID`))");
        // iD is an AUTOINCREMENT integer, and every other column may be NULL, balance included.
        // The ext-id columns carry no uniqueness, so the schema allows two balance rows for the
        // same client and contract.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Balances` (`iD` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employeeExtID` TEXT, `ttExtID` TEXT, `clientExtID` TEXT, `contractHeaderExtID` TEXT, `balance` REAL, `balanceOverdue` REAL, `balanceDate` TEXT, `limitOverdue` INTEGER)");
        // isDefault is a nullable INTEGER here, whereas OrderPaymentForm.isDefault is NOT NULL, so
        // a contract row can hold no value for it at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContractHeaders` (`id` TEXT NOT NULL, `clientExtId` TEXT, `name` TEXT, `code` TEXT, `contractDate` TEXT, `validFrom` TEXT, `validTo` TEXT, `form` INTEGER, `paymentDelay` INTEGER, `creditLimit` REAL, `isDefault` INTEGER, PRIMARY KEY(`id`))");
        // Links contractId to priceHeaderId with its own validFrom and validTo, all nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContractPrices` (`id` TEXT NOT NULL, `contractId` TEXT, `priceHeaderId` TEXT, `validFrom` TEXT, `validTo` TEXT, PRIMARY KEY(`id`))");
        // The AUTOINCREMENT integer iD is separate from the optional extID text. paymentFormId is
        // INTEGER, the same type as OrderPaymentForm.id, while OrderHeaders.OrderPaymentFormId is
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Invoices` (`iD` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `extID` TEXT, `docTypeID` TEXT, `docStatusID` TEXT, `contractHeaderExtID` TEXT, `invSum` REAL, `invDebSum` REAL, `invDate` TEXT, `invDelayDate` TEXT, `orderHeaderID` TEXT, `employeeExtID` TEXT, `tTExtID` TEXT, `employeeName` TEXT, `clientExtID` TEXT, `clientName` TEXT, `code` TEXT, `comments` TEXT, `paymentFormId` INTEGER, `form` TEXT)");
        // A link table of (PosId, ProductID) only; inserting a pair that already exists fails the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductForTtByChannel` (`PosId` TEXT NOT NULL, `ProductID` TEXT NOT NULL, PRIMARY KEY(`PosId`, `ProductID`))");
        // AUTOINCREMENT id next to the required StepID and StageID text. visitTypesIds is NOT NULL
        // with DEFAULT '[]', so a row inserted without it stores the two characters [ and ] rather
        // than NULL. Done defaults to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StepID` TEXT NOT NULL, `StageID` TEXT NOT NULL, `Name` TEXT NOT NULL, `QuestHeaderID` TEXT, `QuestType` INTEGER, `IsObligatory` INTEGER NOT NULL, `SortID` INTEGER NOT NULL, `Done` INTEGER NOT NULL DEFAULT 0, `visitTypesIds` TEXT NOT NULL DEFAULT '[]')");
        // INTEGER ID without AUTOINCREMENT; displayOnMC defaults to 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VisitTypes` (`ID` INTEGER NOT NULL, `Name` TEXT, `displayOnMC` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`ID`))");
        // IsRepeatingCategory falls back to 0, and CalcFlag may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestCategories` (`ID` TEXT NOT NULL, `Name` TEXT NOT NULL, `CalcFlag` INTEGER, `IsRepeatingCategory` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ID`))");
        // VisitTypes has the same '[]' default as Steps.visitTypesIds but accepts NULL here, so
        // readers must handle NULL as well as the empty list text. IsMaster also accepts NULL and
        // defaults to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestHeaders` (`ID` TEXT NOT NULL, `Name` TEXT NOT NULL, `VisitTypes` TEXT DEFAULT '[]', `autofillAnswerId` INTEGER, `questFilter` INTEGER, `MasterQuestHeaderId` TEXT, `IsMaster` INTEGER DEFAULT 0, `questHeaderTypeId` INTEGER, `questionnairePurpose` TEXT, `answerGuide` TEXT, `answerRecommendDetails` TEXT, `commentGuide` TEXT, `photoGuide` TEXT, PRIMARY KEY(`ID`))");
        // One row per salePointExtId, with a required equipmentQuantity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuantityBySalePoints` (`salePointExtId` TEXT NOT NULL, `equipmentQuantity` INTEGER NOT NULL, PRIMARY KEY(`salePointExtId`))");
        // Every column except relationType is required, and begDate, endDate and changeDateTime
        // are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFiles` (`iD` TEXT NOT NULL, `FileName` TEXT NOT NULL, `folderID` TEXT NOT NULL, `begDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `changeDateTime` TEXT NOT NULL, `relationType` INTEGER, PRIMARY KEY(`iD`))");
        // Links a storage file to an outlet by (StorageFileID, TTExtID); a file shared with
        // several outlets needs one row per outlet.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFileTT` (`StorageFileID` TEXT NOT NULL, `TTExtID` TEXT NOT NULL, PRIMARY KEY(`StorageFileID`, `TTExtID`))");
        // ID and a required FolderName; StorageFiles.folderID refers here by value only.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFolders` (`ID` TEXT NOT NULL, `FolderName` TEXT NOT NULL, PRIMARY KEY(`ID`))");
        // Links a storage file to a QuestItemId. QuestItems is keyed by three columns, so this
        // single id can match several QuestItems rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFileQuestItem` (`StorageFileID` TEXT NOT NULL, `QuestItemId` TEXT NOT NULL, PRIMARY KEY(`StorageFileID`, `QuestItemId`))");
        // Links a storage file to a quest header by (StorageFileID, QuestHeaderID).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFileQuestHeaders` (`StorageFileID` TEXT NOT NULL, `QuestHeaderID` TEXT NOT NULL, PRIMARY KEY(`StorageFileID`, `QuestHeaderID`))");
        // Links a storage file to a ChannelSaleID; each pair may appear only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StorageFileChannelSales` (`StorageFileID` TEXT NOT NULL, `ChannelSaleID` TEXT NOT NULL, PRIMARY KEY(`StorageFileID`, `ChannelSaleID`))");
        // All three columns are required; categoryId is text that SQLite does not check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategories` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as SubCategories, pointing to a subCategoryId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategoryLines` (`id` TEXT NOT NULL, `subCategoryId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT id; syncGuid and logId are required, sent and inProgress fall back to 0,
        // and the remaining fields are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncLogger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncGuid` TEXT NOT NULL, `logId` TEXT NOT NULL, `connectionType` TEXT, `deviceModel` TEXT, `mobileClientVersion` TEXT, `imei` TEXT, `beginDate` TEXT, `endDate` TEXT, `status` TEXT, `userGuid` TEXT, `userName` TEXT, `login` TEXT, `schemaName` TEXT, `sent` INTEGER NOT NULL DEFAULT 0, `inProgress` INTEGER NOT NULL DEFAULT 0)");
        // Room's own bookkeeping table, outside the 59. dropAllTables never drops it and
        // clearAllTables never empties it, so the stored hash survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under the fixed id 42. OR REPLACE overwrites the one existing
        // row instead of failing on the primary key. The literal is the same as the identity hash
        // handed to RoomOpenHelper, which the check on each open compares with the stored value.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '946efb32e092d94a74cfa9091e181c98')");
      }

      // Used for destructive fallback. It drops exactly the 59 tables, each with IF EXISTS so that
      // a file missing some of them does not fail, and then tells the callbacks. All rows are
      // lost, room_master_table stays, and RoomOpenHelper calls createAllTables right after to
      // build an empty schema again. Any table in the file that is not named here survives.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a foreign key, so the order of the drops has no constraint to respect;
        // it simply follows the CREATE order.
        _db.execSQL("DROP TABLE IF EXISTS `OrderHeaders`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductGroups`");
        _db.execSQL("DROP TABLE IF EXISTS `RemnantDocuments`");
        _db.execSQL("DROP TABLE IF EXISTS `Products`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceItems`");
        _db.execSQL("DROP TABLE IF EXISTS `PointsOfSale`");
        _db.execSQL("DROP TABLE IF EXISTS `Contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `RemnantDocumentsDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `DiscountProgram`");
        _db.execSQL("DROP TABLE IF EXISTS `DiscountProgramLinks`");
        _db.execSQL("DROP TABLE IF EXISTS `DiscountProgramOrderAmount`");
        _db.execSQL("DROP TABLE IF EXISTS `DiscountProgramPaymentDelay`");
        _db.execSQL("DROP TABLE IF EXISTS `TradePromoActions`");
        _db.execSQL("DROP TABLE IF EXISTS `TradePromoBenefits`");
        _db.execSQL("DROP TABLE IF EXISTS `TradePromoNeedSets`");
        _db.execSQL("DROP TABLE IF EXISTS `TradeTwinPromoActions`");
        // SQLite removes a table's sqlite_sequence entry when the table is dropped. After
        // createAllTables rebuilds TempOrderItems, new IDs therefore start low again, unlike after
        // clearAllTables, which keeps the counter.
        _db.execSQL("DROP TABLE IF EXISTS `TempOrderItems`");
        _db.execSQL("DROP TABLE IF EXISTS `DiscountProgramTT`");
        _db.execSQL("DROP TABLE IF EXISTS `DiscountProgramClients`");
        _db.execSQL("DROP TABLE IF EXISTS `DiscountProgramResultsTemp`");
        _db.execSQL("DROP TABLE IF EXISTS `DiscountItems`");
        _db.execSQL("DROP TABLE IF EXISTS `Settings`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderPaymentForm`");
        _db.execSQL("DROP TABLE IF EXISTS `Twins`");
        _db.execSQL("DROP TABLE IF EXISTS `ReturnReasons`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestItems`");
        _db.execSQL("DROP TABLE IF EXISTS `LastAnswers`");
        _db.execSQL("DROP TABLE IF EXISTS `LastAnswerFiles`");
        _db.execSQL("DROP TABLE IF EXISTS `DocumentAttributes`");
        _db.execSQL("DROP TABLE IF EXISTS `DocumentAttributeValues`");
        _db.execSQL("DROP TABLE IF EXISTS `Remains`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceForTwins`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceHeaders`");
        _db.execSQL("DROP TABLE IF EXISTS `Payments`");
        _db.execSQL("DROP TABLE IF EXISTS `SalerRoutes`");
        _db.execSQL("DROP TABLE IF EXISTS `Manufacturers`");
        _db.execSQL("DROP TABLE IF EXISTS `Brands`");
        _db.execSQL("DROP TABLE IF EXISTS `SubBrands`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderCommentPatterns`");
        _db.execSQL("DROP TABLE IF EXISTS `Clients`");
        _db.execSQL("DROP TABLE IF EXISTS `Balances`");
        _db.execSQL("DROP TABLE IF EXISTS `ContractHeaders`");
        _db.execSQL("DROP TABLE IF EXISTS `ContractPrices`");
        _db.execSQL("DROP TABLE IF EXISTS `Invoices`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductForTtByChannel`");
        _db.execSQL("DROP TABLE IF EXISTS `Steps`");
        _db.execSQL("DROP TABLE IF EXISTS `VisitTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestHeaders`");
        _db.execSQL("DROP TABLE IF EXISTS `QuantityBySalePoints`");
        _db.execSQL("DROP TABLE IF EXISTS `StorageFiles`");
        _db.execSQL("DROP TABLE IF EXISTS `StorageFileTT`");
        _db.execSQL("DROP TABLE IF EXISTS `StorageFolders`");
        _db.execSQL("DROP TABLE IF EXISTS `StorageFileQuestItem`");
        _db.execSQL("DROP TABLE IF EXISTS `StorageFileQuestHeaders`");
        _db.execSQL("DROP TABLE IF EXISTS `StorageFileChannelSales`");
        _db.execSQL("DROP TABLE IF EXISTS `SubCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `SubCategoryLines`");
        // Last of the 59 drops; the tables in the file that remain are room_master_table and any
        // table not listed here.
        _db.execSQL("DROP TABLE IF EXISTS `SyncLogger`");
        // Callbacks hear onDestructiveMigration after the drops and before createAllTables runs
        // again, so a callback sees none of the 59 tables at that moment.
        if (mCallbacks != null) {
          // Indexed loop over the builder's callbacks in the order they were added, reading the
          // size once.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, when the file is first created, after createAllTables and after RoomOpenHelper
      // has stored the identity hash, so callbacks that seed rows see the full schema. It does not
      // run on later opens or after a destructive fallback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after RoomOpenHelper has checked the stored hash. If that check throws,
      // this method never runs and the database cannot be used.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first, so that the tracker setup, the callbacks below and later DAO queries all
        // find the open connection through the base class.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any callback runs, so the
        // tracker is ready by the time a callback touches the data.
        internalInitInvalidationTracker(_db);
        // User callbacks get onOpen last, once the connection and tracker are in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before the migrations run. It drops the sync triggers Room creates for FTS tables
      // so migrations can change those tables. This schema declares no FTS table, as the empty
      // shadow-table map in createInvalidationTracker shows, so this class adds no such triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // 31 equals the column count and is only an initial capacity. The map is keyed by column
        // name and compared as a whole, so one extra or missing column on either side fails the
        // check.
        final HashMap<String, TableInfo.Column> _columnsOrderHeaders = new HashMap<String, TableInfo.Column>(31);
        // The arguments are the name, the declared type, the NOT NULL flag, the position in the
        // primary key (0 for none, 1 upward for each key column), the SQL text of the default or
        // null for none, and the origin. ID is true and 1, so it is required and the only key
        // column.
        _columnsOrderHeaders.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("Code", new TableInfo.Column("Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DocTypeID", new TableInfo.Column("DocTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true and 0: TwinID must be NOT NULL in the file but is not part of the key.
        _columnsOrderHeaders.put("TwinID", new TableInfo.Column("TwinID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("EmployeeExtID", new TableInfo.Column("EmployeeExtID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DocDate", new TableInfo.Column("DocDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("UploadDate", new TableInfo.Column("UploadDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DelayLimit", new TableInfo.Column("DelayLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DocSum", new TableInfo.Column("DocSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DocTaxSum", new TableInfo.Column("DocTaxSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("TotalSum", new TableInfo.Column("TotalSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("PrepSum", new TableInfo.Column("PrepSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("PriceHeaderExtID", new TableInfo.Column("PriceHeaderExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("RGB", new TableInfo.Column("RGB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("Payment", new TableInfo.Column("Payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("VisitID", new TableInfo.Column("VisitID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("WarehouseExtID", new TableInfo.Column("WarehouseExtID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("PromoDiscountSum", new TableInfo.Column("PromoDiscountSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DeliveryTimeFrom", new TableInfo.Column("DeliveryTimeFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("DeliveryTimeTo", new TableInfo.Column("DeliveryTimeTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("ContactExtID", new TableInfo.Column("ContactExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("ExtStatus", new TableInfo.Column("ExtStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("idPairedOrderOtherForm", new TableInfo.Column("idPairedOrderOtherForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("idPairedRemnantDocument", new TableInfo.Column("idPairedRemnantDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("pairedPromoOrderId", new TableInfo.Column("pairedPromoOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A non-null default is compared as SQL text, so the file must declare DEFAULT 0 for
        // IsPromoOrder. A migration that adds the column NOT NULL with another default fails here.
        _columnsOrderHeaders.put("IsPromoOrder", new TableInfo.Column("IsPromoOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("OrderPaymentFormId", new TableInfo.Column("OrderPaymentFormId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderHeaders.put("contractId", new TableInfo.Column("contractId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected. TableInfo.read also reads the file's foreign keys, so a
        // table that gained one would no longer be equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderHeaders = new HashSet<TableInfo.ForeignKey>(0);
        // Every table is built with an empty index set, matching the absence of any CREATE INDEX
        // in createAllTables.
        final HashSet<TableInfo.Index> _indicesOrderHeaders = new HashSet<TableInfo.Index>(0);
        // The expected description, built only from the literals above.
        final TableInfo _infoOrderHeaders = new TableInfo("OrderHeaders", _columnsOrderHeaders, _foreignKeysOrderHeaders, _indicesOrderHeaders);
        final TableInfo _existingOrderHeaders = TableInfo.read(_db, "OrderHeaders");
        // equals compares the name, every column and the foreign keys; one differing column is
        // enough to fail.
        if (! _infoOrderHeaders.equals(_existingOrderHeaders)) {
          // The message gives the table, then in parentheses the entity class name as plain text,
          // then both descriptions, so the log shows which column differs. Returning here skips
          // every later table.
          return new RoomOpenHelper.ValidationResult(false, "OrderHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity).\n"
                  + " Expected:\n" + _infoOrderHeaders + "\n"
                  + " Found:\n" + _existingOrderHeaders);
        }
        // 8 columns. checkRemains and invisibleInOrder must be NOT NULL in the file and must also
        // declare DEFAULT 0.
        final HashMap<String, TableInfo.Column> _columnsProductGroups = new HashMap<String, TableInfo.Column>(8);
        _columnsProductGroups.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("sortId", new TableInfo.Column("sortId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("checkRemains", new TableInfo.Column("checkRemains", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroups.put("invisibleInOrder", new TableInfo.Column("invisibleInOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductGroups = new TableInfo("ProductGroups", _columnsProductGroups, _foreignKeysProductGroups, _indicesProductGroups);
        final TableInfo _existingProductGroups = TableInfo.read(_db, "ProductGroups");
        if (! _infoProductGroups.equals(_existingProductGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductGroups(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity).\n"
                  + " Expected:\n" + _infoProductGroups + "\n"
                  + " Found:\n" + _existingProductGroups);
        }
        // 14 columns, only id required. CreateDate must be declared REAL in the file, so a table
        // whose CreateDate is TEXT fails here.
        final HashMap<String, TableInfo.Column> _columnsRemnantDocuments = new HashMap<String, TableInfo.Column>(14);
        _columnsRemnantDocuments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("DocTypeID", new TableInfo.Column("DocTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("CreateDate", new TableInfo.Column("CreateDate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("TwinId", new TableInfo.Column("TwinId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("TtExtId", new TableInfo.Column("TtExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("VisitID", new TableInfo.Column("VisitID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("Comment", new TableInfo.Column("Comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("idPairedOrderFirstForm", new TableInfo.Column("idPairedOrderFirstForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("idPairedOrderSecondForm", new TableInfo.Column("idPairedOrderSecondForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("clientExtId", new TableInfo.Column("clientExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("warehouseExtId", new TableInfo.Column("warehouseExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("priceHeaderExtId", new TableInfo.Column("priceHeaderExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocuments.put("contractExtId", new TableInfo.Column("contractExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemnantDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemnantDocuments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemnantDocuments = new TableInfo("RemnantDocuments", _columnsRemnantDocuments, _foreignKeysRemnantDocuments, _indicesRemnantDocuments);
        final TableInfo _existingRemnantDocuments = TableInfo.read(_db, "RemnantDocuments");
        if (! _infoRemnantDocuments.equals(_existingRemnantDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "RemnantDocuments(renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity).\n"
                  + " Expected:\n" + _infoRemnantDocuments + "\n"
                  + " Found:\n" + _existingRemnantDocuments);
        }
        // 30 columns; ProductId is the only required column and the only key column, and no column
        // expects a default.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(30);
        _columnsProducts.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ExtID", new TableInfo.Column("ExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("SubBrandId", new TableInfo.Column("SubBrandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PerPack", new TableInfo.Column("PerPack", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PerCase", new TableInfo.Column("PerCase", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PerPall", new TableInfo.Column("PerPall", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("UnitWeight", new TableInfo.Column("UnitWeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("Volume", new TableInfo.Column("Volume", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ShelfLife", new TableInfo.Column("ShelfLife", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ItemTax", new TableInfo.Column("ItemTax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ItemExt", new TableInfo.Column("ItemExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("License", new TableInfo.Column("License", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("EAN", new TableInfo.Column("EAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PhotoName", new TableInfo.Column("PhotoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("PhotoChangeDateTime", new TableInfo.Column("PhotoChangeDateTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("UnitFactor", new TableInfo.Column("UnitFactor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("FindName", new TableInfo.Column("FindName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("IsNew", new TableInfo.Column("IsNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("UnitId", new TableInfo.Column("UnitId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("Quantity", new TableInfo.Column("Quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("GroupId", new TableInfo.Column("GroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("SortId", new TableInfo.Column("SortId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("ManufacturerId", new TableInfo.Column("ManufacturerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("BrandId", new TableInfo.Column("BrandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("Multiplicity", new TableInfo.Column("Multiplicity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProducts.put("SubCategoryLineId", new TableInfo.Column("SubCategoryLineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("Products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "Products");
        if (! _infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "Products(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // 7 columns; Price and PricePromo must be nullable REAL.
        final HashMap<String, TableInfo.Column> _columnsPriceItems = new HashMap<String, TableInfo.Column>(7);
        _columnsPriceItems.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("PriceHeaderId", new TableInfo.Column("PriceHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("PriceHeaderName", new TableInfo.Column("PriceHeaderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("ProductId", new TableInfo.Column("ProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("ProductName", new TableInfo.Column("ProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("Price", new TableInfo.Column("Price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceItems.put("PricePromo", new TableInfo.Column("PricePromo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceItems = new TableInfo("PriceItems", _columnsPriceItems, _foreignKeysPriceItems, _indicesPriceItems);
        final TableInfo _existingPriceItems = TableInfo.read(_db, "PriceItems");
        if (! _infoPriceItems.equals(_existingPriceItems)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceItems(renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity).\n"
                  + " Expected:\n" + _infoPriceItems + "\n"
                  + " Found:\n" + _existingPriceItems);
        }
        // 27 columns. Recurrence is the only column with an expected default, the text 2, and it
        // must accept NULL, so a file that declares it NOT NULL fails.
        final HashMap<String, TableInfo.Column> _columnsPointsOfSale = new HashMap<String, TableInfo.Column>(27);
        _columnsPointsOfSale.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("LegalAddress", new TableInfo.Column("LegalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("StreetAddress", new TableInfo.Column("StreetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Address_1", new TableInfo.Column("Address_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Address_2", new TableInfo.Column("Address_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Address_3", new TableInfo.Column("Address_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Address_4", new TableInfo.Column("Address_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Customer_ISIS", new TableInfo.Column("Customer_ISIS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("TimeInTT", new TableInfo.Column("TimeInTT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RecTimeBeg", new TableInfo.Column("RecTimeBeg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RecTimeEnd", new TableInfo.Column("RecTimeEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Latitude", new TableInfo.Column("Latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Longitude", new TableInfo.Column("Longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RetailerId", new TableInfo.Column("RetailerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Assortformat", new TableInfo.Column("Assortformat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("BranchID", new TableInfo.Column("BranchID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("BranchName", new TableInfo.Column("BranchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Customer", new TableInfo.Column("Customer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RD", new TableInfo.Column("RD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RD_ISIS", new TableInfo.Column("RD_ISIS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Segment", new TableInfo.Column("Segment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("RecDays", new TableInfo.Column("RecDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Recurrence", new TableInfo.Column("Recurrence", "INTEGER", false, 0, "2", TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("ChannelSaleID", new TableInfo.Column("ChannelSaleID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("wasVisitThisMonth", new TableInfo.Column("wasVisitThisMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointsOfSale.put("Banner", new TableInfo.Column("Banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointsOfSale = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointsOfSale = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointsOfSale = new TableInfo("PointsOfSale", _columnsPointsOfSale, _foreignKeysPointsOfSale, _indicesPointsOfSale);
        final TableInfo _existingPointsOfSale = TableInfo.read(_db, "PointsOfSale");
        if (! _infoPointsOfSale.equals(_existingPointsOfSale)) {
          return new RoomOpenHelper.ValidationResult(false, "PointsOfSale(renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity).\n"
                  + " Expected:\n" + _infoPointsOfSale + "\n"
                  + " Found:\n" + _existingPointsOfSale);
        }
        // 8 columns; ExtID and TwinID are required, and Sent accepts NULL with an expected default
        // of 1.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(8);
        _columnsContacts.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("TwinID", new TableInfo.Column("TwinID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("FIO", new TableInfo.Column("FIO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Position", new TableInfo.Column("Position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Phone", new TableInfo.Column("Phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Comments", new TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("Contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "Contacts");
        if (! _infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "Contacts(renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // Composite key with RemnantDocID at position 1 and ProductId at 2, matching PRIMARY
        // KEY(RemnantDocID, ProductId). A file with the two key columns in the other order fails,
        // even though it would enforce the same uniqueness.
        final HashMap<String, TableInfo.Column> _columnsRemnantDocumentsDetails = new HashMap<String, TableInfo.Column>(4);
        _columnsRemnantDocumentsDetails.put("RemnantDocID", new TableInfo.Column("RemnantDocID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocumentsDetails.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocumentsDetails.put("Quantity", new TableInfo.Column("Quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemnantDocumentsDetails.put("Sent", new TableInfo.Column("Sent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemnantDocumentsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemnantDocumentsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemnantDocumentsDetails = new TableInfo("RemnantDocumentsDetails", _columnsRemnantDocumentsDetails, _foreignKeysRemnantDocumentsDetails, _indicesRemnantDocumentsDetails);
        final TableInfo _existingRemnantDocumentsDetails = TableInfo.read(_db, "RemnantDocumentsDetails");
        if (! _infoRemnantDocumentsDetails.equals(_existingRemnantDocumentsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "RemnantDocumentsDetails(renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity).\n"
                  + " Expected:\n" + _infoRemnantDocumentsDetails + "\n"
                  + " Found:\n" + _existingRemnantDocumentsDetails);
        }
        // 12 columns; Id is at key position 1 and the only key column, and isAutoUse expects
        // DEFAULT 0.
        final HashMap<String, TableInfo.Column> _columnsDiscountProgram = new HashMap<String, TableInfo.Column>(12);
        _columnsDiscountProgram.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("discountProgramTypeId", new TableInfo.Column("discountProgramTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("contractHeaderId", new TableInfo.Column("contractHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("beginDate", new TableInfo.Column("beginDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("linkItemTypeId", new TableInfo.Column("linkItemTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("isAutoUse", new TableInfo.Column("isAutoUse", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgram.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgram = new TableInfo("DiscountProgram", _columnsDiscountProgram, _foreignKeysDiscountProgram, _indicesDiscountProgram);
        final TableInfo _existingDiscountProgram = TableInfo.read(_db, "DiscountProgram");
        if (! _infoDiscountProgram.equals(_existingDiscountProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgram(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable).\n"
                  + " Expected:\n" + _infoDiscountProgram + "\n"
                  + " Found:\n" + _existingDiscountProgram);
        }
        // Key positions are 1 for id and 2 for discountProgramId; discount accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramLinks = new HashMap<String, TableInfo.Column>(3);
        _columnsDiscountProgramLinks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramLinks.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramLinks.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramLinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramLinks = new TableInfo("DiscountProgramLinks", _columnsDiscountProgramLinks, _foreignKeysDiscountProgramLinks, _indicesDiscountProgramLinks);
        final TableInfo _existingDiscountProgramLinks = TableInfo.read(_db, "DiscountProgramLinks");
        if (! _infoDiscountProgramLinks.equals(_existingDiscountProgramLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramLinks(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable).\n"
                  + " Expected:\n" + _infoDiscountProgramLinks + "\n"
                  + " Found:\n" + _existingDiscountProgramLinks);
        }
        // discountProgramId is required but has key position 0, because it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramOrderAmount = new HashMap<String, TableInfo.Column>(5);
        _columnsDiscountProgramOrderAmount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramOrderAmount.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramOrderAmount.put("sumMin", new TableInfo.Column("sumMin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramOrderAmount.put("sumMax", new TableInfo.Column("sumMax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramOrderAmount.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramOrderAmount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramOrderAmount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramOrderAmount = new TableInfo("DiscountProgramOrderAmount", _columnsDiscountProgramOrderAmount, _foreignKeysDiscountProgramOrderAmount, _indicesDiscountProgramOrderAmount);
        final TableInfo _existingDiscountProgramOrderAmount = TableInfo.read(_db, "DiscountProgramOrderAmount");
        if (! _infoDiscountProgramOrderAmount.equals(_existingDiscountProgramOrderAmount)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramOrderAmount(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable).\n"
                  + " Expected:\n" + _infoDiscountProgramOrderAmount + "\n"
                  + " Found:\n" + _existingDiscountProgramOrderAmount);
        }
        // daysMin and daysMax must be INTEGER and required, discount REAL and required.
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramPaymentDelay = new HashMap<String, TableInfo.Column>(5);
        _columnsDiscountProgramPaymentDelay.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramPaymentDelay.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramPaymentDelay.put("daysMin", new TableInfo.Column("daysMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramPaymentDelay.put("daysMax", new TableInfo.Column("daysMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramPaymentDelay.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramPaymentDelay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramPaymentDelay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramPaymentDelay = new TableInfo("DiscountProgramPaymentDelay", _columnsDiscountProgramPaymentDelay, _foreignKeysDiscountProgramPaymentDelay, _indicesDiscountProgramPaymentDelay);
        final TableInfo _existingDiscountProgramPaymentDelay = TableInfo.read(_db, "DiscountProgramPaymentDelay");
        if (! _infoDiscountProgramPaymentDelay.equals(_existingDiscountProgramPaymentDelay)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramPaymentDelay(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable).\n"
                  + " Expected:\n" + _infoDiscountProgramPaymentDelay + "\n"
                  + " Found:\n" + _existingDiscountProgramPaymentDelay);
        }
        // 12 columns. GiftChoiseAbility expects DEFAULT 0, and its name is checked with the
        // spelling exactly as it stands.
        final HashMap<String, TableInfo.Column> _columnsTradePromoActions = new HashMap<String, TableInfo.Column>(12);
        _columnsTradePromoActions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("StartDate", new TableInfo.Column("StartDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("EndDate", new TableInfo.Column("EndDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("ExtId", new TableInfo.Column("ExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("NeedBuy", new TableInfo.Column("NeedBuy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("TotalQnt", new TableInfo.Column("TotalQnt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("GiftChoiseAbility", new TableInfo.Column("GiftChoiseAbility", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("Priority", new TableInfo.Column("Priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoActions.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradePromoActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradePromoActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradePromoActions = new TableInfo("TradePromoActions", _columnsTradePromoActions, _foreignKeysTradePromoActions, _indicesTradePromoActions);
        final TableInfo _existingTradePromoActions = TableInfo.read(_db, "TradePromoActions");
        if (! _infoTradePromoActions.equals(_existingTradePromoActions)) {
          return new RoomOpenHelper.ValidationResult(false, "TradePromoActions(renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction).\n"
                  + " Expected:\n" + _infoTradePromoActions + "\n"
                  + " Found:\n" + _existingTradePromoActions);
        }
        // Both key positions are filled, and the three REAL columns each expect DEFAULT 0.
        final HashMap<String, TableInfo.Column> _columnsTradePromoBenefits = new HashMap<String, TableInfo.Column>(5);
        _columnsTradePromoBenefits.put("PromoActionId", new TableInfo.Column("PromoActionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoBenefits.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoBenefits.put("Discount", new TableInfo.Column("Discount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoBenefits.put("GiftPrice", new TableInfo.Column("GiftPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoBenefits.put("GiftQnt", new TableInfo.Column("GiftQnt", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradePromoBenefits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradePromoBenefits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradePromoBenefits = new TableInfo("TradePromoBenefits", _columnsTradePromoBenefits, _foreignKeysTradePromoBenefits, _indicesTradePromoBenefits);
        final TableInfo _existingTradePromoBenefits = TableInfo.read(_db, "TradePromoBenefits");
        if (! _infoTradePromoBenefits.equals(_existingTradePromoBenefits)) {
          return new RoomOpenHelper.ValidationResult(false, "TradePromoBenefits(renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoBenefit).\n"
                  + " Expected:\n" + _infoTradePromoBenefits + "\n"
                  + " Found:\n" + _existingTradePromoBenefits);
        }
        // Three columns, two of them key columns; NeedOrder is required REAL with no default.
        final HashMap<String, TableInfo.Column> _columnsTradePromoNeedSets = new HashMap<String, TableInfo.Column>(3);
        _columnsTradePromoNeedSets.put("PromoActionId", new TableInfo.Column("PromoActionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoNeedSets.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradePromoNeedSets.put("NeedOrder", new TableInfo.Column("NeedOrder", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradePromoNeedSets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradePromoNeedSets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradePromoNeedSets = new TableInfo("TradePromoNeedSets", _columnsTradePromoNeedSets, _foreignKeysTradePromoNeedSets, _indicesTradePromoNeedSets);
        final TableInfo _existingTradePromoNeedSets = TableInfo.read(_db, "TradePromoNeedSets");
        if (! _infoTradePromoNeedSets.equals(_existingTradePromoNeedSets)) {
          return new RoomOpenHelper.ValidationResult(false, "TradePromoNeedSets(renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoNeedSet).\n"
                  + " Expected:\n" + _infoTradePromoNeedSets + "\n"
                  + " Found:\n" + _existingTradePromoNeedSets);
        }
        // The limit columns expect the default text NULL, a string of four letters. That is not
        // the same as a Java null, which means no DEFAULT clause, so the CREATE string writes
        // DEFAULT NULL to match.
        final HashMap<String, TableInfo.Column> _columnsTradeTwinPromoActions = new HashMap<String, TableInfo.Column>(4);
        _columnsTradeTwinPromoActions.put("PromoActionId", new TableInfo.Column("PromoActionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeTwinPromoActions.put("TwinId", new TableInfo.Column("TwinId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeTwinPromoActions.put("totalLimit", new TableInfo.Column("totalLimit", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeTwinPromoActions.put("usedLimit", new TableInfo.Column("usedLimit", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeTwinPromoActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeTwinPromoActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeTwinPromoActions = new TableInfo("TradeTwinPromoActions", _columnsTradeTwinPromoActions, _foreignKeysTradeTwinPromoActions, _indicesTradeTwinPromoActions);
        final TableInfo _existingTradeTwinPromoActions = TableInfo.read(_db, "TradeTwinPromoActions");
        if (! _infoTradeTwinPromoActions.equals(_existingTradeTwinPromoActions)) {
          return new RoomOpenHelper.ValidationResult(false, "TradeTwinPromoActions(renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction).\n"
                  + " Expected:\n" + _infoTradeTwinPromoActions + "\n"
                  + " Found:\n" + _existingTradeTwinPromoActions);
        }
        // 27 columns, with ID an INTEGER key at position 1. None of the arguments passed here
        // describes AUTOINCREMENT, so these lines do not express that part of the declaration.
        final HashMap<String, TableInfo.Column> _columnsTempOrderItems = new HashMap<String, TableInfo.Column>(27);
        _columnsTempOrderItems.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("UUID", new TableInfo.Column("UUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("OrderHeaderID", new TableInfo.Column("OrderHeaderID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("ProductExtID", new TableInfo.Column("ProductExtID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("OrdersI", new TableInfo.Column("OrdersI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("OrdersII", new TableInfo.Column("OrdersII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("Remnants", new TableInfo.Column("Remnants", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PriceI", new TableInfo.Column("PriceI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PriceII", new TableInfo.Column("PriceII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PricePromoI", new TableInfo.Column("PricePromoI", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PricePromoII", new TableInfo.Column("PricePromoII", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountI", new TableInfo.Column("DiscountI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountII", new TableInfo.Column("DiscountII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountHandI", new TableInfo.Column("DiscountHandI", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountHandII", new TableInfo.Column("DiscountHandII", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountPromoI", new TableInfo.Column("DiscountPromoI", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("DiscountPromoII", new TableInfo.Column("DiscountPromoII", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("Amount", new TableInfo.Column("Amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("RowSumI", new TableInfo.Column("RowSumI", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("RowSumII", new TableInfo.Column("RowSumII", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("EAN", new TableInfo.Column("EAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PromoActionIdI", new TableInfo.Column("PromoActionIdI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("PromoActionIdII", new TableInfo.Column("PromoActionIdII", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("TradePromoReason", new TableInfo.Column("TradePromoReason", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("isChangedPrice", new TableInfo.Column("isChangedPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempOrderItems.put("RecommendedOrder", new TableInfo.Column("RecommendedOrder", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempOrderItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempOrderItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempOrderItems = new TableInfo("TempOrderItems", _columnsTempOrderItems, _foreignKeysTempOrderItems, _indicesTempOrderItems);
        final TableInfo _existingTempOrderItems = TableInfo.read(_db, "TempOrderItems");
        if (! _infoTempOrderItems.equals(_existingTempOrderItems)) {
          return new RoomOpenHelper.ValidationResult(false, "TempOrderItems(renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem).\n"
                  + " Expected:\n" + _infoTempOrderItems + "\n"
                  + " Found:\n" + _existingTempOrderItems);
        }
        // Same NULL-text defaults as TradeTwinPromoActions, with discountProgramId and ttExtId at
        // key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramTT = new HashMap<String, TableInfo.Column>(4);
        _columnsDiscountProgramTT.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramTT.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramTT.put("totalLimit", new TableInfo.Column("totalLimit", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramTT.put("usedLimit", new TableInfo.Column("usedLimit", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramTT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramTT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramTT = new TableInfo("DiscountProgramTT", _columnsDiscountProgramTT, _foreignKeysDiscountProgramTT, _indicesDiscountProgramTT);
        final TableInfo _existingDiscountProgramTT = TableInfo.read(_db, "DiscountProgramTT");
        if (! _infoDiscountProgramTT.equals(_existingDiscountProgramTT)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramTT(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT).\n"
                  + " Expected:\n" + _infoDiscountProgramTT + "\n"
                  + " Found:\n" + _existingDiscountProgramTT);
        }
        // Two key columns at positions 1 and 2, and nothing else.
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramClients = new HashMap<String, TableInfo.Column>(2);
        _columnsDiscountProgramClients.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramClients.put("clientExtId", new TableInfo.Column("clientExtId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramClients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramClients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramClients = new TableInfo("DiscountProgramClients", _columnsDiscountProgramClients, _foreignKeysDiscountProgramClients, _indicesDiscountProgramClients);
        final TableInfo _existingDiscountProgramClients = TableInfo.read(_db, "DiscountProgramClients");
        if (! _infoDiscountProgramClients.equals(_existingDiscountProgramClients)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramClients(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients).\n"
                  + " Expected:\n" + _infoDiscountProgramClients + "\n"
                  + " Found:\n" + _existingDiscountProgramClients);
        }
        // Four key positions, 1 to 4, in the order orderHeaderId, discountProgramId, productId,
        // formId.
        final HashMap<String, TableInfo.Column> _columnsDiscountProgramResultsTemp = new HashMap<String, TableInfo.Column>(7);
        _columnsDiscountProgramResultsTemp.put("orderHeaderId", new TableInfo.Column("orderHeaderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("productId", new TableInfo.Column("productId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("formId", new TableInfo.Column("formId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountProgramResultsTemp.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountProgramResultsTemp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountProgramResultsTemp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountProgramResultsTemp = new TableInfo("DiscountProgramResultsTemp", _columnsDiscountProgramResultsTemp, _foreignKeysDiscountProgramResultsTemp, _indicesDiscountProgramResultsTemp);
        final TableInfo _existingDiscountProgramResultsTemp = TableInfo.read(_db, "DiscountProgramResultsTemp");
        if (! _infoDiscountProgramResultsTemp.equals(_existingDiscountProgramResultsTemp)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountProgramResultsTemp(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp).\n"
                  + " Expected:\n" + _infoDiscountProgramResultsTemp + "\n"
                  + " Found:\n" + _existingDiscountProgramResultsTemp);
        }
        // Three key positions. There is no formId column here, so a file whose DiscountItems
        // carries one fails.
        final HashMap<String, TableInfo.Column> _columnsDiscountItems = new HashMap<String, TableInfo.Column>(6);
        _columnsDiscountItems.put("orderHeaderId", new TableInfo.Column("orderHeaderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("discountProgramId", new TableInfo.Column("discountProgramId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("productId", new TableInfo.Column("productId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("discountSum", new TableInfo.Column("discountSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountItems.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountItems = new TableInfo("DiscountItems", _columnsDiscountItems, _foreignKeysDiscountItems, _indicesDiscountItems);
        final TableInfo _existingDiscountItems = TableInfo.read(_db, "DiscountItems");
        if (! _infoDiscountItems.equals(_existingDiscountItems)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscountItems(renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountItems).\n"
                  + " Expected:\n" + _infoDiscountItems + "\n"
                  + " Found:\n" + _existingDiscountItems);
        }
        // Name is the key, Value is required, and Descript accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsSettings.put("Name", new TableInfo.Column("Name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("Value", new TableInfo.Column("Value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("Descript", new TableInfo.Column("Descript", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "Settings");
        if (! _infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "Settings(renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // id is an INTEGER key, and isDefault is a required INTEGER with no default.
        final HashMap<String, TableInfo.Column> _columnsOrderPaymentForm = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderPaymentForm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPaymentForm.put("extId", new TableInfo.Column("extId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPaymentForm.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPaymentForm.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPaymentForm.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderPaymentForm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderPaymentForm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderPaymentForm = new TableInfo("OrderPaymentForm", _columnsOrderPaymentForm, _foreignKeysOrderPaymentForm, _indicesOrderPaymentForm);
        final TableInfo _existingOrderPaymentForm = TableInfo.read(_db, "OrderPaymentForm");
        if (! _infoOrderPaymentForm.equals(_existingOrderPaymentForm)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderPaymentForm(renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm).\n"
                  + " Expected:\n" + _infoOrderPaymentForm + "\n"
                  + " Found:\n" + _existingOrderPaymentForm);
        }
        // ID is the key; ClientExtID and TTExtID accept NULL.
        final HashMap<String, TableInfo.Column> _columnsTwins = new HashMap<String, TableInfo.Column>(3);
        _columnsTwins.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwins.put("ClientExtID", new TableInfo.Column("ClientExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTwins.put("TTExtID", new TableInfo.Column("TTExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTwins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTwins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTwins = new TableInfo("Twins", _columnsTwins, _foreignKeysTwins, _indicesTwins);
        final TableInfo _existingTwins = TableInfo.read(_db, "Twins");
        if (! _infoTwins.equals(_existingTwins)) {
          return new RoomOpenHelper.ValidationResult(false, "Twins(renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity).\n"
                  + " Expected:\n" + _infoTwins + "\n"
                  + " Found:\n" + _existingTwins);
        }
        // The message names an entity class from a different package than the other tables; the
        // comparison itself works the same way.
        final HashMap<String, TableInfo.Column> _columnsReturnReasons = new HashMap<String, TableInfo.Column>(3);
        _columnsReturnReasons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnReasons.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnReasons.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnReasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReturnReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReturnReasons = new TableInfo("ReturnReasons", _columnsReturnReasons, _foreignKeysReturnReasons, _indicesReturnReasons);
        final TableInfo _existingReturnReasons = TableInfo.read(_db, "ReturnReasons");
        if (! _infoReturnReasons.equals(_existingReturnReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "ReturnReasons(renbevio.app.com.renbevio.main.businessLayer.json_objects.ReturnReasons).\n"
                  + " Expected:\n" + _infoReturnReasons + "\n"
                  + " Found:\n" + _existingReturnReasons);
        }
        // 47 columns. The key positions are iD 1, tTExtID 2 and channelSaleID 3, following PRIMARY
        // KEY(iD, tTExtID, channelSaleID), even though the map puts channelSaleID earlier.
        // Expected defaults are 0 for the need flags, sortID, IsOnLineRecognition and
        // HideRecAnswer, 1 for eq_delete_flag and isEnabled, and 0 for eq_order, which accepts
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsQuestItems = new HashMap<String, TableInfo.Column>(47);
        _columnsQuestItems.put("iD", new TableInfo.Column("iD", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("questHeaderID", new TableInfo.Column("questHeaderID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("questCategoryID", new TableInfo.Column("questCategoryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("channelSaleID", new TableInfo.Column("channelSaleID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("answerFormatID", new TableInfo.Column("answerFormatID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("photoReport", new TableInfo.Column("photoReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("tTExtID", new TableInfo.Column("tTExtID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("answerRecommend", new TableInfo.Column("answerRecommend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("catWeight", new TableInfo.Column("catWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("activityFreq", new TableInfo.Column("activityFreq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("activityMeasure", new TableInfo.Column("activityMeasure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("planCo", new TableInfo.Column("planCo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("activityDesc", new TableInfo.Column("activityDesc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("activityTypeHQ", new TableInfo.Column("activityTypeHQ", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("categoryNameEN", new TableInfo.Column("categoryNameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("categoryPSR2", new TableInfo.Column("categoryPSR2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("categoryRD", new TableInfo.Column("categoryRD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ProductCategoryId", new TableInfo.Column("ProductCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("RetailerId", new TableInfo.Column("RetailerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ProductCategoryName", new TableInfo.Column("ProductCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("mnfct", new TableInfo.Column("mnfct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("LinkItemTypeId", new TableInfo.Column("LinkItemTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("LinkItemName", new TableInfo.Column("LinkItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("LinkItemId", new TableInfo.Column("LinkItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isNeedDL", new TableInfo.Column("isNeedDL", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isNeedIR", new TableInfo.Column("isNeedIR", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isNeedCS", new TableInfo.Column("isNeedCS", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("sortID", new TableInfo.Column("sortID", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("obligatoryFlag", new TableInfo.Column("obligatoryFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("eq_guid", new TableInfo.Column("eq_guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("eq_delete_flag", new TableInfo.Column("eq_delete_flag", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("eq_order", new TableInfo.Column("eq_order", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ProductPhotoName", new TableInfo.Column("ProductPhotoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ObligatoryCommentId", new TableInfo.Column("ObligatoryCommentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ObligatoryCommentValue", new TableInfo.Column("ObligatoryCommentValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("AutoAnswer", new TableInfo.Column("AutoAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("ProductEAN", new TableInfo.Column("ProductEAN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("IsOnLineRecognition", new TableInfo.Column("IsOnLineRecognition", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestItems.put("HideRecAnswer", new TableInfo.Column("HideRecAnswer", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestItems = new TableInfo("QuestItems", _columnsQuestItems, _foreignKeysQuestItems, _indicesQuestItems);
        final TableInfo _existingQuestItems = TableInfo.read(_db, "QuestItems");
        if (! _infoQuestItems.equals(_existingQuestItems)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestItems(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsEntity).\n"
                  + " Expected:\n" + _infoQuestItems + "\n"
                  + " Found:\n" + _existingQuestItems);
        }
        // questItemId is at key position 1 and ttId at 2; begDate and questAnswerId are required.
        final HashMap<String, TableInfo.Column> _columnsLastAnswers = new HashMap<String, TableInfo.Column>(8);
        _columnsLastAnswers.put("questItemId", new TableInfo.Column("questItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("ttId", new TableInfo.Column("ttId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("begDate", new TableInfo.Column("begDate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("questAnswerId", new TableInfo.Column("questAnswerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("answerText", new TableInfo.Column("answerText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("answerComment", new TableInfo.Column("answerComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("answerCreator", new TableInfo.Column("answerCreator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswers.put("employeeRole", new TableInfo.Column("employeeRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastAnswers = new TableInfo("LastAnswers", _columnsLastAnswers, _foreignKeysLastAnswers, _indicesLastAnswers);
        final TableInfo _existingLastAnswers = TableInfo.read(_db, "LastAnswers");
        if (! _infoLastAnswers.equals(_existingLastAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "LastAnswers(renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity).\n"
                  + " Expected:\n" + _infoLastAnswers + "\n"
                  + " Found:\n" + _existingLastAnswers);
        }
        // The key positions are ExtID 1, questItemId 2 and FilePath 3; they follow the PRIMARY KEY
        // clause, not the order in which columns are put into the map. Load expects DEFAULT 0.
        final HashMap<String, TableInfo.Column> _columnsLastAnswerFiles = new HashMap<String, TableInfo.Column>(5);
        _columnsLastAnswerFiles.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswerFiles.put("FilePath", new TableInfo.Column("FilePath", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswerFiles.put("questItemId", new TableInfo.Column("questItemId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswerFiles.put("Load", new TableInfo.Column("Load", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLastAnswerFiles.put("begDate", new TableInfo.Column("begDate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastAnswerFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastAnswerFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastAnswerFiles = new TableInfo("LastAnswerFiles", _columnsLastAnswerFiles, _foreignKeysLastAnswerFiles, _indicesLastAnswerFiles);
        final TableInfo _existingLastAnswerFiles = TableInfo.read(_db, "LastAnswerFiles");
        if (! _infoLastAnswerFiles.equals(_existingLastAnswerFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "LastAnswerFiles(renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity).\n"
                  + " Expected:\n" + _infoLastAnswerFiles + "\n"
                  + " Found:\n" + _existingLastAnswerFiles);
        }
        // 6 columns; only valueOptions accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsDocumentAttributes = new HashMap<String, TableInfo.Column>(6);
        _columnsDocumentAttributes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("mobileName", new TableInfo.Column("mobileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("valueOptions", new TableInfo.Column("valueOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("documentTypeId", new TableInfo.Column("documentTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("answerFormatId", new TableInfo.Column("answerFormatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributes.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentAttributes = new TableInfo("DocumentAttributes", _columnsDocumentAttributes, _foreignKeysDocumentAttributes, _indicesDocumentAttributes);
        final TableInfo _existingDocumentAttributes = TableInfo.read(_db, "DocumentAttributes");
        if (! _infoDocumentAttributes.equals(_existingDocumentAttributes)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentAttributes(renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes).\n"
                  + " Expected:\n" + _infoDocumentAttributes + "\n"
                  + " Found:\n" + _existingDocumentAttributes);
        }
        // 4 columns; only value accepts NULL, and only id is a key column.
        final HashMap<String, TableInfo.Column> _columnsDocumentAttributeValues = new HashMap<String, TableInfo.Column>(4);
        _columnsDocumentAttributeValues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributeValues.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributeValues.put("documentAttrId", new TableInfo.Column("documentAttrId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentAttributeValues.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentAttributeValues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentAttributeValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentAttributeValues = new TableInfo("DocumentAttributeValues", _columnsDocumentAttributeValues, _foreignKeysDocumentAttributeValues, _indicesDocumentAttributeValues);
        final TableInfo _existingDocumentAttributeValues = TableInfo.read(_db, "DocumentAttributeValues");
        if (! _infoDocumentAttributeValues.equals(_existingDocumentAttributeValues)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentAttributeValues(renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues).\n"
                  + " Expected:\n" + _infoDocumentAttributeValues + "\n"
                  + " Found:\n" + _existingDocumentAttributeValues);
        }
        // 4 columns; Id is the key, and everything else accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsRemains = new HashMap<String, TableInfo.Column>(4);
        _columnsRemains.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemains.put("WarehouseExtID", new TableInfo.Column("WarehouseExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemains.put("ProductId", new TableInfo.Column("ProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemains.put("Amount", new TableInfo.Column("Amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemains = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemains = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemains = new TableInfo("Remains", _columnsRemains, _foreignKeysRemains, _indicesRemains);
        final TableInfo _existingRemains = TableInfo.read(_db, "Remains");
        if (! _infoRemains.equals(_existingRemains)) {
          return new RoomOpenHelper.ValidationResult(false, "Remains(renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity).\n"
                  + " Expected:\n" + _infoRemains + "\n"
                  + " Found:\n" + _existingRemains);
        }
        // The key pair is at positions 1 and 2, and DefaultPrice is a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPriceForTwins = new HashMap<String, TableInfo.Column>(3);
        _columnsPriceForTwins.put("PriceHeaderID", new TableInfo.Column("PriceHeaderID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceForTwins.put("TwinID", new TableInfo.Column("TwinID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceForTwins.put("DefaultPrice", new TableInfo.Column("DefaultPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceForTwins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceForTwins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceForTwins = new TableInfo("PriceForTwins", _columnsPriceForTwins, _foreignKeysPriceForTwins, _indicesPriceForTwins);
        final TableInfo _existingPriceForTwins = TableInfo.read(_db, "PriceForTwins");
        if (! _infoPriceForTwins.equals(_existingPriceForTwins)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceForTwins(renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity).\n"
                  + " Expected:\n" + _infoPriceForTwins + "\n"
                  + " Found:\n" + _existingPriceForTwins);
        }
        // Two columns: the Id key and a nullable Name.
        final HashMap<String, TableInfo.Column> _columnsPriceHeaders = new HashMap<String, TableInfo.Column>(2);
        _columnsPriceHeaders.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceHeaders.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceHeaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceHeaders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceHeaders = new TableInfo("PriceHeaders", _columnsPriceHeaders, _foreignKeysPriceHeaders, _indicesPriceHeaders);
        final TableInfo _existingPriceHeaders = TableInfo.read(_db, "PriceHeaders");
        if (! _infoPriceHeaders.equals(_existingPriceHeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity).\n"
                  + " Expected:\n" + _infoPriceHeaders + "\n"
                  + " Found:\n" + _existingPriceHeaders);
        }
        // 13 columns; sent is required with no default, and paymentType expects DEFAULT 0.
        final HashMap<String, TableInfo.Column> _columnsPayments = new HashMap<String, TableInfo.Column>(13);
        _columnsPayments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("visitId", new TableInfo.Column("visitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("docInvoiceId", new TableInfo.Column("docInvoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("contractHeaderId", new TableInfo.Column("contractHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("contactExtId", new TableInfo.Column("contactExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("createDateTime", new TableInfo.Column("createDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("balanceId", new TableInfo.Column("balanceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("ttExtId", new TableInfo.Column("ttExtId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("paymentType", new TableInfo.Column("paymentType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayments = new TableInfo("Payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
        final TableInfo _existingPayments = TableInfo.read(_db, "Payments");
        if (! _infoPayments.equals(_existingPayments)) {
          return new RoomOpenHelper.ValidationResult(false, "Payments(renbevio.app.com.renbevio.main.clean.data.local.entity.PaymentsEntity).\n"
                  + " Expected:\n" + _infoPayments + "\n"
                  + " Found:\n" + _existingPayments);
        }
        // 9 columns; Visited expects default 0 and Sync expects 1, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSalerRoutes = new HashMap<String, TableInfo.Column>(9);
        _columnsSalerRoutes.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("ArrivalTime", new TableInfo.Column("ArrivalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("DepartureTime", new TableInfo.Column("DepartureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("TimeOnPoint", new TableInfo.Column("TimeOnPoint", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("TTExtID", new TableInfo.Column("TTExtID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("RouteDate", new TableInfo.Column("RouteDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("TTSortID", new TableInfo.Column("TTSortID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("Visited", new TableInfo.Column("Visited", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalerRoutes.put("Sync", new TableInfo.Column("Sync", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalerRoutes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalerRoutes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalerRoutes = new TableInfo("SalerRoutes", _columnsSalerRoutes, _foreignKeysSalerRoutes, _indicesSalerRoutes);
        final TableInfo _existingSalerRoutes = TableInfo.read(_db, "SalerRoutes");
        if (! _infoSalerRoutes.equals(_existingSalerRoutes)) {
          return new RoomOpenHelper.ValidationResult(false, "SalerRoutes(renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity).\n"
                  + " Expected:\n" + _infoSalerRoutes + "\n"
                  + " Found:\n" + _existingSalerRoutes);
        }
        // A key and a nullable Name.
        final HashMap<String, TableInfo.Column> _columnsManufacturers = new HashMap<String, TableInfo.Column>(2);
        _columnsManufacturers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManufacturers.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManufacturers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManufacturers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManufacturers = new TableInfo("Manufacturers", _columnsManufacturers, _foreignKeysManufacturers, _indicesManufacturers);
        final TableInfo _existingManufacturers = TableInfo.read(_db, "Manufacturers");
        if (! _infoManufacturers.equals(_existingManufacturers)) {
          return new RoomOpenHelper.ValidationResult(false, "Manufacturers(renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity).\n"
                  + " Expected:\n" + _infoManufacturers + "\n"
                  + " Found:\n" + _existingManufacturers);
        }
        // ManufacturerId accepts NULL; no foreign key is expected.
        final HashMap<String, TableInfo.Column> _columnsBrands = new HashMap<String, TableInfo.Column>(3);
        _columnsBrands.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("ManufacturerId", new TableInfo.Column("ManufacturerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrands = new TableInfo("Brands", _columnsBrands, _foreignKeysBrands, _indicesBrands);
        final TableInfo _existingBrands = TableInfo.read(_db, "Brands");
        if (! _infoBrands.equals(_existingBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "Brands(renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity).\n"
                  + " Expected:\n" + _infoBrands + "\n"
                  + " Found:\n" + _existingBrands);
        }
        // BrandId accepts NULL; no foreign key is expected.
        final HashMap<String, TableInfo.Column> _columnsSubBrands = new HashMap<String, TableInfo.Column>(3);
        _columnsSubBrands.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBrands.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubBrands.put("BrandId", new TableInfo.Column("BrandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubBrands = new TableInfo("SubBrands", _columnsSubBrands, _foreignKeysSubBrands, _indicesSubBrands);
        final TableInfo _existingSubBrands = TableInfo.read(_db, "SubBrands");
        if (! _infoSubBrands.equals(_existingSubBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "SubBrands(renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity).\n"
                  + " Expected:\n" + _infoSubBrands + "\n"
                  + " Found:\n" + _existingSubBrands);
        }
        // Both columns are required.
        final HashMap<String, TableInfo.Column> _columnsOrderCommentPatterns = new HashMap<String, TableInfo.Column>(2);
        _columnsOrderCommentPatterns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderCommentPatterns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderCommentPatterns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderCommentPatterns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderCommentPatterns = new TableInfo("OrderCommentPatterns", _columnsOrderCommentPatterns, _foreignKeysOrderCommentPatterns, _indicesOrderCommentPatterns);
        final TableInfo _existingOrderCommentPatterns = TableInfo.read(_db, "OrderCommentPatterns");
        if (! _infoOrderCommentPatterns.equals(_existingOrderCommentPatterns)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderCommentPatterns(renbevio.app.com.renbevio.main.clean.data.local.entity.OrderCommentPatternEntity).\n"
                  + " Expected:\n" + _infoOrderCommentPatterns + "\n"
                  + " Found:\n" + _existingOrderCommentPatterns);
        }
        // 8 columns; only ExtID is required.
        final HashMap<String, TableInfo.Column> _columnsClients = new HashMap<String, TableInfo.Column>(8);
        _columnsClients.put("ExtID", new TableInfo.Column("ExtID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("LegalAddress", new TableInfo.Column("LegalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("StreetAddress", new TableInfo.Column("StreetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("RegNumb", new TableInfo.Column("RegNumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("RegDate", new TableInfo.Column("RegDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("SubjCode", new TableInfo.Column("SubjCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("BankInfo", new TableInfo.Column("BankInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClients = new TableInfo("Clients", _columnsClients, _foreignKeysClients, _indicesClients);
        final TableInfo _existingClients = TableInfo.read(_db, "Clients");
        if (! _infoClients.equals(_existingClients)) {
          return new RoomOpenHelper.ValidationResult(false, "Clients(renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity).\n"
                  + " Expected:\n" + _infoClients + "\n"
                  + " Found:\n" + _existingClients);
        }
        // 9 columns; iD is an INTEGER key, and every other column accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsBalances = new HashMap<String, TableInfo.Column>(9);
        _columnsBalances.put("iD", new TableInfo.Column("iD", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("employeeExtID", new TableInfo.Column("employeeExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("ttExtID", new TableInfo.Column("ttExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("clientExtID", new TableInfo.Column("clientExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("contractHeaderExtID", new TableInfo.Column("contractHeaderExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("balanceOverdue", new TableInfo.Column("balanceOverdue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("balanceDate", new TableInfo.Column("balanceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBalances.put("limitOverdue", new TableInfo.Column("limitOverdue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBalances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBalances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBalances = new TableInfo("Balances", _columnsBalances, _foreignKeysBalances, _indicesBalances);
        final TableInfo _existingBalances = TableInfo.read(_db, "Balances");
        if (! _infoBalances.equals(_existingBalances)) {
          return new RoomOpenHelper.ValidationResult(false, "Balances(renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity).\n"
                  + " Expected:\n" + _infoBalances + "\n"
                  + " Found:\n" + _existingBalances);
        }
        // 11 columns; only id is required, isDefault included among the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsContractHeaders = new HashMap<String, TableInfo.Column>(11);
        _columnsContractHeaders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("clientExtId", new TableInfo.Column("clientExtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("contractDate", new TableInfo.Column("contractDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("form", new TableInfo.Column("form", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("paymentDelay", new TableInfo.Column("paymentDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("creditLimit", new TableInfo.Column("creditLimit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractHeaders.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractHeaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContractHeaders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContractHeaders = new TableInfo("ContractHeaders", _columnsContractHeaders, _foreignKeysContractHeaders, _indicesContractHeaders);
        final TableInfo _existingContractHeaders = TableInfo.read(_db, "ContractHeaders");
        if (! _infoContractHeaders.equals(_existingContractHeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "ContractHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity).\n"
                  + " Expected:\n" + _infoContractHeaders + "\n"
                  + " Found:\n" + _existingContractHeaders);
        }
        // 5 columns; only id is required.
        final HashMap<String, TableInfo.Column> _columnsContractPrices = new HashMap<String, TableInfo.Column>(5);
        _columnsContractPrices.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractPrices.put("contractId", new TableInfo.Column("contractId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractPrices.put("priceHeaderId", new TableInfo.Column("priceHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractPrices.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractPrices.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractPrices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContractPrices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContractPrices = new TableInfo("ContractPrices", _columnsContractPrices, _foreignKeysContractPrices, _indicesContractPrices);
        final TableInfo _existingContractPrices = TableInfo.read(_db, "ContractPrices");
        if (! _infoContractPrices.equals(_existingContractPrices)) {
          return new RoomOpenHelper.ValidationResult(false, "ContractPrices(renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity).\n"
                  + " Expected:\n" + _infoContractPrices + "\n"
                  + " Found:\n" + _existingContractPrices);
        }
        // 19 columns; iD is an INTEGER key, and paymentFormId must be INTEGER.
        final HashMap<String, TableInfo.Column> _columnsInvoices = new HashMap<String, TableInfo.Column>(19);
        _columnsInvoices.put("iD", new TableInfo.Column("iD", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("extID", new TableInfo.Column("extID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("docTypeID", new TableInfo.Column("docTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("docStatusID", new TableInfo.Column("docStatusID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("contractHeaderExtID", new TableInfo.Column("contractHeaderExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("invSum", new TableInfo.Column("invSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("invDebSum", new TableInfo.Column("invDebSum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("invDate", new TableInfo.Column("invDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("invDelayDate", new TableInfo.Column("invDelayDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("orderHeaderID", new TableInfo.Column("orderHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("employeeExtID", new TableInfo.Column("employeeExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("tTExtID", new TableInfo.Column("tTExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("employeeName", new TableInfo.Column("employeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("clientExtID", new TableInfo.Column("clientExtID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("paymentFormId", new TableInfo.Column("paymentFormId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoices.put("form", new TableInfo.Column("form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoices = new TableInfo("Invoices", _columnsInvoices, _foreignKeysInvoices, _indicesInvoices);
        final TableInfo _existingInvoices = TableInfo.read(_db, "Invoices");
        if (! _infoInvoices.equals(_existingInvoices)) {
          return new RoomOpenHelper.ValidationResult(false, "Invoices(renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity).\n"
                  + " Expected:\n" + _infoInvoices + "\n"
                  + " Found:\n" + _existingInvoices);
        }
        // Two key columns at positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsProductForTtByChannel = new HashMap<String, TableInfo.Column>(2);
        _columnsProductForTtByChannel.put("PosId", new TableInfo.Column("PosId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductForTtByChannel.put("ProductID", new TableInfo.Column("ProductID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductForTtByChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductForTtByChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductForTtByChannel = new TableInfo("ProductForTtByChannel", _columnsProductForTtByChannel, _foreignKeysProductForTtByChannel, _indicesProductForTtByChannel);
        final TableInfo _existingProductForTtByChannel = TableInfo.read(_db, "ProductForTtByChannel");
        if (! _infoProductForTtByChannel.equals(_existingProductForTtByChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductForTtByChannel(renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity).\n"
                  + " Expected:\n" + _infoProductForTtByChannel + "\n"
                  + " Found:\n" + _existingProductForTtByChannel);
        }
        // visitTypesIds expects the default text '[]' including its quotes, exactly as the CREATE
        // clause writes it, and Done expects 0.
        final HashMap<String, TableInfo.Column> _columnsSteps = new HashMap<String, TableInfo.Column>(10);
        _columnsSteps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("StepID", new TableInfo.Column("StepID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("StageID", new TableInfo.Column("StageID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("QuestHeaderID", new TableInfo.Column("QuestHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("QuestType", new TableInfo.Column("QuestType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("IsObligatory", new TableInfo.Column("IsObligatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("SortID", new TableInfo.Column("SortID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("Done", new TableInfo.Column("Done", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSteps.put("visitTypesIds", new TableInfo.Column("visitTypesIds", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSteps = new TableInfo("Steps", _columnsSteps, _foreignKeysSteps, _indicesSteps);
        final TableInfo _existingSteps = TableInfo.read(_db, "Steps");
        if (! _infoSteps.equals(_existingSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "Steps(renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity).\n"
                  + " Expected:\n" + _infoSteps + "\n"
                  + " Found:\n" + _existingSteps);
        }
        // displayOnMC is required with an expected default of 1.
        final HashMap<String, TableInfo.Column> _columnsVisitTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsVisitTypes.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitTypes.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitTypes.put("displayOnMC", new TableInfo.Column("displayOnMC", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitTypes = new TableInfo("VisitTypes", _columnsVisitTypes, _foreignKeysVisitTypes, _indicesVisitTypes);
        final TableInfo _existingVisitTypes = TableInfo.read(_db, "VisitTypes");
        if (! _infoVisitTypes.equals(_existingVisitTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "VisitTypes(renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity).\n"
                  + " Expected:\n" + _infoVisitTypes + "\n"
                  + " Found:\n" + _existingVisitTypes);
        }
        // IsRepeatingCategory is required with an expected default of 0; CalcFlag accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsQuestCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsQuestCategories.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestCategories.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestCategories.put("CalcFlag", new TableInfo.Column("CalcFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestCategories.put("IsRepeatingCategory", new TableInfo.Column("IsRepeatingCategory", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestCategories = new TableInfo("QuestCategories", _columnsQuestCategories, _foreignKeysQuestCategories, _indicesQuestCategories);
        final TableInfo _existingQuestCategories = TableInfo.read(_db, "QuestCategories");
        if (! _infoQuestCategories.equals(_existingQuestCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestCategories(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity).\n"
                  + " Expected:\n" + _infoQuestCategories + "\n"
                  + " Found:\n" + _existingQuestCategories);
        }
        // 13 columns. VisitTypes expects the default '[]' but is not NOT NULL, and IsMaster
        // expects 0 and accepts NULL.
        final HashMap<String, TableInfo.Column> _columnsQuestHeaders = new HashMap<String, TableInfo.Column>(13);
        _columnsQuestHeaders.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("VisitTypes", new TableInfo.Column("VisitTypes", "TEXT", false, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("autofillAnswerId", new TableInfo.Column("autofillAnswerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("questFilter", new TableInfo.Column("questFilter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("MasterQuestHeaderId", new TableInfo.Column("MasterQuestHeaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("IsMaster", new TableInfo.Column("IsMaster", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("questHeaderTypeId", new TableInfo.Column("questHeaderTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("questionnairePurpose", new TableInfo.Column("questionnairePurpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("answerGuide", new TableInfo.Column("answerGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("answerRecommendDetails", new TableInfo.Column("answerRecommendDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("commentGuide", new TableInfo.Column("commentGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestHeaders.put("photoGuide", new TableInfo.Column("photoGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestHeaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestHeaders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestHeaders = new TableInfo("QuestHeaders", _columnsQuestHeaders, _foreignKeysQuestHeaders, _indicesQuestHeaders);
        final TableInfo _existingQuestHeaders = TableInfo.read(_db, "QuestHeaders");
        if (! _infoQuestHeaders.equals(_existingQuestHeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity).\n"
                  + " Expected:\n" + _infoQuestHeaders + "\n"
                  + " Found:\n" + _existingQuestHeaders);
        }
        // salePointExtId is the key, and equipmentQuantity is required.
        final HashMap<String, TableInfo.Column> _columnsQuantityBySalePoints = new HashMap<String, TableInfo.Column>(2);
        _columnsQuantityBySalePoints.put("salePointExtId", new TableInfo.Column("salePointExtId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuantityBySalePoints.put("equipmentQuantity", new TableInfo.Column("equipmentQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuantityBySalePoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuantityBySalePoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuantityBySalePoints = new TableInfo("QuantityBySalePoints", _columnsQuantityBySalePoints, _foreignKeysQuantityBySalePoints, _indicesQuantityBySalePoints);
        final TableInfo _existingQuantityBySalePoints = TableInfo.read(_db, "QuantityBySalePoints");
        if (! _infoQuantityBySalePoints.equals(_existingQuantityBySalePoints)) {
          return new RoomOpenHelper.ValidationResult(false, "QuantityBySalePoints(renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity).\n"
                  + " Expected:\n" + _infoQuantityBySalePoints + "\n"
                  + " Found:\n" + _existingQuantityBySalePoints);
        }
        // 7 columns; every column except relationType is required.
        final HashMap<String, TableInfo.Column> _columnsStorageFiles = new HashMap<String, TableInfo.Column>(7);
        _columnsStorageFiles.put("iD", new TableInfo.Column("iD", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("FileName", new TableInfo.Column("FileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("folderID", new TableInfo.Column("folderID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("begDate", new TableInfo.Column("begDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("changeDateTime", new TableInfo.Column("changeDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFiles.put("relationType", new TableInfo.Column("relationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFiles = new TableInfo("StorageFiles", _columnsStorageFiles, _foreignKeysStorageFiles, _indicesStorageFiles);
        final TableInfo _existingStorageFiles = TableInfo.read(_db, "StorageFiles");
        if (! _infoStorageFiles.equals(_existingStorageFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFiles(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity).\n"
                  + " Expected:\n" + _infoStorageFiles + "\n"
                  + " Found:\n" + _existingStorageFiles);
        }
        // Two key columns: StorageFileID at 1 and TTExtID at 2.
        final HashMap<String, TableInfo.Column> _columnsStorageFileTT = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFileTT.put("StorageFileID", new TableInfo.Column("StorageFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFileTT.put("TTExtID", new TableInfo.Column("TTExtID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFileTT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFileTT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFileTT = new TableInfo("StorageFileTT", _columnsStorageFileTT, _foreignKeysStorageFileTT, _indicesStorageFileTT);
        final TableInfo _existingStorageFileTT = TableInfo.read(_db, "StorageFileTT");
        if (! _infoStorageFileTT.equals(_existingStorageFileTT)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFileTT(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity).\n"
                  + " Expected:\n" + _infoStorageFileTT + "\n"
                  + " Found:\n" + _existingStorageFileTT);
        }
        // ID is the key, and FolderName is required.
        final HashMap<String, TableInfo.Column> _columnsStorageFolders = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFolders.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFolders.put("FolderName", new TableInfo.Column("FolderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFolders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFolders = new TableInfo("StorageFolders", _columnsStorageFolders, _foreignKeysStorageFolders, _indicesStorageFolders);
        final TableInfo _existingStorageFolders = TableInfo.read(_db, "StorageFolders");
        if (! _infoStorageFolders.equals(_existingStorageFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFolders(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity).\n"
                  + " Expected:\n" + _infoStorageFolders + "\n"
                  + " Found:\n" + _existingStorageFolders);
        }
        // StorageFileID at 1 and QuestItemId at 2.
        final HashMap<String, TableInfo.Column> _columnsStorageFileQuestItem = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFileQuestItem.put("StorageFileID", new TableInfo.Column("StorageFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFileQuestItem.put("QuestItemId", new TableInfo.Column("QuestItemId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFileQuestItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFileQuestItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFileQuestItem = new TableInfo("StorageFileQuestItem", _columnsStorageFileQuestItem, _foreignKeysStorageFileQuestItem, _indicesStorageFileQuestItem);
        final TableInfo _existingStorageFileQuestItem = TableInfo.read(_db, "StorageFileQuestItem");
        if (! _infoStorageFileQuestItem.equals(_existingStorageFileQuestItem)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFileQuestItem(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity).\n"
                  + " Expected:\n" + _infoStorageFileQuestItem + "\n"
                  + " Found:\n" + _existingStorageFileQuestItem);
        }
        // StorageFileID at 1 and QuestHeaderID at 2.
        final HashMap<String, TableInfo.Column> _columnsStorageFileQuestHeaders = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFileQuestHeaders.put("StorageFileID", new TableInfo.Column("StorageFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFileQuestHeaders.put("QuestHeaderID", new TableInfo.Column("QuestHeaderID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFileQuestHeaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFileQuestHeaders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFileQuestHeaders = new TableInfo("StorageFileQuestHeaders", _columnsStorageFileQuestHeaders, _foreignKeysStorageFileQuestHeaders, _indicesStorageFileQuestHeaders);
        final TableInfo _existingStorageFileQuestHeaders = TableInfo.read(_db, "StorageFileQuestHeaders");
        if (! _infoStorageFileQuestHeaders.equals(_existingStorageFileQuestHeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFileQuestHeaders(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity).\n"
                  + " Expected:\n" + _infoStorageFileQuestHeaders + "\n"
                  + " Found:\n" + _existingStorageFileQuestHeaders);
        }
        // StorageFileID at 1 and ChannelSaleID at 2.
        final HashMap<String, TableInfo.Column> _columnsStorageFileChannelSales = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageFileChannelSales.put("StorageFileID", new TableInfo.Column("StorageFileID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageFileChannelSales.put("ChannelSaleID", new TableInfo.Column("ChannelSaleID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageFileChannelSales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorageFileChannelSales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageFileChannelSales = new TableInfo("StorageFileChannelSales", _columnsStorageFileChannelSales, _foreignKeysStorageFileChannelSales, _indicesStorageFileChannelSales);
        final TableInfo _existingStorageFileChannelSales = TableInfo.read(_db, "StorageFileChannelSales");
        if (! _infoStorageFileChannelSales.equals(_existingStorageFileChannelSales)) {
          return new RoomOpenHelper.ValidationResult(false, "StorageFileChannelSales(renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity).\n"
                  + " Expected:\n" + _infoStorageFileChannelSales + "\n"
                  + " Found:\n" + _existingStorageFileChannelSales);
        }
        // All three columns are required; id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsSubCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsSubCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategories.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCategories = new TableInfo("SubCategories", _columnsSubCategories, _foreignKeysSubCategories, _indicesSubCategories);
        final TableInfo _existingSubCategories = TableInfo.read(_db, "SubCategories");
        if (! _infoSubCategories.equals(_existingSubCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "SubCategories(renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity).\n"
                  + " Expected:\n" + _infoSubCategories + "\n"
                  + " Found:\n" + _existingSubCategories);
        }
        // All three columns are required; id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsSubCategoryLines = new HashMap<String, TableInfo.Column>(3);
        _columnsSubCategoryLines.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryLines.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryLines.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategoryLines = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategoryLines = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCategoryLines = new TableInfo("SubCategoryLines", _columnsSubCategoryLines, _foreignKeysSubCategoryLines, _indicesSubCategoryLines);
        final TableInfo _existingSubCategoryLines = TableInfo.read(_db, "SubCategoryLines");
        if (! _infoSubCategoryLines.equals(_existingSubCategoryLines)) {
          return new RoomOpenHelper.ValidationResult(false, "SubCategoryLines(renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity).\n"
                  + " Expected:\n" + _infoSubCategoryLines + "\n"
                  + " Found:\n" + _existingSubCategoryLines);
        }
        // 16 columns; sent and inProgress expect DEFAULT 0. This is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsSyncLogger = new HashMap<String, TableInfo.Column>(16);
        _columnsSyncLogger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("syncGuid", new TableInfo.Column("syncGuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("logId", new TableInfo.Column("logId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("connectionType", new TableInfo.Column("connectionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("mobileClientVersion", new TableInfo.Column("mobileClientVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("beginDate", new TableInfo.Column("beginDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("userGuid", new TableInfo.Column("userGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("schemaName", new TableInfo.Column("schemaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogger.put("inProgress", new TableInfo.Column("inProgress", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncLogger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncLogger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncLogger = new TableInfo("SyncLogger", _columnsSyncLogger, _foreignKeysSyncLogger, _indicesSyncLogger);
        final TableInfo _existingSyncLogger = TableInfo.read(_db, "SyncLogger");
        if (! _infoSyncLogger.equals(_existingSyncLogger)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncLogger(renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity).\n"
                  + " Expected:\n" + _infoSyncLogger + "\n"
                  + " Found:\n" + _existingSyncLogger);
        }
        // Reached only when none of the 59 blocks returned early.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: with no FTS tables, there are no sync triggers to create again after the
      // migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "946efb32e092d94a74cfa9091e181c98", "eabf3da263d7dfd19c46785777a4b3a3");
    // The name and context come straight from the builder; a null name makes the helper open an
    // in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen by the builder decides which SQLite implementation opens the file; this
    // method only hands it the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the 59 table names the tracker may be asked to observe. An observer or observable query
  // that names any other table is rejected by the tracker. Both maps are empty, because this
  // schema has no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE strings. The tracker looks them up in lower case, so
    // observers may use any case.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrderHeaders","ProductGroups","RemnantDocuments","Products","PriceItems","PointsOfSale","Contacts","RemnantDocumentsDetails","DiscountProgram","DiscountProgramLinks","DiscountProgramOrderAmount","DiscountProgramPaymentDelay","TradePromoActions","TradePromoBenefits","TradePromoNeedSets","TradeTwinPromoActions","TempOrderItems","DiscountProgramTT","DiscountProgramClients","DiscountProgramResultsTemp","DiscountItems","Settings","OrderPaymentForm","Twins","ReturnReasons","QuestItems","LastAnswers","LastAnswerFiles","DocumentAttributes","DocumentAttributeValues","Remains","PriceForTwins","PriceHeaders","Payments","SalerRoutes","Manufacturers","Brands","SubBrands","OrderCommentPatterns","Clients","Balances","ContractHeaders","ContractPrices","Invoices","ProductForTtByChannel","Steps","VisitTypes","QuestCategories","QuestHeaders","QuantityBySalePoints","StorageFiles","StorageFileTT","StorageFolders","StorageFileQuestItem","StorageFileQuestHeaders","StorageFileChannelSales","SubCategories","SubCategoryLines","SyncLogger");
  }

  // Deletes every row of the 59 tables inside one transaction and keeps the tables themselves and
  // room_master_table. After the transaction ends, a WAL checkpoint and, outside any transaction,
  // VACUUM shrink the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, so a first call here can itself
    // trigger creation or migration through the callback above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class's beginTransaction rather than the one on _db, so the invalidation
      // tracker is synced first and observers are told when the transaction ends.
      super.beginTransaction();
      // No foreign keys exist, so the order of the deletes does not matter. If any statement
      // throws, setTransactionSuccessful is skipped and every delete is rolled back.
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
      // DELETE FROM leaves the AUTOINCREMENT counter in sqlite_sequence, so after a clear new
      // TempOrderItems rows continue above the highest ID ever issued instead of starting at 1.
      _db.execSQL("DELETE FROM `TempOrderItems`");
      _db.execSQL("DELETE FROM `DiscountProgramTT`");
      _db.execSQL("DELETE FROM `DiscountProgramClients`");
      _db.execSQL("DELETE FROM `DiscountProgramResultsTemp`");
      _db.execSQL("DELETE FROM `DiscountItems`");
      _db.execSQL("DELETE FROM `Settings`");
      // The AUTOINCREMENT counter of OrderPaymentForm also survives this delete.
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
      // SalerRoutes keeps its AUTOINCREMENT counter in the same way.
      _db.execSQL("DELETE FROM `SalerRoutes`");
      _db.execSQL("DELETE FROM `Manufacturers`");
      _db.execSQL("DELETE FROM `Brands`");
      _db.execSQL("DELETE FROM `SubBrands`");
      _db.execSQL("DELETE FROM `OrderCommentPatterns`");
      _db.execSQL("DELETE FROM `Clients`");
      // Balances ids also keep counting from the previous maximum after the clear.
      _db.execSQL("DELETE FROM `Balances`");
      _db.execSQL("DELETE FROM `ContractHeaders`");
      _db.execSQL("DELETE FROM `ContractPrices`");
      // Invoices keeps its iD counter in the same way.
      _db.execSQL("DELETE FROM `Invoices`");
      _db.execSQL("DELETE FROM `ProductForTtByChannel`");
      // Steps keeps its id counter in the same way.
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
      // SyncLogger is emptied too, and its id counter is kept like the others.
      _db.execSQL("DELETE FROM `SyncLogger`");
      // Reached only if all 59 deletes succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction, committing or rolling back. When the call was nested in a caller's
      // transaction, the outcome waits for the outer one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds one
      // open. The rows are gone either way; only the file size stays.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Hands out one DAO object per accessor, created on first use and reused for the life of this
   * database object. Unchecked and deprecation warnings are suppressed for the whole class.
   */
  // Every DAO field is volatile because the accessors read it outside any lock. Without volatile,
  // another thread could see a non-null reference before the writes made by the DAO constructor
  // are visible to it. Each field stays null until its accessor first runs, and nothing here
  // resets it.
  private volatile OrderHeaderDao _orderHeaderDao;

  private volatile ProductGroupsDao _productGroupsDao;

  private volatile RemnantDocumentsDao _remnantDocumentsDao;

  private volatile ProductsDao _productsDao;

  private volatile PriceItemsDao _priceItemsDao;

  private volatile ContactsDao _contactsDao;

  private volatile PointsOfSaleDao _pointsOfSaleDao;

  private volatile RemnantDocumentsDetailsDao _remnantDocumentsDetailsDao;

  private volatile SettingsDao _settingsDao;

  private volatile OrderPaymentFormDao _orderPaymentFormDao;

  private volatile DiscountProgramDao _discountProgramDao;

  private volatile PromoActionDao _promoActionDao;

  private volatile TempOrderItemsDao _tempOrderItemsDao;

  // Backs tempDiscountProgramResultsTempDao(), whose name differs from this field's.
  private volatile DiscountProgramResultsTempDao _discountProgramResultsTempDao;

  private volatile DiscountItemsDao _discountItemsDao;

  // Maps each of the 51 DAO interfaces to the converter classes its implementation reports.
  // RoomDatabase reads this map during initialisation and checks it against the converters
  // supplied through the builder, failing when a required one is missing. The calls are static, so
  // no DAO object is created here.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the interface and the value is the list the matching implementation returns. An
    // accessor added to this class without an entry here is left out of that check.
    _typeConvertersMap.put(OrderHeaderDao.class, OrderHeaderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductGroupsDao.class, ProductGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemnantDocumentsDao.class, RemnantDocumentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductsDao.class, ProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceItemsDao.class, PriceItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsOfSaleDao.class, PointsOfSaleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDao.class, ContactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemnantDocumentsDetailsDao.class, RemnantDocumentsDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderPaymentFormDao.class, OrderPaymentFormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramDao.class, DiscountProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoActionDao.class, PromoActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempOrderItemsDao.class, TempOrderItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramResultsTempDao.class, DiscountProgramResultsTempDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountItemsDao.class, DiscountItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramClientsDao.class, DiscountProgramClientsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountProgramTTDao.class, DiscountProgramTTDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TwinsDao.class, TwinsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestItemsDao.class, QuestItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastAnswersDao.class, LastAnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastAnswerFilesDao.class, LastAnswerFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentAttributesDao.class, DocumentAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentAttributeValuesDao.class, DocumentAttributeValuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderCommentPatternsDao.class, OrderCommentPatternsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemainsDao.class, RemainsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceForTwinsDao.class, PriceForTwinsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceHeadersDao.class, PriceHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalerRoutesDao.class, SalerRoutesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManufacturersDao.class, ManufacturersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandsDao.class, BrandsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubBrandsDao.class, SubBrandsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientsDao.class, ClientsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BalancesDao.class, BalancesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContractHeadersDao.class, ContractHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContractPricesDao.class, ContractPricesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicesDao.class, InvoicesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductForTtByChannelDao.class, ProductForTtByChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepsDao.class, StepsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VisitTypesDao.class, VisitTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestCategoriesDao.class, QuestCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestHeadersDao.class, QuestHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuantityBySalePointsDao.class, QuantityBySalePointsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFilesDao.class, StorageFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileTTDao.class, StorageFileTTDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFoldersDao.class, StorageFoldersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileQuestItemDao.class, StorageFileQuestItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileQuestHeadersDao.class, StorageFileQuestHeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageFileChannelSalesDao.class, StorageFileChannelSalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncLoggerDao.class, SyncLoggerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoriesDao.class, SubCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryLinesDao.class, SubCategoryLinesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read of the volatile field returns the existing
  // object on every call after the first, and only a caller that sees null takes the lock.
  @Override
  public OrderHeaderDao orderHeaderDao() {
    if (_orderHeaderDao != null) {
      return _orderHeaderDao;
    } else {
      // The lock is this database object, shared by every accessor, so two threads creating
      // different DAOs for the first time wait on each other briefly.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the object between
        // the first test and getting the lock. Without this check, two OrderHeaderDao_Impl objects
        // could be built and one handed to each caller.
        if(_orderHeaderDao == null) {
          // The implementation receives this database and runs all its queries through it, so it
          // shares the open helper, the transactions and the invalidation tracker.
          _orderHeaderDao = new OrderHeaderDao_Impl(this);
        }
        // Returned while the lock is still held, which makes the write visible to this caller; the
        // volatile field makes it visible to the unlocked read in later calls.
        return _orderHeaderDao;
      }
    }
  }

  // Same lock-and-recheck as orderHeaderDao(); returns the one ProductGroupsDao_Impl bound to this
  // database.
  @Override
  public ProductGroupsDao productGroupsDao() {
    if (_productGroupsDao != null) {
      return _productGroupsDao;
    } else {
      synchronized(this) {
        if(_productGroupsDao == null) {
          _productGroupsDao = new ProductGroupsDao_Impl(this);
        }
        return _productGroupsDao;
      }
    }
  }

  // Built on the first call only; the RemnantDocumentsDao_Impl keeps this object for all its
  // queries.
  @Override
  public RemnantDocumentsDao remnantDocumentsDao() {
    if (_remnantDocumentsDao != null) {
      return _remnantDocumentsDao;
    } else {
      synchronized(this) {
        if(_remnantDocumentsDao == null) {
          _remnantDocumentsDao = new RemnantDocumentsDao_Impl(this);
        }
        return _remnantDocumentsDao;
      }
    }
  }

  // One ProductsDao_Impl per database object; a second instance of this class would build its own.
  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  // Concurrent first callers all receive the same PriceItemsDao_Impl, because of the recheck under
  // the lock.
  @Override
  public PriceItemsDao priceItemsDao() {
    if (_priceItemsDao != null) {
      return _priceItemsDao;
    } else {
      synchronized(this) {
        if(_priceItemsDao == null) {
          _priceItemsDao = new PriceItemsDao_Impl(this);
        }
        return _priceItemsDao;
      }
    }
  }

  // Once PointsOfSaleDao_Impl exists, it is returned without taking the lock.
  @Override
  public PointsOfSaleDao pointsOfSaleDao() {
    if (_pointsOfSaleDao != null) {
      return _pointsOfSaleDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleDao == null) {
          _pointsOfSaleDao = new PointsOfSaleDao_Impl(this);
        }
        return _pointsOfSaleDao;
      }
    }
  }

  // The object is created here and not in a constructor, so a process that never calls this never
  // builds ContactsDao_Impl.
  @Override
  public ContactsDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  // Lazily builds RemnantDocumentsDetailsDao_Impl around this database, with the same locking as
  // the other accessors.
  @Override
  public RemnantDocumentsDetailsDao remnantDocumentsDetailsDao() {
    if (_remnantDocumentsDetailsDao != null) {
      return _remnantDocumentsDetailsDao;
    } else {
      synchronized(this) {
        if(_remnantDocumentsDetailsDao == null) {
          _remnantDocumentsDetailsDao = new RemnantDocumentsDetailsDao_Impl(this);
        }
        return _remnantDocumentsDetailsDao;
      }
    }
  }

  // Returns the single SettingsDao_Impl; the field is never cleared, so the object lives as long
  // as this database object.
  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  // Lazily builds OrderPaymentFormDao_Impl; after the first call this is a plain volatile read.
  @Override
  public OrderPaymentFormDao orderPaymentFormDao() {
    if (_orderPaymentFormDao != null) {
      return _orderPaymentFormDao;
    } else {
      synchronized(this) {
        if(_orderPaymentFormDao == null) {
          _orderPaymentFormDao = new OrderPaymentFormDao_Impl(this);
        }
        return _orderPaymentFormDao;
      }
    }
  }

  // Same pattern as above for DiscountProgramDao_Impl, built with this database as its only
  // argument.
  @Override
  public DiscountProgramDao discountProgramDao() {
    if (_discountProgramDao != null) {
      return _discountProgramDao;
    } else {
      synchronized(this) {
        if(_discountProgramDao == null) {
          _discountProgramDao = new DiscountProgramDao_Impl(this);
        }
        return _discountProgramDao;
      }
    }
  }

  // Builds PromoActionDao_Impl on first use under the shared lock.
  @Override
  public PromoActionDao promoActionDao() {
    if (_promoActionDao != null) {
      return _promoActionDao;
    } else {
      synchronized(this) {
        if(_promoActionDao == null) {
          _promoActionDao = new PromoActionDao_Impl(this);
        }
        return _promoActionDao;
      }
    }
  }

  // Returns the cached TempOrderItemsDao_Impl, or creates it once under the lock.
  @Override
  public TempOrderItemsDao tempOrderItemsDao() {
    if (_tempOrderItemsDao != null) {
      return _tempOrderItemsDao;
    } else {
      synchronized(this) {
        if(_tempOrderItemsDao == null) {
          _tempOrderItemsDao = new TempOrderItemsDao_Impl(this);
        }
        return _tempOrderItemsDao;
      }
    }
  }

  // The accessor name differs from its field's name, but the field _discountProgramResultsTempDao
  // is the one it fills and returns.
  @Override
  public DiscountProgramResultsTempDao tempDiscountProgramResultsTempDao() {
    if (_discountProgramResultsTempDao != null) {
      return _discountProgramResultsTempDao;
    } else {
      synchronized(this) {
        if(_discountProgramResultsTempDao == null) {
          _discountProgramResultsTempDao = new DiscountProgramResultsTempDao_Impl(this);
        }
        return _discountProgramResultsTempDao;
      }
    }
  }

  // Lazily builds DiscountItemsDao_Impl; all threads end up sharing the one instance.
  @Override
  public DiscountItemsDao discountItemsDao() {
    if (_discountItemsDao != null) {
      return _discountItemsDao;
    } else {
      synchronized(this) {
        if(_discountItemsDao == null) {
          _discountItemsDao = new DiscountItemsDao_Impl(this);
        }
        return _discountItemsDao;
      }
    }
  }

  /**
   * Lazily created accessors that return the data access objects, each built
   * once on first use.
   */
  private volatile DiscountProgramClientsDao _discountProgramClientsDao;

  private volatile DiscountProgramTTDao _discountProgramTTDao;

  private volatile TwinsDao _twinsDao;

  private volatile QuestItemsDao _questItemsDao;

  private volatile LastAnswersDao _lastAnswersDao;

  private volatile LastAnswerFilesDao _lastAnswerFilesDao;

  private volatile DocumentAttributesDao _documentAttributesDao;

  private volatile DocumentAttributeValuesDao _documentAttributeValuesDao;

  private volatile OrderCommentPatternsDao _orderCommentPatternsDao;

  private volatile RemainsDao _remainsDao;

  private volatile PriceForTwinsDao _priceForTwinsDao;

  private volatile PriceHeadersDao _priceHeadersDao;

  private volatile SalerRoutesDao _salerRoutesDao;

  private volatile ManufacturersDao _manufacturersDao;

  private volatile BrandsDao _brandsDao;

  private volatile SubBrandsDao _subBrandsDao;

  private volatile ClientsDao _clientsDao;

  private volatile BalancesDao _balancesDao;

  private volatile ContractHeadersDao _contractHeadersDao;

  private volatile ContractPricesDao _contractPricesDao;

  private volatile InvoicesDao _invoicesDao;

  private volatile ProductForTtByChannelDao _productForTtByChannelDao;

  private volatile StepsDao _stepsDao;

  private volatile VisitTypesDao _visitTypesDao;

  private volatile QuestCategoriesDao _questCategoriesDao;

  private volatile QuestHeadersDao _questHeadersDao;

  private volatile QuantityBySalePointsDao _quantityBySalePointsDao;

  private volatile StorageFilesDao _storageFilesDao;

  private volatile StorageFileTTDao _storageFileTTDao;

  private volatile StorageFoldersDao _storageFoldersDao;

  private volatile StorageFileQuestItemDao _storageFileQuestItemDao;

  private volatile StorageFileQuestHeadersDao _storageFileQuestHeadersDao;

  private volatile StorageFileChannelSalesDao _storageFileChannelSalesDao;

  private volatile SyncLoggerDao _syncLoggerDao;

  private volatile SubCategoriesDao _subCategoriesDao;

  private volatile SubCategoryLinesDao _subCategoryLinesDao;

  // Same lazy pattern as the first group; builds DiscountProgramClientsDao_Impl once.
  @Override
  public DiscountProgramClientsDao discountProgramClientsDao() {
    if (_discountProgramClientsDao != null) {
      return _discountProgramClientsDao;
    } else {
      synchronized(this) {
        if(_discountProgramClientsDao == null) {
          _discountProgramClientsDao = new DiscountProgramClientsDao_Impl(this);
        }
        return _discountProgramClientsDao;
      }
    }
  }

  // Returns the single DiscountProgramTTDao_Impl, creating it under the lock on first use.
  @Override
  public DiscountProgramTTDao discountProgramTTDao() {
    if (_discountProgramTTDao != null) {
      return _discountProgramTTDao;
    } else {
      synchronized(this) {
        if(_discountProgramTTDao == null) {
          _discountProgramTTDao = new DiscountProgramTTDao_Impl(this);
        }
        return _discountProgramTTDao;
      }
    }
  }

  // Builds TwinsDao_Impl on first use and returns the cached object afterwards.
  @Override
  public TwinsDao twinsDao() {
    if (_twinsDao != null) {
      return _twinsDao;
    } else {
      synchronized(this) {
        if(_twinsDao == null) {
          _twinsDao = new TwinsDao_Impl(this);
        }
        return _twinsDao;
      }
    }
  }

  // Lazily builds QuestItemsDao_Impl with this database as its connection source.
  @Override
  public QuestItemsDao questItemsDao() {
    if (_questItemsDao != null) {
      return _questItemsDao;
    } else {
      synchronized(this) {
        if(_questItemsDao == null) {
          _questItemsDao = new QuestItemsDao_Impl(this);
        }
        return _questItemsDao;
      }
    }
  }

  // One LastAnswersDao_Impl per database object, created when this is first called.
  @Override
  public LastAnswersDao lastAnswersDao() {
    if (_lastAnswersDao != null) {
      return _lastAnswersDao;
    } else {
      synchronized(this) {
        if(_lastAnswersDao == null) {
          _lastAnswersDao = new LastAnswersDao_Impl(this);
        }
        return _lastAnswersDao;
      }
    }
  }

  // Builds LastAnswerFilesDao_Impl once; later calls skip the lock.
  @Override
  public LastAnswerFilesDao lastAnswerFilesDao() {
    if (_lastAnswerFilesDao != null) {
      return _lastAnswerFilesDao;
    } else {
      synchronized(this) {
        if(_lastAnswerFilesDao == null) {
          _lastAnswerFilesDao = new LastAnswerFilesDao_Impl(this);
        }
        return _lastAnswerFilesDao;
      }
    }
  }

  // Same recheck under the shared lock for DocumentAttributesDao_Impl.
  @Override
  public DocumentAttributesDao documentAttributesDao() {
    if (_documentAttributesDao != null) {
      return _documentAttributesDao;
    } else {
      synchronized(this) {
        if(_documentAttributesDao == null) {
          _documentAttributesDao = new DocumentAttributesDao_Impl(this);
        }
        return _documentAttributesDao;
      }
    }
  }

  // Lazily builds DocumentAttributeValuesDao_Impl.
  @Override
  public DocumentAttributeValuesDao documentAttributeValuesDao() {
    if (_documentAttributeValuesDao != null) {
      return _documentAttributeValuesDao;
    } else {
      synchronized(this) {
        if(_documentAttributeValuesDao == null) {
          _documentAttributeValuesDao = new DocumentAttributeValuesDao_Impl(this);
        }
        return _documentAttributeValuesDao;
      }
    }
  }

  // Builds OrderCommentPatternsDao_Impl on first call.
  @Override
  public OrderCommentPatternsDao orderCommentPatternsDao() {
    if (_orderCommentPatternsDao != null) {
      return _orderCommentPatternsDao;
    } else {
      synchronized(this) {
        if(_orderCommentPatternsDao == null) {
          _orderCommentPatternsDao = new OrderCommentPatternsDao_Impl(this);
        }
        return _orderCommentPatternsDao;
      }
    }
  }

  // Returns the shared RemainsDao_Impl, creating it once.
  @Override
  public RemainsDao remainsDao() {
    if (_remainsDao != null) {
      return _remainsDao;
    } else {
      synchronized(this) {
        if(_remainsDao == null) {
          _remainsDao = new RemainsDao_Impl(this);
        }
        return _remainsDao;
      }
    }
  }

  // Lazily builds PriceForTwinsDao_Impl under the same lock as every other accessor.
  @Override
  public PriceForTwinsDao priceForTwinsDao() {
    if (_priceForTwinsDao != null) {
      return _priceForTwinsDao;
    } else {
      synchronized(this) {
        if(_priceForTwinsDao == null) {
          _priceForTwinsDao = new PriceForTwinsDao_Impl(this);
        }
        return _priceForTwinsDao;
      }
    }
  }

  // Builds PriceHeadersDao_Impl once and caches it in the volatile field.
  @Override
  public PriceHeadersDao priceHeadersDao() {
    if (_priceHeadersDao != null) {
      return _priceHeadersDao;
    } else {
      synchronized(this) {
        if(_priceHeadersDao == null) {
          _priceHeadersDao = new PriceHeadersDao_Impl(this);
        }
        return _priceHeadersDao;
      }
    }
  }

  // Returns the single SalerRoutesDao_Impl for this database.
  @Override
  public SalerRoutesDao salerRoutesDao() {
    if (_salerRoutesDao != null) {
      return _salerRoutesDao;
    } else {
      synchronized(this) {
        if(_salerRoutesDao == null) {
          _salerRoutesDao = new SalerRoutesDao_Impl(this);
        }
        return _salerRoutesDao;
      }
    }
  }

  // Lazily builds ManufacturersDao_Impl.
  @Override
  public ManufacturersDao manufacturersDao() {
    if (_manufacturersDao != null) {
      return _manufacturersDao;
    } else {
      synchronized(this) {
        if(_manufacturersDao == null) {
          _manufacturersDao = new ManufacturersDao_Impl(this);
        }
        return _manufacturersDao;
      }
    }
  }

  // Builds BrandsDao_Impl on first call; nothing here ever resets the field.
  @Override
  public BrandsDao brandsDao() {
    if (_brandsDao != null) {
      return _brandsDao;
    } else {
      synchronized(this) {
        if(_brandsDao == null) {
          _brandsDao = new BrandsDao_Impl(this);
        }
        return _brandsDao;
      }
    }
  }

  // Same pattern for SubBrandsDao_Impl.
  @Override
  public SubBrandsDao subBrandsDao() {
    if (_subBrandsDao != null) {
      return _subBrandsDao;
    } else {
      synchronized(this) {
        if(_subBrandsDao == null) {
          _subBrandsDao = new SubBrandsDao_Impl(this);
        }
        return _subBrandsDao;
      }
    }
  }

  // Returns the single ClientsDao_Impl, created on first use.
  @Override
  public ClientsDao clientsDao() {
    if (_clientsDao != null) {
      return _clientsDao;
    } else {
      synchronized(this) {
        if(_clientsDao == null) {
          _clientsDao = new ClientsDao_Impl(this);
        }
        return _clientsDao;
      }
    }
  }

  // Lazily builds BalancesDao_Impl around this database.
  @Override
  public BalancesDao balancesDao() {
    if (_balancesDao != null) {
      return _balancesDao;
    } else {
      synchronized(this) {
        if(_balancesDao == null) {
          _balancesDao = new BalancesDao_Impl(this);
        }
        return _balancesDao;
      }
    }
  }

  // Builds ContractHeadersDao_Impl once.
  @Override
  public ContractHeadersDao contractHeadersDao() {
    if (_contractHeadersDao != null) {
      return _contractHeadersDao;
    } else {
      synchronized(this) {
        if(_contractHeadersDao == null) {
          _contractHeadersDao = new ContractHeadersDao_Impl(this);
        }
        return _contractHeadersDao;
      }
    }
  }

  // Same pattern for ContractPricesDao_Impl.
  @Override
  public ContractPricesDao contractPricesDao() {
    if (_contractPricesDao != null) {
      return _contractPricesDao;
    } else {
      synchronized(this) {
        if(_contractPricesDao == null) {
          _contractPricesDao = new ContractPricesDao_Impl(this);
        }
        return _contractPricesDao;
      }
    }
  }

  // Returns the cached InvoicesDao_Impl, or builds it under the lock.
  @Override
  public InvoicesDao invoicesDao() {
    if (_invoicesDao != null) {
      return _invoicesDao;
    } else {
      synchronized(this) {
        if(_invoicesDao == null) {
          _invoicesDao = new InvoicesDao_Impl(this);
        }
        return _invoicesDao;
      }
    }
  }

  // Lazily builds ProductForTtByChannelDao_Impl.
  @Override
  public ProductForTtByChannelDao productForTtByChannelDao() {
    if (_productForTtByChannelDao != null) {
      return _productForTtByChannelDao;
    } else {
      synchronized(this) {
        if(_productForTtByChannelDao == null) {
          _productForTtByChannelDao = new ProductForTtByChannelDao_Impl(this);
        }
        return _productForTtByChannelDao;
      }
    }
  }

  // Builds StepsDao_Impl on first use.
  @Override
  public StepsDao stepsDao() {
    if (_stepsDao != null) {
      return _stepsDao;
    } else {
      synchronized(this) {
        if(_stepsDao == null) {
          _stepsDao = new StepsDao_Impl(this);
        }
        return _stepsDao;
      }
    }
  }

  // Returns the single VisitTypesDao_Impl.
  @Override
  public VisitTypesDao visitTypesDao() {
    if (_visitTypesDao != null) {
      return _visitTypesDao;
    } else {
      synchronized(this) {
        if(_visitTypesDao == null) {
          _visitTypesDao = new VisitTypesDao_Impl(this);
        }
        return _visitTypesDao;
      }
    }
  }

  // Lazily builds QuestCategoriesDao_Impl.
  @Override
  public QuestCategoriesDao questCategoriesDao() {
    if (_questCategoriesDao != null) {
      return _questCategoriesDao;
    } else {
      synchronized(this) {
        if(_questCategoriesDao == null) {
          _questCategoriesDao = new QuestCategoriesDao_Impl(this);
        }
        return _questCategoriesDao;
      }
    }
  }

  // Builds QuestHeadersDao_Impl once and reuses it.
  @Override
  public QuestHeadersDao questHeadersDao() {
    if (_questHeadersDao != null) {
      return _questHeadersDao;
    } else {
      synchronized(this) {
        if(_questHeadersDao == null) {
          _questHeadersDao = new QuestHeadersDao_Impl(this);
        }
        return _questHeadersDao;
      }
    }
  }

  // Same pattern for QuantityBySalePointsDao_Impl.
  @Override
  public QuantityBySalePointsDao quantityBySalePointsDao() {
    if (_quantityBySalePointsDao != null) {
      return _quantityBySalePointsDao;
    } else {
      synchronized(this) {
        if(_quantityBySalePointsDao == null) {
          _quantityBySalePointsDao = new QuantityBySalePointsDao_Impl(this);
        }
        return _quantityBySalePointsDao;
      }
    }
  }

  // Lazily builds StorageFilesDao_Impl.
  @Override
  public StorageFilesDao storageFilesDao() {
    if (_storageFilesDao != null) {
      return _storageFilesDao;
    } else {
      synchronized(this) {
        if(_storageFilesDao == null) {
          _storageFilesDao = new StorageFilesDao_Impl(this);
        }
        return _storageFilesDao;
      }
    }
  }

  // Returns the single StorageFileTTDao_Impl.
  @Override
  public StorageFileTTDao storageFileTTDao() {
    if (_storageFileTTDao != null) {
      return _storageFileTTDao;
    } else {
      synchronized(this) {
        if(_storageFileTTDao == null) {
          _storageFileTTDao = new StorageFileTTDao_Impl(this);
        }
        return _storageFileTTDao;
      }
    }
  }

  // Builds StorageFoldersDao_Impl on first call.
  @Override
  public StorageFoldersDao storageFoldersDao() {
    if (_storageFoldersDao != null) {
      return _storageFoldersDao;
    } else {
      synchronized(this) {
        if(_storageFoldersDao == null) {
          _storageFoldersDao = new StorageFoldersDao_Impl(this);
        }
        return _storageFoldersDao;
      }
    }
  }

  // Lazily builds StorageFileQuestItemDao_Impl.
  @Override
  public StorageFileQuestItemDao storageFileQuestItemDao() {
    if (_storageFileQuestItemDao != null) {
      return _storageFileQuestItemDao;
    } else {
      synchronized(this) {
        if(_storageFileQuestItemDao == null) {
          _storageFileQuestItemDao = new StorageFileQuestItemDao_Impl(this);
        }
        return _storageFileQuestItemDao;
      }
    }
  }

  // Same pattern for StorageFileQuestHeadersDao_Impl.
  @Override
  public StorageFileQuestHeadersDao storageFileQuestHeadersDao() {
    if (_storageFileQuestHeadersDao != null) {
      return _storageFileQuestHeadersDao;
    } else {
      synchronized(this) {
        if(_storageFileQuestHeadersDao == null) {
          _storageFileQuestHeadersDao = new StorageFileQuestHeadersDao_Impl(this);
        }
        return _storageFileQuestHeadersDao;
      }
    }
  }

  // Builds StorageFileChannelSalesDao_Impl once.
  @Override
  public StorageFileChannelSalesDao storageFileChannelSalesDao() {
    if (_storageFileChannelSalesDao != null) {
      return _storageFileChannelSalesDao;
    } else {
      synchronized(this) {
        if(_storageFileChannelSalesDao == null) {
          _storageFileChannelSalesDao = new StorageFileChannelSalesDao_Impl(this);
        }
        return _storageFileChannelSalesDao;
      }
    }
  }

  // Returns the single SyncLoggerDao_Impl, created under the lock on first use.
  @Override
  public SyncLoggerDao syncLoggerDao() {
    if (_syncLoggerDao != null) {
      return _syncLoggerDao;
    } else {
      synchronized(this) {
        if(_syncLoggerDao == null) {
          _syncLoggerDao = new SyncLoggerDao_Impl(this);
        }
        return _syncLoggerDao;
      }
    }
  }

  // Lazily builds SubCategoriesDao_Impl.
  @Override
  public SubCategoriesDao subCategoriesDao() {
    if (_subCategoriesDao != null) {
      return _subCategoriesDao;
    } else {
      synchronized(this) {
        if(_subCategoriesDao == null) {
          _subCategoriesDao = new SubCategoriesDao_Impl(this);
        }
        return _subCategoriesDao;
      }
    }
  }

  // Last accessor; builds SubCategoryLinesDao_Impl with the same recheck under the lock.
  @Override
  public SubCategoryLinesDao subCategoryLinesDao() {
    if (_subCategoryLinesDao != null) {
      return _subCategoryLinesDao;
    } else {
      synchronized(this) {
        if(_subCategoryLinesDao == null) {
          _subCategoryLinesDao = new SubCategoryLinesDao_Impl(this);
        }
        return _subCategoryLinesDao;
      }
    }
  }
}
