/*
 * Requests one GPS fix per subscribe call, delivered on a dedicated looper thread. Permission is
 * checked first, then a new adapter is registered for a single update. A missing permission or a
 * registration exception is reported to the callback as an error.
 */
package com.telnotia.component.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.HandlerThread

class SingleSourceLocationManager(
    private val context: Context,
    private val logger: SingleSourceLocationManagerLogger,
    private val locationUpdateAdapterProvider: LocationUpdateAdapterProvider
) : ISingleSourceLocationManager {

    // Location updates are delivered on this thread's looper
    private val handlerThread = HandlerThread("LocationUpdatesHandlerThread").apply { start() }

    override fun subscribe(callback: LocationUpdateCallback) {
        registerForLocationUpdates(callback)
    }

    @SuppressLint("MissingPermission")
    private fun registerForLocationUpdates(callback: LocationUpdateCallback) {
        // checkCallingOrSelfPermission also passes when the calling IPC process holds the
        // permission.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // runCatching keeps an exception thrown by the caller's callback from escaping
            // subscribe.
            kotlin.runCatching { callback.onError(MissingPermission) }
            return
        }
        // If getSystemService returns no LocationManager, the as? cast yields null, no request is
        // made and the callback is never invoked.
        try {
            (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.requestSingleUpdate(
                LocationManager.GPS_PROVIDER, locationUpdateAdapterProvider.provide(callback), handlerThread.looper
            )
        } catch (e: Exception) {
            logger.failedToRegisterForLocationUpdates(e)
            kotlin.runCatching { callback.onError(FailedToRegisterCallback(e)) }
        }
    }
}
