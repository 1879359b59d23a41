/*
 * Builds a location manager on its first request and returns that same instance afterwards. The
 * Builder takes a required application dependency and an optional LocationComponentModule, which
 * defaults to a new one. initialize wires three memoised providers: the logger and the adapter
 * provider come from the module, and the location manager comes from the module plus the
 * application, logger and adapter provider. Because each module-backed provider is wrapped in
 * DoubleCheck, the module's provide methods run at most once per component, and only once
 * getManager is first called.
 */
package com.telnotia.component.location.di;

import android.app.Application;

import com.telnotia.component.application.ApplicationComponentDependency;
import com.telnotia.component.location.ISingleSourceLocationManager;
import com.telnotia.component.location.LocationUpdateAdapterProvider;
import com.telnotia.component.location.SingleSourceLocationManagerLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationComponent implements LocationComponent {
  private ApplicationProvider applicationProvider;

  private Provider<SingleSourceLocationManagerLogger> provideSingleSourceLocationManagerLoggerProvider;

  private Provider<LocationUpdateAdapterProvider> provideLocationUpdateAdapterProvider;

  private Provider<ISingleSourceLocationManager> provideLocationManagerProvider;

  private DaggerLocationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the location manager factory takes the provider fields assigned above, so
   * they must be set before it. ApplicationProvider is left unwrapped, so it asks the dependency
   * each time it is read.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new ApplicationProvider(builder.applicationComponentDependency);
    this.provideSingleSourceLocationManagerLoggerProvider =
        DoubleCheck.provider(LocationComponentModule_ProvideSingleSourceLocationManagerLoggerFactory.create(builder.locationComponentModule));
    this.provideLocationUpdateAdapterProvider =
        DoubleCheck.provider(LocationComponentModule_ProvideLocationUpdateAdapterProviderFactory.create(builder.locationComponentModule));
    this.provideLocationManagerProvider =
        DoubleCheck.provider(LocationComponentModule_ProvideLocationManagerFactory.create(builder.locationComponentModule, applicationProvider, provideSingleSourceLocationManagerLoggerProvider, provideLocationUpdateAdapterProvider));
  }

  /**
   * Returns the memoised manager, so repeated calls on one component give the same instance, while
   * a separately built component creates its own.
   */
  @Override
  public ISingleSourceLocationManager getManager() {
    return provideLocationManagerProvider.get();
  }

  /**
   * Adapts the application dependency to a Provider so the manager factory can take it like the
   * module-backed providers. A null application raises a NullPointerException when the manager is
   * first built.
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

  public static final class Builder {
    private LocationComponentModule locationComponentModule;

    private ApplicationComponentDependency applicationComponentDependency;

    private Builder() {
    }

    /**
     * A missing module is replaced by a fresh default one, but a missing application dependency is
     * an error, since nothing here can create it.
     */
    public LocationComponent build() {
      if (locationComponentModule == null) {
        this.locationComponentModule = new LocationComponentModule();
      }
      if (applicationComponentDependency == null) {
        throw new IllegalStateException(ApplicationComponentDependency.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationComponent(this);
    }

    public Builder locationComponentModule(LocationComponentModule locationComponentModule) {
      this.locationComponentModule = Preconditions.checkNotNull(locationComponentModule);
      return this;
    }

    public Builder applicationComponentDependency(ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = Preconditions.checkNotNull(applicationComponentDependency);
      return this;
    }
  }
}
