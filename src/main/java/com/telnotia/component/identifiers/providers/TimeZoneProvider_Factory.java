/*
 * Supplies TimeZoneProvider objects with no arguments. create() returns the one static factory,
 * and each get() makes a fresh TimeZoneProvider.
 */
package com.telnotia.component.identifiers.providers;

import dagger.internal.Factory;

/**
 * The factory has no state, which is why the single INSTANCE can be shared.
 */
public final class TimeZoneProvider_Factory implements Factory<TimeZoneProvider> {
  private static final TimeZoneProvider_Factory INSTANCE = new TimeZoneProvider_Factory();

  @Override
  public TimeZoneProvider get() {
    return provideInstance();
  }

  public static TimeZoneProvider provideInstance() {
    return new TimeZoneProvider();
  }

  public static TimeZoneProvider_Factory create() {
    return INSTANCE;
  }

  public static TimeZoneProvider newTimeZoneProvider() {
    return new TimeZoneProvider();
  }
}
