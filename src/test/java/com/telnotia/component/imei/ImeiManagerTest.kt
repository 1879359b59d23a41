/*
 * Tests the library's IMEI manager against Robolectric's shadow TelephonyManager, with
 * READ_PHONE_STATE granted before each start. The manager merges what the system reports with a
 * per-slot record in the com.telnotia.components preferences under ImeiRepository.IMEI_PROPERTY.
 * FailingApp swaps in a stalling TelephonyManager or makes the telephony lookup throw. LogRecorder
 * checks that no IMEI reaches the logs.
 */
package com.telnotia.component.imei

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import com.telnotia.component.library.SingleSourceLibrary
import com.telnotia.FailingApp
import com.telnotia.LogRecorder
import com.telnotia.eventually
import com.telnotia.startLibrary
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ImeiManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
    private val stored = app.getSharedPreferences("com.telnotia.components", Context.MODE_PRIVATE)
    private val log = LogRecorder().also { Timber.plant(it) }

    @Before
    fun start() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        startLibrary(app)
    }

    @After
    fun uproot() = Timber.uproot(log)

    /**
     * Sets the phone count to the number of values and fills slots from 0 upward.
     */
    private fun systemImeis(vararg imeis: String) {
        telephony.setPhoneCount(imeis.size)
        imeis.forEachIndexed { slot, imei -> telephony.setImei(slot, imei) }
    }

    @Test
    fun exactlyTwoSystemImeisAreStoredAndReturned() {
        systemImeis("111", "222")

        assertEquals(listOf("111", "222"), SingleSourceLibrary.getImeiManager().getDeviceImeis())
        // Stored as slot,imei pairs joined by ';': slots 0 and 1 holding 111 and 222 give
        // "0,111;1,222".
        eventually { assertEquals("0,111;1,222", stored.getString(ImeiRepository.IMEI_PROPERTY, null)) }
    }

    @Test
    fun fewerSystemImeisAreMergedWithStoredOnesSystemWinningPerSlotAndNoImeiIsLogged() {
        systemImeis("111", "222")
        SingleSourceLibrary.getImeiManager().getDeviceImeis()
        eventually { assertEquals("0,111;1,222", stored.getString(ImeiRepository.IMEI_PROPERTY, null)) }

        // Now the system reports one slot. Slot 0 takes the new system value and slot 1 comes from
        // storage, so the result is the new value then "222".
        telephony.setPhoneCount(1)
        telephony.setImei(0, "490154203237518")
        telephony.setImei(1, null)

        assertEquals(listOf("490154203237518", "222"), SingleSourceLibrary.getImeiManager().getDeviceImeis())
        // None of the recorded log messages may contain the IMEI value.
        assertTrue(log.messages.none { "490154203237518" in it })
    }

    @Test
    fun aStalledSlotIsGivenUpAfterItsTimeout() {
        val release = CountDownLatch(1)
        // Slot 0 blocks on the latch for up to sixty seconds, while slot 1 answers at once.
        val stalling = object : TelephonyManager(app) {
            override fun getPhoneCount() = 2
            override fun getImei(slotIndex: Int): String? =
                if (slotIndex == 0) "111".also { release.await(60, TimeUnit.SECONDS) } else "222"
        }
        startLibrary(FailingApp(app, replacedService = Context.TELEPHONY_SERVICE to stalling))
        val start = System.currentTimeMillis()

        val imeis = SingleSourceLibrary.getImeiManager().getDeviceImeis()

        // Released after the call returns, so the stalled thread ends. The call must come back
        // within twenty seconds, well inside the sixty-second wait.
        release.countDown()
        assertTrue(System.currentTimeMillis() - start < 20_000)
        // Slot 1's value still comes last, so one timed-out slot does not drop the others.
        assertEquals("222", imeis.last())
    }

    @Test
    fun moreThanTwoSystemImeisAreCappedAtSix() {
        // Eight slots are offered; only the first six come back.
        systemImeis("1", "2", "3", "4", "5", "6", "7", "8")

        assertEquals(listOf("1", "2", "3", "4", "5", "6"), SingleSourceLibrary.getImeiManager().getDeviceImeis())
    }

    @Test
    fun aFailedFetchLeavesItsErrorText() {
        systemImeis("111", "222")
        SingleSourceLibrary.getImeiManager().getDeviceImeis()
        // After a successful fetch, the last error text is empty.
        eventually { assertEquals("", SingleSourceLibrary.getImeiManager().getLastImeiError()) }

        // A new start on an app whose telephony lookup throws. The IMEIs must then come from
        // storage, and the exception text becomes the last error.
        startLibrary(FailingApp(app, failingService = Context.TELEPHONY_SERVICE))

        assertEquals(listOf("111", "222"), SingleSourceLibrary.getImeiManager().getDeviceImeis())
        eventually { assertTrue(SingleSourceLibrary.getImeiManager().getLastImeiError()!!.contains("phone is not available")) }
    }

    @Test
    fun phoneNumbersAreTheLineOneNumberOrNothing() {
        // With no line-1 number set, the list is empty rather than holding a null or blank entry.
        assertEquals(emptyList<String>(), SingleSourceLibrary.getImeiManager().getDevicePhoneNumbers())

        telephony.setLine1Number("+15550100")

        assertEquals(listOf("+15550100"), SingleSourceLibrary.getImeiManager().getDevicePhoneNumbers())
    }
}
