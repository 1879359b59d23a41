/*
 * Assembles everything behind getImeiManager from an ImeiComponentModule, an
 * ApplicationComponentDependency and a PropertiesComponent gathered by the builder. initialize
 * runs once in the constructor and links the providers in dependency order. Adapters read the two
 * outside components on demand, both loggers and the repository are cached with DoubleCheck, and
 * the module combines them into the manager. The manager provider is also cached, so every
 * getImeiManager call on one component returns the same IImeiManager, and the outside components
 * are only queried when that manager is first built.
 */
package com.telnotia.component.imei.di;

import android.app.Application;

import com.telnotia.component.application.ApplicationComponentDependency;
import com.telnotia.component.imei.IImeiLogger;
import com.telnotia.component.imei.IImeiManager;
import com.telnotia.component.imei.IImeiRepository;
import com.telnotia.component.imei.IImeiRepositoryLogger;
import com.telnotia.component.imei.ImeiLogger;
import com.telnotia.component.imei.ImeiLogger_Factory;
import com.telnotia.component.imei.ImeiRepository;
import com.telnotia.component.imei.ImeiRepositoryLogger;
import com.telnotia.component.imei.ImeiRepositoryLogger_Factory;
import com.telnotia.component.imei.ImeiRepository_Factory;
import com.telnotia.component.properties.PropertiesComponent;
import com.telnotia.component.properties.manager.IPropertiesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerImeiComponent implements ImeiComponent {
  /**
   * Top of the provider chain and the only provider that the public method reads.
   */
  private Provider<IImeiManager> provideImeiManagerProvider;

  /**
   * Asks the application dependency for its Application each time the manager factory needs one.
   */
  private ApplicationProvider getApplicationProvider;

  private Provider<ImeiLogger> imeiLoggerProvider;

  private Provider<ImeiRepository> imeiRepositoryProvider;

  /**
   * Not cached itself, but it is read only through the cached repository provider, so it is asked
   * once.
   */
  private PropertiesManagerProvider getPropertiesManagerProvider;

  private Provider<ImeiRepositoryLogger> imeiRepositoryLoggerProvider;

  private DaggerImeiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getApplicationProvider = new ApplicationProvider(builder.applicationComponentDependency);

    // ImeiLogger needs no inputs, so the shared static factory is used, and DoubleCheck gives this
    // component a single logger.
    this.imeiLoggerProvider = DoubleCheck.provider(ImeiLogger_Factory.create());

    this.getPropertiesManagerProvider = new PropertiesManagerProvider(builder.propertiesComponent);

    // This must be assigned before the repository provider below, which captures this field's
    // current value when it is created.
    this.imeiRepositoryLoggerProvider = DoubleCheck.provider(ImeiRepositoryLogger_Factory.create());

    // Providers of the implementations are handed out as providers of their interfaces via raw casts
    this.imeiRepositoryProvider = DoubleCheck.provider(ImeiRepository_Factory.create(getPropertiesManagerProvider, (Provider<IImeiRepositoryLogger>) (Provider) imeiRepositoryLoggerProvider));

    // The assignment order matters: this line reads the application, logger and repository
    // providers, and moving it above them would pass nulls into the factory. The module has
    // already been defaulted by the builder.
    this.provideImeiManagerProvider = DoubleCheck.provider(ImeiComponentModule_ProvideImeiManagerFactory.create(builder.imeiComponentModule, getApplicationProvider, (Provider<IImeiLogger>) (Provider) imeiLoggerProvider, (Provider<IImeiRepository>) (Provider) imeiRepositoryProvider));
  }

  @Override
  public IImeiManager getImeiManager() {
    // The first call runs the whole chain in order: Application, ImeiLogger, properties manager,
    // repository logger, repository, then the module's method. Later calls return the cached
    // manager.
    return provideImeiManagerProvider.get();
  }

  public static final class Builder {
    private ImeiComponentModule imeiComponentModule;

    private ApplicationComponentDependency applicationComponentDependency;

    private PropertiesComponent propertiesComponent;

    private Builder() {}

    public ImeiComponent build() {
      // The module is the only optional input; a no-argument instance is created when none was
      // supplied.
      if (imeiComponentModule == null) {
        this.imeiComponentModule = new ImeiComponentModule();
      }
      // The two outside components have no default, so a missing one fails here rather than on the
      // first getImeiManager.
      if (applicationComponentDependency == null) {
        throw new IllegalStateException(ApplicationComponentDependency.class.getCanonicalName() + " must be set");
      }
      if (propertiesComponent == null) {
        throw new IllegalStateException(PropertiesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImeiComponent(this);
    }

    public Builder imeiComponentModule(ImeiComponentModule imeiComponentModule) {
      // A null argument throws NullPointerException at once, so the checks in build only catch
      // setters that were never called.
      this.imeiComponentModule = Preconditions.checkNotNull(imeiComponentModule);
      return this;
    }

    public Builder applicationComponentDependency(ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = Preconditions.checkNotNull(applicationComponentDependency);
      return this;
    }

    public Builder propertiesComponent(PropertiesComponent propertiesComponent) {
      this.propertiesComponent = Preconditions.checkNotNull(propertiesComponent);
      return this;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponentDependency applicationComponentDependency;

    ApplicationProvider(ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = applicationComponentDependency;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(applicationComponentDependency.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PropertiesManagerProvider implements Provider<IPropertiesManager> {
    private final PropertiesComponent propertiesComponent;

    PropertiesManagerProvider(PropertiesComponent propertiesComponent) {
      this.propertiesComponent = propertiesComponent;
    }

    @Override
    public IPropertiesManager get() {
      // A null properties manager throws NullPointerException here, before ImeiRepository is
      // constructed.
      return Preconditions.checkNotNull(propertiesComponent.getPropertiesManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
