/*
 * Builds a SaveVisitTypesUseCase for Koin by resolving the remote and local visit-type
 * repositories from the given scope. It can be used directly as a definition lambda.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SaveVisitTypesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveVisitTypesUseCaseFactory : (Scope, DefinitionParameters) -> SaveVisitTypesUseCase {
    /**
     * Arguments are positional, remote first and local second. Both lookups ignore qualifiers, and
     * param is unused.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SaveVisitTypesUseCase(
            scope.get(
                qualifier = null,
                parameters = null,
                clazz = VisitTypesRemoteRepository::class
            ),
            scope.get(qualifier = null, parameters = null, clazz = VisitTypesRepository::class)
        )
}
