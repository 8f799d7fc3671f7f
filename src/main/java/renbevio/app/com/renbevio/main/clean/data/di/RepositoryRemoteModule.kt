/*
 * Declares one Koin module that wires the remote data layer. For most data kinds it registers two
 * singletons: a remote source, and a repository Impl wrapping that source under a domain
 * interface; UserHelper registers only a source. A consumer that injects a repository interface
 * receives an Impl built over the matching source, and that source is built over an API object
 * resolved elsewhere in the container. Nothing is built when the module is loaded. Each instance
 * is created on its first request and then reused by every later one.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.BalancesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ClientsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.InvoicesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.LastAnswersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderStatusesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsOfSaleRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderTwinRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductForTtByChannelRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuantityBySalePointsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalerRoutesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.StepsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.StorageFilesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoryLinesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncLoggerRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.data.remote.source.VisitTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.data.repository.*
import org.koin.dsl.module

/**
 * Declaration order inside this block does not matter. A repository's get() for its source runs
 * only when the repository is first requested, and by then the whole module is registered. The
 * APIs that the sources take are not bound in this block, so the module works only in a Koin
 * application that also loads a binding for them. Without one, the first request for a source, or
 * for any repository on top of it, fails.
 */
internal val repositoryRemoteModule = module {
    // Each get() is resolved from the declared type of the constructor parameter it fills: a
    // repository takes its remote source, a source its API. Repositories are bound under their
    // interface, sources under their own class.
    single<PointsOfSaleRemoteRepository> {
        // The binding is typed as the interface, so callers must inject
        // PointsOfSaleRemoteRepository; asking Koin for PointsOfSaleRemoteRepositoryImpl itself
        // finds no definition. The same holds for every repository below, since each single for a
        // repository names its interface.
        PointsOfSaleRemoteRepositoryImpl(get())
    }

    // With no type argument, the bound type is whatever the lambda returns, here
    // PointsOfSaleRemoteSource. That is the type the repository's get() above looks up.
    single {
        PointsOfSaleRemoteSource(get())
    }

    single<QuestItemsRemoteRepository> {
        // One QuestItemsRemoteSource instance serves this repository and any other class that
        // injects the source directly. Any state the source keeps is therefore seen by all of
        // them.
        QuestItemsRemoteRepositoryImpl(get())
    }

    single {
        QuestItemsRemoteSource(get())
    }

    single<LastAnswersRemoteRepository> {
        LastAnswersRemoteRepositoryImpl(get())
    }

    single {
        LastAnswersRemoteSource(get())
    }

    single<RemainsRemoteRepository> {
        RemainsRemoteRepositoryImpl(get())
    }

    single {
        RemainsRemoteSource(get())
    }

    single<TwinsRemoteRepository> {
        TwinsRemoteRepositoryImpl(get())
    }

    single {
        // TwinsRemoteSource is built from SyncReceiveDataApi. The points-of-sale, price-header,
        // price-twin, price-item, product and route sources take the same API.
        TwinsRemoteSource(get())
    }

    single<PriceHeaderTwinRemoteRepository> {
        PriceHeaderTwinRemoteRepositoryImpl(get())
    }

    single {
        PriceHeaderTwinRemoteSource(get())
    }

    single<PriceHeadersRemoteRepository> {
        PriceHeadersRemoteRepositoryImpl(get())
    }

    single {
        PriceHeadersRemoteSource(get())
    }

    single<PriceItemsRemoteRepository> {
        PriceItemsRemoteRepositoryImpl(get())
    }

    single {
        PriceItemsRemoteSource(get())
    }

    single<SalerRoutesRemoteRepository> {
        SalerRoutesRemoteRepositoryImpl(get())
    }

    single {
        SalerRoutesRemoteSource(get())
    }

    single<ProductsRemoteRepository> {
        ProductsRemoteRepositoryImpl(get())
    }

    single {
        ProductsRemoteSource(get())
    }

    single {
        // UserHelperRemoteSource has no repository in this module, so it can only be injected as
        // the source class itself. Unlike the sync sources, it is built from SingleRequestApi.
        UserHelperRemoteSource(get())
    }

    single<OrdersStatusesRemoteRepository> {
        // The interface is OrdersStatusesRemoteRepository while the source class is
        // OrderStatusesRemoteSource. Injection sites must use these exact types, because Koin
        // matches by type and not by name similarity.
        OrdersStatusesRemoteRepositoryImpl(get())
    }

    single {
        OrderStatusesRemoteSource(get())
    }

    single<ClientsRemoteRepository> {
        ClientsRemoteRepositoryImpl(get())
    }

    single {
        ClientsRemoteSource(get())
    }

    single<BalancesRemoteRepository> {
        BalancesRemoteRepositoryImpl(get())
    }

    single {
        BalancesRemoteSource(get())
    }

    single<ContractRemoteRepository> {
        // Likewise, ContractRemoteRepository is paired with ContractsRemoteSource; the singular
        // and plural names belong to different types.
        ContractRemoteRepositoryImpl(get())
    }

    single {
        ContractsRemoteSource(get())
    }

    single<InvoicesRemoteRepository> {
        InvoicesRemoteRepositoryImpl(get())
    }

    single {
        InvoicesRemoteSource(get())
    }

    single<ProductForTtByChannelRemoteRepository> {
        ProductForTtByChannelRemoteRepositoryImpl(get())
    }

    single {
        ProductForTtByChannelRemoteSource(get())
    }

    single<StepsRemoteRepository> {
        StepsRemoteRepositoryImpl(get())
    }

    single {
        StepsRemoteSource(get())
    }

    single<VisitTypesRemoteRepository> {
        VisitTypesRemoteRepositoryImpl(get())
    }

    single {
        VisitTypesRemoteSource(get())
    }

    single<QuestCategoriesRemoteRepository> {
        QuestCategoriesRemoteRepositoryImpl(get())
    }

    single {
        QuestCategoriesRemoteSource(get())
    }

    single<QuestHeadersRemoteRepository> {
        QuestHeadersRemoteRepositoryImpl(get())
    }

    single {
        QuestHeadersRemoteSource(get())
    }

    single<QuantityBySalePointsRemoteRepository> {
        QuantityBySalePointsRemoteRepositoryImpl(get())
    }

    single {
        QuantityBySalePointsRemoteSource(get())
    }

    single<StorageFilesRemoteRepository> {
        StorageFilesRemoteRepositoryImpl(get())
    }

    single {
        StorageFilesRemoteSource(get())
    }

    single<SubCategoriesRemoteRepository> {
        SubCategoriesRemoteRepositoryImpl(get())
    }

    single {
        SubCategoriesRemoteSource(get())
    }

    single<SubCategoryLinesRemoteRepository> {
        SubCategoryLinesRemoteRepositoryImpl(get())
    }

    single {
        SubCategoryLinesRemoteSource(get())
    }

    single<SyncLoggerRemoteRepository> {
        // The last pair has the same shape as the others. A new data kind needs one
        // single<Interface> for its repository Impl and one untyped single for its source, and the
        // API its source takes must be bound in a module the application loads.
        SyncLoggerRemoteRepositoryImpl(get())
    }

    single {
        SyncLoggerRemoteSource(get())
    }
}
