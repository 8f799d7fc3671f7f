/*
 * Builds a GetAllProductGroupsUseCase for Koin by pulling the ProductGroupsRepository out of the
 * given scope; the object holds no state.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.GetAllProductGroupsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAllProductGroupsUseCaseFactory : (Scope, DefinitionParameters) -> GetAllProductGroupsUseCase {
    /**
     * Definition parameters are ignored, and the repository is looked up by class alone, with no
     * qualifier.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        GetAllProductGroupsUseCase(
            scope.get(qualifier = null, parameters = null, clazz = ProductGroupsRepository::class)
        )
}
