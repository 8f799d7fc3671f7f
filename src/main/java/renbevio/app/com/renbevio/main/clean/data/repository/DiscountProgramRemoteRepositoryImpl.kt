/*
 * Implements the remote discount-program repository by passing the token and twin id list straight
 * to the remote source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.model.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountProgramRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import retrofit2.Response

class DiscountProgramRemoteRepositoryImpl(
    private val dataRemoteSource: DiscountProgramRemoteSource
) : DiscountProgramRemoteRepository {

    override suspend fun getDiscountProgram(
        token: String,
        twinIdList: List<String>
    ): Response<List<DiscountProgramResponse>> {
        // The raw Retrofit Response is returned, so callers must check its success status and body
        // themselves.
        return dataRemoteSource.getDiscountProgram(token, twinIdList)
    }
}
