/*
 * Builds a single IEventsManager from three caller-supplied components plus an optional module.
 * The Builder collects the dependencies, and build() checks them before passing itself to the
 * constructor, which runs initialize once to chain providers. Three small adapter providers read
 * Retrofit, ObjectMapper and IPropertiesManager from their components on each call. The API
 * provider turns Retrofit into an IEventsApi, and the manager provider combines all three into an
 * EventsManager. Both of those are wrapped in DoubleCheck, so each object is created lazily on the
 * first getEventsManager call and then reused for the life of this component instance.
 */
package com.telnotia.component.events;

import com.telnotia.component.events.manager.EventsManager;
import com.telnotia.component.events.manager.EventsManager_Factory;
import com.telnotia.component.events.manager.IEventsManager;
import com.telnotia.component.jackson.JacksonComponentDependency;
import com.telnotia.component.properties.PropertiesComponent;
import com.telnotia.component.properties.manager.IPropertiesManager;
import com.telnotia.component.push.network.NetworkComponent;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEventsComponent implements EventsComponent {
  private NetworkRetrofitProvider getRetrofitProvider;

  private Provider<IEventsApi> provideApiProvider;

  private JacksonObjectMapperProvider getObjectMapperProvider;

  private PropertiesManagerProvider getPropertiesManagerProvider;

  private Provider<EventsManager> eventsManagerProvider;

  private DaggerEventsComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider must exist before a later factory captures it, or that
   * factory would hold null. No provider is called here, so no component method runs until
   * getEventsManager.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider = new NetworkRetrofitProvider(builder.networkComponent);
    this.provideApiProvider =
        DoubleCheck.provider(
            EventsComponentModule_ProvideApiFactory.create(
                builder.eventsComponentModule, getRetrofitProvider));
    this.getObjectMapperProvider =
        new JacksonObjectMapperProvider(builder.jacksonComponentDependency);
    this.getPropertiesManagerProvider =
        new PropertiesManagerProvider(builder.propertiesComponent);
    this.eventsManagerProvider =
        DoubleCheck.provider(
            EventsManager_Factory.create(
                provideApiProvider, getObjectMapperProvider, getPropertiesManagerProvider));
  }

  @Override
  public IEventsManager getEventsManager() {
    // The first call creates IEventsApi (calling getRetrofit) and then EventsManager; every later
    // call returns that same cached manager.
    return eventsManagerProvider.get();
  }

  public static final class Builder {
    private EventsComponentModule eventsComponentModule;

    private JacksonComponentDependency jacksonComponentDependency;

    private NetworkComponent networkComponent;

    private PropertiesComponent propertiesComponent;

    private Builder() {}

    /**
     * Only eventsComponentModule is optional and gets a fresh default instance. Each of the other
     * three unset dependencies throws IllegalStateException naming its class. Because checks
     * happen only here, the setters can be called in any order.
     */
    public EventsComponent build() {
      if (eventsComponentModule == null) {
        this.eventsComponentModule = new EventsComponentModule();
      }
      if (jacksonComponentDependency == null) {
        throw new IllegalStateException(
            JacksonComponentDependency.class.getCanonicalName() + " must be set");
      }
      if (networkComponent == null) {
        throw new IllegalStateException(
            NetworkComponent.class.getCanonicalName() + " must be set");
      }
      if (propertiesComponent == null) {
        throw new IllegalStateException(
            PropertiesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventsComponent(this);
    }

    public Builder eventsComponentModule(EventsComponentModule eventsComponentModule) {
      // Each setter rejects null at once with a NullPointerException, so passing null cannot clear
      // a value that was set earlier.
      this.eventsComponentModule = Preconditions.checkNotNull(eventsComponentModule);
      return this;
    }

    public Builder jacksonComponentDependency(
        JacksonComponentDependency jacksonComponentDependency) {
      this.jacksonComponentDependency = Preconditions.checkNotNull(jacksonComponentDependency);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public Builder propertiesComponent(PropertiesComponent propertiesComponent) {
      this.propertiesComponent = Preconditions.checkNotNull(propertiesComponent);
      return this;
    }
  }

  /**
   * Asks the network component for Retrofit on every get with no caching of its own; because its
   * only user is the DoubleCheck-wrapped API provider, getRetrofit runs at most once through this
   * component.
   */
  private static class NetworkRetrofitProvider implements Provider<Retrofit> {
    private final NetworkComponent networkComponent;

    NetworkRetrofitProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public Retrofit get() {
      // A null from the component becomes a NullPointerException with this message instead of
      // reaching provideApi.
      return Preconditions.checkNotNull(
          networkComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the Jackson component; getObjectMapper is reached only while the
   * cached EventsManager is first built.
   */
  private static class JacksonObjectMapperProvider implements Provider<ObjectMapper> {
    private final JacksonComponentDependency jacksonComponentDependency;

    JacksonObjectMapperProvider(JacksonComponentDependency jacksonComponentDependency) {
      this.jacksonComponentDependency = jacksonComponentDependency;
    }

    @Override
    public ObjectMapper get() {
      return Preconditions.checkNotNull(
          jacksonComponentDependency.getObjectMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the properties component, read once when the manager is first
   * created.
   */
  private static class PropertiesManagerProvider implements Provider<IPropertiesManager> {
    private final PropertiesComponent propertiesComponent;

    PropertiesManagerProvider(PropertiesComponent propertiesComponent) {
      this.propertiesComponent = propertiesComponent;
    }

    @Override
    public IPropertiesManager get() {
      return Preconditions.checkNotNull(
          propertiesComponent.getPropertiesManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
