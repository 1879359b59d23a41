/*
 * Hands the module's WorkManager to Dagger, reading the Application from its provider on every
 * call. The module returns the process's WorkManager from getInstance, so repeated calls resolve
 * to the instance already in place.
 */
package com.telnotia.component.work;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() builds a new WorkManager through the module. The component memoizes the result.
 */
public final class WorkManagerComponentModule_ProvideWorkManagerFactory
    implements Factory<WorkManager> {
  private final WorkManagerComponentModule module;

  private final Provider<Application> appProvider;

  /**
   * Both references are stored as given, and nothing is resolved until get().
   */
  public WorkManagerComponentModule_ProvideWorkManagerFactory(
      WorkManagerComponentModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WorkManager get() {
    return provideInstance(module, appProvider);
  }

  /**
   * Reads the application on each call, so one that fails to provide one fails here.
   */
  public static WorkManager provideInstance(
      WorkManagerComponentModule module, Provider<Application> appProvider) {
    // The application is resolved even when WorkManager is already initialised and
    // provideWorkManager does not use it.
    return proxyProvideWorkManager(module, appProvider.get());
  }

  public static WorkManagerComponentModule_ProvideWorkManagerFactory create(
      WorkManagerComponentModule module, Provider<Application> appProvider) {
    // Creates a new factory on each call, because it holds a module and a provider rather than
    // being stateless.
    return new WorkManagerComponentModule_ProvideWorkManagerFactory(
        module,
        appProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException carrying this message.
   */
  public static WorkManager proxyProvideWorkManager(
      WorkManagerComponentModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideWorkManager(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
