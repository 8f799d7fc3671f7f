/*
 * Builds one shared Retrofit instance in Koin and derives each remote API interface from it. The
 * Retrofit single wires an OkHttp client with long timeouts, Gson conversion and
 * NetworkResponseAdapterFactory as call adapter. Every API single resolves it with
 * get<Retrofit>(), so all APIs share one client, base URL and converter.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.CodaApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.RenbevioApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponseAdapterFactory
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val networkModule = module {

    // Each limit of 500 seconds covers connect, read and write, so a stalled request can wait over
    // eight minutes before OkHttp fails it.
    single<Retrofit> {
        val interceptor = HttpLoggingInterceptor()
        // At level NONE the logging interceptor logs nothing; raising the level logs traffic on
        // every API built below.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        //Creates the Client and adds the network interceptor.
        val client = OkHttpClient().newBuilder()
            .connectTimeout(500, TimeUnit.SECONDS)
            .readTimeout(500, TimeUnit.SECONDS)
            .writeTimeout(500, TimeUnit.SECONDS)
            .addNetworkInterceptor(interceptor)
            .build()

        //Creates a Retrofit object.
        return@single Retrofit.Builder()
            .baseUrl(NetworkURLs.BASE_SERVER_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(client)
            .build()
    }

    // Creates apis
    single<RenbevioApi> { get<Retrofit>().create(RenbevioApi::class.java) }

    // Because each API is a single, every injection returns the same Retrofit proxy.
    single<SyncReceiveDataApi> { get<Retrofit>().create(SyncReceiveDataApi::class.java) }

    single<SingleRequestApi> { get<Retrofit>().create(SingleRequestApi::class.java) }

    single<CodaApi> { get<Retrofit>().create(CodaApi::class.java) }

    single<SendDataApi> { get<Retrofit>().create(SendDataApi::class.java) }

}
