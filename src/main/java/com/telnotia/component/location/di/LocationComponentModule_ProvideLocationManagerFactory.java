/*
 * Produces a location manager by getting the application, logger and adapter provider from their
 * providers and passing them to the module's provideLocationManager. get() goes through
 * provideInstance, which reads each provider once per call in that order, and then through
 * proxyProvideLocationManager, which rejects a null result. The factory caches nothing, so each
 * get() builds a new manager; DaggerLocationComponent wraps it in DoubleCheck to keep a single
 * one.
 */
package com.telnotia.component.location.di;

import android.app.Application;

import com.telnotia.component.location.ISingleSourceLocationManager;
import com.telnotia.component.location.LocationUpdateAdapterProvider;
import com.telnotia.component.location.SingleSourceLocationManagerLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationComponentModule_ProvideLocationManagerFactory implements Factory<ISingleSourceLocationManager> {
  private final LocationComponentModule module;

  private final Provider<Application> appProvider;

  private final Provider<SingleSourceLocationManagerLogger> loggerProvider;

  private final Provider<LocationUpdateAdapterProvider> adapterProvider;

  public LocationComponentModule_ProvideLocationManagerFactory(LocationComponentModule module, Provider<Application> appProvider, Provider<SingleSourceLocationManagerLogger> loggerProvider, Provider<LocationUpdateAdapterProvider> adapterProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.loggerProvider = loggerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ISingleSourceLocationManager get() {
    return provideInstance(module, appProvider, loggerProvider, adapterProvider);
  }

  /**
   * All three providers are read before the module is called, so a failure in any of them stops
   * the call before provideLocationManager runs.
   */
  public static ISingleSourceLocationManager provideInstance(LocationComponentModule module, Provider<Application> appProvider, Provider<SingleSourceLocationManagerLogger> loggerProvider, Provider<LocationUpdateAdapterProvider> adapterProvider) {
    return proxyProvideLocationManager(module, appProvider.get(), loggerProvider.get(), adapterProvider.get());
  }

  public static LocationComponentModule_ProvideLocationManagerFactory create(LocationComponentModule module, Provider<Application> appProvider, Provider<SingleSourceLocationManagerLogger> loggerProvider, Provider<LocationUpdateAdapterProvider> adapterProvider) {
    return new LocationComponentModule_ProvideLocationManagerFactory(module, appProvider, loggerProvider, adapterProvider);
  }

  public static ISingleSourceLocationManager proxyProvideLocationManager(LocationComponentModule instance, Application app, SingleSourceLocationManagerLogger logger, LocationUpdateAdapterProvider adapterProvider) {
    return Preconditions.checkNotNull(instance.provideLocationManager(app, logger, adapterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
