/*
 * Tests the library's package manager both ways: the synchronous list of installed package ids and
 * the callback form, which must report on the main thread. One test installs a package in
 * Robolectric's shadow PackageManager before starting. The other starts on a FailingApp whose
 * getPackageManager throws.
 */
package com.telnotia.component.packagemanager

import android.content.pm.PackageInfo
import android.os.Looper
import com.telnotia.FailingApp
import com.telnotia.component.library.SingleSourceLibrary
import com.telnotia.eventually
import com.telnotia.startLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleSourcePackageManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Keeps the last result or error and whether the callback ran on the main looper; result stays
     * null unless onSuccess ran.
     */
    private class Recorder : InstalledPackageIdsResultCallback {
        var result: List<String>? = null
        var error: PackageManagerException? = null
        var onMainThread = false

        override fun onSuccess(result: List<String>) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
            this.result = result
        }

        override fun onError(error: PackageManagerException) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
            this.error = error
        }
    }

    @Test
    fun installedPackagesAreListedAndDeliveredOnTheMainThread() {
        // Installed before the library starts, so the fresh graph sees it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.maps" })
        startLibrary(app)

        assertTrue("com.example.maps" in SingleSourceLibrary.getPackageManager().getInstalledPackageIds())

        val callback = Recorder()
        SingleSourceLibrary.getPackageManager().getInstalledPackagesAsync(callback)

        eventually { assertTrue("com.example.maps" in callback.result!!) }
        assertTrue(callback.onMainThread)
    }

    @Test
    fun aMissingPackageManagerIsReportedAsItsException() {
        // Every getPackageManager call on this app throws IllegalStateException, which must
        // surface as FailedToGetPackageManagerException.
        startLibrary(FailingApp(app, failingPackageManager = true))

        assertThrows(FailedToGetPackageManagerException::class.java) {
            SingleSourceLibrary.getPackageManager().getInstalledPackageIds()
        }

        val callback = Recorder()
        SingleSourceLibrary.getPackageManager().getInstalledPackagesAsync(callback)

        // Comparing classes with assertSame demands exactly that type, not a subclass.
        eventually { assertSame(FailedToGetPackageManagerException::class.java, callback.error!!.javaClass) }
        assertEquals(null, callback.result)
        assertTrue(callback.onMainThread)
    }
}
