/*
 * Provides PropertyManagerLogger objects via one stateless INSTANCE returned by every create call.
 * get and both static methods construct a new logger each time, so reuse comes only from a
 * caller-side wrapper like DoubleCheck.
 */
package com.telnotia.component.properties.logger;

import dagger.internal.Factory;

public final class PropertyManagerLogger_Factory implements Factory<PropertyManagerLogger> {
  private static final PropertyManagerLogger_Factory INSTANCE = new PropertyManagerLogger_Factory();

  @Override
  public PropertyManagerLogger get() {
    return provideInstance();
  }

  public static PropertyManagerLogger provideInstance() {
    return new PropertyManagerLogger();
  }

  public static PropertyManagerLogger_Factory create() {
    return INSTANCE;
  }

  public static PropertyManagerLogger newPropertyManagerLogger() {
    return new PropertyManagerLogger();
  }
}
