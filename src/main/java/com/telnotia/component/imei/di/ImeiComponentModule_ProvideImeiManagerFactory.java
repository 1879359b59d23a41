/*
 * Turns the module's provideImeiManager method into a Factory. It keeps the module and three
 * providers. Each get resolves the Application, logger and repository, hands them to the module,
 * and checks the result for null. Nothing is cached here, so repeated get calls ask the module
 * again unless the caller wraps this factory.
 */
package com.telnotia.component.imei.di;

import android.app.Application;

import com.telnotia.component.imei.IImeiLogger;
import com.telnotia.component.imei.IImeiManager;
import com.telnotia.component.imei.IImeiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImeiComponentModule_ProvideImeiManagerFactory implements Factory<IImeiManager> {
  private final ImeiComponentModule module;

  private final Provider<Application> appProvider;

  private final Provider<IImeiLogger> loggerProvider;

  private final Provider<IImeiRepository> repositoryProvider;

  public ImeiComponentModule_ProvideImeiManagerFactory(
      ImeiComponentModule module,
      Provider<Application> appProvider,
      Provider<IImeiLogger> loggerProvider,
      Provider<IImeiRepository> repositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IImeiManager get() {
    return provideInstance(module, appProvider, loggerProvider, repositoryProvider);
  }

  public static IImeiManager provideInstance(
      ImeiComponentModule module,
      Provider<Application> appProvider,
      Provider<IImeiLogger> loggerProvider,
      Provider<IImeiRepository> repositoryProvider) {
    // Arguments are evaluated left to right, so the Application is fetched before the logger and
    // the repository. If an earlier provider throws, the later ones are never asked.
    return proxyProvideImeiManager(module, appProvider.get(), loggerProvider.get(), repositoryProvider.get());
  }

  public static ImeiComponentModule_ProvideImeiManagerFactory create(
      ImeiComponentModule module,
      Provider<Application> appProvider,
      Provider<IImeiLogger> loggerProvider,
      Provider<IImeiRepository> repositoryProvider) {
    return new ImeiComponentModule_ProvideImeiManagerFactory(module, appProvider, loggerProvider, repositoryProvider);
  }

  public static IImeiManager proxyProvideImeiManager(
      ImeiComponentModule instance,
      Application app,
      IImeiLogger logger,
      IImeiRepository repository) {
    // A module method that returns null causes NullPointerException with this message, so a null
    // manager never reaches callers.
    return Preconditions.checkNotNull(instance.provideImeiManager(app, logger, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
