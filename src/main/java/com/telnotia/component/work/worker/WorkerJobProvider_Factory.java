/*
 * Supplies WorkerJobProvider instances to Dagger, because its constructor takes no arguments.
 */
package com.telnotia.component.work.worker;

import dagger.internal.Factory;

/**
 * Takes no inputs, so create() shares one INSTANCE. get() still returns a new WorkerJobProvider each
 * time; the component memoizes it so every worker sees the same registered jobs.
 */
public final class WorkerJobProvider_Factory implements Factory<WorkerJobProvider> {
  private static final WorkerJobProvider_Factory INSTANCE = new WorkerJobProvider_Factory();

  @Override
  public WorkerJobProvider get() {
    return provideInstance();
  }

  public static WorkerJobProvider provideInstance() {
    return new WorkerJobProvider();
  }

  public static WorkerJobProvider_Factory create() {
    return INSTANCE;
  }

  /**
   * Returns the same kind of object as provideInstance, for callers that skip the factory object.
   */
  public static WorkerJobProvider newWorkerJobProvider() {
    return new WorkerJobProvider();
  }
}
