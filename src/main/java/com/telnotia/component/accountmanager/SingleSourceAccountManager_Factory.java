/*
 * Creates SingleSourceAccountManager objects from an Application provider. get and provideInstance
 * read the provider and build a new instance on every call, while newSingleSourceAccountManager
 * takes an Application the caller already holds.
 */
package com.telnotia.component.accountmanager;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleSourceAccountManager_Factory implements Factory<SingleSourceAccountManager> {
  private final Provider<Application> appProvider;

  public SingleSourceAccountManager_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SingleSourceAccountManager get() {
    return provideInstance(appProvider);
  }

  public static SingleSourceAccountManager provideInstance(Provider<Application> appProvider) {
    // Nothing is cached, so callers that need one shared manager wrap this factory, as the account
    // manager component does with DoubleCheck.
    return new SingleSourceAccountManager(appProvider.get());
  }

  public static SingleSourceAccountManager_Factory create(Provider<Application> appProvider) {
    return new SingleSourceAccountManager_Factory(appProvider);
  }

  public static SingleSourceAccountManager newSingleSourceAccountManager(Application app) {
    return new SingleSourceAccountManager(app);
  }
}
