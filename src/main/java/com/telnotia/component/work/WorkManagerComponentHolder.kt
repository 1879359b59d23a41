/*
 * Static holder that copies three objects out of a built WorkManagerComponent so code outside
 * injection, such as WorkManagerScheduler, can reach them; init must run before any property is
 * read, since an unset lateinit throws on access.
 */
package com.telnotia.component.work

import com.telnotia.component.work.throttler.IThrottler
import com.telnotia.component.work.worker.IThrottledWorkerLogger
import com.telnotia.component.work.worker.IWorkerJobProvider

object WorkManagerComponentHolder {
    lateinit var jobsProvider: IWorkerJobProvider
        private set

    lateinit var throttler: IThrottler
        private set

    lateinit var throttledWorkerLogger: IThrottledWorkerLogger
        private set

    /**
     * A second call simply overwrites all three references with the new component's objects.
     */
    fun init(
        workManagerComponent: WorkManagerComponent
    ) {
        jobsProvider = workManagerComponent.jobsProvider
        throttler = workManagerComponent.throttler
        throttledWorkerLogger = workManagerComponent.throttledWorkerLogger
    }
}
