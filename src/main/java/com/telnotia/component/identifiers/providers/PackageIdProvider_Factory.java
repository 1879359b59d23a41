/*
 * Creates PackageIdProvider objects from an Application reached through a Provider. Every get()
 * requests the Application again and returns a new PackageIdProvider, so reuse relies on an outer
 * wrapper such as DoubleCheck.
 */
package com.telnotia.component.identifiers.providers;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageIdProvider_Factory implements Factory<PackageIdProvider> {
  private final Provider<Application> appProvider;

  public PackageIdProvider_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PackageIdProvider get() {
    return provideInstance(appProvider);
  }

  public static PackageIdProvider provideInstance(Provider<Application> appProvider) {
    return new PackageIdProvider(appProvider.get());
  }

  public static PackageIdProvider_Factory create(Provider<Application> appProvider) {
    return new PackageIdProvider_Factory(appProvider);
  }

  /**
   * Takes the Application directly for callers that already hold it.
   */
  public static PackageIdProvider newPackageIdProvider(Application app) {
    return new PackageIdProvider(app);
  }
}
