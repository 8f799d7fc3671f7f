/*
 * Runs a JDK HttpServer on a free loopback port. Its handler answers every path with whatever the
 * mutable status and reply fields hold at the moment of the request, so each test sets them before
 * calling the API. JUnit creates a new instance per test, so each test gets its own server, its
 * own API and the defaults 200 and "". stop() shuts the server down afterwards.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.network

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.FirebaseRegisterBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.OrdersStatusesBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/**
 * The app's Retrofit API, built as NetworkModule builds it, against a server on 127.0.0.1: a 200
 * reply becomes Success with the parsed body (SuccessEmptyResult when the call expects none), an
 * error status becomes ApiError with code and body.
 */
class NetworkResponseAdapterFactoryTest {

    private var status = 200
    private var reply = ""
    /**
     * Port 0 lets the system pick a free port, and backlog 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = reply.toByteArray()
            // With the default empty reply the length is 0. The JDK server then uses chunked
            // encoding and sends no bytes, which is the bodiless 200 that the empty-result test
            // relies on.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the response stream completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * This property is declared after server, so the port is already bound when the base URL is
     * built.
     */
    private val api = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .build()
        .create(SingleRequestApi::class.java)

    /**
     * A delay of 0 stops the server at once.
     */
    @After
    fun stop() = server.stop(0)

    private val body = OrdersStatusesBody("user", listOf("doc-1"))

    @Test
    fun okReplyIsSuccess() = runBlocking {
        reply = """[{"orderHeaderId":"doc-1","extStatus":"Shipped"}]"""
        val response = api.getOrdersStatusesRequest("token", body)
        assertTrue(response.toString(), response is NetworkResponse.Success)
        // This local status shadows the status field; inside this test the name means the parsed
        // item.
        val status = (response as NetworkResponse.Success).body.single()
        assertEquals("doc-1", status.orderHeaderId)
        assertEquals("Shipped", status.extStatus)
    }

    @Test
    fun okReplyWithoutBodyIsSuccessEmptyResult() = runBlocking {
        val response = api.registerFirebaseTokenRequest("token", FirebaseRegisterBody("firebase", "user"))
        assertEquals(NetworkResponse.SuccessEmptyResult, response)
    }

    @Test
    fun errorStatusIsApiError() = runBlocking {
        // Both fields are set before the call, so the 401 and the raw text reach the adapter
        // together.
        status = 401
        reply = "Unauthorized"
        val response = api.getOrdersStatusesRequest("token", body)
        assertTrue(response.toString(), response is NetworkResponse.ApiError)
        assertEquals(401, (response as NetworkResponse.ApiError).code)
        assertEquals("Unauthorized", response.body)
    }
}
