/*
 * Logs worker failures at error level through Timber, each wrapped in a fresh
 * IllegalStateException whose message, followed by the tag where given, forms the log text.
 */
package com.telnotia.component.work.worker

import com.telnotia.component.work.WorkManagerComponentScope

import javax.inject.Inject

import timber.log.Timber

@WorkManagerComponentScope
class ThrottledWorkerLogger @Inject constructor() : IThrottledWorkerLogger {

    override fun logTagIsNotSet() {
        val ex = IllegalStateException("Tag is not found in ThrottledWorker instance")
        Timber.e(ex, ex.message)
    }

    override fun logTaskNotFoundByTag(tag: String) {
        val ex = IllegalStateException("Failed to find task by tag")
        Timber.e(ex, "${ex.message} $tag")
    }

    override fun logTaskFailedToExecute(e: Exception, tag: String) {
        // The task's exception becomes the cause, keeping its stack trace.
        val ex = IllegalStateException("Failed to execute task by tag", e)
        Timber.e(ex, "${ex.message} $tag")
    }
}
