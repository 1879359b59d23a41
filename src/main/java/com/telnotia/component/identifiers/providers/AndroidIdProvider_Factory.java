/*
 * Creates AndroidIdProvider objects from an Application supplied through a Provider. Each get()
 * asks that Provider again and builds a new object, so sharing one instance depends on a wrapper
 * such as the DoubleCheck used in DaggerIdentifiersComponent.
 */
package com.telnotia.component.identifiers.providers;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidIdProvider_Factory implements Factory<AndroidIdProvider> {
  private final Provider<Application> appProvider;

  public AndroidIdProvider_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AndroidIdProvider get() {
    return provideInstance(appProvider);
  }

  public static AndroidIdProvider provideInstance(Provider<Application> appProvider) {
    return new AndroidIdProvider(appProvider.get());
  }

  public static AndroidIdProvider_Factory create(Provider<Application> appProvider) {
    return new AndroidIdProvider_Factory(appProvider);
  }

  /**
   * Skips the Provider entirely for callers that already hold the Application.
   */
  public static AndroidIdProvider newAndroidIdProvider(Application app) {
    return new AndroidIdProvider(app);
  }
}
