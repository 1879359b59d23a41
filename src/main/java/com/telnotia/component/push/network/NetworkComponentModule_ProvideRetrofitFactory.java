/*
 * Produces the push API Retrofit for Dagger from the module and five providers. The factory stores
 * the providers rather than their values, so nothing is resolved when it is created. get()
 * resolves all five and passes the values through proxyProvideRetrofit to the module's
 * provideRetrofit. The static provideInstance and proxyProvideRetrofit let callers skip the
 * factory object, working either from providers or from values already in hand.
 */
package com.telnotia.component.push.network;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds a new Retrofit on every get(); the component's DoubleCheck wrapper keeps it to one.
 */
public final class NetworkComponentModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * NetworkComponentModule has no fields, so this one instance serves every call.
   */
  private final NetworkComponentModule module;

  /**
   * Read on every get(). DaggerNetworkComponent passes an InstanceFactory here, so the string is
   * always the builder's base URL.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<AuthHeaderRequestInterceptor> authHeaderRequestInterceptorProvider;

  private final Provider<ClientUidRequestInterceptor> clientUidRequestInterceptorProvider;

  private final Provider<JacksonConverterFactory> converterFactoryProvider;

  private final Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider;

  public NetworkComponentModule_ProvideRetrofitFactory(
      NetworkComponentModule module,
      Provider<String> baseUrlProvider,
      Provider<AuthHeaderRequestInterceptor> authHeaderRequestInterceptorProvider,
      Provider<ClientUidRequestInterceptor> clientUidRequestInterceptorProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.authHeaderRequestInterceptorProvider = authHeaderRequestInterceptorProvider;
    this.clientUidRequestInterceptorProvider = clientUidRequestInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Delegates to the static path with the stored module and providers, so calling get() twice
    // builds two Retrofits unless a caching wrapper sits in front.
    return provideInstance(
        module,
        baseUrlProvider,
        authHeaderRequestInterceptorProvider,
        clientUidRequestInterceptorProvider,
        converterFactoryProvider,
        callAdapterFactoryProvider);
  }

  public static Retrofit provideInstance(
      NetworkComponentModule module,
      Provider<String> baseUrlProvider,
      Provider<AuthHeaderRequestInterceptor> authHeaderRequestInterceptorProvider,
      Provider<ClientUidRequestInterceptor> clientUidRequestInterceptorProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider) {
    // Java evaluates these arguments left to right, base URL first and call adapter last, so when
    // several providers fail, the earliest one's exception is the one thrown.
    return proxyProvideRetrofit(
        module,
        baseUrlProvider.get(),
        authHeaderRequestInterceptorProvider.get(),
        clientUidRequestInterceptorProvider.get(),
        converterFactoryProvider.get(),
        callAdapterFactoryProvider.get());
  }

  public static NetworkComponentModule_ProvideRetrofitFactory create(
      NetworkComponentModule module,
      Provider<String> baseUrlProvider,
      Provider<AuthHeaderRequestInterceptor> authHeaderRequestInterceptorProvider,
      Provider<ClientUidRequestInterceptor> clientUidRequestInterceptorProvider,
      Provider<JacksonConverterFactory> converterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> callAdapterFactoryProvider) {
    // Same as the constructor. All arguments are stored as given, without null checks.
    return new NetworkComponentModule_ProvideRetrofitFactory(
        module,
        baseUrlProvider,
        authHeaderRequestInterceptorProvider,
        clientUidRequestInterceptorProvider,
        converterFactoryProvider,
        callAdapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      NetworkComponentModule instance,
      String baseUrl,
      AuthHeaderRequestInterceptor authHeaderRequestInterceptor,
      ClientUidRequestInterceptor clientUidRequestInterceptor,
      JacksonConverterFactory converterFactory,
      CoroutineCallAdapterFactory callAdapterFactory) {
    // Takes resolved values, so providers are bypassed; a null from provideRetrofit becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(
            baseUrl,
            authHeaderRequestInterceptor,
            clientUidRequestInterceptor,
            converterFactory,
            callAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
