/*
 * Tells Dagger which class serves each work interface: the throttler and its logger, the job
 * provider, the worker logger, and the scheduler and its logger. Each @Binds method has no body.
 * Whenever its return type is requested, Dagger supplies the parameter's type instead. To swap an
 * implementation, change only the parameter type here; callers keep asking for the interface. Any
 * scoping comes from the implementation class itself, not from these bindings.
 */
package com.telnotia.component.work

import com.telnotia.component.work.scheduler.IWorkManagerScheduler
import com.telnotia.component.work.scheduler.IWorkManagerSchedulerLogger
import com.telnotia.component.work.scheduler.WorkManagerScheduler
import com.telnotia.component.work.scheduler.WorkManagerSchedulerLogger
import com.telnotia.component.work.throttler.IThrottler
import com.telnotia.component.work.throttler.IThrottlerLogger
import com.telnotia.component.work.throttler.Throttler
import com.telnotia.component.work.throttler.ThrottlerLogger
import com.telnotia.component.work.worker.IThrottledWorkerLogger
import com.telnotia.component.work.worker.IWorkerJobProvider
import com.telnotia.component.work.worker.ThrottledWorkerLogger
import com.telnotia.component.work.worker.WorkerJobProvider
import dagger.Binds
import dagger.Module

/**
 * Maps each interface to its implementation. Scoped implementations such as WorkManagerScheduler
 * live once per component.
 */
@Module
interface WorkManagerComponentBindingsModule {

    @Binds
    fun provideThrottlerLogger(from: ThrottlerLogger): IThrottlerLogger

    @Binds
    fun provideThrottler(from: Throttler): IThrottler

    @Binds
    fun provideWorkerJobProvider(from: WorkerJobProvider): IWorkerJobProvider

    @Binds
    fun provideThrottledWorkerLogger(from: ThrottledWorkerLogger): IThrottledWorkerLogger

    @Binds
    fun provideWorkManagerSchedulerLogger(from: WorkManagerSchedulerLogger): IWorkManagerSchedulerLogger

    /**
     * WorkManagerScheduler reads jobsProvider through WorkManagerComponentHolder rather than by
     * injection. The holder must therefore be initialised before the first schedule call.
     */
    @Binds
    fun provideWorkManagerScheduler(from: WorkManagerScheduler): IWorkManagerScheduler
}
