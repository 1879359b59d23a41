/*
 * Assembles the push API client from an OkHttp client with two header interceptors, a Jackson
 * converter for bodies and a coroutine call adapter.
 */
package com.telnotia.component.push.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
internal class NetworkComponentModule {

    /**
     * Both interceptors run on every request made through this Retrofit.
     */
    @NetworkComponentScope
    @Provides
    fun provideRetrofit(
        @Named(QUALIFIER_NAME_BASE_URL) baseUrl: String,
        authHeaderRequestInterceptor: AuthHeaderRequestInterceptor,
        clientUidRequestInterceptor: ClientUidRequestInterceptor,
        converterFactory: JacksonConverterFactory,
        callAdapterFactory: CoroutineCallAdapterFactory,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(authHeaderRequestInterceptor)
                .addInterceptor(clientUidRequestInterceptor)
                .build()
        )
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .build()
}
