/*
 * Supplies InternalStorage instances to Dagger, built from an Application and an
 * IInternalStorageLogger. get() hands its stored providers to the static provideInstance, which
 * resolves one value from each and passes both to the constructor. create wraps the providers in a
 * factory. newInternalStorage skips providers and takes arguments that are already resolved.
 */
package com.telnotia.component.properties.repository.storage.internal;

import android.app.Application;

import com.telnotia.component.properties.repository.storage.IInternalStorageLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalStorage_Factory implements Factory<InternalStorage> {
  /**
   * Only the providers are held, not their values, so nothing is resolved until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<IInternalStorageLogger> loggerProvider;

  public InternalStorage_Factory(Provider<Application> applicationProvider,
      Provider<IInternalStorageLogger> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InternalStorage get() {
    return provideInstance(applicationProvider, loggerProvider);
  }

  public static InternalStorage provideInstance(Provider<Application> applicationProvider,
      Provider<IInternalStorageLogger> loggerProvider) {
    // Every call builds a new InternalStorage. The application provider is read before the logger
    // provider.
    return new InternalStorage(applicationProvider.get(), loggerProvider.get());
  }

  public static InternalStorage_Factory create(Provider<Application> applicationProvider,
      Provider<IInternalStorageLogger> loggerProvider) {
    return new InternalStorage_Factory(applicationProvider, loggerProvider);
  }

  public static InternalStorage newInternalStorage(Application application,
      IInternalStorageLogger logger) {
    return new InternalStorage(application, logger);
  }
}
