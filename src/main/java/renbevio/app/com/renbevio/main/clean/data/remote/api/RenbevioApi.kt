package renbevio.app.com.renbevio.main.clean.data.remote.api

interface RenbevioApi {
    companion object {
        /**
         * Header name that carries the session token for every Renbevio API method.
         */
        const val authToken = "AuthToken"
    }
}
