/*
 * Binds EventsManager as the IEventsManager implementation, so requests for the interface receive
 * the scoped EventsManager instance.
 */
package com.telnotia.component.events

import com.telnotia.component.events.manager.EventsManager
import com.telnotia.component.events.manager.IEventsManager
import dagger.Binds
import dagger.Module

@Module
interface EventsComponentBindingsModule {

    @Binds
    fun provideEventsManager(from: EventsManager): IEventsManager
}
