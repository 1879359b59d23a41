/*
 * Supplies AndroidVersionProvider objects, which take no arguments. create() always hands back the
 * single static factory, but every get(), provideInstance() or newAndroidVersionProvider() call
 * still constructs a fresh provider.
 */
package com.telnotia.component.identifiers.providers;

import dagger.internal.Factory;

public final class AndroidVersionProvider_Factory implements Factory<AndroidVersionProvider> {
  private static final AndroidVersionProvider_Factory INSTANCE =
      new AndroidVersionProvider_Factory();

  @Override
  public AndroidVersionProvider get() {
    return provideInstance();
  }

  public static AndroidVersionProvider provideInstance() {
    return new AndroidVersionProvider();
  }

  public static AndroidVersionProvider_Factory create() {
    return INSTANCE;
  }

  public static AndroidVersionProvider newAndroidVersionProvider() {
    return new AndroidVersionProvider();
  }
}
