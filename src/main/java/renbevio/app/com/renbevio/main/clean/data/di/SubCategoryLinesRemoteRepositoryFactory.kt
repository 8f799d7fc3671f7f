/*
 * Koin definition for the subcategory-lines repository: it resolves the matching remote source and
 * wraps it in the implementation, so the repository depends only on what the scope provides.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoryLinesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SubCategoryLinesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubCategoryLinesRemoteRepositoryFactory : Function2<Scope, DefinitionParameters, SubCategoryLinesRemoteRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SubCategoryLinesRemoteRepository {
        // The factory's declared result is the domain repository interface rather than the
        // implementation class, so nothing about the implementation leaks through this
        // definition's type.
        return SubCategoryLinesRemoteRepositoryImpl(
            scope.get(
                SubCategoryLinesRemoteSource::class,
                null,
                null,
            ),
        )
    }
}
