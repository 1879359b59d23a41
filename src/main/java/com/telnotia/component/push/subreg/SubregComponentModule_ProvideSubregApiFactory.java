/*
 * Produces the ISubregApi by handing a Retrofit, obtained from the supplied provider, to the
 * module's provideSubregApi. get delegates to provideInstance, which resolves the provider and
 * passes the result to proxyProvideSubregApi. create is the static entry the component uses to
 * build this factory.
 */
package com.telnotia.component.push.subreg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SubregComponentModule_ProvideSubregApiFactory
    implements Factory<ISubregApi> {
  private final SubregComponentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubregComponentModule_ProvideSubregApiFactory(
      SubregComponentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISubregApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ISubregApi provideInstance(
      SubregComponentModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched on each call, so without outside caching every get would request it
    // again and build a new API.
    return proxyProvideSubregApi(module, retrofitProvider.get());
  }

  public static SubregComponentModule_ProvideSubregApiFactory create(
      SubregComponentModule module, Provider<Retrofit> retrofitProvider) {
    return new SubregComponentModule_ProvideSubregApiFactory(module, retrofitProvider);
  }

  public static ISubregApi proxyProvideSubregApi(SubregComponentModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException with this message, so a null
    // API never reaches callers.
    return Preconditions.checkNotNull(
        instance.provideSubregApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
