/*
 * Retrofit declaration of a single POST to v1/push_subreg whose body is a string map.
 */
package com.telnotia.component.push.subreg

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ISubregApi {
    @POST("v1/push_subreg")
    fun sendSubreg(@Body data: Map<String, String>): Call<ResponseBody>
}
