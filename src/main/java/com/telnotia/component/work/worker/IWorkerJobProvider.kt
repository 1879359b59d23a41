package com.telnotia.component.work.worker

/**
 * A job returns true on success; only then does the throttler restart its interval.
 */
interface IWorkerJobProvider {

    /**
     * Register job inside provider to retrieve it with specified [tag] later
     */
    fun register(tag: String, task: () -> Boolean)

    /**
     * Get job from provider
     */
    fun getJobByTag(tag: String): (() -> Boolean)?
}
