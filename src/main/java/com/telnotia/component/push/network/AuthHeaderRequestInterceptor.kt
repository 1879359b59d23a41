/*
 * Adds a bearer-token Authorization header to each outgoing push API request.
 */
package com.telnotia.component.push.network

import com.telnotia.component.auth.QUALIFIER_NAME_AUTH_TOKEN
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's auth token with every request.
 */
class AuthHeaderRequestInterceptor @Inject constructor(
    @param:Named(QUALIFIER_NAME_AUTH_TOKEN) private val authToken: String,
) : Interceptor {

    /**
     * header() replaces any Authorization value already on the request, so the sent value is
     * always "Bearer " followed by the token.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header(AUTH_HEADER, "Bearer $authToken").build()
    )

    companion object {
        const val AUTH_HEADER = "Authorization"
    }
}
