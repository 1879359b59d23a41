package com.telnotia.component.work.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.telnotia.component.work.WorkManagerComponentHolder
import com.telnotia.component.work.scheduler.WorkManagerScheduler
import com.telnotia.component.work.throttler.IThrottler

import kotlin.math.max

/**
 * Throttled worker is responsible for executing work marked with [tag] and checking minimal interval between executions via [IThrottler].
 */
class ThrottledWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Represents [tag]: the first worker tag that is not the worker class name
     */
    private val tag: String? = this.tags.find { it != this::class.java.name }

    /**
     * Represents throttler for controlling a minimum interval between executions
     */
    private val throttler: IThrottler by lazy { WorkManagerComponentHolder.throttler }

    /**
     * Represents logger for throttled worker
     */
    private val logger: IThrottledWorkerLogger by lazy { WorkManagerComponentHolder.throttledWorkerLogger }

    /**
     * Represents a provider for storing and getting task as registered [task] by [tag]
     */
    private val taskProvider: IWorkerJobProvider by lazy { WorkManagerComponentHolder.jobsProvider }

    /**
     * Entry point for [ThrottledWorker]
     *
     * 1. Check that [tag] is set
     * 2. Check minimal delay between two executions of [task]
     * 3. Get [task] by [tag] from tasks provider
     * 4. Execute [task] and declare success to the throttler if it returned true
     */
    override fun doWork(): Result {
        // Every path returns success, so WorkManager never retries from this result; a missing
        // tag, missing job or failed task is only logged.
        return if (tag == null) {
            logger.logTagIsNotSet()
            Result.success()
        } else {
            // The interval is checked first, so a throttled tag never reaches the provider.
            if (throttler.isIntervalPassed(tag = tag, minRepeatInterval = getMinRepeatInterval())) {
                val job = taskProvider.getJobByTag(tag)
                if (job == null) {
                    logger.logTaskNotFoundByTag(tag)
                    Result.success()
                } else {
                    // A thrown exception is logged and treated like false, so the last success
                    // time stays as it was.
                    val res: Boolean? = try {
                        job.invoke()
                    } catch (ex: Exception) {
                        logger.logTaskFailedToExecute(ex, tag)
                        null
                    }

                    // Only an explicit true restarts the interval; false and null do not.
                    if (res == true) {
                        throttler.onExecutionSuccess(tag)
                    }
                    Result.success()
                }
            } else {
                Result.success()
            }
        }
    }

    /**
     * Get minimal repeat interval.
     */
    private fun getMinRepeatInterval(): Long {
        val minRepeatIntervalMillis = inputData.getLong(
            WorkManagerScheduler.MIN_REPEAT_INTERVAL_KEY,
            WorkManagerScheduler.DEFAULT_MIN_REPEAT_INTERVAL
        )
        // The default is also the floor: a smaller input, including 0 or a negative value, is
        // raised to it.
        return max(minRepeatIntervalMillis, WorkManagerScheduler.DEFAULT_MIN_REPEAT_INTERVAL)
    }

}
