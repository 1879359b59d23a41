/*
 * Tags outgoing push API requests with the client uid that ClientUidProvider reports.
 */
package com.telnotia.component.push.network

import com.telnotia.component.identifiers.providers.ClientUidProvider
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the client uid with every request; without a uid the request goes out unchanged.
 */
internal class ClientUidRequestInterceptor @Inject constructor(
    private val clientUidProvider: ClientUidProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The uid is read again for every request, so a uid that becomes available later is sent
        // from then on.
        val clientUid = clientUidProvider.provide() ?: return chain.proceed(chain.request())
        // header() replaces any X-Client-Uid already present on the request.
        return chain.proceed(chain.request().newBuilder().header(CLIENT_UID_HEADER, clientUid).build())
    }

    companion object {
        const val CLIENT_UID_HEADER = "X-Client-Uid"
    }
}
