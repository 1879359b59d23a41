/*
 * Tests how the Firebase manager picks and stores the push token. The token lives in the
 * com.telnotia.push shared preferences under PUSH_TOKEN_KEY. Each test starts push afresh. Results
 * come back as Deferreds and are read with getCompleted inside eventually, which retries while it
 * still throws.
 */
package com.telnotia.component.firebase.manager

import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.telnotia.component.firebase.service.FirebaseService
import com.telnotia.eventually
import com.telnotia.push.PushLibrary
import com.telnotia.startPush
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class FirebaseManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same file and key the manager writes, read directly to see what was stored.
     */
    private val prefs = app.getSharedPreferences("com.telnotia.push", Context.MODE_PRIVATE)

    @Before
    fun start() = startPush(app)

    /** The system's token arrives on the main thread, so the looper runs while this waits. */
    private fun <T> Deferred<T>.result(): T = eventually { getCompleted() }

    @Test
    fun theSystemTokenIsGivenAndStoredWhenNoneIsStored() {
        // What Firebase itself reports; with nothing stored, the manager must return and keep this
        // value.
        val systemToken = FirebaseInstanceId.getInstance().instanceId.result.token

        assertEquals(systemToken, PushLibrary.getFirebaseManager().getPushTokenAsync().result())
        // Storing can land after the result, so it is awaited.
        eventually { assertEquals(systemToken, prefs.getString("PUSH_TOKEN_KEY", null)) }
    }

    @Test
    fun aStoredTokenComesFirstAndANewTokenIsStored() {
        assertTrue(PushLibrary.getFirebaseManager().setPushTokenAsync("stored-token").result())
        assertEquals("stored-token", PushLibrary.getFirebaseManager().getPushTokenAsync().result())

        // A service built by Robolectric gets a new token the way Firebase would deliver one.
        Robolectric.setupService(FirebaseService::class.java).onNewToken("new-token")

        // The new token must replace the stored one, so later reads return it.
        eventually { assertEquals("new-token", PushLibrary.getFirebaseManager().getPushTokenAsync().result()) }
    }
}
