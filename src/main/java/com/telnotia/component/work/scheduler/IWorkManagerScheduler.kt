/*
 * Contract for registering a named task and scheduling it to repeat, with every interval in
 * milliseconds.
 */
package com.telnotia.component.work.scheduler

interface IWorkManagerScheduler {
    fun schedule(
        uniqueName: String,
        repeatInterval: Long, //milliseconds
        flexInterval: Long, //milliseconds
        retryInterval: Long, //milliseconds
        minRepeatInterval: Long, //milliseconds
        task: () -> Boolean
    )
}
