/*
 * Writes throttling events to Timber, with allowed runs at debug level and early starts or failed
 * timestamp writes as errors, each wrapped in a new IllegalStateException so a stack trace is
 * attached.
 */
package com.telnotia.component.work.throttler

import com.telnotia.component.work.WorkManagerComponentScope

import javax.inject.Inject

import timber.log.Timber

@WorkManagerComponentScope
class ThrottlerLogger @Inject constructor() : IThrottlerLogger {

    override fun logStartedInTime(expectedMinStartTime: Long, currentUptime: Long, lastExecution: Long, tag: String) {
        Timber.d(
            "Throttled action with tag %s has started in time. Current: %d, Expected: %d, Previous: %d",
            tag, currentUptime, expectedMinStartTime, lastExecution
        )
    }

    override fun logStartedTooEarly(expectedMinStartTimeMillis: Long, actualStartTimeMillis: Long, tag: String) {
        // Integer division truncates the gap to whole seconds, so a start 1999 ms early reports 1
        // and one under 1000 ms early reports 0.
        val logMessage = "Throttled action with [$tag] has started before its time " +
                "for at least ${millsToSeconds(expectedMinStartTimeMillis - actualStartTimeMillis)} seconds "
        Timber.e(IllegalStateException("Throttled action [$tag] has started too early"), logMessage)
    }

    override fun failedToSetLastSuccessExecution(e: Exception, tag: String) {
        // The caught exception is kept as the cause.
        Timber.e(IllegalStateException("Failed to set last success execution", e),"Failed to set last success execution for task with tag $tag")
    }

    private fun millsToSeconds(millis: Long): Long = millis / 1000
}
