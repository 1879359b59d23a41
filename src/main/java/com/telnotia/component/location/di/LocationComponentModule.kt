/*
 * Dagger module that supplies the location manager and its two helpers, each created once per
 * location component scope. The adapter provider and the logger come from the first two providers.
 * Dagger then passes them, with the application context, into the manager, which callers only see
 * through its interface.
 */
package com.telnotia.component.location.di

import android.app.Application
import com.telnotia.component.location.ISingleSourceLocationManager
import com.telnotia.component.location.LocationUpdateAdapterProvider
import com.telnotia.component.location.SingleSourceLocationManager
import com.telnotia.component.location.SingleSourceLocationManagerLogger
import dagger.Module
import dagger.Provides

@Module
class LocationComponentModule {

    @Provides
    @LocationComponentScope
    fun provideLocationUpdateAdapterProvider() = LocationUpdateAdapterProvider()

    @Provides
    @LocationComponentScope
    fun provideSingleSourceLocationManagerLogger() = SingleSourceLocationManagerLogger()

    /**
     * The logger and adapter provider here are the scoped instances from the providers above.
     */
    @Provides
    @LocationComponentScope
    fun provideLocationManager(
        app: Application,
        logger: SingleSourceLocationManagerLogger,
        adapterProvider: LocationUpdateAdapterProvider
    ): ISingleSourceLocationManager =
        SingleSourceLocationManager(app.applicationContext, logger, adapterProvider)
}
