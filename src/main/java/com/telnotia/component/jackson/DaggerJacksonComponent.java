/*
 * Builds a JacksonComponent that hands out a Jackson ObjectMapper and a Retrofit
 * JacksonConverterFactory, both taken from one JacksonComponentModule held by the component. The
 * Builder takes an optional module or makes a default one, and the component keeps it for its
 * lifetime. Each getter calls the module's provide methods through the static proxies in the two
 * factory classes, and nothing is cached here.
 */
package com.telnotia.component.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Preconditions;

import retrofit2.converter.jackson.JacksonConverterFactory;

public final class DaggerJacksonComponent implements JacksonComponent {
  private JacksonComponentModule jacksonComponentModule;

  private DaggerJacksonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so it always runs with a default module.
   */
  public static JacksonComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {
    this.jacksonComponentModule = builder.jacksonComponentModule;
  }

  @Override
  public ObjectMapper getObjectMapper() {
    return JacksonComponentModule_ProvideObjectMapperFactory.proxyProvideObjectMapper(jacksonComponentModule);
  }

  @Override
  public JacksonConverterFactory getJacksonConverter() {
    // The converter gets its own provideObjectMapper call, not the mapper an earlier
    // getObjectMapper call returned.
    return JacksonComponentModule_ProvideJacksonConverterFactory.proxyProvideJacksonConverter(
        jacksonComponentModule,
        JacksonComponentModule_ProvideObjectMapperFactory.proxyProvideObjectMapper(jacksonComponentModule));
  }

  public static final class Builder {
    private JacksonComponentModule jacksonComponentModule;

    private Builder() {
    }

    public JacksonComponent build() {
      // A builder with no module set falls back to a new default module rather than failing.
      if (jacksonComponentModule == null) {
        this.jacksonComponentModule = new JacksonComponentModule();
      }
      return new DaggerJacksonComponent(this);
    }

    public Builder jacksonComponentModule(JacksonComponentModule jacksonComponentModule) {
      // A null argument throws at once instead of falling back to the default module in build().
      this.jacksonComponentModule = Preconditions.checkNotNull(jacksonComponentModule);
      return this;
    }
  }
}
