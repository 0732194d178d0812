/*
 * Builds one lazily created Retrofit client for four GET endpoints, and Gson decodes each response
 * into its model type. The companion caches that client in api. Setting baseUrl clears the cache,
 * so the next getApi builds against the new URL. baseUrl must be set before the first getApi call,
 * because Retrofit's builder rejects a base URL it cannot parse.
 */
package api

import android.os.Handler
import android.os.Looper

import com.sellanor.francevpnproxy.model.Ads
import com.sellanor.francevpnproxy.model.AuthData
import com.sellanor.francevpnproxy.model.BaseServer
import com.sellanor.francevpnproxy.model.ServerResponseModel

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The config server's API. Its base URL is a setting (R.string.config_server_url) that App hands
 * over; results arrive on the main thread.
 */
class ApiClient {
    interface Api {
        @GET("base_server")
        fun getBaseServer(): Call<BaseServer>

        @GET("auth_data")
        fun getAuthData(): Call<AuthData>

        @GET("server_list")
        fun getServerList(): Call<ServerResponseModel>

        @GET("ads")
        fun getAds(): Call<Ads>
    }

    companion object {
        private var api: Api? = null

        /** Setting it makes the next getApi build a client for the new URL. */
        var baseUrl: String = ""
            set(value) {
                field = value
                api = null
            }

        /**
         * Returns the cached client when one exists. Otherwise it builds a client whose callbacks
         * are posted through a main-looper Handler and stores it with also, so later calls reuse
         * it.
         */
        fun getApi(): Api = api ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(Api::class.java)
            .also { api = it }
    }
}
