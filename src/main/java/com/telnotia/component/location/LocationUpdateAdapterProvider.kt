/*
 * Creates a fresh adapter per request, so each callback gets its own one-shot listener.
 */
package com.telnotia.component.location

class LocationUpdateAdapterProvider {
    fun provide(callback: LocationUpdateCallback) = LocationUpdateAdapter(callback)
}
