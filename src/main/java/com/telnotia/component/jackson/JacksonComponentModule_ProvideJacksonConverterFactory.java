/*
 * Supplies a Retrofit JacksonConverterFactory by passing an ObjectMapper to the module's
 * provideJacksonConverter. Through an instance, get calls provideInstance, which pulls a mapper
 * from the provider and hands both to the static proxy. The component skips the instance path and
 * calls the proxy directly with a mapper it already holds.
 */
package com.telnotia.component.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.jackson.JacksonConverterFactory;

public final class JacksonComponentModule_ProvideJacksonConverterFactory
    implements Factory<JacksonConverterFactory> {
  private final JacksonComponentModule module;

  /**
   * The provider is queried on every get, so each converter receives whatever mapper the provider
   * returns at that moment.
   */
  private final Provider<ObjectMapper> mapperProvider;

  public JacksonComponentModule_ProvideJacksonConverterFactory(
      JacksonComponentModule module, Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public JacksonConverterFactory get() {
    return provideInstance(module, mapperProvider);
  }

  public static JacksonConverterFactory provideInstance(
      JacksonComponentModule module, Provider<ObjectMapper> mapperProvider) {
    return proxyProvideJacksonConverter(module, mapperProvider.get());
  }

  public static JacksonComponentModule_ProvideJacksonConverterFactory create(
      JacksonComponentModule module, Provider<ObjectMapper> mapperProvider) {
    return new JacksonComponentModule_ProvideJacksonConverterFactory(module, mapperProvider);
  }

  public static JacksonConverterFactory proxyProvideJacksonConverter(
      JacksonComponentModule instance, ObjectMapper mapper) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive a null converter factory.
    return Preconditions.checkNotNull(
        instance.provideJacksonConverter(mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
