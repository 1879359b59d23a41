/*
 * Tests the push library's scheduler running on WorkManager; Robolectric's active network is
 * marked validated before startPush. schedule registers unique periodic work named sync, whose
 * task counts its runs and returns a fixed result. runOnce waits until the work has run and is
 * back to ENQUEUED for its next period. The throttler is then checked: a true result records a
 * success, a false one records nothing, and a second run within the interval is refused and
 * logged.
 */
package com.telnotia.component.work

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.telnotia.LogRecorder
import com.telnotia.eventually
import com.telnotia.push.PushLibrary
import com.telnotia.startPush
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class WorkManagerSchedulerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val runs = AtomicInteger()
    /**
     * Planted when the test is built and uprooted after it, so log trees don't pile up across
     * tests.
     */
    private val log = LogRecorder().also { Timber.plant(it) }
    private val minute = TimeUnit.MINUTES.toMillis(1)

    @Before
    fun start() {
        // Online: WorkManager runs work that needs a network only on a validated one.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        startPush(app)
    }

    @After
    fun uproot() = Timber.uproot(log)

    /** Flex equal to the interval, so WorkManager runs the first period at once. */
    private fun schedule(result: Boolean) =
        PushLibrary.getScheduler().schedule("sync", 15 * minute, 15 * minute, minute, minute) { runs.incrementAndGet(); result }

    /**
     * single fails unless exactly one work is registered under the name.
     */
    private fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync").get().single()

    /**
     * Checking runs alone could pass while the work is still RUNNING; ENQUEUED means the period
     * has finished.
     */
    private fun runOnce() = eventually { assertTrue(runs.get() > 0 && work().state == WorkInfo.State.ENQUEUED) }

    @Test
    fun workManagerRunsTheScheduledTaskAndItsSuccessIsRecorded() {
        schedule(result = true)
        runOnce()

        assertEquals(1, runs.get())
        assertTrue("sync" in work().tags)
        // A success was just recorded, so a minute has not passed for sync.
        assertFalse(WorkManagerComponentHolder.throttler.isIntervalPassed("sync", minute))
    }

    @Test
    fun withinTheMinimumIntervalTheTaskIsThrottled() {
        schedule(result = true)
        runOnce()
        // Waits for the cancel, so the next schedule enqueues new work that runs at once.
        WorkManager.getInstance(app).cancelUniqueWork("sync").result.get()

        schedule(result = true)

        eventually { assertTrue(log.messages.any { it.startsWith("Throttled action with [sync] has started before its time") }) }
        // The new work ran but the throttler stopped the task, so the count is still 1.
        assertEquals(1, runs.get())
    }

    @Test
    fun aFalseResultRecordsNoSuccess() {
        schedule(result = false)
        runOnce()

        // No success was recorded, so the interval counts as passed.
        assertTrue(WorkManagerComponentHolder.throttler.isIntervalPassed("sync", minute))
    }
}
