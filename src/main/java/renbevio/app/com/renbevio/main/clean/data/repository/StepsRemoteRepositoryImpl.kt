/*
 * Passes step requests and their token straight to the remote source and returns its suspend
 * result unchanged, with no caching or conversion.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.StepsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository

class StepsRemoteRepositoryImpl(private val dataRemoteSource: StepsRemoteSource) : StepsRemoteRepository {

    override suspend fun getSteps(token: String) = dataRemoteSource.getSteps(token)
}
