/*
 * Base for events; each instance records its creation time in milliseconds and names its type.
 */
package com.telnotia.component.events.model

abstract class EventModel {

    val date: Long = System.currentTimeMillis()

    abstract fun getEventType(): String
}
