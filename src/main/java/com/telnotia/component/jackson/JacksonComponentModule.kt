/*
 * Supplies a Kotlin-aware Jackson mapper and a Retrofit converter built from it.
 */
package com.telnotia.component.jackson

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import dagger.Module
import dagger.Provides

import retrofit2.converter.jackson.JacksonConverterFactory

@Module
class JacksonComponentModule {

    @Provides
    fun provideObjectMapper(): ObjectMapper {
        // jacksonObjectMapper registers Jackson's Kotlin module, so Kotlin classes deserialize
        // through their constructors.
        return jacksonObjectMapper()
    }

    /**
     * Neither provider is scoped, so each request builds a fresh mapper and factory.
     */
    @Provides
    fun provideJacksonConverter(mapper: ObjectMapper): JacksonConverterFactory {
        return JacksonConverterFactory.create(mapper)
    }
}
