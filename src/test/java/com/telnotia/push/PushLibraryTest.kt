/*
 * Checks PushLibrary's init: resetStart clears its entryPoints so that the getters throw as
 * uninitialised, then startPush builds it with a known PushHost. A second init with other
 * arguments must keep the same subreg manager. The Firebase service holder and the work holder
 * must share the objects held by PushLibrary and the host.
 */
package com.telnotia.push

import com.telnotia.PushHost
import com.telnotia.component.firebase.service.FirebaseServiceComponentHolder
import com.telnotia.component.library.SingleSourceLibraryIsNotInitializedException
import com.telnotia.component.work.WorkManagerComponentHolder
import com.telnotia.resetStart
import com.telnotia.startPush
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushLibraryTest {

    @Test
    fun initBuildsThePushHalfOnceAndInitialisesBothHolders() {
        // Cleared first, since an earlier test in the same process may have started the library.
        resetStart(PushLibrary, "entryPoints")
        assertThrows(SingleSourceLibraryIsNotInitializedException::class.java) { PushLibrary.getSubregManager() }
        assertThrows(SingleSourceLibraryIsNotInitializedException::class.java) { PushLibrary.getScheduler() }
        val host = PushHost()

        startPush(RuntimeEnvironment.getApplication(), host = host)
        val subregManager = PushLibrary.getSubregManager()
        // Different values throughout, so any rebuild would show up as a new subreg manager.
        PushLibrary.init(RuntimeEnvironment.getApplication(), "other", "http://127.0.0.2/", PushHost(), PushHost(), emptyMap())

        assertSame(subregManager, PushLibrary.getSubregManager())
        assertSame(PushLibrary.getFirebaseManager(), FirebaseServiceComponentHolder.manager)
        assertSame(host.manager, FirebaseServiceComponentHolder.settingsManager)
        assertSame(host.messageProcessors, FirebaseServiceComponentHolder.messageProcessors)
        // A key with no recorded success counts as passed, which also shows the throttler was set
        // up.
        assertTrue(WorkManagerComponentHolder.throttler.isIntervalPassed("never-run", 60_000))
    }
}
