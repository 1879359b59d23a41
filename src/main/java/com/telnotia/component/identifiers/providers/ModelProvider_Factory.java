/*
 * Makes ModelProvider objects with no inputs. create() shares one factory, while get() constructs
 * a fresh ModelProvider each time.
 */
package com.telnotia.component.identifiers.providers;

import dagger.internal.Factory;

/**
 * Stateless, so the static INSTANCE is reused.
 */
public final class ModelProvider_Factory implements Factory<ModelProvider> {
  private static final ModelProvider_Factory INSTANCE = new ModelProvider_Factory();

  @Override
  public ModelProvider get() {
    return provideInstance();
  }

  public static ModelProvider provideInstance() {
    return new ModelProvider();
  }

  public static ModelProvider_Factory create() {
    return INSTANCE;
  }

  public static ModelProvider newModelProvider() {
    return new ModelProvider();
  }
}
