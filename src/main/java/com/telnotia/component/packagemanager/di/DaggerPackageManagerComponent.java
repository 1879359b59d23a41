/*
 * Wires the package manager component. The Builder takes the single required
 * ApplicationComponentDependency, and the constructor then builds a provider chain. The
 * Application comes from that dependency, while the logger and the package manager are each
 * wrapped in DoubleCheck. As a result, getPackageManager() returns the same
 * SingleSourcePackageManager on every call to one component instance, creating it on the first
 * request with the shared logger.
 */
package com.telnotia.component.packagemanager.di;

import android.app.Application;

import com.telnotia.component.application.ApplicationComponentDependency;
import com.telnotia.component.packagemanager.ISingleSourcePackageManager;
import com.telnotia.component.packagemanager.SingleSourcePackageManager;
import com.telnotia.component.packagemanager.SingleSourcePackageManagerLogger;
import com.telnotia.component.packagemanager.SingleSourcePackageManagerLogger_Factory;
import com.telnotia.component.packagemanager.SingleSourcePackageManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPackageManagerComponent implements PackageManagerComponent {
  /**
   * This provider reads the Application from the dependency on each get() without caching it; the
   * package manager's DoubleCheck keeps that read to the first build.
   */
  private ApplicationProvider getApplicationProvider;

  private Provider<SingleSourcePackageManagerLogger> singleSourcePackageManagerLoggerProvider;

  private Provider<SingleSourcePackageManager> singleSourcePackageManagerProvider;

  private DaggerPackageManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getApplicationProvider = new ApplicationProvider(builder.applicationComponentDependency);
    this.singleSourcePackageManagerLoggerProvider = DoubleCheck.provider(SingleSourcePackageManagerLogger_Factory.create());
    // Order matters here: both providers passed in must already be assigned, otherwise the factory
    // would capture null and fail on its first get().
    this.singleSourcePackageManagerProvider = DoubleCheck.provider(SingleSourcePackageManager_Factory.create(getApplicationProvider, singleSourcePackageManagerLoggerProvider));
  }

  @Override
  public ISingleSourcePackageManager getPackageManager() {
    return singleSourcePackageManagerProvider.get();
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponentDependency applicationComponentDependency;

    ApplicationProvider(ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = applicationComponentDependency;
    }

    @Override
    public Application get() {
      // Throws a NullPointerException if the dependency returns null, so the package manager is
      // never built with a null Application.
      return Preconditions.checkNotNull(applicationComponentDependency.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ApplicationComponentDependency applicationComponentDependency;

    private Builder() {
    }

    public PackageManagerComponent build() {
      // Catches a call to build() before applicationComponentDependency(...). The setter already
      // rejects null, so any value that was set is non-null.
      if (applicationComponentDependency == null) {
        throw new IllegalStateException(ApplicationComponentDependency.class.getCanonicalName() + " must be set");
      }
      return new DaggerPackageManagerComponent(this);
    }

    public Builder applicationComponentDependency(
        ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = Preconditions.checkNotNull(applicationComponentDependency);
      return this;
    }
  }
}
