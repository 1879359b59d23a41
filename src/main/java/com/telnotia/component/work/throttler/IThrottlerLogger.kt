/*
 * Reporting hooks for throttling outcomes: a run allowed in time, a run refused as early, a failed
 * timestamp write.
 */
package com.telnotia.component.work.throttler

interface IThrottlerLogger {

    fun logStartedInTime(expectedMinStartTime: Long, currentUptime: Long, lastExecution: Long, tag: String)

    fun logStartedTooEarly(expectedMinStartTimeMillis: Long, actualStartTimeMillis: Long, tag: String)

    fun failedToSetLastSuccessExecution(e: Exception, tag: String)

}
