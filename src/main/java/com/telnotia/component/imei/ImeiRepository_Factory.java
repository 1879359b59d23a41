/*
 * Builds ImeiRepository objects from a properties manager and a repository logger that arrive
 * through providers. The factory keeps both providers and resolves them on every get, then passes
 * them to the constructor. Whether a repository receives shared or fresh collaborators therefore
 * depends on how those providers were wrapped. newImeiRepository is for callers that already have
 * both instances.
 */
package com.telnotia.component.imei;

import com.telnotia.component.properties.manager.IPropertiesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImeiRepository_Factory implements Factory<ImeiRepository> {
  private final Provider<IPropertiesManager> propertiesManagerProvider;

  private final Provider<IImeiRepositoryLogger> loggerProvider;

  public ImeiRepository_Factory(
      Provider<IPropertiesManager> propertiesManagerProvider,
      Provider<IImeiRepositoryLogger> loggerProvider) {
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ImeiRepository get() {
    return provideInstance(propertiesManagerProvider, loggerProvider);
  }

  public static ImeiRepository provideInstance(
      Provider<IPropertiesManager> propertiesManagerProvider,
      Provider<IImeiRepositoryLogger> loggerProvider) {
    // Both providers are read on each call in argument order, properties manager first, so a
    // failure there means the logger is never requested.
    return new ImeiRepository(propertiesManagerProvider.get(), loggerProvider.get());
  }

  public static ImeiRepository_Factory create(
      Provider<IPropertiesManager> propertiesManagerProvider,
      Provider<IImeiRepositoryLogger> loggerProvider) {
    return new ImeiRepository_Factory(propertiesManagerProvider, loggerProvider);
  }

  public static ImeiRepository newImeiRepository(
      IPropertiesManager propertiesManager, IImeiRepositoryLogger logger) {
    return new ImeiRepository(propertiesManager, logger);
  }
}
