/*
 * Builds Throttler objects from a shared-preferences provider and a logger provider, reading both
 * at request time. Unlike the scheduler factory, it takes the concrete ThrottlerLogger provider,
 * so no cast is needed when wiring.
 */
package com.telnotia.component.work.throttler;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Throttler_Factory implements Factory<Throttler> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ThrottlerLogger> loggerProvider;

  public Throttler_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ThrottlerLogger> loggerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Throttler get() {
    // Produces a new Throttler on every call, and reads both providers each time.
    return provideInstance(sharedPreferencesProvider, loggerProvider);
  }

  public static Throttler provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ThrottlerLogger> loggerProvider) {
    // Shared preferences are fetched first, so a null from the upstream component stops
    // construction before a logger is created.
    return new Throttler(sharedPreferencesProvider.get(), loggerProvider.get());
  }

  public static Throttler_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ThrottlerLogger> loggerProvider) {
    // Each call stores the given providers in a new factory and resolves neither of them yet.
    return new Throttler_Factory(sharedPreferencesProvider, loggerProvider);
  }

  /**
   * Takes ready values and bypasses both providers.
   */
  public static Throttler newThrottler(
      SharedPreferences sharedPreferences, ThrottlerLogger logger) {
    return new Throttler(sharedPreferences, logger);
  }
}
