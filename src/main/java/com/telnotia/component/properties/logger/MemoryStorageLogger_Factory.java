/*
 * Produces MemoryStorageLogger objects through a single shared factory from create. Each get still
 * makes a new logger, so sharing one logger needs a wrapper such as DoubleCheck around this
 * factory.
 */
package com.telnotia.component.properties.logger;

import dagger.internal.Factory;

public final class MemoryStorageLogger_Factory implements Factory<MemoryStorageLogger> {
  private static final MemoryStorageLogger_Factory INSTANCE = new MemoryStorageLogger_Factory();

  @Override
  public MemoryStorageLogger get() {
    return provideInstance();
  }

  public static MemoryStorageLogger provideInstance() {
    return new MemoryStorageLogger();
  }

  public static MemoryStorageLogger_Factory create() {
    return INSTANCE;
  }

  public static MemoryStorageLogger newMemoryStorageLogger() {
    return new MemoryStorageLogger();
  }
}
