/*
 * Declares the remote fetch of discount programs by twin ids; unlike the other remote repositories
 * here, it returns a raw Retrofit Response rather than NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.model.DiscountProgramResponse

import retrofit2.Response

interface DiscountProgramRemoteRepository {
    suspend fun getDiscountProgram(
        token: String,
        twinIdList: List<String>
    ): Response<List<DiscountProgramResponse>>
}
