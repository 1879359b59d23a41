/*
 * Builds a FirebaseManager object graph from one required SharedPreferencesComponent. The Builder
 * collects that component, and initialize then chains the providers together. getManager hands out
 * the manager at the end of that chain. Every provider except the shared-preferences one is
 * wrapped in DoubleCheck, so the repository logger, repository, manager logger and manager are
 * each created lazily on first use and at most once per component instance. The steps in
 * initialize must stay in dependency order, because each factory receives the provider objects
 * already assigned above it.
 */
package com.telnotia.component.firebase.manager;

import android.content.SharedPreferences;

import com.telnotia.component.firebase.manager.logger.FirebaseManagerLogger;
import com.telnotia.component.firebase.manager.logger.FirebaseManagerLogger_Factory;
import com.telnotia.component.firebase.manager.logger.IFirebaseManagerLogger;
import com.telnotia.component.firebase.manager.repository.FirebaseRepository;
import com.telnotia.component.firebase.manager.repository.FirebaseRepository_Factory;
import com.telnotia.component.firebase.manager.repository.IFirebaseRepository;
import com.telnotia.component.firebase.manager.repository.logger.FirebaseRepositoryLogger;
import com.telnotia.component.firebase.manager.repository.logger.FirebaseRepositoryLogger_Factory;
import com.telnotia.component.firebase.manager.repository.logger.IFirebaseRepositoryLogger;
import com.telnotia.component.sharedpreferences.SharedPreferencesComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFirebaseManagerComponent implements FirebaseManagerComponent {

  /**
   * Assigned once in initialize and only read afterwards; getManager relies on all of them being
   * set.
   */
  private Provider<FirebaseRepositoryLogger> firebaseRepositoryLoggerProvider;

  private SharedPreferencesProvider getSharedPreferencesProvider;
  private Provider<FirebaseRepository> firebaseRepositoryProvider;
  private Provider<FirebaseManagerLogger> firebaseManagerLoggerProvider;
  private Provider<FirebaseManager> firebaseManagerProvider;

  private DaggerFirebaseManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Not memoized, but its only reader is the repository factory, which runs once because the
    // repository provider is memoized.
    this.getSharedPreferencesProvider = new SharedPreferencesProvider(builder.sharedPreferencesComponent);
    this.firebaseRepositoryLoggerProvider = DoubleCheck.provider(FirebaseRepositoryLogger_Factory.create());
    // The double cast through raw Provider is unchecked; it lets a provider of the concrete logger
    // stand in where generics, being invariant, demand a provider of the interface.
    this.firebaseRepositoryProvider = DoubleCheck.provider(FirebaseRepository_Factory.create(
            getSharedPreferencesProvider, (Provider<IFirebaseRepositoryLogger>) (Provider) firebaseRepositoryLoggerProvider));
    this.firebaseManagerLoggerProvider = DoubleCheck.provider(FirebaseManagerLogger_Factory.create());
    this.firebaseManagerProvider = DoubleCheck.provider(FirebaseManager_Factory.create((Provider<IFirebaseRepository>) (Provider) firebaseRepositoryProvider, (Provider<IFirebaseManagerLogger>) (Provider) firebaseManagerLoggerProvider));
  }

  @Override
  public IFirebaseManager getManager() {
    // The first call builds the chain in argument order: preferences, repository logger,
    // repository, manager logger, then manager. Later calls return that same manager.
    return firebaseManagerProvider.get();
  }

  public static final class Builder {
    private SharedPreferencesComponent sharedPreferencesComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if sharedPreferencesComponent was never set, before any
     * provider is built.
     */
    public FirebaseManagerComponent build() {
      if (sharedPreferencesComponent == null) {
        throw new IllegalStateException(SharedPreferencesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirebaseManagerComponent(this);
    }

    public Builder sharedPreferencesComponent(SharedPreferencesComponent sharedPreferencesComponent) {
      // A null argument is rejected here with NullPointerException, so build only ever sees a
      // missing value, not a null one.
      this.sharedPreferencesComponent = Preconditions.checkNotNull(sharedPreferencesComponent);
      return this;
    }
  }

  /**
   * Adapts the upstream component's getSharedPreferences into a Provider; each get calls through
   * again and throws NullPointerException if that method returns null.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final SharedPreferencesComponent sharedPreferencesComponent;

    SharedPreferencesProvider(SharedPreferencesComponent sharedPreferencesComponent) {
      this.sharedPreferencesComponent = sharedPreferencesComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(sharedPreferencesComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
