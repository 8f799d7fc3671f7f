/*
 * Declares the app's local database type on top of Room's RoomDatabase, holding no fields or logic
 * of its own beyond one name constant. Its body is a flat set of abstract getters, each returning
 * one data-access object, so callers take a concrete instance and reach every table's queries
 * through the matching getter. The class keeps no state apart from what RoomDatabase carries, and
 * the getters can be called in any order. Because every getter is abstract, the class cannot be
 * created directly, and any concrete subclass must implement all fifty-one.
 */
package renbevio.app.com.renbevio.main.clean.data.local.db

import androidx.room.RoomDatabase
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao

/**
 * Extending RoomDatabase gives each instance the library's lifecycle and transaction methods, such
 * as close and runInTransaction. Writes made through several of the DAOs below can be wrapped in
 * runInTransaction on the same instance so that they commit or roll back together.
 */
abstract class RenbevioRoomDataBase : RoomDatabase() {
    /**
     * Each getter takes no arguments and returns a different DAO type, with no type repeated, so
     * each DAO maps to exactly one getter. Adding a DAO therefore means adding both its import and
     * a new abstract getter here.
     */
    abstract fun balancesDao(): BalancesDao
    abstract fun clientsDao(): ClientsDao
    abstract fun productsDao(): ProductsDao
    abstract fun twinsDao(): TwinsDao
    abstract fun productGroupsDao(): ProductGroupsDao
    abstract fun manufacturersDao(): ManufacturersDao
    /**
     * The order of these getters has no effect on behaviour, because callers reach them by name
     * and not by position, so they can be regrouped freely.
     */
    abstract fun storageFilesDao(): StorageFilesDao
    abstract fun storageFileTTDao(): StorageFileTTDao
    abstract fun storageFileQuestHeadersDao(): StorageFileQuestHeadersDao
    abstract fun storageFileQuestItemDao(): StorageFileQuestItemDao
    abstract fun storageFileChannelSalesDao(): StorageFileChannelSalesDao
    abstract fun storageFoldersDao(): StorageFoldersDao
    abstract fun stepsDao(): StepsDao
    abstract fun lastAnswersDao(): LastAnswersDao
    abstract fun lastAnswerFilesDao(): LastAnswerFilesDao
    abstract fun questCategoriesDao(): QuestCategoriesDao
    abstract fun questHeadersDao(): QuestHeadersDao
    abstract fun questItemsDao(): QuestItemsDao
    /**
     * Renaming or removing any getter is a compile-time break for every caller that still uses the
     * old name, since these functions are the only route to their DAO shown in this class.
     */
    abstract fun syncLoggerDao(): SyncLoggerDao
    abstract fun tempOrderItemsDao(): TempOrderItemsDao
    abstract fun orderPaymentFormDao(): OrderPaymentFormDao
    abstract fun orderCommentPatternsDao(): OrderCommentPatternsDao
    abstract fun settingsDao(): SettingsDao
    abstract fun priceForTwinsDao(): PriceForTwinsDao
    abstract fun subCategoryLinesDao(): SubCategoryLinesDao
    abstract fun subCategoriesDao(): SubCategoriesDao
    abstract fun pointsOfSaleDao(): PointsOfSaleDao
    abstract fun contractPricesDao(): ContractPricesDao
    abstract fun contractHeadersDao(): ContractHeadersDao
    abstract fun remainsDao(): RemainsDao
    abstract fun brandsDao(): BrandsDao
    abstract fun subBrandsDao(): SubBrandsDao
    abstract fun invoicesDao(): InvoicesDao
    abstract fun salerRoutesDao(): SalerRoutesDao
    /**
     * The getters return DAO objects rather than data, so which table is read or written, and how,
     * is decided by the returned DAO's own methods and not by this class.
     */
    abstract fun orderHeaderDao(): OrderHeaderDao
    abstract fun discountItemsDao(): DiscountItemsDao
    abstract fun discountProgramDao(): DiscountProgramDao
    abstract fun documentAttributesDao(): DocumentAttributesDao
    abstract fun documentAttributeValuesDao(): DocumentAttributeValuesDao
    abstract fun contactsDao(): ContactsDao
    abstract fun remnantDocumentsDetailsDao(): RemnantDocumentsDetailsDao
    abstract fun discountProgramClientsDao(): DiscountProgramClientsDao
    abstract fun quantityBySalePointsDao(): QuantityBySalePointsDao
    abstract fun discountProgramTTDao(): DiscountProgramTTDao
    abstract fun productForTtByChannelDao(): ProductForTtByChannelDao
    abstract fun visitTypesDao(): VisitTypesDao
    abstract fun remnantDocumentsDao(): RemnantDocumentsDao
    abstract fun priceHeadersDao(): PriceHeadersDao
    abstract fun priceItemsDao(): PriceItemsDao
    abstract fun promoActionDao(): PromoActionDao
    /**
     * Unlike the other getters, this name does not repeat its return type's name, so searching
     * callers for the type name alone will not find this getter.
     */
    abstract fun tempDiscountProgramResultsTempDao(): DiscountProgramResultsTempDao

    /**
     * Putting the constant in the companion object lets callers read it as
     * RenbevioRoomDataBase.DATABASE_NAME without holding a database instance.
     */
    companion object {
        /**
         * As a const val this string is inlined at each use at compile time and is allowed in
         * annotation arguments, so code that uses it only sees a changed value after it is
         * recompiled.
         */
        const val DATABASE_NAME = "renbevio.db"
    }
}
