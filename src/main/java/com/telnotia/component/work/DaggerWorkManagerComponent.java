/*
 * Assembles the work component's object graph with Dagger. The Builder collects a module and two
 * upstream components, build() checks them, and initialize() wires provider chains that are
 * resolved lazily. Each public getter reads from a DoubleCheck-wrapped provider, so the first call
 * constructs the object and its dependencies, and later calls on the same component return that
 * same instance. The throttler gets shared preferences from the SharedPreferencesComponent, and
 * the scheduler gets a WorkManager built by WorkManagerComponentModule from the application that
 * ApplicationComponentDependency exposes.
 */
package com.telnotia.component.work;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.telnotia.component.application.ApplicationComponentDependency;
import com.telnotia.component.sharedpreferences.SharedPreferencesComponent;
import com.telnotia.component.work.scheduler.IWorkManagerScheduler;
import com.telnotia.component.work.scheduler.IWorkManagerSchedulerLogger;
import com.telnotia.component.work.scheduler.WorkManagerScheduler;
import com.telnotia.component.work.scheduler.WorkManagerSchedulerLogger;
import com.telnotia.component.work.scheduler.WorkManagerSchedulerLogger_Factory;
import com.telnotia.component.work.scheduler.WorkManagerScheduler_Factory;
import com.telnotia.component.work.throttler.IThrottler;
import com.telnotia.component.work.throttler.Throttler;
import com.telnotia.component.work.throttler.ThrottlerLogger;
import com.telnotia.component.work.throttler.ThrottlerLogger_Factory;
import com.telnotia.component.work.throttler.Throttler_Factory;
import com.telnotia.component.work.worker.IThrottledWorkerLogger;
import com.telnotia.component.work.worker.IWorkerJobProvider;
import com.telnotia.component.work.worker.ThrottledWorkerLogger;
import com.telnotia.component.work.worker.ThrottledWorkerLogger_Factory;
import com.telnotia.component.work.worker.WorkerJobProvider;
import com.telnotia.component.work.worker.WorkerJobProvider_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWorkManagerComponent implements WorkManagerComponent {
  private Provider<WorkerJobProvider> workerJobProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() asks the upstream component again; it is read only
   * when the cached Throttler is first built.
   */
  private SharedPreferencesProvider getSharedPreferencesProvider;

  private Provider<ThrottlerLogger> throttlerLoggerProvider;

  private Provider<Throttler> throttlerProvider;

  private Provider<ThrottledWorkerLogger> throttledWorkerLoggerProvider;

  /**
   * Also unwrapped, and read only while the cached WorkManager is being created.
   */
  private ApplicationProvider getApplicationProvider;

  private Provider<WorkManager> provideWorkManagerProvider;

  private Provider<WorkManagerSchedulerLogger> workManagerSchedulerLoggerProvider;

  private Provider<WorkManagerScheduler> workManagerSchedulerProvider;

  /**
   * Reachable only through Builder.build(), which has already checked that both upstream
   * components are set.
   */
  private DaggerWorkManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates no objects; it only links factories, so nothing is constructed until a getter runs.
   * Each provider must be assigned before any factory that takes it, or that factory would capture
   * null. For example, getSharedPreferencesProvider and throttlerLoggerProvider are set before
   * Throttler_Factory.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.workerJobProvider = DoubleCheck.provider(WorkerJobProvider_Factory.create());
    this.getSharedPreferencesProvider =
        new SharedPreferencesProvider(builder.sharedPreferencesComponent);
    this.throttlerLoggerProvider = DoubleCheck.provider(ThrottlerLogger_Factory.create());
    this.throttlerProvider =
        DoubleCheck.provider(
            Throttler_Factory.create(getSharedPreferencesProvider, throttlerLoggerProvider));
    this.throttledWorkerLoggerProvider =
        DoubleCheck.provider(ThrottledWorkerLogger_Factory.create());
    this.getApplicationProvider =
        new ApplicationProvider(builder.applicationComponentDependency);
    this.provideWorkManagerProvider =
        DoubleCheck.provider(
            WorkManagerComponentModule_ProvideWorkManagerFactory.create(
                builder.workManagerComponentModule, getApplicationProvider));
    this.workManagerSchedulerLoggerProvider =
        DoubleCheck.provider(WorkManagerSchedulerLogger_Factory.create());
    // Provider generics are invariant, so a Provider<WorkManagerSchedulerLogger> cannot be passed
    // where a Provider<IWorkManagerSchedulerLogger> is expected. The cast through the raw type
    // gets past this without any runtime check, which is the unchecked warning suppressed above.
    this.workManagerSchedulerProvider =
        DoubleCheck.provider(
            WorkManagerScheduler_Factory.create(
                provideWorkManagerProvider,
                (Provider<IWorkManagerSchedulerLogger>) (Provider) workManagerSchedulerLoggerProvider));
  }

  /**
   * The first call builds the job provider, and every later call on this component returns that
   * same object; a second component would hold its own.
   */
  @Override
  public IWorkerJobProvider getJobsProvider() {
    return workerJobProvider.get();
  }

  /**
   * The first call fetches shared preferences, builds the throttler logger and creates the
   * Throttler; later calls reuse the cached instance.
   */
  @Override
  public IThrottler getThrottler() {
    return throttlerProvider.get();
  }

  @Override
  public IThrottledWorkerLogger getThrottledWorkerLogger() {
    return throttledWorkerLoggerProvider.get();
  }

  /**
   * The first call obtains the WorkManager through the module and the application provider, then
   * creates the scheduler with the cached scheduler logger.
   */
  @Override
  public IWorkManagerScheduler getScheduler() {
    return workManagerSchedulerProvider.get();
  }

  /**
   * Setters may be called in any order and more than once; the last value wins.
   */
  public static final class Builder {
    private WorkManagerComponentModule workManagerComponentModule;

    private ApplicationComponentDependency applicationComponentDependency;

    private SharedPreferencesComponent sharedPreferencesComponent;

    private Builder() {}

    /**
     * Only the module is optional and gets a default instance. A missing upstream component fails
     * here with IllegalStateException naming its type, not later when a getter runs.
     */
    public WorkManagerComponent build() {
      if (workManagerComponentModule == null) {
        this.workManagerComponentModule =
            new WorkManagerComponentModule();
      }
      if (applicationComponentDependency == null) {
        throw new IllegalStateException(
            ApplicationComponentDependency.class.getCanonicalName() + " must be set");
      }
      if (sharedPreferencesComponent == null) {
        throw new IllegalStateException(
            SharedPreferencesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkManagerComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once instead of falling back to the default
     * module.
     */
    public Builder workManagerComponentModule(
        WorkManagerComponentModule workManagerComponentModule) {
      this.workManagerComponentModule =
          Preconditions.checkNotNull(workManagerComponentModule);
      return this;
    }

    public Builder applicationComponentDependency(
        ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency =
          Preconditions.checkNotNull(applicationComponentDependency);
      return this;
    }

    public Builder sharedPreferencesComponent(
        SharedPreferencesComponent sharedPreferencesComponent) {
      this.sharedPreferencesComponent = Preconditions.checkNotNull(sharedPreferencesComponent);
      return this;
    }
  }

  /**
   * Wraps the upstream component so Dagger factories can read shared preferences as a Provider.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final SharedPreferencesComponent sharedPreferencesComponent;

    SharedPreferencesProvider(SharedPreferencesComponent sharedPreferencesComponent) {
      this.sharedPreferencesComponent = sharedPreferencesComponent;
    }

    /**
     * A null from the upstream component becomes a NullPointerException carrying this message.
     */
    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          sharedPreferencesComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Does the same for the Application: a null from getApplication() throws rather than reaching
   * the WorkManager factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponentDependency applicationComponentDependency;

    ApplicationProvider(ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = applicationComponentDependency;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          applicationComponentDependency.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
