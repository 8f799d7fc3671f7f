package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.BalancesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.BrandsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ClientsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContactsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractPricesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramClientsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramTtDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.InvoicesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LastAnswerFilesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.LastAnswersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ManufacturerDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderCommentPatternsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderPaymentFormDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductForTtByChannelDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuantityBySalePointsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemainsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDetailsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalerRoutesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SettingsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StepsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileChannelSalesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestItemDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileTTDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFilesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFoldersDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubBrandsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoryLinesDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncLoggerDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TwinsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitTypesDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountProgramRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsDiscountOrActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.BrandsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramTtRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ManufacturersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepositoryI
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestItemRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileTTRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFoldersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubBrandsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRepository
import org.koin.dsl.module

/**
 * Each entry binds an implementation under its interface type only, so callers must ask for the
 * interface; a request for OrderHeaderRepositoryImpl itself finds no definition. Every single is
 * built lazily on first request and then shared for the life of the Koin application, so any state
 * an implementation keeps is seen by all callers, and the order of entries here does not matter.
 */
val repositoryModule = module {
    // Each get() is resolved by the declared type of the constructor parameter it fills. If any of
    // these four types has no definition in a loaded module, the failure appears the first time
    // OrderHeaderRepository is injected, not when the module is declared.
    single<OrderHeaderRepository> {
        OrderHeaderRepositoryImpl(
            cache = get(),
            database = get(),
            exceptionParser = get(),
            requestChecker = get(),
        )
    }

    single<OrderHeadersDataSource> {
        OrderHeadersDataSourceImpl(cache = get())
    }

    single<ContactsRepository> {
        ContactsRepositoryImpl(cache = get())
    }

    single<ContactsDataSource> {
        ContactsDataSourceImpl(cache = get())
    }

    // Arguments are passed by name, and implementations differ between cash and cache for the same
    // role. Renaming a constructor parameter breaks this file at compile time, while changing a
    // parameter's type silently changes what get() injects here.
    single<PointsOfSaleRepository> {
        PointsOfSaleRepositoryImpl(cash = get())
    }

    single<PointsOfSaleDataSource> {
        PointsOfSaleDataSourceImpl(cash = get(), exceptionParser = get())
    }

    single<ProductsRepository> {
        ProductsRepositoryImpl(cash = get())
    }

    single<ProductsDataSource> {
        ProductsDataSourceImpl(cash = get())
    }

    single<ProductGroupsRepository> {
        ProductGroupsRepositoryImpl(cash = get(), exceptionParser = get())
    }

    single<ProductGroupsDataSource> {
        ProductGroupsDataSourceImpl(cash = get(), exceptionParser = get())
    }

    single<RemnantDocumentsRepository> {
        RemnantDocumentsRepositoryImpl(cache = get())
    }

    single<RemnantDocumentsDataSource> {
        RemnantDocumentsDataSourceImpl(cache = get())
    }

    single<RemnantDocumentsDetailsRepository> {
        RemnantDocumentsDetailsRepositoryImpl(cache = get())
    }

    single<RemnantDocumentsDetailsDataSource> {
        RemnantDocumentsDetailsDataSourceImpl(cache = get())
    }

    single<DiscountProgramRepository> {
        DiscountProgramRepositoryImpl(exceptionParser = get(), cash = get())
    }

    single<DiscountProgramDataSource> {
        DiscountProgramDataSourceImpl(cash = get(), exceptionParser = get())
    }

    single<PromoActionsRepositoryI> {
        PromoActionsRepositoryImpl(exceptionParser = get(), cash = get())
    }

    single<PromoActionsDataSource> {
        PromoActionsDataSourceImpl(cash = get(), exceptionParser = get())
    }

    // remoteSource = get() is satisfied by the DiscountProgramRemoteSource single declared just
    // below, so that binding has to stay while this repository exists. No entry in this module
    // provides authTokenStorage or dataBase, so another loaded module must supply them.
    single<DiscountProgramRemoteRepository> {
        DiscountProgramRemoteRepositoryImpl(remoteSource = get(), authTokenStorage = get(), dataBase = get())
    }

    // apiService and preferences are not declared in this module either, so this source can only
    // be created when the module that provides them is loaded.
    single<DiscountProgramRemoteSource> {
        DiscountProgramRemoteSourceImpl(apiService = get(), exceptionParser = get(), preferences = get())
    }

    single<SettingsRepository> {
        SettingsRepositoryImpl(cache = get(), exceptionParser = get())
    }

    // The repository takes cache = get() but this data source takes database = get(). The two are
    // resolved separately, each from its own constructor parameter type, so they need not point to
    // the same object.
    single<SettingsDataSource> {
        SettingsDataSourceImpl(database = get())
    }

    single<OrderPaymentFormRepository> {
        OrderPaymentFormRepositoryImpl(cache = get())
    }

    single<OrderPaymentFormDataSource> {
        OrderPaymentFormDataSourceImpl(cache = get())
    }

    single<TwinsRepository> {
        TwinsRepositoryImpl(cache = get())
    }

    single<TwinsDataSource> {
        TwinsDataSourceImpl(cache = get())
    }

    single<DiscountProgramClientsRepository> {
        DiscountProgramClientsRepositoryImpl(cash = get())
    }

    // Like the settings data source, this one is built from database = get() while its repository
    // uses cash = get(), so the two sides depend on different injected types.
    single<DiscountProgramClientsDataSource> {
        DiscountProgramClientsDataSourceImpl(database = get())
    }

    single<DiscountProgramTtRepository> {
        DiscountProgramTtRepositoryImpl(cash = get())
    }

    single<DiscountProgramTtDataSource> {
        DiscountProgramTtDataSourceImpl(cash = get())
    }

    single<QuestItemsRepository> {
        QuestItemsRepositoryImpl(cache = get())
    }

    single<QuestItemsDataSource> {
        QuestItemsDataSourceImpl(cache = get(), preferences = get())
    }

    single<LastAnswersRepository> {
        LastAnswersRepositoryImpl(cache = get())
    }

    single<LastAnswersDataSource> {
        LastAnswersDataSourceImpl(cache = get(), exceptionParser = get())
    }

    single<LastAnswerFilesRepository> {
        LastAnswerFilesRepositoryImpl(cache = get())
    }

    single<LastAnswerFilesDataSource> {
        LastAnswerFilesDataSourceImpl(cache = get())
    }

    single<OrderCommentPatternsRepository> {
        OrderCommentPatternsRepositoryImpl(cache = get())
    }

    single<OrderCommentPatternsDataSource> {
        OrderCommentPatternsDataSourceImpl(cache = get())
    }

    single<RemainsRepository> {
        RemainsRepositoryImpl(cache = get())
    }

    single<RemainsDataSource> {
        RemainsDataSourceImpl(cache = get())
    }

    single<PriceItemsRepository> {
        PriceItemsRepositoryImpl(cache = get())
    }

    single<PriceItemsDataSource> {
        PriceItemsDataSourceImpl(cache = get())
    }

    single<PriceHeaderTwinRepository> {
        PriceHeaderTwinRepositoryImpl(cash = get())
    }

    single<PriceHeaderTwinDataSource> {
        PriceHeaderTwinDataSourceImpl(cache = get())
    }

    single<PriceHeadersRepository> {
        PriceHeadersRepositoryImpl(cash = get())
    }

    single<PriceHeadersDataSource> {
        PriceHeadersDataSourceImpl(cache = get())
    }

    single<ManufacturersRepository> {
        ManufacturersRepositoryImpl(cache = get())
    }

    single<ManufacturerDataSource> {
        ManufacturerDataSourceImpl(cash = get())
    }

    single<SalerRoutesRepository> {
        SalerRoutesRepositoryImpl(cache = get())
    }

    single<SalerRoutesDataSource> {
        SalerRoutesDataSourceImpl(cache = get())
    }

    single<BrandsRepository> {
        BrandsRepositoryImpl(cash = get())
    }

    single<BrandsDataSource> {
        BrandsDataSourceImpl(cash = get())
    }

    single<ClientsRepository> {
        ClientsRepositoryImpl(cash = get())
    }

    single<ClientsDataSource> {
        ClientsDataSourceImpl(cash = get())
    }

    single<BalancesRepository> {
        BalancesRepositoryImpl(cash = get())
    }

    single<BalancesDataSource> {
        BalancesDataSourceImpl(cash = get())
    }

    single<ContractHeadersRepository> {
        ContractHeadersRepositoryImpl(cash = get())
    }

    single<ContractHeadersDataSource> {
        ContractHeadersDataSourceImpl(cash = get())
    }

    single<ContractPricesRepository> {
        ContractPricesRepositoryImpl(cash = get())
    }

    single<ContractPricesDataSource> {
        ContractPricesDataSourceImpl(cash = get())
    }

    single<InvoicesRepository> {
        InvoicesRepositoryImpl(cash = get())
    }

    single<InvoicesDataSource> {
        InvoicesDataSourceImpl(cash = get())
    }

    single<ProductForTtByChannelRepository> {
        ProductForTtByChannelRepositoryImpl(cash = get())
    }

    single<ProductForTtByChannelDataSource> {
        ProductForTtByChannelDataSourceImpl(cash = get())
    }

    single<SubBrandsRepository> {
        SubBrandsRepositoryImpl(cache = get())
    }

    single<SubBrandsDataSource> {
        SubBrandsDataSourceImpl(cache = get())
    }

    single<StepsRepository> {
        StepsRepositoryImpl(cache = get())
    }

    single<StepsDataSource> {
        StepsDataSourceImpl(cache = get())
    }

    single<VisitTypesRepository> {
        VisitTypesRepositoryImpl(cache = get())
    }

    single<VisitTypesDataSource> {
        VisitTypesDataSourceImpl(cache = get())
    }

    single<QuestCategoriesRepository> {
        QuestCategoriesRepositoryImpl(cash = get())
    }

    single<QuestCategoriesDataSource> {
        QuestCategoriesDataSourceImpl(cash = get())
    }

    single<QuestHeadersRepository> {
        QuestHeadersRepositoryImpl(cash = get())
    }

    single<QuestHeadersDataSource> {
        QuestHeadersDataSourceImpl(cash = get())
    }

    // This follows the same pattern as the discount program remote pair. remoteSource = get()
    // resolves to the RemainsDiscountOrActionsRemoteSource single below, and authTokenStorage and
    // dataBase must come from another loaded module.
    single<RemainsDiscountOrActionsRemoteRepository> {
        RemainsDiscountOrActionsRemoteRepositoryImpl(remoteSource = get(), authTokenStorage = get(), dataBase = get())
    }

    // apiService, exceptionParser and preferences are all resolved by type at first use. This is
    // the same set the discount program remote source takes.
    single<RemainsDiscountOrActionsRemoteSource> {
        RemainsDiscountOrActionsRemoteSourceImpl(apiService = get(), exceptionParser = get(), preferences = get())
    }

    single<QuantityBySalePointsRepository> {
        QuantityBySalePointsRepositoryImpl(cash = get())
    }

    single<QuantityBySalePointsDataSource> {
        QuantityBySalePointsDataSourceImpl(cash = get())
    }

    single<StorageFilesRepository> {
        StorageFilesRepositoryImpl(cash = get())
    }

    single<StorageFilesDataSource> {
        StorageFilesDataSourceImpl(cash = get())
    }

    single<StorageFileTTRepository> {
        StorageFileTTRepositoryImpl(cash = get())
    }

    single<StorageFileTTDataSource> {
        StorageFileTTDataSourceImpl(cash = get())
    }

    single<StorageFoldersRepository> {
        StorageFoldersRepositoryImpl(cash = get())
    }

    single<StorageFoldersDataSource> {
        StorageFoldersDataSourceImpl(cash = get())
    }

    single<StorageFileQuestItemRepository> {
        StorageFileQuestItemRepositoryImpl(cash = get())
    }

    single<StorageFileQuestItemDataSource> {
        StorageFileQuestItemDataSourceImpl(cash = get())
    }

    single<StorageFileQuestHeadersRepository> {
        StorageFileQuestHeadersRepositoryImpl(cash = get())
    }

    single<StorageFileQuestHeadersDataSource> {
        StorageFileQuestHeadersDataSourceImpl(cash = get())
    }

    single<StorageFileChannelSalesRepository> {
        StorageFileChannelSalesRepositoryImpl(cash = get())
    }

    single<StorageFileChannelSalesDataSource> {
        StorageFileChannelSalesDataSourceImpl(cash = get())
    }

    single<SubCategoriesRepository> {
        SubCategoriesRepositoryImpl(cache = get())
    }

    single<SubCategoriesDataSource> {
        SubCategoriesDataSourceImpl(cash = get())
    }

    single<SubCategoryLinesRepository> {
        SubCategoryLinesRepositoryImpl(cache = get())
    }

    single<SubCategoryLinesDataSource> {
        SubCategoryLinesDataSourceImpl(cash = get())
    }

    single<SyncLoggerRepository> {
        SyncLoggerRepositoryImpl(cache = get())
    }

    // The sync logger data source uses database = get(), as the settings data source does, while
    // its repository takes cache = get().
    single<SyncLoggerDataSource> {
        SyncLoggerDataSourceImpl(database = get())
    }
}
