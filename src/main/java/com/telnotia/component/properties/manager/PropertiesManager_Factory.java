/*
 * Builds PropertiesManager from a repository provider and a logger provider captured by create.
 * get asks each provider once and passes the results to a new PropertiesManager, so every get
 * yields a fresh manager. Whether the repository and logger inside are shared depends on the
 * providers supplied. newPropertiesManager skips providers for callers already holding both
 * objects.
 */
package com.telnotia.component.properties.manager;

import com.telnotia.component.properties.repository.IPropertiesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertiesManager_Factory implements Factory<PropertiesManager> {
  private final Provider<IPropertiesRepository> propertiesRepositoryProvider;

  private final Provider<IPropertyManagerLogger> propertyManagerLoggerProvider;

  public PropertiesManager_Factory(
      Provider<IPropertiesRepository> propertiesRepositoryProvider,
      Provider<IPropertyManagerLogger> propertyManagerLoggerProvider) {
    this.propertiesRepositoryProvider = propertiesRepositoryProvider;
    this.propertyManagerLoggerProvider = propertyManagerLoggerProvider;
  }

  @Override
  public PropertiesManager get() {
    return provideInstance(propertiesRepositoryProvider, propertyManagerLoggerProvider);
  }

  public static PropertiesManager provideInstance(
      Provider<IPropertiesRepository> propertiesRepositoryProvider,
      Provider<IPropertyManagerLogger> propertyManagerLoggerProvider) {
    // The repository is fetched before the logger. With the component's providers, this first
    // builds the storages and triggers the SharedPreferences and Application lookups, so a null
    // there fails before any logger is made.
    return new PropertiesManager(
        propertiesRepositoryProvider.get(), propertyManagerLoggerProvider.get());
  }

  public static PropertiesManager_Factory create(
      Provider<IPropertiesRepository> propertiesRepositoryProvider,
      Provider<IPropertyManagerLogger> propertyManagerLoggerProvider) {
    return new PropertiesManager_Factory(propertiesRepositoryProvider,
        propertyManagerLoggerProvider);
  }

  public static PropertiesManager newPropertiesManager(
      IPropertiesRepository propertiesRepository,
      IPropertyManagerLogger propertyManagerLogger) {
    return new PropertiesManager(propertiesRepository, propertyManagerLogger);
  }
}
