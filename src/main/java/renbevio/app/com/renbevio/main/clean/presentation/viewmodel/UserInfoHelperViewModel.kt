/*
 * Forwards two calls straight to their use cases: isProdUserCheck with the auth token, and
 * registerFirebaseToken with the auth token, Firebase token and GUID. Neither method returns a
 * value or keeps state, so any result stays with the use cases.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.IsProdUserUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.RegisterFirebaseUseCase

class UserInfoHelperViewModel(
    private val isProdUserUseCase: IsProdUserUseCase,
    private val firebaseRegisterUseCase: RegisterFirebaseUseCase
) : ViewModel() {

    fun syncAndSaveTypeOfUser(authToken: String) {
        isProdUserUseCase.isProdUserCheck(authToken)
    }

    fun registerFirebaseUserToken(authToken: String, tokenFirebase: String, guid: String) {
        firebaseRegisterUseCase.registerFirebaseToken(authToken, tokenFirebase, guid)
    }

}
