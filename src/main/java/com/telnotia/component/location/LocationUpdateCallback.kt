/*
 * Narrows the generic property callback to a Location result and a LocationUpdateError failure.
 */
package com.telnotia.component.location

import android.location.Location
import com.telnotia.base.IPropertyRequestCallback

interface LocationUpdateCallback: IPropertyRequestCallback<Location, LocationUpdateError> {
    override fun onSuccess(result: Location)

    override fun onError(error: LocationUpdateError)
}
