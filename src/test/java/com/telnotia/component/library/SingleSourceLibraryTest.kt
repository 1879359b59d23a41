/*
 * Checks that SingleSourceLibrary refuses its getters before init, and that init returns one
 * component whose members the getters hand out.
 */
package com.telnotia.component.library

import com.telnotia.resetStart
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SingleSourceLibraryTest {

    @Test
    fun gettersThrowBeforeInitAndInitBuildsTheGraphOnce() {
        // Cleared first, since statics kept from other tests would leave the library already
        // started.
        resetStart(SingleSourceLibrary, "component")
        assertThrows(SingleSourceLibraryIsNotInitializedException::class.java) { SingleSourceLibrary.getImeiManager() }
        assertThrows(SingleSourceLibraryIsNotInitializedException::class.java) { SingleSourceLibrary.getLocationManager() }

        val component = SingleSourceLibrary.init(RuntimeEnvironment.getApplication())

        // A second init returns the first component rather than building another.
        assertSame(component, SingleSourceLibrary.init(RuntimeEnvironment.getApplication()))
        assertSame(component.packageManager, SingleSourceLibrary.getPackageManager())
        assertSame(component.accountManager, SingleSourceLibrary.getAccountManager())
    }
}
