/*
 * Hands out LocalStorageLogger objects. create returns one shared stateless INSTANCE, but every
 * get constructs a new logger, so callers wrap it in DoubleCheck when a single logger is wanted.
 */
package com.telnotia.component.properties.logger;

import dagger.internal.Factory;

public final class LocalStorageLogger_Factory implements Factory<LocalStorageLogger> {
  private static final LocalStorageLogger_Factory INSTANCE = new LocalStorageLogger_Factory();

  @Override
  public LocalStorageLogger get() {
    return provideInstance();
  }

  public static LocalStorageLogger provideInstance() {
    return new LocalStorageLogger();
  }

  public static LocalStorageLogger_Factory create() {
    return INSTANCE;
  }

  public static LocalStorageLogger newLocalStorageLogger() {
    return new LocalStorageLogger();
  }
}
