package com.telnotia.component.work.throttler

import android.content.SharedPreferences
import android.os.SystemClock

import com.telnotia.component.work.WorkManagerComponentScope

import javax.inject.Inject

/**
 * Times come from SystemClock.uptimeMillis, which restarts from zero at boot and pauses in deep
 * sleep, so stored times only compare within one boot.
 */
@WorkManagerComponentScope
class Throttler @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val logger: ThrottlerLogger
) : IThrottler {

    override fun onExecutionSuccess(tag: String) = setLastSuccessExecution(tag, SystemClock.uptimeMillis())

    /**
     * Check if interval is passed between current time and last run.
     *
     * @param tag tag of task
     * @param minRepeatInterval minimum required difference between current time and last run in milliseconds
     * @return true if interval is passed (can be run)
     * Return false if task is throttled (won't run now)
     */
    override fun isIntervalPassed(tag: String, minRepeatInterval: Long): Boolean {
        // A read failure yields 0, which is treated as never having run.
        val lastExecutionTime = getLastSuccessExecution(tag)

        // Means no past executions. Can be run.
        if (lastExecutionTime <= 0) return true

        val now = SystemClock.uptimeMillis()
        // Example: last run at 5000, interval 900000, target 905000. The now >= lastExecutionTime
        // check lets the task run when uptime is below the stored time, as after a reboot.
        val targetTime = lastExecutionTime + minRepeatInterval

        // It is still not the time
        return if (now < targetTime && now >= lastExecutionTime) {
            logger.logStartedTooEarly(
                expectedMinStartTimeMillis = targetTime,
                actualStartTimeMillis = now,
                tag = tag
            )
            false
        }
        // Is it time to run task?
        else {
            logger.logStartedInTime(
                expectedMinStartTime = targetTime,
                currentUptime = now,
                lastExecution = lastExecutionTime,
                tag = tag
            )
            true
        }
    }

    /**
     * Get last successful execution time for specific tag.
     *
     * @param tag tag for retrieving from [SharedPreferences]
     * @return stored time or 0 if any exception
     */
    private fun getLastSuccessExecution(tag: String): Long {
        return try {
            // A value of another type stored under this key makes getLong throw
            // ClassCastException, which also counts as no past run.
            sharedPreferences.getLong(getSharedPreferencesKey(tag), 0)
        } catch (ex: Exception) {
            0
        }
    }

    /**
     * Store last successful execution time for specific tag
     *
     * @param tag tag for storing to [SharedPreferences]
     * @param timeInMillis stored time
     */
    private fun setLastSuccessExecution(tag: String, timeInMillis: Long) {
        try {
            // apply writes to disk asynchronously, so only exceptions from edit or putLong reach
            // this catch, not write failures.
            sharedPreferences.edit().putLong(getSharedPreferencesKey(tag), timeInMillis).apply()
        } catch (ex: Exception) {
            logger.failedToSetLastSuccessExecution(ex, tag)
        }
    }

    /**
     * Example: if tag is "MyWorker" than:  MyWorker_worker_last_success_execution
     */
    private fun getSharedPreferencesKey(tag: String): String = "${tag}_worker_last_success_execution"

}
