package com.telnotia.component.work.throttler

/**
 * Callers check isIntervalPassed before running a tagged task and call onExecutionSuccess only
 * after that task reports success.
 */
interface IThrottler {

    /**
     * Check if interval is passed between current time and last run.
     *
     * @param tag tag of task
     * @param minRepeatInterval minimum required difference between current time and last run in milliseconds
     * @return true if interval is passed and task is not throttled (can be run)
     * Return false if task is throttled and won't run now
     */
    fun isIntervalPassed(tag: String, minRepeatInterval: Long): Boolean

    /**
     * Declare task execution success.
     * After calling this method [Throttler] stores current time as the last successful run of the task.
     *
     * @param tag tag of task
     */
    fun onExecutionSuccess(tag: String)
}
