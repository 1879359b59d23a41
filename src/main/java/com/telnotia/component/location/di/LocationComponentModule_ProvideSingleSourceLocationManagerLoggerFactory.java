/*
 * Supplies the SingleSourceLocationManagerLogger by calling the module's
 * provideSingleSourceLocationManagerLogger through provideInstance and
 * proxyProvideSingleSourceLocationManagerLogger. A null result is turned into a
 * NullPointerException. Since only the module is held, each get() asks the module for a logger
 * again; DaggerLocationComponent wraps this factory in DoubleCheck so the logger is made once.
 */
package com.telnotia.component.location.di;

import com.telnotia.component.location.SingleSourceLocationManagerLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationComponentModule_ProvideSingleSourceLocationManagerLoggerFactory implements Factory<SingleSourceLocationManagerLogger> {
  private final LocationComponentModule module;

  public LocationComponentModule_ProvideSingleSourceLocationManagerLoggerFactory(LocationComponentModule module) {
    this.module = module;
  }

  @Override
  public SingleSourceLocationManagerLogger get() {
    return provideInstance(module);
  }

  public static SingleSourceLocationManagerLogger provideInstance(LocationComponentModule module) {
    return proxyProvideSingleSourceLocationManagerLogger(module);
  }

  public static LocationComponentModule_ProvideSingleSourceLocationManagerLoggerFactory create(LocationComponentModule module) {
    return new LocationComponentModule_ProvideSingleSourceLocationManagerLoggerFactory(module);
  }

  /**
   * Static entry point that needs no factory instance, so a caller holding a module can get a
   * checked logger directly.
   */
  public static SingleSourceLocationManagerLogger proxyProvideSingleSourceLocationManagerLogger(LocationComponentModule instance) {
    return Preconditions.checkNotNull(instance.provideSingleSourceLocationManagerLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
