/*
 * Builds FirebaseRepository instances from SharedPreferences and a repository logger. create
 * stores the two providers, and get delegates to provideInstance. provideInstance pulls one value
 * from each provider and constructs a new repository per call. newFirebaseRepository takes ready
 * instances instead of providers.
 */
package com.telnotia.component.firebase.manager.repository;

import android.content.SharedPreferences;

import com.telnotia.component.firebase.manager.repository.logger.IFirebaseRepositoryLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<IFirebaseRepositoryLogger> loggerProvider;

  public FirebaseRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IFirebaseRepositoryLogger> loggerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseRepository get() {
    return provideInstance(sharedPreferencesProvider, loggerProvider);
  }

  public static FirebaseRepository provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IFirebaseRepositoryLogger> loggerProvider) {
    // Preferences are fetched first; with the component's adapter this calls upstream
    // getSharedPreferences, and a null there throws before the logger provider is touched.
    return new FirebaseRepository(sharedPreferencesProvider.get(), loggerProvider.get());
  }

  public static FirebaseRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IFirebaseRepositoryLogger> loggerProvider) {
    return new FirebaseRepository_Factory(sharedPreferencesProvider, loggerProvider);
  }

  public static FirebaseRepository newFirebaseRepository(
      SharedPreferences sharedPreferences, IFirebaseRepositoryLogger logger) {
    return new FirebaseRepository(sharedPreferences, logger);
  }
}
