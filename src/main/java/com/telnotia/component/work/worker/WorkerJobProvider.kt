package com.telnotia.component.work.worker

import com.telnotia.component.work.WorkManagerComponentScope

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

@WorkManagerComponentScope
class WorkerJobProvider @Inject constructor() : IWorkerJobProvider {

    /**
     * Stores registered jobs by unique [tag]
     */
    private val jobs = ConcurrentHashMap<String, () -> Boolean>()

    /**
     * Register job inside storage
     */
    override fun register(tag: String, task: () -> Boolean) {
        // Registering the same tag again replaces the earlier job.
        jobs[tag] = task
    }

    /**
     * Extract job from storage.
     *
     * Used in [ThrottledWorker].
     */
    override fun getJobByTag(tag: String): (() -> Boolean)? {
        // Jobs live only in this in-memory map, so they must be registered in each process before
        // a worker asks for them.
        return jobs[tag]
    }

}
