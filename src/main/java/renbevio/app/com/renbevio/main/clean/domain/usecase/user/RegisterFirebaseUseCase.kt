/*
 * Sends the user token, Firebase token and guid to the remote user source and, once the server
 * accepts them, marks the Firebase token as registered in shared storage. The request runs in
 * GlobalScope on the IO dispatcher, so the caller gets no result back. A Success with a body and a
 * SuccessEmptyResult both set the flag, while the error cases only log.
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

class RegisterFirebaseUseCase(
    private val userHelperRemoteSource: UserHelperRemoteSource
) {

    fun registerFirebaseToken(tokenUser: String, tokenFirebase: String, guid: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = userHelperRemoteSource.registerFirebaseToken(tokenUser, tokenFirebase, guid)
            when (response) {
                is NetworkResponse.Success<*>,
                is NetworkResponse.SuccessEmptyResult -> {
                    // Only true is ever written here, so a failed later attempt never clears a
                    // flag that an earlier success set.
                    SharedStorage.setBoolean(App.getApp(), "is_token_register", true)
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
            }
        }
    }

}
