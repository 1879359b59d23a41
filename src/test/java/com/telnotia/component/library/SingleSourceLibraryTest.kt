package com.telnotia.component.library

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleSourceLibraryTest {

    @Test
    fun gettersThrowBeforeInitAndInitBuildsTheGraphOnce() {
        SingleSourceLibrary::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        assertThrows(SingleSourceLibraryIsNotInitializedException::class.java) { SingleSourceLibrary.getImeiManager() }
        assertThrows(SingleSourceLibraryIsNotInitializedException::class.java) { SingleSourceLibrary.getLocationManager() }

        val component = SingleSourceLibrary.init(RuntimeEnvironment.getApplication())

        assertSame(component, SingleSourceLibrary.init(RuntimeEnvironment.getApplication()))
        assertSame(component.packageManager, SingleSourceLibrary.getPackageManager())
        assertSame(component.accountManager, SingleSourceLibrary.getAccountManager())
    }
}
