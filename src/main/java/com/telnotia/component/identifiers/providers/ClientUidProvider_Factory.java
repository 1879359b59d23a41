/*
 * Creates ClientUidProvider objects from SharedPreferences reached through a Provider. The
 * preferences are requested on each get() call, and a new ClientUidProvider is returned every
 * time, so any caching has to be done by the caller.
 */
package com.telnotia.component.identifiers.providers;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientUidProvider_Factory implements Factory<ClientUidProvider> {
  private final Provider<SharedPreferences> spProvider;

  public ClientUidProvider_Factory(Provider<SharedPreferences> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public ClientUidProvider get() {
    return provideInstance(spProvider);
  }

  public static ClientUidProvider provideInstance(Provider<SharedPreferences> spProvider) {
    return new ClientUidProvider(spProvider.get());
  }

  public static ClientUidProvider_Factory create(Provider<SharedPreferences> spProvider) {
    return new ClientUidProvider_Factory(spProvider);
  }

  /**
   * For callers that already have the SharedPreferences; no Provider is consulted.
   */
  public static ClientUidProvider newClientUidProvider(SharedPreferences sp) {
    return new ClientUidProvider(sp);
  }
}
