/*
 * Supplies LocalStorage instances to Dagger from a SharedPreferences and an ILocalStorageLogger.
 * get() passes the stored providers to the static provideInstance, which resolves each once and
 * calls the constructor. create builds the factory from the providers. newLocalStorage is for
 * callers that already hold both values and need no providers.
 */
package com.telnotia.component.properties.repository.storage.local;

import android.content.SharedPreferences;

import com.telnotia.component.properties.repository.storage.ILocalStorageLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorage_Factory implements Factory<LocalStorage> {
  /**
   * This is kept as a provider, so the preferences are fetched again on each get() call rather
   * than once when the factory is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ILocalStorageLogger> loggerProvider;

  public LocalStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ILocalStorageLogger> loggerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LocalStorage get() {
    return provideInstance(sharedPreferencesProvider, loggerProvider);
  }

  public static LocalStorage provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ILocalStorageLogger> loggerProvider) {
    // Each call creates a distinct LocalStorage. Whether instances share one SharedPreferences or
    // logger depends only on what the providers return.
    return new LocalStorage(sharedPreferencesProvider.get(), loggerProvider.get());
  }

  public static LocalStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ILocalStorageLogger> loggerProvider) {
    return new LocalStorage_Factory(sharedPreferencesProvider, loggerProvider);
  }

  public static LocalStorage newLocalStorage(SharedPreferences sharedPreferences,
      ILocalStorageLogger logger) {
    return new LocalStorage(sharedPreferences, logger);
  }
}
