/*
 * Supplies InternalStorageLogger objects through one stateless shared factory. create always
 * returns that same INSTANCE, while each get builds a new logger, so a caller needing one logger
 * must wrap it, as DoubleCheck does.
 */
package com.telnotia.component.properties.logger;

import dagger.internal.Factory;

public final class InternalStorageLogger_Factory implements Factory<InternalStorageLogger> {
  private static final InternalStorageLogger_Factory INSTANCE = new InternalStorageLogger_Factory();

  @Override
  public InternalStorageLogger get() {
    return provideInstance();
  }

  public static InternalStorageLogger provideInstance() {
    return new InternalStorageLogger();
  }

  public static InternalStorageLogger_Factory create() {
    return INSTANCE;
  }

  public static InternalStorageLogger newInternalStorageLogger() {
    return new InternalStorageLogger();
  }
}
