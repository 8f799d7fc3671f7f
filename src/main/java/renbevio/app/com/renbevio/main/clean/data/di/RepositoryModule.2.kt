package renbevio.app.com.renbevio.main.clean.data.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every entry is a single, so each repository and data source is created once per Koin application
 * and shared. The order here does not matter, because Koin resolves dependencies lazily on first
 * request.
 */
val repositoryModule: Module = module {
    single(definition = orderHeaderRepositoryDefinition)
    single(definition = orderHeadersDataSourceDefinition)
    single(definition = productGroupsDataSourceDefinition)
    single(definition = remnantDocumentsRepositoryDefinition)
    single(definition = remnantDocumentsDataSourceDefinition)
    single(definition = remnantDocumentsDetailsRepositoryDefinition)
    single(definition = remnantDocumentsDetailsDataSourceDefinition)
    single(definition = discountProgramRepositoryDefinition)
    single(definition = discountProgramDataSourceDefinition)
    single(definition = promoActionsRepositoryDefinition)
    single(definition = promoActionsDataSourceDefinition)
    single(definition = discountProgramRemoteRepositoryDefinition)
    single(definition = discountProgramRemoteSourceDefinition)
    single(definition = settingsRepositoryDefinition)
    single(definition = settingsDataSourceDefinition)
}
