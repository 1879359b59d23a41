/*
 * Supplies ThrottlerLogger objects for Dagger. It keeps one shared stateless INSTANCE, and each
 * get() returns a new logger.
 */
package com.telnotia.component.work.throttler;

import dagger.internal.Factory;

public final class ThrottlerLogger_Factory implements Factory<ThrottlerLogger> {
  private static final ThrottlerLogger_Factory INSTANCE = new ThrottlerLogger_Factory();

  @Override
  public ThrottlerLogger get() {
    return provideInstance();
  }

  public static ThrottlerLogger provideInstance() {
    return new ThrottlerLogger();
  }

  public static ThrottlerLogger_Factory create() {
    return INSTANCE;
  }

  /**
   * Gives the same result as provideInstance and is meant for callers that do not use the factory.
   */
  public static ThrottlerLogger newThrottlerLogger() {
    return new ThrottlerLogger();
  }
}
