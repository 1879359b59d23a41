/*
 * Supplies the events HTTP API, created from an injected Retrofit instance and kept once per
 * component scope.
 */
package com.telnotia.component.events

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class EventsComponentModule {

    @Suppress("Unused")
    @EventsComponentScope
    @Provides
    fun provideApi(retrofit: Retrofit): IEventsApi {
        return retrofit.create(IEventsApi::class.java)
    }
}
