/*
 * Builds FirebaseManager instances from a repository and a manager logger. create stores the two
 * providers, and get delegates to provideInstance. provideInstance asks each provider once and
 * constructs a new manager on every call, so sharing comes only from memoizing wrappers around
 * this factory or its providers. newFirebaseManager skips providers entirely for callers already
 * holding both instances.
 */
package com.telnotia.component.firebase.manager;

import com.telnotia.component.firebase.manager.logger.IFirebaseManagerLogger;
import com.telnotia.component.firebase.manager.repository.IFirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseManager_Factory implements Factory<FirebaseManager> {
  private final Provider<IFirebaseRepository> repoProvider;
  private final Provider<IFirebaseManagerLogger> loggerProvider;

  public FirebaseManager_Factory(
      Provider<IFirebaseRepository> repoProvider,
      Provider<IFirebaseManagerLogger> loggerProvider) {
    this.repoProvider = repoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseManager get() {
    return provideInstance(repoProvider, loggerProvider);
  }

  public static FirebaseManager provideInstance(
      Provider<IFirebaseRepository> repoProvider,
      Provider<IFirebaseManagerLogger> loggerProvider) {
    // Java evaluates arguments left to right, so the repository is obtained before the logger; if
    // the repository provider throws, the logger provider is never asked.
    return new FirebaseManager(repoProvider.get(), loggerProvider.get());
  }

  public static FirebaseManager_Factory create(
      Provider<IFirebaseRepository> repoProvider,
      Provider<IFirebaseManagerLogger> loggerProvider) {
    return new FirebaseManager_Factory(repoProvider, loggerProvider);
  }

  public static FirebaseManager newFirebaseManager(
      IFirebaseRepository repo, IFirebaseManagerLogger logger) {
    return new FirebaseManager(repo, logger);
  }
}
