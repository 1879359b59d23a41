/*
 * Contract for requesting a location, with the outcome delivered through the given callback.
 */
package com.telnotia.component.location

interface ISingleSourceLocationManager {
    fun subscribe(callback: LocationUpdateCallback)
}
