/*
 * Produces IEventsApi by handing a Retrofit instance to EventsComponentModule.provideApi. get
 * delegates to provideInstance, which pulls Retrofit from the provider on every call and passes it
 * to proxyProvideApi. The factory caches nothing, so callers that need a single instance wrap it,
 * as DaggerEventsComponent does with DoubleCheck.
 */
package com.telnotia.component.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EventsComponentModule_ProvideApiFactory implements Factory<IEventsApi> {
  private final EventsComponentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EventsComponentModule_ProvideApiFactory(
      EventsComponentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IEventsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IEventsApi provideInstance(
      EventsComponentModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideApi(module, retrofitProvider.get());
  }

  public static EventsComponentModule_ProvideApiFactory create(
      EventsComponentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EventsComponentModule_ProvideApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a provider when Retrofit is already at hand; a null from provideApi becomes a
   * NullPointerException with this message.
   */
  public static IEventsApi proxyProvideApi(EventsComponentModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
