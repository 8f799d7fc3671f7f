/*
 * Asks the remote repository for discount programs matching the given twin ids, logs the response,
 * and returns its body or null.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram

import renbevio.app.com.renbevio.main.clean.data.remote.model.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import renbevio.app.com.renbevio.main.clean.okHttpLog

class DiscountProgramRemoteUseCase(
    private val repo: DiscountProgramRemoteRepository
) {
    suspend fun getDiscountProgramExtIdList(token: String, twinIdList: List<String>): List<DiscountProgramResponse>? {
        val response = repo.getDiscountProgram(token, twinIdList)
        okHttpLog("OkHttp", "Response = $response")
        // A successful response with no body gives an empty list, so null signals only a
        // non-successful status.
        return if (response.isSuccessful) {
            (response.body() ?: emptyList()).also {
                okHttpLog("OkHttp", "Body = $it")
            }
        } else null
    }

}
