/*
 * Supplies ThrottledWorkerLogger instances to Dagger, because the logger's constructor takes no
 * arguments.
 */
package com.telnotia.component.work.worker;

import dagger.internal.Factory;

/**
 * Stateless, so create() shares one INSTANCE. get() still returns a new ThrottledWorkerLogger each
 * time; the component memoizes it so one logger serves every worker.
 */
public final class ThrottledWorkerLogger_Factory implements Factory<ThrottledWorkerLogger> {
  private static final ThrottledWorkerLogger_Factory INSTANCE = new ThrottledWorkerLogger_Factory();

  @Override
  public ThrottledWorkerLogger get() {
    return provideInstance();
  }

  public static ThrottledWorkerLogger provideInstance() {
    return new ThrottledWorkerLogger();
  }

  public static ThrottledWorkerLogger_Factory create() {
    return INSTANCE;
  }

  /**
   * Returns the same kind of object as provideInstance, for callers that construct the logger
   * without the factory.
   */
  public static ThrottledWorkerLogger newThrottledWorkerLogger() {
    return new ThrottledWorkerLogger();
  }
}
