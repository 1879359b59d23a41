/*
 * Exposes the module's provideCoroutineCallAdapterFactory method as a Dagger Factory. get(),
 * provideInstance and the static proxy all end in one call to that method. The instance path uses
 * the module stored at construction. The static paths take the module as an argument, so a caller
 * like the component can use them without creating a factory object.
 */
package com.telnotia.coroutines;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutinesComponentModule_ProvideCoroutineCallAdapterFactoryFactory implements Factory<CoroutineCallAdapterFactory> {
  private final CoroutinesComponentModule module;

  public CoroutinesComponentModule_ProvideCoroutineCallAdapterFactoryFactory(CoroutinesComponentModule module) {
    this.module = module;
  }

  @Override
  public CoroutineCallAdapterFactory get() {
    return provideInstance(module);
  }

  public static CoroutineCallAdapterFactory provideInstance(CoroutinesComponentModule module) {
    return proxyProvideCoroutineCallAdapterFactory(module);
  }

  public static CoroutinesComponentModule_ProvideCoroutineCallAdapterFactoryFactory create(CoroutinesComponentModule module) {
    return new CoroutinesComponentModule_ProvideCoroutineCallAdapterFactoryFactory(module);
  }

  public static CoroutineCallAdapterFactory proxyProvideCoroutineCallAdapterFactory(CoroutinesComponentModule instance) {
    // A null result from the module throws with this message instead of reaching callers. A null
    // instance fails earlier, with a NullPointerException on the method call.
    return Preconditions.checkNotNull(instance.provideCoroutineCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
