package com.dorrinia.tantalk

import app.api.TantalkApiService
import app.settings.AppSettings
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one API client: Retrofit over OkHttp with Gson, based on the host setting and rebuilt when
 * the host changes.
 */
object ServiceLocator {

    /** Marks a request that goes out without the token (see TantalkApiService.downloadFile). */
    private const val UNAUTHORIZED_HEADER = "isUnAuthorize"

    private var host: String? = null
    private var api: TantalkApiService? = null

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .build()
    }

    @JvmStatic
    @Synchronized
    fun tantalkApi(): TantalkApiService {
        val currentHost = AppSettings.getInstance().host
        val current = api
        if (current != null && currentHost == host) return current
        val baseUrl = if (currentHost.endsWith("/")) currentHost else "$currentHost/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TantalkApiService::class.java)
            .also {
                api = it
                host = currentHost
            }
    }

    /** Drops the built client (after a token or host change); the next call builds it again. */
    @JvmStatic
    @Synchronized
    fun reset() {
        api = null
        host = null
    }

    /** Sends the stored token as "Authorization: Bearer <token>", except on marked requests. */
    private class TokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (request.header(UNAUTHORIZED_HEADER) != null) {
                return chain.proceed(request.newBuilder().removeHeader(UNAUTHORIZED_HEADER).build())
            }
            val token = AppSettings.getInstance().token
            if (token.isEmpty()) return chain.proceed(request)
            return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
        }
    }
}
