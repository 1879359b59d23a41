/*
 * Supplies an ObjectMapper from the module's provideObjectMapper. The instance get and the static
 * provideInstance both lead to the same static proxy. The component calls that proxy directly.
 */
package com.telnotia.component.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JacksonComponentModule_ProvideObjectMapperFactory
    implements Factory<ObjectMapper> {
  private final JacksonComponentModule module;

  public JacksonComponentModule_ProvideObjectMapperFactory(JacksonComponentModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideInstance(module);
  }

  public static ObjectMapper provideInstance(JacksonComponentModule module) {
    return proxyProvideObjectMapper(module);
  }

  public static JacksonComponentModule_ProvideObjectMapperFactory create(
      JacksonComponentModule module) {
    return new JacksonComponentModule_ProvideObjectMapperFactory(module);
  }

  public static ObjectMapper proxyProvideObjectMapper(JacksonComponentModule instance) {
    // A null mapper from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideObjectMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
