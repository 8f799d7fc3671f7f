package renbevio.app.com.renbevio.main.clean.data.remote.network

import java.io.IOException

/**
 * The outcome of a Retrofit call made through NetworkResponseAdapterFactory: T is the body of a
 * successful reply, E the body of an error reply.
 */
sealed class NetworkResponse<out T, out E> {
    /** A 2xx reply with a body. */
    data class Success<T>(val body: T) : NetworkResponse<T, Nothing>()

    /** A 2xx reply without a body. */
    object SuccessEmptyResult : NetworkResponse<Nothing, Nothing>()

    /** A non-2xx reply; body is the error body read as E. */
    data class ApiError<E>(val body: E, val code: Int) : NetworkResponse<Nothing, E>()

    /** The request did not reach the server or the connection failed. */
    data class NetworkError<E>(val error: IOException) : NetworkResponse<Nothing, E>()

    /** Anything else, e.g. a reply that could not be read. */
    data class UnknownError<E>(val error: Throwable?) : NetworkResponse<Nothing, E>()
}
