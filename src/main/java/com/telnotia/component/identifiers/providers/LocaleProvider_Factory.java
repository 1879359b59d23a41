/*
 * Supplies LocaleProvider objects without arguments. create() returns the one shared factory, and
 * each get() builds a separate LocaleProvider.
 */
package com.telnotia.component.identifiers.providers;

import dagger.internal.Factory;

/**
 * Having no fields, the factory is shared through the static INSTANCE.
 */
public final class LocaleProvider_Factory implements Factory<LocaleProvider> {
  private static final LocaleProvider_Factory INSTANCE = new LocaleProvider_Factory();

  @Override
  public LocaleProvider get() {
    return provideInstance();
  }

  public static LocaleProvider provideInstance() {
    return new LocaleProvider();
  }

  public static LocaleProvider_Factory create() {
    return INSTANCE;
  }

  public static LocaleProvider newLocaleProvider() {
    return new LocaleProvider();
  }
}
