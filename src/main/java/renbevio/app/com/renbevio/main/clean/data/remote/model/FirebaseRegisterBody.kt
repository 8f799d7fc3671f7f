/*
 * Pairs a Firebase token string with a user string in one immutable value.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class FirebaseRegisterBody(
    val firebaseToken: String,
    val user: String
)
