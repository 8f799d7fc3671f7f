/*
 * Builds the quest items repository for Koin: the quest items remote source is resolved from the
 * scope and wrapped in the implementation, typed as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.QuestItemsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuestItemsRemoteRepositoryDefinition :
    Function2<Scope, DefinitionParameters, QuestItemsRemoteRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuestItemsRemoteRepository {
        // Koin throws on this lookup when no QuestItemsRemoteSource definition is visible from the
        // scope.
        val source = scope.get<QuestItemsRemoteSource>()
        return QuestItemsRemoteRepositoryImpl(source)
    }
}
