/*
 * Groups two single-call requests on SingleRequestApi: a beta-user check and Firebase token
 * registration.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.FirebaseRegisterBody

class UserHelperRemoteSource(
    private val api: SingleRequestApi
) {
    suspend fun checkIsBetaUser(
        token: String
    ) = api.isBetaUserRequest(token)

    /**
     * tokenUser authorizes the call, while the Firebase token and guid travel together in
     * FirebaseRegisterBody.
     */
    suspend fun registerFirebaseToken(
        tokenUser: String,
        tokenFirebase: String,
        guid: String
    ) = api.registerFirebaseTokenRequest(tokenUser, FirebaseRegisterBody(tokenFirebase, guid))
}
