/*
 * Dagger factory for ClientUidRequestInterceptor, built like the auth-header factory: get()
 * delegates to the static provideInstance, while create and newClientUidRequestInterceptor let
 * callers build the factory or the interceptor directly.
 */
package com.telnotia.component.push.network;

import com.telnotia.component.identifiers.providers.ClientUidProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientUidRequestInterceptor_Factory implements Factory<ClientUidRequestInterceptor> {
  private final Provider<ClientUidProvider> clientUidProvider;

  public ClientUidRequestInterceptor_Factory(
      Provider<ClientUidProvider> clientUidProvider) {
    this.clientUidProvider = clientUidProvider;
  }

  @Override
  public ClientUidRequestInterceptor get() {
    // Each get() call yields a new interceptor, since this factory keeps no cached instance.
    return provideInstance(clientUidProvider);
  }

  public static ClientUidRequestInterceptor provideInstance(
      Provider<ClientUidProvider> clientUidProvider) {
    // The provider's get() yields a ClientUidProvider object rather than a resolved uid, and that
    // object is handed to the interceptor as is.
    return new ClientUidRequestInterceptor(clientUidProvider.get());
  }

  public static ClientUidRequestInterceptor_Factory create(
      Provider<ClientUidProvider> clientUidProvider) {
    return new ClientUidRequestInterceptor_Factory(clientUidProvider);
  }

  public static ClientUidRequestInterceptor newClientUidRequestInterceptor(
      ClientUidProvider clientUidProvider) {
    return new ClientUidRequestInterceptor(clientUidProvider);
  }
}
