/*
 * Contract for the four work objects other components can read: the job registry, throttler,
 * throttled-worker logger and periodic scheduler, all served by WorkManagerComponent.
 */
package com.telnotia.component.work

import com.telnotia.component.work.scheduler.IWorkManagerScheduler
import com.telnotia.component.work.throttler.IThrottler
import com.telnotia.component.work.worker.IThrottledWorkerLogger
import com.telnotia.component.work.worker.IWorkerJobProvider

interface WorkManagerComponentDependency {
    val jobsProvider: IWorkerJobProvider
    val throttler: IThrottler
    val throttledWorkerLogger: IThrottledWorkerLogger
    val scheduler: IWorkManagerScheduler
}
