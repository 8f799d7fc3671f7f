/*
 * Builds a SyncVisitTypesUseCase for Koin, wrapping the SaveVisitTypesUseCase resolved from the
 * given scope, which must also be registered.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SaveVisitTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SyncVisitTypesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncVisitTypesUseCaseFactory : (Scope, DefinitionParameters) -> SyncVisitTypesUseCase {
    /**
     * The lookup is by class with Koin defaults, and the incoming param is never used.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SyncVisitTypesUseCase(
            scope.get( clazz = SaveVisitTypesUseCase::class)
        )
}
