/*
 * Wraps Retrofit calls declared as Call<NetworkResponse<S, E>> so that a caller always gets a
 * successful Response holding one NetworkResponse case, and never a thrown error. The factory
 * reads S and E from the declared type and picks how the error body is read. The adapter then
 * wraps Retrofit's own call in NetworkResponseCall. Both enqueue and execute send the reply or the
 * error through the same two mappers, toNetworkResponse and failure.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.network

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets API methods (suspend or not) return NetworkResponse<T, E>: every reply and every failure
 * becomes one of its cases instead of an exception.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Any other return type, or a raw Call with no type argument, gets null so that Retrofit
        // asks the next factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For Call<NetworkResponse<User, ApiErr>> this gives NetworkResponse<User, ApiErr>;
        // wildcards resolve to their upper bound.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // With E = String the error body is read as raw text; any other E is decoded by the first
        // registered converter that accepts it.
        val errorConverter = if (errorType == String::class.java) null
        else retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter(successType, errorConverter)
    }
}

private class NetworkResponseAdapter(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, Any>?
) : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
    /**
     * Retrofit decodes 2xx bodies as this type, so the success body arrives as S and not as
     * NetworkResponse.
     */
    override fun responseType(): Type = successType
    override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call, errorConverter)
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, Any>?
) : Call<NetworkResponse<Any, Any>> {

    /**
     * Both delegate outcomes go to the caller's onResponse, reported on the wrapper call, so the
     * caller's onFailure is never used here.
     */
    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) = delegate.enqueue(object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) =
            callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))

        override fun onFailure(call: Call<Any>, t: Throwable) =
            callback.onResponse(this@NetworkResponseCall, Response.success(failure(t)))
    })

    /**
     * Errors thrown by delegate.execute are mapped here; errors while mapping are caught inside
     * toNetworkResponse.
     */
    override fun execute(): Response<NetworkResponse<Any, Any>> = Response.success(
        try { toNetworkResponse(delegate.execute()) } catch (t: Throwable) { failure(t) })

    /**
     * Connection, timeout and read failures are IOExceptions and become NetworkError. Anything
     * else, such as a converter exception, becomes UnknownError.
     */
    private fun failure(t: Throwable): NetworkResponse<Any, Any> =
        if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)

    private fun toNetworkResponse(response: Response<Any>): NetworkResponse<Any, Any> {
        if (response.isSuccessful) {
            // A 2xx reply with no body, which Retrofit gives for 204 and 205, becomes
            // SuccessEmptyResult.
            val body = response.body() ?: return NetworkResponse.SuccessEmptyResult
            return NetworkResponse.Success(body)
        }
        val errorBody = response.errorBody()
        return try {
            val error: Any? = when {
                errorBody == null -> null
                errorConverter == null -> errorBody.string()
                // A contentLength of -1 means the length is unknown, so such a body still goes to
                // the converter.
                errorBody.contentLength() == 0L -> null
                else -> errorConverter.convert(errorBody)
            }
            // With a typed converter, an absent or empty body becomes UnknownError(null). With
            // String, a 404 whose body is "not found" becomes ApiError("not found", 404), and a
            // missing body becomes ApiError("", code).
            if (error == null && errorConverter != null) NetworkResponse.UnknownError(null)
            else NetworkResponse.ApiError(error ?: "", response.code())
        } catch (e: Exception) {
            // A failure while reading or converting the error body, including an IOException,
            // lands here as UnknownError and not as NetworkError.
            NetworkResponse.UnknownError(e)
        }
    }

    /**
     * The copy wraps a fresh delegate, so it can run again, and it shares the same error
     * converter.
     */
    override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted(): Boolean = delegate.isExecuted
    /**
     * Cancelling the wrapper cancels the underlying HTTP call.
     */
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
