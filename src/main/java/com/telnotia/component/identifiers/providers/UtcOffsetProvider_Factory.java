/*
 * Produces UtcOffsetProvider objects, which need no inputs. One shared factory comes from
 * create(), while every get() constructs a new UtcOffsetProvider.
 */
package com.telnotia.component.identifiers.providers;

import dagger.internal.Factory;

/**
 * With no fields, a single static instance serves every caller.
 */
public final class UtcOffsetProvider_Factory implements Factory<UtcOffsetProvider> {
  private static final UtcOffsetProvider_Factory INSTANCE = new UtcOffsetProvider_Factory();

  @Override
  public UtcOffsetProvider get() {
    return provideInstance();
  }

  public static UtcOffsetProvider provideInstance() {
    return new UtcOffsetProvider();
  }

  public static UtcOffsetProvider_Factory create() {
    return INSTANCE;
  }

  public static UtcOffsetProvider newUtcOffsetProvider() {
    return new UtcOffsetProvider();
  }
}
