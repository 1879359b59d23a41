/*
 * Supplies WorkManagerSchedulerLogger objects for Dagger. The factory has no state, so one shared
 * INSTANCE serves every caller, while each get() creates a fresh logger; caching is left to
 * wrappers such as DoubleCheck.
 */
package com.telnotia.component.work.scheduler;

import dagger.internal.Factory;

public final class WorkManagerSchedulerLogger_Factory
    implements Factory<WorkManagerSchedulerLogger> {
  private static final WorkManagerSchedulerLogger_Factory INSTANCE =
      new WorkManagerSchedulerLogger_Factory();

  @Override
  public WorkManagerSchedulerLogger get() {
    return provideInstance();
  }

  public static WorkManagerSchedulerLogger provideInstance() {
    return new WorkManagerSchedulerLogger();
  }

  public static WorkManagerSchedulerLogger_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a logger directly, without going through the factory.
   */
  public static WorkManagerSchedulerLogger newWorkManagerSchedulerLogger() {
    return new WorkManagerSchedulerLogger();
  }
}
