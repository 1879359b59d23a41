/*
 * Dagger factory for AuthHeaderRequestInterceptor: get() delegates to the static provideInstance,
 * which reads the token from the injected Provider, while create and
 * newAuthHeaderRequestInterceptor serve callers holding a Provider or an already resolved token.
 */
package com.telnotia.component.push.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthHeaderRequestInterceptor_Factory implements Factory<AuthHeaderRequestInterceptor> {
  private final Provider<String> authTokenProvider;

  public AuthHeaderRequestInterceptor_Factory(Provider<String> authTokenProvider) {
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public AuthHeaderRequestInterceptor get() {
    return provideInstance(authTokenProvider);
  }

  public static AuthHeaderRequestInterceptor provideInstance(
      Provider<String> authTokenProvider) {
    // The token is resolved once here and passed as a String, so each interceptor keeps the value
    // current at its creation.
    return new AuthHeaderRequestInterceptor(authTokenProvider.get());
  }

  public static AuthHeaderRequestInterceptor_Factory create(
      Provider<String> authTokenProvider) {
    return new AuthHeaderRequestInterceptor_Factory(authTokenProvider);
  }

  public static AuthHeaderRequestInterceptor newAuthHeaderRequestInterceptor(
      String authToken) {
    return new AuthHeaderRequestInterceptor(authToken);
  }
}
