/*
 * Checks the library's account manager against Robolectric's shadow AccountManager, which start
 * fills with one com.google account and one of another type. Each test first runs the synchronous
 * getter, then the callback form. It waits with eventually for the callback and confirms it ran on
 * the main looper. GET_ACCOUNTS is granted or denied per test before the calls.
 */
package com.telnotia.component.accountmanager

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import com.telnotia.component.library.SingleSourceLibrary
import com.telnotia.eventually
import com.telnotia.startLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleSourceAccountManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Keeps the last outcome and whether it arrived on the main thread; result stays null unless
     * onSuccess ran.
     */
    private class Recorder : IAccountManagerResultCallback {
        var result: List<String>? = null
        var error: SingleSourceAccountManagerException? = null
        var onMainThread = false

        override fun onSuccess(result: List<String>) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
            this.result = result
        }

        override fun onError(error: SingleSourceAccountManagerException) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
            this.error = error
        }
    }

    @Before
    fun start() {
        // Accounts are added before startLibrary, so the fresh graph sees both; only the
        // com.google one is expected back.
        shadowOf(AccountManager.get(app)).apply {
            addAccount(Account("ann@gmail.com", "com.google"))
            addAccount(Account("ann@work.example", "com.example.work"))
        }
        startLibrary(app)
    }

    @Test
    fun onlyGoogleAccountNamesAreGivenAlsoAsynchronously() {
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS)

        // The synchronous call runs on the test thread; the async call below must deliver the same
        // list through the callback.
        assertEquals(listOf("ann@gmail.com"), SingleSourceLibrary.getAccountManager().getGoogleAccounts())

        val callback = Recorder()
        SingleSourceLibrary.getAccountManager().getGoogleAccountsAsync(callback)

        eventually { assertEquals(listOf("ann@gmail.com"), callback.result) }
        // Safe to check after eventually, because onMainThread is set in the same callback that
        // fills result.
        assertTrue(callback.onMainThread)
    }

    @Test
    fun withoutGetAccountsThePermissionErrorIsReported() {
        shadowOf(app).denyPermissions(Manifest.permission.GET_ACCOUNTS)

        // The synchronous form throws this exact subclass; the async form must deliver the same
        // type to onError.
        assertThrows(MissingGetAccountsPermissionException::class.java) {
            SingleSourceLibrary.getAccountManager().getGoogleAccounts()
        }

        val callback = Recorder()
        SingleSourceLibrary.getAccountManager().getGoogleAccountsAsync(callback)

        eventually { assertTrue(callback.error is MissingGetAccountsPermissionException) }
        // A null result shows onSuccess was not called alongside onError.
        assertEquals(null, callback.result)
        assertTrue(callback.onMainThread)
    }
}
