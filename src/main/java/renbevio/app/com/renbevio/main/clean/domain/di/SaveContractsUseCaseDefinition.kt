/*
 * Wires a SaveContractsUseCase to a ContractsRemoteSource and two local repositories, one for
 * contract headers and one for contract prices, all fetched from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SaveContractsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveContractsUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveContractsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveContractsUseCase {
        // Unlike the balances, clients and invoices definitions, the remote input here is a
        // data-layer source rather than a remote repository.
        return SaveContractsUseCase(
            scope.get<ContractsRemoteSource>(),
            scope.get<ContractHeadersRepository>(),
            scope.get<ContractPricesRepository>(),
        )
    }
}
