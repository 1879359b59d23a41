/*
 * Declares the events manager accessor that EventsComponent exposes to dependent code.
 */
package com.telnotia.component.events

import com.telnotia.component.events.manager.IEventsManager

interface EventsComponentDependency {

    fun getEventsManager(): IEventsManager
}
