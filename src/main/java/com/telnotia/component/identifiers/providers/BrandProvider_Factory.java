/*
 * Makes BrandProvider objects with no inputs. One shared factory comes from create(), while each
 * get() returns a brand new BrandProvider.
 */
package com.telnotia.component.identifiers.providers;

import dagger.internal.Factory;

/**
 * Stateless, so one static instance can serve every component.
 */
public final class BrandProvider_Factory implements Factory<BrandProvider> {
  private static final BrandProvider_Factory INSTANCE = new BrandProvider_Factory();

  @Override
  public BrandProvider get() {
    return provideInstance();
  }

  public static BrandProvider provideInstance() {
    return new BrandProvider();
  }

  public static BrandProvider_Factory create() {
    return INSTANCE;
  }

  public static BrandProvider newBrandProvider() {
    return new BrandProvider();
  }
}
