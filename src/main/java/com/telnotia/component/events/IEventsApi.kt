/*
 * Retrofit interface that posts stored events as a JSON array to a fixed absolute URL and returns
 * the raw response body.
 */
package com.telnotia.component.events

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IEventsApi {

    @POST("https://events.sample-push.example/v1/push-events")
    fun sendEvents(@Body events: List<@JvmSuppressWildcards JsonNode>): Call<ResponseBody>
}
