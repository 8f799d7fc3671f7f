/*
 * Asks the remote user source, through checkIsBetaUser, about the account and stores the answer as
 * the is_prod_user boolean in shared storage. The work runs in GlobalScope on the IO dispatcher,
 * so isProdUserCheck returns at once and the flag is written later. Errors are only logged and
 * leave any earlier stored value unchanged.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.user

import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.utils.SharedStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ua.at.tsvetkov.util.logger.Log

class IsProdUserUseCase(
    private val isProdUserRemote: UserHelperRemoteSource
) {

    fun isProdUserCheck(authToken: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = isProdUserRemote.checkIsBetaUser(authToken)
            when (response) {
                is NetworkResponse.Success<*> -> {
                    // parseBoolean gives true only for the text "true" in any letter case, so a
                    // body such as "1" or "yes" stores false.
                    val isProdUser: Boolean = java.lang.Boolean.parseBoolean(response.body as String)
                    SharedStorage.setBoolean(App.getApp(), "is_prod_user", isProdUser)
                }
                is NetworkResponse.ApiError<*> -> {
                    Log.d("${response.code}${response.body as String}")
                }
                is NetworkResponse.NetworkError<*> -> {
                    Log.d(response.error.message)
                }
                is NetworkResponse.UnknownError<*> -> {
                    Log.d(response.error?.message)
                }
                else -> {}
            }
        }
    }

}
