/*
 * Builds the invoices remote source for Koin and hands it the sync receive API resolved from the
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.InvoicesRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoicesRemoteSourceDefinition : Function2<Scope, DefinitionParameters, InvoicesRemoteSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InvoicesRemoteSource {
        // The source depends only on the API, so registering the API is the one precondition for
        // this call.
        return InvoicesRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
