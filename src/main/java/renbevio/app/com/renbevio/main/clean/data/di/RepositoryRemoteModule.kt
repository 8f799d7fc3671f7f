package renbevio.app.com.renbevio.main.clean.data.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each entry is an unqualified singleton, built lazily on first request, and may not override
 * another definition of the same type. Listing order therefore doesn't matter.
 */
val repositoryRemoteModule: Module = module {
    single(null, false, false, PointsOfSaleRemoteRepositoryDefinition)
    single(null, false, false, PointsOfSaleRemoteSourceDefinition)
    single(null, false, false, TwinsRemoteSourceDefinition)
    single(null, false, false, PriceHeaderTwinRemoteRepositoryDefinition)
    single(null, false, false, PriceHeaderTwinRemoteSourceDefinition)
    single(null, false, false, PriceHeadersRemoteRepositoryDefinition)
    single(null, false, false, PriceHeadersRemoteSourceDefinition)
    single(null, false, false, PriceItemsRemoteRepositoryDefinition)
    single(null, false, false, PriceItemsRemoteSourceDefinition)
    single(null, false, false, SalerRoutesRemoteRepositoryDefinition)
    single(null, false, false, SalerRoutesRemoteSourceDefinition)
    single(null, false, false, ProductsRemoteRepositoryDefinition)
    single(null, false, false, ProductsRemoteSourceDefinition)
    single(null, false, false, UserHelperRemoteSourceDefinition)
}
