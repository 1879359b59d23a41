/*
 * Logs enqueue failures through Timber at error level, wrapping the cause in an
 * IllegalStateException so its stack trace is kept next to the unique work name.
 */
package com.telnotia.component.work.scheduler

import com.telnotia.component.work.WorkManagerComponentScope
import javax.inject.Inject
import timber.log.Timber

@WorkManagerComponentScope
class WorkManagerSchedulerLogger @Inject constructor() : IWorkManagerSchedulerLogger {
    override fun logFailedToEnqueueWork(e: Exception, uniqueName: String) {
        Timber.e(
            IllegalStateException("Failed to enqueue work", e),
            "Failed to enqueue work with unique id $uniqueName"
        )
    }
}
