/*
 * Registers a named task, then enqueues periodic WorkManager work that runs through
 * ThrottledWorker. The request carries the minimum repeat interval as input data and is enqueued
 * under the unique name, which is also its tag. Exceptions on this path are logged, not thrown.
 */
package com.telnotia.component.work.scheduler

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.telnotia.component.work.WorkManagerComponentHolder
import com.telnotia.component.work.WorkManagerComponentScope
import com.telnotia.component.work.worker.ThrottledWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@WorkManagerComponentScope
class WorkManagerScheduler @Inject constructor(
    private val androidWorkManager: WorkManager,
    private val logger: IWorkManagerSchedulerLogger
) : IWorkManagerScheduler {

    /**
     * Work runs only while a network connection is up and storage is not low.
     */
    private val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresStorageNotLow(true)
        .build()

    override fun schedule(
        uniqueName: String,
        repeatInterval: Long, //milliseconds
        flexInterval: Long, //milliseconds
        retryInterval: Long, //milliseconds
        minRepeatInterval: Long, //milliseconds
        task: () -> Boolean
    ) {
        try {
            // Registration comes first and stays even if enqueueing fails; it needs
            // WorkManagerComponentHolder.init to have run, otherwise the lateinit read throws and
            // is logged below.
            WorkManagerComponentHolder.jobsProvider.register(uniqueName, task)
            val inputData = createInputData(minRepeatInterval)
            val workRequest = PeriodicWorkRequest.Builder(
                ThrottledWorker::class.java,
                repeatInterval, TimeUnit.MILLISECONDS,
                flexInterval, TimeUnit.MILLISECONDS
            )
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, retryInterval, TimeUnit.MILLISECONDS)
                .addTag(uniqueName)
                .setInputData(inputData)
                .build()

            with(androidWorkManager) {
                // KEEP leaves existing work with the same name untouched, so repeated calls never
                // change its intervals.
                enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.KEEP, workRequest)
            }
        } catch (e: Exception) {
            logger.logFailedToEnqueueWork(e, uniqueName)
        }
    }

    private fun createInputData(minRepeatInterval: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Data =
        Data.Builder().putLong(
            MIN_REPEAT_INTERVAL_KEY,
            timeUnit.toMillis(minRepeatInterval)
        ).build()

    companion object {
        const val MIN_REPEAT_INTERVAL_KEY = "INPUT_DATA_WORK_REPEAT_INTERVAL_KEY"
        val DEFAULT_MIN_REPEAT_INTERVAL = TimeUnit.MINUTES.toMillis(1)
    }
}
