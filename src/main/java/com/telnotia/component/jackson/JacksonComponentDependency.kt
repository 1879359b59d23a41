/*
 * Declares what the Jackson component hands out, so other components can depend on this interface
 * instead of the component.
 */
package com.telnotia.component.jackson

import com.fasterxml.jackson.databind.ObjectMapper

import retrofit2.converter.jackson.JacksonConverterFactory

interface JacksonComponentDependency {

    fun getObjectMapper(): ObjectMapper

    fun getJacksonConverter(): JacksonConverterFactory
}
