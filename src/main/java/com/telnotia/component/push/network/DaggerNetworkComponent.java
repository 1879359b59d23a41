/*
 * Implements NetworkComponent with Dagger. The builder collects the base URL and four dependency
 * components, and initialize chains them into one provider for the push API's Retrofit. That
 * provider is wrapped in DoubleCheck, which caches the first successful result; if the first build
 * throws, nothing is cached and the next getRetrofit() tries again. The four small Provider
 * classes at the bottom turn each dependency component's getter into a Provider and reject null
 * when asked. Because nothing is read from the dependencies at build time, a null token, client
 * uid provider, converter or call adapter shows up only when getRetrofit() first runs.
 */
package com.telnotia.component.push.network;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.telnotia.component.IdentifiersComponentDependency;
import com.telnotia.component.auth.PushAuthComponent;
import com.telnotia.component.coroutines.CoroutinesComponentDependency;
import com.telnotia.component.identifiers.providers.ClientUidProvider;
import com.telnotia.component.jackson.JacksonComponentDependency;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the push API's Retrofit on the first getRetrofit() call and returns that same instance
 * for the life of this component.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Assigned once in the constructor, and every getRetrofit() reads through it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerNetworkComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with nothing set.
   */
  public static NetworkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is handed to its factory as it is made, so none of the dependencies is asked
   * for anything before the Retrofit is first built.
   */
  private void initialize(final Builder builder) {
    // InstanceFactory returns the same base URL string on every get(). The dependency components
    // are captured here, so later changes to the builder do not reach this component.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkComponentModule_ProvideRetrofitFactory.create(
                builder.networkComponentModule,
                InstanceFactory.create(builder.baseUrl),
                AuthHeaderRequestInterceptor_Factory.create(new TokenProvider(builder.pushAuthComponent)),
                ClientUidRequestInterceptor_Factory.create(
                    new ClientUidProviderProvider(builder.identifiersComponentDependency)),
                new JacksonConverterProvider(builder.jacksonComponentDependency),
                new CoroutineCallAdapterProvider(builder.coroutinesComponentDependency)));
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  /**
   * Setters reject null at once; build() names the first input that was never set.
   */
  private static final class Builder implements NetworkComponent.Builder {
    /**
     * This field has no setter, so build() always creates a new NetworkComponentModule here.
     */
    private NetworkComponentModule networkComponentModule;

    private String baseUrl;

    private PushAuthComponent pushAuthComponent;

    private IdentifiersComponentDependency identifiersComponentDependency;

    private JacksonComponentDependency jacksonComponentDependency;

    private CoroutinesComponentDependency coroutinesComponentDependency;

    @Override
    public NetworkComponent build() {
      if (networkComponentModule == null) {
        this.networkComponentModule = new NetworkComponentModule();
      }
      // The checks run in this order. With nothing set, the message is "java.lang.String must be
      // set", which names the type rather than the base URL.
      if (baseUrl == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      if (pushAuthComponent == null) {
        throw new IllegalStateException(PushAuthComponent.class.getCanonicalName() + " must be set");
      }
      if (identifiersComponentDependency == null) {
        throw new IllegalStateException(
            IdentifiersComponentDependency.class.getCanonicalName() + " must be set");
      }
      if (jacksonComponentDependency == null) {
        throw new IllegalStateException(
            JacksonComponentDependency.class.getCanonicalName() + " must be set");
      }
      if (coroutinesComponentDependency == null) {
        throw new IllegalStateException(
            CoroutinesComponentDependency.class.getCanonicalName() + " must be set");
      }
      // initialize copies every field out of the builder right away, so calling setters on the
      // builder afterwards does not affect the component just built.
      return new DaggerNetworkComponent(this);
    }

    @Override
    public Builder setBaseUrl(String baseUrl) {
      // A second call replaces the earlier value, and null throws NullPointerException at once.
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder setPushAuthComponent(PushAuthComponent component) {
      this.pushAuthComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder setIdentifiersComponentDependency(IdentifiersComponentDependency component) {
      this.identifiersComponentDependency = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder setJacksonComponentDependency(JacksonComponentDependency component) {
      this.jacksonComponentDependency = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder setCoroutinesComponentDependency(CoroutinesComponentDependency component) {
      this.coroutinesComponentDependency = Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static class TokenProvider implements Provider<String> {
    private final PushAuthComponent pushAuthComponent;

    TokenProvider(PushAuthComponent pushAuthComponent) {
      this.pushAuthComponent = pushAuthComponent;
    }

    @Override
    public String get() {
      // Asked each time the auth interceptor is built. A null token throws NullPointerException
      // with this message instead of reaching the header.
      return Preconditions.checkNotNull(
          pushAuthComponent.getToken(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientUidProviderProvider implements Provider<ClientUidProvider> {
    private final IdentifiersComponentDependency identifiersComponentDependency;

    ClientUidProviderProvider(IdentifiersComponentDependency identifiersComponentDependency) {
      this.identifiersComponentDependency = identifiersComponentDependency;
    }

    @Override
    public ClientUidProvider get() {
      // A null provider fails here instead of inside the client uid interceptor.
      return Preconditions.checkNotNull(
          identifiersComponentDependency.getClientUidProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class JacksonConverterProvider implements Provider<JacksonConverterFactory> {
    private final JacksonComponentDependency jacksonComponentDependency;

    JacksonConverterProvider(JacksonComponentDependency jacksonComponentDependency) {
      this.jacksonComponentDependency = jacksonComponentDependency;
    }

    @Override
    public JacksonConverterFactory get() {
      // A null converter factory fails here with this message before Retrofit.Builder sees it.
      return Preconditions.checkNotNull(
          jacksonComponentDependency.getJacksonConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoroutineCallAdapterProvider implements Provider<CoroutineCallAdapterFactory> {
    private final CoroutinesComponentDependency coroutinesComponentDependency;

    CoroutineCallAdapterProvider(CoroutinesComponentDependency coroutinesComponentDependency) {
      this.coroutinesComponentDependency = coroutinesComponentDependency;
    }

    @Override
    public CoroutineCallAdapterFactory get() {
      // A null call adapter factory fails here with this message before Retrofit.Builder sees it.
      return Preconditions.checkNotNull(
          coroutinesComponentDependency.getCoroutineCallAdapterFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
