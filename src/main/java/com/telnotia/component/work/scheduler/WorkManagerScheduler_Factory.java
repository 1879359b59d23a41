/*
 * Builds WorkManagerScheduler objects from two providers that are resolved only when an instance
 * is requested. The instance factory holds the providers, and the static helpers let callers
 * supply either providers or ready values.
 */
package com.telnotia.component.work.scheduler;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkManagerScheduler_Factory implements Factory<WorkManagerScheduler> {
  private final Provider<WorkManager> androidWorkManagerProvider;

  private final Provider<IWorkManagerSchedulerLogger> loggerProvider;

  public WorkManagerScheduler_Factory(
      Provider<WorkManager> androidWorkManagerProvider,
      Provider<IWorkManagerSchedulerLogger> loggerProvider) {
    this.androidWorkManagerProvider = androidWorkManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WorkManagerScheduler get() {
    // Every call reads both providers again and returns a new scheduler; sharing one depends on
    // the caller wrapping this factory.
    return provideInstance(androidWorkManagerProvider, loggerProvider);
  }

  public static WorkManagerScheduler provideInstance(
      Provider<WorkManager> androidWorkManagerProvider,
      Provider<IWorkManagerSchedulerLogger> loggerProvider) {
    // The WorkManager provider is read before the logger provider, so any failure there happens
    // before a logger is requested.
    return new WorkManagerScheduler(androidWorkManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Unlike the stateless logger factories, this returns a new factory on each call, because it
   * must hold these providers.
   */
  public static WorkManagerScheduler_Factory create(
      Provider<WorkManager> androidWorkManagerProvider,
      Provider<IWorkManagerSchedulerLogger> loggerProvider) {
    return new WorkManagerScheduler_Factory(androidWorkManagerProvider, loggerProvider);
  }

  /**
   * Skips the providers entirely when the caller already holds both values.
   */
  public static WorkManagerScheduler newWorkManagerScheduler(
      WorkManager androidWorkManager, IWorkManagerSchedulerLogger logger) {
    return new WorkManagerScheduler(androidWorkManager, logger);
  }
}
