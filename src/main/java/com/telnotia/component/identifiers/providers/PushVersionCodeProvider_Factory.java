/*
 * Builds PushVersionCodeProvider objects around a version string supplied by a Provider. Each
 * get() reads the string afresh and returns a new object. In DaggerIdentifiersComponent the
 * Provider is a fixed instance, so every object built there carries the same string.
 */
package com.telnotia.component.identifiers.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushVersionCodeProvider_Factory implements Factory<PushVersionCodeProvider> {
  private final Provider<String> pushVersionCodeProvider;

  public PushVersionCodeProvider_Factory(Provider<String> pushVersionCodeProvider) {
    this.pushVersionCodeProvider = pushVersionCodeProvider;
  }

  @Override
  public PushVersionCodeProvider get() {
    return provideInstance(pushVersionCodeProvider);
  }

  public static PushVersionCodeProvider provideInstance(Provider<String> pushVersionCodeProvider) {
    // The string is read at construction time, so a Provider that returned different values would
    // give each new PushVersionCodeProvider its own value.
    return new PushVersionCodeProvider(pushVersionCodeProvider.get());
  }

  public static PushVersionCodeProvider_Factory create(Provider<String> pushVersionCodeProvider) {
    return new PushVersionCodeProvider_Factory(pushVersionCodeProvider);
  }

  public static PushVersionCodeProvider newPushVersionCodeProvider(String pushVersionCode) {
    return new PushVersionCodeProvider(pushVersionCode);
  }
}
