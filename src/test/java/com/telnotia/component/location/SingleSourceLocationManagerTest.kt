/*
 * Subscribes a callback to the library's location manager and drives Robolectric's shadow
 * LocationManager. Every success and error is recorded in one synchronized list, in arrival order.
 * The tests cover a single GPS fix, a missing ACCESS_FINE_LOCATION permission and the GPS provider
 * being switched off.
 */
package com.telnotia.component.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.telnotia.component.library.SingleSourceLibrary
import com.telnotia.eventually
import com.telnotia.startLibrary
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleSourceLocationManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Synchronized, since callbacks may arrive off the test thread.
     */
    private val outcomes = Collections.synchronizedList(mutableListOf<Any>())

    private val callback = object : LocationUpdateCallback {
        override fun onSuccess(result: Location) {
            outcomes += result
        }

        override fun onError(error: LocationUpdateError) {
            outcomes += error
        }
    }

    @Test
    fun oneGpsUpdateIsDeliveredOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        startLibrary(app).locationManager.subscribe(callback)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5; longitude = 13.4 }

        // The fix is simulated again on each retry, in case the subscription registers after the
        // first attempt; the loop stops once one outcome exists.
        eventually {
            shadowOf(locationManager).simulateLocation(location)
            assertEquals(1, outcomes.size)
        }
        // A second fix after the first was delivered; the pause gives it time to arrive, yet only
        // one Location may be recorded.
        shadowOf(locationManager).simulateLocation(location)
        Thread.sleep(200)

        assertEquals(listOf(52.5), outcomes.map { (it as Location).latitude })
    }

    @Test
    fun withoutFineLocationPermissionMissingPermissionIsReported() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        startLibrary(app)

        SingleSourceLibrary.getLocationManager().subscribe(callback)

        // Checked at once without eventually, so the error must be reported within subscribe
        // itself.
        assertEquals(listOf(MissingPermission), outcomes)
    }

    @Test
    fun aDisabledGpsProviderIsReported() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        startLibrary(app).locationManager.subscribe(callback)

        // Switching GPS off after subscribing must yield exactly one disabled error naming that
        // provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        eventually { assertEquals(listOf(LocationProviderDisabled(LocationManager.GPS_PROVIDER)), outcomes) }
    }
}
