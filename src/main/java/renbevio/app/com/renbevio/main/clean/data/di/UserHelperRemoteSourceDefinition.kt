/*
 * Builds a UserHelperRemoteSource over the SingleRequestApi resolved from a Koin scope, not over
 * SyncReceiveDataApi as the sync sources are.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserHelperRemoteSourceDefinition : Function2<Scope, DefinitionParameters, UserHelperRemoteSource> {
    /**
     * The parameters go unused. A new source is returned on each call, and resolution fails
     * without a SingleRequestApi binding.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UserHelperRemoteSource = UserHelperRemoteSource(
        scope.get<SingleRequestApi>())

}
