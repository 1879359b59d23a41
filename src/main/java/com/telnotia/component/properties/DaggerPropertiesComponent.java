/*
 * Wires a properties manager from two outside dependencies: a component that supplies
 * SharedPreferences and one that supplies the Application. The Builder checks that both are set.
 * initialize then chains providers in dependency order: loggers, local storage (fed by
 * SharedPreferences), memory storage, internal storage (fed by the Application), a repository over
 * the three storages, and finally the manager. Each of these bindings is wrapped in DoubleCheck,
 * which defers building it to its first get and then returns that same instance for the life of
 * this component.
 */
package com.telnotia.component.properties;

import android.app.Application;
import android.content.SharedPreferences;

import com.telnotia.component.application.ApplicationComponentDependency;
import com.telnotia.component.properties.logger.InternalStorageLogger_Factory;
import com.telnotia.component.properties.logger.LocalStorageLogger_Factory;
import com.telnotia.component.properties.logger.MemoryStorageLogger_Factory;
import com.telnotia.component.properties.logger.PropertyManagerLogger_Factory;
import com.telnotia.component.properties.manager.IPropertiesManager;
import com.telnotia.component.properties.manager.IPropertyManagerLogger;
import com.telnotia.component.properties.manager.PropertiesManager_Factory;
import com.telnotia.component.properties.repository.IPropertiesRepository;
import com.telnotia.component.properties.repository.PropertiesRepository_Factory;
import com.telnotia.component.properties.repository.storage.IInternalStorage;
import com.telnotia.component.properties.repository.storage.IInternalStorageLogger;
import com.telnotia.component.properties.repository.storage.ILocalStorage;
import com.telnotia.component.properties.repository.storage.ILocalStorageLogger;
import com.telnotia.component.properties.repository.storage.IMemoryStorage;
import com.telnotia.component.properties.repository.storage.IMemoryStorageLogger;
import com.telnotia.component.properties.repository.storage.internal.InternalStorage_Factory;
import com.telnotia.component.properties.repository.storage.local.LocalStorage_Factory;
import com.telnotia.component.properties.repository.storage.memory.MemoryStorage_Factory;
import com.telnotia.component.sharedpreferences.SharedPreferencesComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPropertiesComponent implements PropertiesComponent {
  /**
   * Adapts the SharedPreferences component to a Provider, so the local storage factory pulls
   * preferences only when it builds.
   */
  private SharedPreferencesProvider getSharedPreferencesProvider;

  private Provider<ILocalStorageLogger> provideLocalStorageLoggerProvider;

  /**
   * Raw factory that would build a new local storage on every get. Only its DoubleCheck wrapper is
   * passed on, so a single instance is shared.
   */
  private LocalStorage_Factory localStorageProvider;

  private Provider<ILocalStorage> provideLocalStorageProvider;

  private Provider<IMemoryStorageLogger> provideMemoryStorageLoggerProvider;

  private MemoryStorage_Factory memoryStorageProvider;

  private Provider<IMemoryStorage> provideMemoryStorageProvider;

  private ApplicationProvider getApplicationProvider;

  private Provider<IInternalStorageLogger> provideInternalStorageLoggerProvider;

  private InternalStorage_Factory internalStorageProvider;

  private Provider<IInternalStorage> provideInternalStorageProvider;

  private PropertiesRepository_Factory propertiesRepositoryProvider;

  private Provider<IPropertiesRepository> providePropertiesRepositoryProvider;

  private Provider<IPropertyManagerLogger> providePropertyManagerLoggerProvider;

  private PropertiesManager_Factory propertiesManagerProvider;

  private Provider<IPropertiesManager> providePropertiesManagerProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that both dependencies
   * are set.
   */
  private DaggerPropertiesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters. Each provider field is assigned before any factory that takes it as an
   * argument. If a factory were created earlier, it would capture a null field and throw
   * NullPointerException on its first get.
   */
  private void initialize(final Builder builder) {
    this.getSharedPreferencesProvider =
        new SharedPreferencesProvider(builder.sharedPreferencesComponent);
    // The raw Provider cast lets a provider of the concrete logger fill a field typed by its
    // interface. This works because Java generics are not covariant; it bypasses the generic check
    // rather than converting anything.
    this.provideLocalStorageLoggerProvider =
        DoubleCheck.provider((Provider) LocalStorageLogger_Factory.create());
    this.localStorageProvider =
        LocalStorage_Factory.create(
            getSharedPreferencesProvider, provideLocalStorageLoggerProvider);
    // Wrapping the factory means the repository and any other user get one shared local storage
    // instead of a fresh one per get.
    this.provideLocalStorageProvider = DoubleCheck.provider((Provider) localStorageProvider);
    this.provideMemoryStorageLoggerProvider =
        DoubleCheck.provider((Provider) MemoryStorageLogger_Factory.create());
    this.memoryStorageProvider = MemoryStorage_Factory.create(provideMemoryStorageLoggerProvider);
    this.provideMemoryStorageProvider = DoubleCheck.provider((Provider) memoryStorageProvider);
    this.getApplicationProvider =
        new ApplicationProvider(builder.applicationComponentDependency);
    this.provideInternalStorageLoggerProvider =
        DoubleCheck.provider((Provider) InternalStorageLogger_Factory.create());
    this.internalStorageProvider =
        InternalStorage_Factory.create(
            getApplicationProvider, provideInternalStorageLoggerProvider);
    this.provideInternalStorageProvider = DoubleCheck.provider((Provider) internalStorageProvider);
    // The repository receives the scoped wrappers, not the raw storage factories, so it holds the
    // same storage instances as the rest of this component.
    this.propertiesRepositoryProvider =
        PropertiesRepository_Factory.create(
            provideLocalStorageProvider,
            provideMemoryStorageProvider,
            provideInternalStorageProvider);
    this.providePropertiesRepositoryProvider =
        DoubleCheck.provider((Provider) propertiesRepositoryProvider);
    this.providePropertyManagerLoggerProvider =
        DoubleCheck.provider((Provider) PropertyManagerLogger_Factory.create());
    this.propertiesManagerProvider =
        PropertiesManager_Factory.create(
            providePropertiesRepositoryProvider, providePropertyManagerLoggerProvider);
    this.providePropertiesManagerProvider =
        DoubleCheck.provider((Provider) propertiesManagerProvider);
  }

  /**
   * The first call runs the whole chain: manager, then repository, then the three storages, which
   * fetch SharedPreferences and the Application from the dependencies. Later calls return that
   * same manager.
   */
  @Override
  public IPropertiesManager getPropertiesManager() {
    return providePropertiesManagerProvider.get();
  }

  public static final class Builder {
    private SharedPreferencesComponent sharedPreferencesComponent;

    private ApplicationComponentDependency applicationComponentDependency;

    private Builder() {}

    /**
     * Both dependencies are required. For example, calling build after only
     * sharedPreferencesComponent(...) throws IllegalStateException with
     * "com.telnotia.component.application.ApplicationComponentDependency must be set".
     */
    public PropertiesComponent build() {
      if (sharedPreferencesComponent == null) {
        throw new IllegalStateException(
            SharedPreferencesComponent.class.getCanonicalName() + " must be set");
      }
      if (applicationComponentDependency == null) {
        throw new IllegalStateException(
            ApplicationComponentDependency.class.getCanonicalName() + " must be set");
      }
      return new DaggerPropertiesComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once, so a null never reaches build. Calling the
     * setter twice keeps the last value.
     */
    public Builder sharedPreferencesComponent(
        SharedPreferencesComponent sharedPreferencesComponent) {
      this.sharedPreferencesComponent = Preconditions.checkNotNull(sharedPreferencesComponent);
      return this;
    }

    public Builder applicationComponentDependency(
        ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency =
          Preconditions.checkNotNull(applicationComponentDependency);
      return this;
    }
  }

  /**
   * Asks the component for preferences on every get and keeps nothing itself. Reuse comes only
   * from the DoubleCheck around the local storage that consumes it.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final SharedPreferencesComponent sharedPreferencesComponent;

    SharedPreferencesProvider(SharedPreferencesComponent sharedPreferencesComponent) {
      this.sharedPreferencesComponent = sharedPreferencesComponent;
    }

    @Override
    public SharedPreferences get() {
      // A null from the component fails here with this message instead of flowing into the storage
      // constructor.
      return Preconditions.checkNotNull(
          sharedPreferencesComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the Application, which feeds the internal storage factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponentDependency applicationComponentDependency;

    ApplicationProvider(ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = applicationComponentDependency;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          applicationComponentDependency.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
