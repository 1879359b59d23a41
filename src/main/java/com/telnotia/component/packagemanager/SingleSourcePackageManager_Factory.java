/*
 * Builds SingleSourcePackageManager objects for Dagger from two providers, one for the Application
 * and one for the logger. The factory keeps both providers, and each get() pulls one value from
 * each provider and passes them to the constructor. newSingleSourcePackageManager takes ready-made
 * values instead of providers.
 */
package com.telnotia.component.packagemanager;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleSourcePackageManager_Factory implements Factory<SingleSourcePackageManager> {
  private final Provider<Application> appProvider;

  private final Provider<SingleSourcePackageManagerLogger> loggerProvider;

  public SingleSourcePackageManager_Factory(
      Provider<Application> appProvider,
      Provider<SingleSourcePackageManagerLogger> loggerProvider) {
    this.appProvider = appProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SingleSourcePackageManager get() {
    return provideInstance(appProvider, loggerProvider);
  }

  public static SingleSourcePackageManager provideInstance(
      Provider<Application> appProvider,
      Provider<SingleSourcePackageManagerLogger> loggerProvider) {
    // Both values are fetched on every call, so whether the app and logger are shared between
    // managers depends only on the providers passed in, such as the DoubleCheck-wrapped ones in
    // the component.
    return new SingleSourcePackageManager(appProvider.get(), loggerProvider.get());
  }

  public static SingleSourcePackageManager_Factory create(
      Provider<Application> appProvider,
      Provider<SingleSourcePackageManagerLogger> loggerProvider) {
    return new SingleSourcePackageManager_Factory(appProvider, loggerProvider);
  }

  public static SingleSourcePackageManager newSingleSourcePackageManager(Application app,
      SingleSourcePackageManagerLogger logger) {
    return new SingleSourcePackageManager(app, logger);
  }
}
