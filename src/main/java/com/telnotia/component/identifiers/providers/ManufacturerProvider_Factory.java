/*
 * Produces ManufacturerProvider objects, which need no inputs. The factory itself is a single
 * static instance from create(), but it is not a cache, because every get() makes a new
 * ManufacturerProvider.
 */
package com.telnotia.component.identifiers.providers;

import dagger.internal.Factory;

public final class ManufacturerProvider_Factory implements Factory<ManufacturerProvider> {
  private static final ManufacturerProvider_Factory INSTANCE = new ManufacturerProvider_Factory();

  @Override
  public ManufacturerProvider get() {
    return provideInstance();
  }

  public static ManufacturerProvider provideInstance() {
    return new ManufacturerProvider();
  }

  public static ManufacturerProvider_Factory create() {
    return INSTANCE;
  }

  public static ManufacturerProvider newManufacturerProvider() {
    return new ManufacturerProvider();
  }
}
