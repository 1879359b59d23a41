/*
 * Supplies the LocationUpdateAdapterProvider by calling the module's
 * provideLocationUpdateAdapterProvider through provideInstance and
 * proxyProvideLocationUpdateAdapterProvider, and fails with a NullPointerException if the module
 * returns null. It keeps no state except the module, so every get() calls the module again;
 * DaggerLocationComponent wraps it in DoubleCheck to reuse a single result.
 */
package com.telnotia.component.location.di;

import com.telnotia.component.location.LocationUpdateAdapterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationComponentModule_ProvideLocationUpdateAdapterProviderFactory implements Factory<LocationUpdateAdapterProvider> {
  private final LocationComponentModule module;

  public LocationComponentModule_ProvideLocationUpdateAdapterProviderFactory(LocationComponentModule module) {
    this.module = module;
  }

  @Override
  public LocationUpdateAdapterProvider get() {
    return provideInstance(module);
  }

  public static LocationUpdateAdapterProvider provideInstance(LocationComponentModule module) {
    return proxyProvideLocationUpdateAdapterProvider(module);
  }

  /**
   * Used by DaggerLocationComponent.initialize. The module is not checked here, so it must be
   * non-null before get() dereferences it.
   */
  public static LocationComponentModule_ProvideLocationUpdateAdapterProviderFactory create(LocationComponentModule module) {
    return new LocationComponentModule_ProvideLocationUpdateAdapterProviderFactory(module);
  }

  public static LocationUpdateAdapterProvider proxyProvideLocationUpdateAdapterProvider(LocationComponentModule instance) {
    return Preconditions.checkNotNull(instance.provideLocationUpdateAdapterProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
