/*
 * Reports a failure to enqueue work under a given unique name.
 */
package com.telnotia.component.work.scheduler

interface IWorkManagerSchedulerLogger {
    fun logFailedToEnqueueWork(e: Exception, uniqueName: String)
}
