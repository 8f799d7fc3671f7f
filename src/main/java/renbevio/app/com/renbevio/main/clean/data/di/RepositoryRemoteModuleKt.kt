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
import org.koin.dsl.module

/**
 * Each single builds one shared instance per Koin container. It is created lazily the first time
 * something resolves that type, not when this module is loaded. Definition order therefore does
 * not matter, so a repository may be listed before the source it might need. A missing dependency
 * shows up only at that first resolution, as a Koin exception, not at startup. Being internal,
 * this module is visible only inside its own compilation module.
 */
internal val repositoryRemoteModule = module {
    // Each get() is resolved from the declared type of the matching constructor parameter, so the
    // two calls here can return different objects. If a constructor's parameter types or count
    // change, every new type needs a definition in some loaded module, or resolution fails. Each
    // entry is bound only under its concrete class, so injection sites must request that exact
    // class, not a supertype.
    single {
        PointsOfSaleRemoteRepository(get(), get())
    }

    single {
        PointsOfSaleRemoteSource(get(), get())
    }

    single {
        QuestItemsRemoteRepository(get(), get())
    }

    single {
        QuestItemsRemoteSource(get(), get())
    }

    single {
        LastAnswersRemoteRepository(get(), get())
    }

    single {
        LastAnswersRemoteSource(get(), get())
    }

    single {
        RemainsRemoteRepository(get(), get())
    }

    single {
        RemainsRemoteSource(get(), get())
    }

    single {
        TwinsRemoteRepository(get(), get())
    }

    single {
        TwinsRemoteSource(get(), get())
    }

    single {
        PriceHeaderTwinRemoteRepository(get(), get())
    }

    single {
        PriceHeaderTwinRemoteSource(get(), get())
    }

    single {
        PriceHeadersRemoteRepository(get(), get())
    }

    single {
        PriceHeadersRemoteSource(get(), get())
    }

    single {
        PriceItemsRemoteRepository(get(), get())
    }

    single {
        PriceItemsRemoteSource(get(), get())
    }

    single {
        SalerRoutesRemoteRepository(get(), get())
    }

    single {
        SalerRoutesRemoteSource(get(), get())
    }

    single {
        ProductsRemoteRepository(get(), get())
    }

    single {
        ProductsRemoteSource(get(), get())
    }

    // This source has no paired repository in this module. It is still registered under its own
    // class and resolves like the others.
    single {
        UserHelperRemoteSource(get(), get())
    }

    // Koin binds by type, not by name, so the differing spellings in this pair and in the contract
    // pair have no effect on resolution.
    single {
        OrdersStatusesRemoteRepository(get(), get())
    }

    single {
        OrderStatusesRemoteSource(get(), get())
    }

    single {
        ClientsRemoteRepository(get(), get())
    }

    single {
        ClientsRemoteSource(get(), get())
    }

    single {
        BalancesRemoteRepository(get(), get())
    }

    single {
        BalancesRemoteSource(get(), get())
    }

    single {
        ContractRemoteRepository(get(), get())
    }

    single {
        ContractsRemoteSource(get(), get())
    }

    single {
        InvoicesRemoteRepository(get(), get())
    }

    single {
        InvoicesRemoteSource(get(), get())
    }

    single {
        ProductForTtByChannelRemoteRepository(get(), get())
    }

    single {
        ProductForTtByChannelRemoteSource(get(), get())
    }

    single {
        StepsRemoteRepository(get(), get())
    }

    single {
        StepsRemoteSource(get(), get())
    }

    single {
        VisitTypesRemoteRepository(get(), get())
    }

    single {
        VisitTypesRemoteSource(get(), get())
    }

    single {
        QuestCategoriesRemoteRepository(get(), get())
    }

    single {
        QuestCategoriesRemoteSource(get(), get())
    }

    single {
        QuestHeadersRemoteRepository(get(), get())
    }

    single {
        QuestHeadersRemoteSource(get(), get())
    }

    single {
        QuantityBySalePointsRemoteRepository(get(), get())
    }

    single {
        QuantityBySalePointsRemoteSource(get(), get())
    }

    single {
        StorageFilesRemoteRepository(get(), get())
    }

    single {
        StorageFilesRemoteSource(get(), get())
    }

    single {
        SubCategoriesRemoteRepository(get(), get())
    }

    single {
        SubCategoriesRemoteSource(get(), get())
    }

    single {
        SubCategoryLinesRemoteRepository(get(), get())
    }

    single {
        SubCategoryLinesRemoteSource(get(), get())
    }

    single {
        SyncLoggerRemoteRepository(get(), get())
    }

    single {
        SyncLoggerRemoteSource(get(), get())
    }
}
