/*
 * Registers the app's Room database and its data access objects with Koin, so the rest of the
 * program can get them by type instead of building them itself. Each entry binds one type to a
 * definition function or object that lives elsewhere, and the module only pairs each type with
 * that builder. Koin runs a definition when its type is first requested, then hands every later
 * request the same instance. Other code has to load this module into the running Koin application
 * before any of these types are requested.
 */
package renbevio.app.com.renbevio.main.clean.data.di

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
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.dsl.module

/**
 * The module is a top-level value, so it can be listed when Koin is started. The order of the
 * entries inside the block does not decide build order: Koin builds a singleton only when
 * something first resolves it, and resolves its dependencies at that point.
 */
val databaseModule = module {
    // Binding the database under its concrete class lets any DAO definition below get it by that
    // type. Because it is a single, one database object serves the whole container instead of one
    // being opened per consumer.
    single<RenbevioRoomDataBase>(definition = RenbevioDatabaseFactory.INSTANCE)
    // Each definition expression, whether it is an INSTANCE field, a bare name or a lowercase
    // value, must fit Koin's Definition type, a function run on a Scope with a ParametersHolder
    // that returns the bound type. The explicit type argument on single fixes the key that callers
    // resolve by.
    single<ContactsDao>(definition = ContactsDaoProvider.INSTANCE)
    // Each DAO type appears once in this module with no qualifier, so asking Koin for that type
    // finds exactly one definition. Adding a second unqualified single for the same type would
    // replace the first or be rejected, depending on Koin's override setting.
    single<OrderHeaderDao>(definition = OrderHeaderDaoDefinition)
    single<PointsOfSaleDao>(definition = PointsOfSaleDaoProvider)
    single<PriceItemsDao>(definition = PriceItemsDaoProvider)
    single<ProductsDao>(definition = productsDaoFactory)
    single<ProductGroupsDao>(definition = productGroupsDaoFactory)
    single<RemnantDocumentsDao>(definition = remnantDocumentsDaoFactory)
    single<RemnantDocumentsDetailsDao>(definition = remnantDocumentsDetailsDaoFactory)
    // Every binding here uses single rather than factory. A DAO is therefore built at most once
    // per Koin container, and every class that injects it gets the same instance.
    single<SettingsDao>(definition = SettingsDaoProvider.INSTANCE)
    single<OrderPaymentFormDao>(definition = OrderPaymentFormDaoProvider.INSTANCE)
    single<DiscountProgramDao>(definition = DiscountProgramDaoProvider.INSTANCE)
    single<PromoActionDao>(definition = PromoActionDaoProvider.INSTANCE)
    single<TwinsDao>(definition = TwinsDaoProvider.INSTANCE)
    single<DiscountItemsDao>(definition = DiscountItemsDaoProvider.INSTANCE)
    single<DiscountProgramResultsTempDao>(definition = DiscountProgramResultsTempDaoProvider.INSTANCE)
    single<TempOrderItemsDao>(definition = TempOrderItemsDaoProvider.INSTANCE)
    single<DiscountProgramClientsDao>(definition = DiscountProgramClientsDaoProvider.INSTANCE)
    single<DiscountProgramTTDao>(definition = DiscountProgramTTDaoProvider.INSTANCE)
    single<QuestItemsDao>(definition = QuestItemsDaoProvider.INSTANCE)
    // The bindings from here down name their definitions directly instead of reaching through
    // INSTANCE. Only the expression's type matters to Koin, so either form works.
    single<LastAnswersDao>(definition = LastAnswersDaoDefinition)
    single<LastAnswerFilesDao>(definition = LastAnswerFilesDaoDefinition)
    single<DocumentAttributesDao>(definition = DocumentAttributesDaoDefinition)
    single<DocumentAttributeValuesDao>(definition = DocumentAttributeValuesDaoDefinition)
    single<RemainsDao>(definition = RemainsDaoDefinition)
    single<PriceForTwinsDao>(definition = PriceForTwinsDaoDefinition)
    single<PriceHeadersDao>(definition = PriceHeadersDaoDefinition)
    single<SalerRoutesDao>(definition = SalerRoutesDaoDefinition)
    single<ManufacturersDao>(definition = ManufacturersDaoDefinition)
    single<BrandsDao>(definition = BrandsDaoDefinition)
    single<SubBrandsDao>(definition = SubBrandsDaoDefinition)
    single<OrderCommentPatternsDao>(definition = OrderCommentPatternsDaoDefinition)
    single<ClientsDao>(definition = ClientsDaoDefinition)
    single<BalancesDao>(definition = BalancesDaoDefinition)
    single<ContractHeadersDao>(definition = ContractHeadersDaoDefinition)
    // To add a new DAO, follow the same pattern: add its import, supply a Definition that returns
    // it, and add one single line with the DAO interface as the type argument. Otherwise, any get
    // or inject of that type fails at resolution time.
    single<ContractPricesDao>(definition = ContractPricesDaoProvider)
    single<InvoicesDao>(definition = InvoicesDaoProvider)
    single<ProductForTtByChannelDao>(definition = ProductForTtByChannelDaoProvider)
    single<StepsDao>(definition = StepsDaoProvider)
    single<VisitTypesDao>(definition = VisitTypesDaoProvider)
    single<QuestCategoriesDao>(definition = QuestCategoriesDaoProvider)
    single<QuestHeadersDao>(definition = QuestHeadersDaoProvider)
    single<QuantityBySalePointsDao>(definition = QuantityBySalePointsDaoProvider)
    single<StorageFilesDao>(definition = StorageFilesDaoProvider)
    single<StorageFileTTDao>(definition = StorageFileTTDaoProvider)
    single<StorageFoldersDao>(definition = StorageFoldersDaoProvider)
    single<StorageFileQuestItemDao>(definition = StorageFileQuestItemDaoProvider)
    single<StorageFileQuestHeadersDao>(definition = StorageFileQuestHeadersDaoProvider)
    single<StorageFileChannelSalesDao>(definition = StorageFileChannelSalesDaoProvider)
    // These last definitions are referenced as lowercase values rather than objects, but they are
    // registered the same way as the rest. Like every other entry, each one is only invoked when
    // its DAO type is first requested.
    single<SyncLoggerDao>(definition = syncLoggerDaoFactory)
    single<SubCategoriesDao>(definition = subCategoriesDaoFactory)
    single<SubCategoryLinesDao>(definition = subCategoryLinesDaoFactory)
}
