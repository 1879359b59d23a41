/*
 * Error hooks for a missing tag, missing task, or throwing task.
 */
package com.telnotia.component.work.worker

interface IThrottledWorkerLogger {
    fun logTagIsNotSet()
    fun logTaskNotFoundByTag(tag: String)
    fun logTaskFailedToExecute(e: Exception, tag: String)
}
