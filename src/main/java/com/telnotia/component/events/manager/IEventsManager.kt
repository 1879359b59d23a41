/*
 * Contract for recording events locally and uploading the stored batch later.
 */
package com.telnotia.component.events.manager

import com.telnotia.component.events.model.EventModel

interface IEventsManager {

    fun storeEvent(event: EventModel)
    fun sendEvents()
}
