/*
 * Factory for ImeiLogger with no inputs. create always returns the one static factory, but each
 * get builds a fresh ImeiLogger, so any sharing of the logger depends on the caller caching it.
 */
package com.telnotia.component.imei;

import dagger.internal.Factory;

public final class ImeiLogger_Factory implements Factory<ImeiLogger> {
  private static final ImeiLogger_Factory INSTANCE = new ImeiLogger_Factory();

  @Override
  public ImeiLogger get() {
    return provideInstance();
  }

  public static ImeiLogger provideInstance() {
    return new ImeiLogger();
  }

  public static ImeiLogger_Factory create() {
    return INSTANCE;
  }

  public static ImeiLogger newImeiLogger() {
    return new ImeiLogger();
  }
}
