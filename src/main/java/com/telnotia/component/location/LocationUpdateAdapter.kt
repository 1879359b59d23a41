/*
 * Adapts Android's LocationListener to a LocationUpdateCallback and delivers at most one outcome.
 * After a location or a provider-disabled event it clears the callback, so later events are
 * ignored.
 */
package com.telnotia.component.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

class LocationUpdateAdapter(locationUpdateCallback: LocationUpdateCallback): LocationListener {

    private var callback: LocationUpdateCallback? = locationUpdateCallback

    override fun onLocationChanged(location: Location) {
        // Guards against platform code passing null despite the non-null parameter type.
        if (location == null) callback?.onError(LocationObjectInvalid)
        else callback?.onSuccess(location)
        callback = null
    }

    override fun onProviderEnabled(provider: String) {
        // do nothing
    }

    override fun onProviderDisabled(provider: String) {
        callback?.onError(LocationProviderDisabled(provider))
        callback = null
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        // do nothing
    }
}
