/*
 * Logs location-registration failures to the Android error log under a fixed tag.
 */
package com.telnotia.component.location

import android.util.Log

class SingleSourceLocationManagerLogger {

    fun failedToRegisterForLocationUpdates(e: Exception) {
        Log.e("SingleSourceLocation", "Failed to register location updates, $e")
    }

}
