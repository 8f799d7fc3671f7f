/*
 * Declares the Koin module that binds the app's domain repository interfaces to their
 * implementations, along with the local and remote data sources those implementations read
 * through. Each pair registers a repository singleton under its interface type and a data source
 * singleton under its own class. Each factory fills its one constructor argument with get().
 * Nothing is built when the module loads: Koin runs a factory the first time its type is requested
 * and gives the same instance to every later request, so declaration order inside the block has no
 * effect. The implementation classes come in through the wildcard import of the data repository
 * package.
 */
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
import renbevio.app.com.renbevio.main.clean.data.repository.*
import org.koin.dsl.module

/**
 * repositoryModule only takes effect once it is passed to startKoin or loadKoinModules together
 * with the modules that define the types its get() calls need; any get() whose type has no
 * definition in this block must be satisfied by one of those other modules.
 */
val repositoryModule = module {
    // Each get() is resolved by the declared type of the constructor parameter it fills: every
    // repository takes its local data source, every data source its DAO, every remote source its
    // API. A type with no definition in a loaded module fails the first time it is injected.
    single<OrderHeaderRepository> {
        // Registered under OrderHeaderRepository only, so a request for OrderHeaderRepositoryImpl
        // by its class finds no definition. Consumers must inject the interface, which also lets a
        // test module replace this binding without touching callers.
        OrderHeaderRepositoryImpl(get())
    }

    single<OrderHeadersDataSource> {
        // Data sources are bound under their own class rather than an interface, so the type
        // argument just restates the class. Callers and tests inject this exact type, and
        // substituting a fake means replacing this definition rather than binding a different
        // implementation.
        OrderHeadersDataSource(get())
    }

    single<ContactsRepository> {
        // Because single caches its result, the ContactsRepositoryImpl built on the first request
        // serves every caller for the rest of the container's lifetime. Anything it keeps in
        // fields is shared, and a fresh instance comes only after Koin is stopped and started
        // again.
        ContactsRepositoryImpl(get())
    }

    single<ContactsDataSource> {
        ContactsDataSource(get())
    }

    single<PointsOfSaleRepository> {
        // Factories run lazily and resolve their get() at that moment. A cycle between two
        // definitions, or a missing one, therefore shows up at the first request for the affected
        // type, not when the module is loaded.
        PointsOfSaleRepositoryImpl(get())
    }

    single<PointsOfSaleDataSource> {
        PointsOfSaleDataSource(get())
    }

    single<ProductsRepository> {
        // Adding a second constructor parameter to ProductsRepositoryImpl requires a second get()
        // here. The factory does not fill parameters on its own, so this call stops compiling
        // until it is updated.
        ProductsRepositoryImpl(get())
    }

    single<ProductsDataSource> {
        ProductsDataSource(get())
    }

    single<ProductGroupsRepository> {
        ProductGroupsRepositoryImpl(get())
    }

    single<ProductGroupsDataSource> {
        ProductGroupsDataSource(get())
    }

    single<RemnantDocumentsRepository> {
        // RemnantDocumentsRepository and RemnantDocumentsDetailsRepository are separate singletons
        // over separate data sources. Neither factory passes one to the other, so each
        // implementation sees only its own source.
        RemnantDocumentsRepositoryImpl(get())
    }

    single<RemnantDocumentsDataSource> {
        RemnantDocumentsDataSource(get())
    }

    single<RemnantDocumentsDetailsRepository> {
        RemnantDocumentsDetailsRepositoryImpl(get())
    }

    single<RemnantDocumentsDetailsDataSource> {
        RemnantDocumentsDetailsDataSource(get())
    }

    single<DiscountProgramRepository> {
        // The local DiscountProgramRepository and the DiscountProgramRemoteRepository further down
        // are distinct bindings with distinct interfaces. Code that needs both injects both, since
        // neither implementation receives the other here.
        DiscountProgramRepositoryImpl(get())
    }

    single<DiscountProgramDataSource> {
        DiscountProgramDataSource(get())
    }

    single<PromoActionsRepositoryI> {
        PromoActionsRepository(get())
    }

    single<PromoActionsDataSource> {
        PromoActionsDataSource(get())
    }

    // remoteSource is the DiscountProgramRemoteSource single declared just below.
    single<DiscountProgramRemoteRepository> {
        DiscountProgramRemoteRepositoryImpl(get())
    }

    single<DiscountProgramRemoteSource> {
        // Like the local data sources, the remote source is bound under its own class. Callers and
        // tests that want it must ask for DiscountProgramRemoteSource exactly.
        DiscountProgramRemoteSource(get())
    }

    single<SettingsRepository> {
        SettingsRepositoryImpl(get())
    }

    single<SettingsDataSource> {
        SettingsDataSource(get())
    }

    single<OrderPaymentFormRepository> {
        OrderPaymentFormRepositoryImpl(get())
    }

    single<OrderPaymentFormDataSource> {
        OrderPaymentFormDataSource(get())
    }

    single<TwinsRepository> {
        // TwinsRepository and PriceHeaderTwinRepository further down are independent bindings.
        // Neither receives the other, so each reads only through its own data source.
        TwinsRepositoryImpl(get())
    }

    single<TwinsDataSource> {
        TwinsDataSource(get())
    }

    single<DiscountProgramClientsRepository> {
        // DiscountProgramClients and DiscountProgramTt are bound apart from DiscountProgram
        // itself. Each implementation is handed only its own data source, so combining a program
        // with its client or Tt rows happens outside these factories.
        DiscountProgramClientsRepositoryImpl(get())
    }

    single<DiscountProgramClientsDataSource> {
        DiscountProgramClientsDataSource(get())
    }

    single<DiscountProgramTtRepository> {
        DiscountProgramTtRepositoryImpl(get())
    }

    single<DiscountProgramTtDataSource> {
        DiscountProgramTtDataSource(get())
    }

    single<QuestItemsRepository> {
        QuestItemsRepositoryImpl(get())
    }

    single<QuestItemsDataSource> {
        QuestItemsDataSource(get())
    }

    single<LastAnswersRepository> {
        LastAnswersRepositoryImpl(get())
    }

    single<LastAnswersDataSource> {
        LastAnswersDataSource(get())
    }

    single<LastAnswerFilesRepository> {
        // LastAnswerFilesRepository and LastAnswersRepository above are separate singletons. A
        // caller needing answers together with their files injects both.
        LastAnswerFilesRepositoryImpl(get())
    }

    single<LastAnswerFilesDataSource> {
        LastAnswerFilesDataSource(get())
    }

    single<OrderCommentPatternsRepository> {
        OrderCommentPatternsRepositoryImpl(get())
    }

    single<OrderCommentPatternsDataSource> {
        OrderCommentPatternsDataSource(get())
    }

    single<RemainsRepository> {
        // RemainsRepository gets only its local data source. The remote-named
        // RemainsDiscountOrActionsRemoteRepository further down is a separate binding with its own
        // source, and nothing here connects the two.
        RemainsRepositoryImpl(get())
    }

    single<RemainsDataSource> {
        RemainsDataSource(get())
    }

    single<PriceItemsRepository> {
        PriceItemsRepositoryImpl(get())
    }

    single<PriceItemsDataSource> {
        PriceItemsDataSource(get())
    }

    single<PriceHeaderTwinRepository> {
        PriceHeaderTwinRepositoryImpl(get())
    }

    single<PriceHeaderTwinDataSource> {
        PriceHeaderTwinDataSource(get())
    }

    single<PriceHeadersRepository> {
        PriceHeadersRepositoryImpl(get())
    }

    single<PriceHeadersDataSource> {
        PriceHeadersDataSource(get())
    }

    single<ManufacturersRepository> {
        // The interface name is plural (ManufacturersRepository) while the data source class is
        // singular (ManufacturerDataSource). get() resolves by type, so the names need not match,
        // but each spelling must be used exactly as it stands when injecting.
        ManufacturersRepositoryImpl(get())
    }

    single<ManufacturerDataSource> {
        ManufacturerDataSource(get())
    }

    single<SalerRoutesRepository> {
        SalerRoutesRepositoryImpl(get())
    }

    single<SalerRoutesDataSource> {
        SalerRoutesDataSource(get())
    }

    single<BrandsRepository> {
        BrandsRepositoryImpl(get())
    }

    single<BrandsDataSource> {
        BrandsDataSource(get())
    }

    single<ClientsRepository> {
        ClientsRepositoryImpl(get())
    }

    single<ClientsDataSource> {
        ClientsDataSource(get())
    }

    single<BalancesRepository> {
        BalancesRepositoryImpl(get())
    }

    single<BalancesDataSource> {
        BalancesDataSource(get())
    }

    single<ContractHeadersRepository> {
        ContractHeadersRepositoryImpl(get())
    }

    single<ContractHeadersDataSource> {
        ContractHeadersDataSource(get())
    }

    single<ContractPricesRepository> {
        ContractPricesRepositoryImpl(get())
    }

    single<ContractPricesDataSource> {
        ContractPricesDataSource(get())
    }

    single<InvoicesRepository> {
        InvoicesRepositoryImpl(get())
    }

    single<InvoicesDataSource> {
        InvoicesDataSource(get())
    }

    single<ProductForTtByChannelRepository> {
        ProductForTtByChannelRepositoryImpl(get())
    }

    single<ProductForTtByChannelDataSource> {
        ProductForTtByChannelDataSource(get())
    }

    single<SubBrandsRepository> {
        SubBrandsRepositoryImpl(get())
    }

    single<SubBrandsDataSource> {
        SubBrandsDataSource(get())
    }

    single<StepsRepository> {
        StepsRepositoryImpl(get())
    }

    single<StepsDataSource> {
        StepsDataSource(get())
    }

    single<VisitTypesRepository> {
        VisitTypesRepositoryImpl(get())
    }

    single<VisitTypesDataSource> {
        VisitTypesDataSource(get())
    }

    single<QuestCategoriesRepository> {
        // QuestCategories, QuestHeaders and QuestItems each get their own repository and data
        // source singletons. No quest repository is handed another, so each one reads from its own
        // source only.
        QuestCategoriesRepositoryImpl(get())
    }

    single<QuestCategoriesDataSource> {
        QuestCategoriesDataSource(get())
    }

    single<QuestHeadersRepository> {
        QuestHeadersRepositoryImpl(get())
    }

    single<QuestHeadersDataSource> {
        QuestHeadersDataSource(get())
    }

    // Same pattern as the discount program remote pair: its source is declared just below.
    single<RemainsDiscountOrActionsRemoteRepository> {
        RemainsDiscountOrActionsRemoteRepositoryImpl(get())
    }

    single<RemainsDiscountOrActionsRemoteSource> {
        RemainsDiscountOrActionsRemoteSource(get())
    }

    single<QuantityBySalePointsRepository> {
        QuantityBySalePointsRepositoryImpl(get())
    }

    single<QuantityBySalePointsDataSource> {
        QuantityBySalePointsDataSource(get())
    }

    single<StorageFilesRepository> {
        // Six storage pairs start here: files, TT, folders, quest item, quest headers and channel
        // sales. Each repository factory receives only its own data source, and no repository in
        // the group is handed another.
        StorageFilesRepositoryImpl(get())
    }

    single<StorageFilesDataSource> {
        StorageFilesDataSource(get())
    }

    single<StorageFileTTRepository> {
        StorageFileTTRepositoryImpl(get())
    }

    single<StorageFileTTDataSource> {
        StorageFileTTDataSource(get())
    }

    single<StorageFoldersRepository> {
        StorageFoldersRepositoryImpl(get())
    }

    single<StorageFoldersDataSource> {
        StorageFoldersDataSource(get())
    }

    single<StorageFileQuestItemRepository> {
        StorageFileQuestItemRepositoryImpl(get())
    }

    single<StorageFileQuestItemDataSource> {
        StorageFileQuestItemDataSource(get())
    }

    single<StorageFileQuestHeadersRepository> {
        StorageFileQuestHeadersRepositoryImpl(get())
    }

    single<StorageFileQuestHeadersDataSource> {
        StorageFileQuestHeadersDataSource(get())
    }

    single<StorageFileChannelSalesRepository> {
        StorageFileChannelSalesRepositoryImpl(get())
    }

    single<StorageFileChannelSalesDataSource> {
        StorageFileChannelSalesDataSource(get())
    }

    single<SubCategoriesRepository> {
        // SubCategoriesRepository and SubCategoryLinesRepository are bound independently, like the
        // other related pairs. Replacing one binding leaves the other untouched.
        SubCategoriesRepositoryImpl(get())
    }

    single<SubCategoriesDataSource> {
        SubCategoriesDataSource(get())
    }

    single<SubCategoryLinesRepository> {
        SubCategoryLinesRepositoryImpl(get())
    }

    single<SubCategoryLinesDataSource> {
        SubCategoryLinesDataSource(get())
    }

    single<SyncLoggerRepository> {
        // This last pair has the same shape as every other one in the block. A new entity needs a
        // repository single under its interface plus a data source single under its class. The
        // interface and the data source must be imported explicitly, while an Impl placed in the
        // data repository package arrives through the wildcard import.
        SyncLoggerRepositoryImpl(get())
    }

    single<SyncLoggerDataSource> {
        // Removing a data source single while its repository stays breaks that repository at its
        // first request, not at startup. The gap surfaces earlier only if a Koin module check runs
        // or the definitions are created eagerly.
        SyncLoggerDataSource(get())
    }
}
