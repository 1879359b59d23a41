/*
 * Builds an IdentifiersComponent that gives out one lazily created instance of each identifier
 * provider per component. A caller sets the push library version code, the application dependency
 * and the shared preferences component on the Builder. build() then checks all three and the
 * private constructor wires every provider in initialize(). Each getter goes through a DoubleCheck
 * wrapper around a factory, so the first call constructs the object and later calls return that
 * same object. The two nested adapters feed the Application and SharedPreferences into the android
 * id, package id and client uid factories, and they refuse a null result.
 */
package com.telnotia.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.telnotia.component.application.ApplicationComponentDependency;
import com.telnotia.component.identifiers.providers.AndroidIdProvider;
import com.telnotia.component.identifiers.providers.AndroidIdProvider_Factory;
import com.telnotia.component.identifiers.providers.AndroidVersionProvider;
import com.telnotia.component.identifiers.providers.AndroidVersionProvider_Factory;
import com.telnotia.component.identifiers.providers.BrandProvider;
import com.telnotia.component.identifiers.providers.BrandProvider_Factory;
import com.telnotia.component.identifiers.providers.ClientUidProvider;
import com.telnotia.component.identifiers.providers.ClientUidProvider_Factory;
import com.telnotia.component.identifiers.providers.LocaleProvider;
import com.telnotia.component.identifiers.providers.LocaleProvider_Factory;
import com.telnotia.component.identifiers.providers.ManufacturerProvider;
import com.telnotia.component.identifiers.providers.ManufacturerProvider_Factory;
import com.telnotia.component.identifiers.providers.ModelProvider;
import com.telnotia.component.identifiers.providers.ModelProvider_Factory;
import com.telnotia.component.identifiers.providers.PackageIdProvider;
import com.telnotia.component.identifiers.providers.PackageIdProvider_Factory;
import com.telnotia.component.identifiers.providers.PushVersionCodeProvider;
import com.telnotia.component.identifiers.providers.PushVersionCodeProvider_Factory;
import com.telnotia.component.identifiers.providers.TimeZoneProvider;
import com.telnotia.component.identifiers.providers.TimeZoneProvider_Factory;
import com.telnotia.component.identifiers.providers.UtcOffsetProvider;
import com.telnotia.component.identifiers.providers.UtcOffsetProvider_Factory;
import com.telnotia.component.sharedpreferences.SharedPreferencesComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIdentifiersComponent implements IdentifiersComponent {
  /**
   * Every get*Provider field is set once in initialize() and never reassigned, so each getter
   * always reads a memoizing provider.
   */
  private Provider<AndroidIdProvider> getAndroidIdProvider;

  private Provider<AndroidVersionProvider> getAndroidVersionProvider;

  private Provider<BrandProvider> getBrandProvider;

  private Provider<LocaleProvider> getLocaleProvider;

  private Provider<ManufacturerProvider> getManufacturerProvider;

  private Provider<ModelProvider> getModelProvider;

  private Provider<PackageIdProvider> getPackageIdProvider;

  private Provider<PushVersionCodeProvider> getPushVersionCodeProvider;

  private Provider<TimeZoneProvider> getTimeZoneProvider;

  private Provider<UtcOffsetProvider> getUtcOffsetProvider;

  private Provider<ClientUidProvider> getClientUidProvider;

  /**
   * Kept as the plain string so getPushLibraryVersionCode() can return it without going through
   * any provider.
   */
  private String pushVersionCode;

  private ApplicationProvider applicationProvider;

  /**
   * Wraps the same builder string as a fixed-value Provider, because
   * PushVersionCodeProvider_Factory takes a Provider rather than a String.
   */
  private Provider<String> pushVersionCodeProvider;

  private SharedPreferencesProvider sharedPreferencesProvider;

  /**
   * Only Builder.build() reaches this, and only after all three builder fields are known to be
   * non-null.
   */
  private DaggerIdentifiersComponent(Builder builder) {
    initialize(builder);
  }

  public static IdentifiersComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: applicationProvider must be assigned before the android id and package id
   * factories are created, and sharedPreferencesProvider before the client uid factory. Those
   * factories capture the reference at creation, so a null captured there would only fail with a
   * NullPointerException on the first getter call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new ApplicationProvider(builder.applicationComponentDependency);

    // Nothing is fetched yet: the Application is first requested when getAndroidIdProvider() is
    // first called, and the result is then cached.
    this.getAndroidIdProvider =
        DoubleCheck.provider(
            AndroidIdProvider_Factory.create(this.applicationProvider));

    this.getAndroidVersionProvider =
        DoubleCheck.provider(AndroidVersionProvider_Factory.create());

    this.getBrandProvider = DoubleCheck.provider(BrandProvider_Factory.create());

    this.getLocaleProvider =
        DoubleCheck.provider(LocaleProvider_Factory.create());

    this.getManufacturerProvider =
        DoubleCheck.provider(ManufacturerProvider_Factory.create());

    this.getModelProvider = DoubleCheck.provider(ModelProvider_Factory.create());

    this.getPackageIdProvider =
        DoubleCheck.provider(
            PackageIdProvider_Factory.create(this.applicationProvider));

    // build() has already rejected a null version code, so this fixed provider always holds a real
    // string.
    this.pushVersionCodeProvider =
        InstanceFactory.create(builder.pushVersionCode);

    this.getPushVersionCodeProvider =
        DoubleCheck.provider(
            PushVersionCodeProvider_Factory.create(this.pushVersionCodeProvider));

    this.getTimeZoneProvider = DoubleCheck.provider(TimeZoneProvider_Factory.create());

    this.getUtcOffsetProvider =
        DoubleCheck.provider(UtcOffsetProvider_Factory.create());

    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.sharedPreferencesComponent);

    this.getClientUidProvider =
        DoubleCheck.provider(
            ClientUidProvider_Factory.create(this.sharedPreferencesProvider));

    this.pushVersionCode = builder.pushVersionCode;
  }

  @Override
  public AndroidIdProvider getAndroidIdProvider() {
    // The first call constructs the AndroidIdProvider and reads the Application at that moment.
    // Later calls return the cached instance, and so do concurrent ones, since DoubleCheck locks
    // during creation.
    return this.getAndroidIdProvider.get();
  }

  @Override
  public AndroidVersionProvider getAndroidVersionProvider() {
    return this.getAndroidVersionProvider.get();
  }

  @Override
  public BrandProvider getBrandProvider() {
    return this.getBrandProvider.get();
  }

  @Override
  public LocaleProvider getLocaleProvider() {
    return this.getLocaleProvider.get();
  }

  @Override
  public ManufacturerProvider getManufacturerProvider() {
    return this.getManufacturerProvider.get();
  }

  @Override
  public ModelProvider getModelProvider() {
    return this.getModelProvider.get();
  }

  @Override
  public PackageIdProvider getPackageIdProvider() {
    return this.getPackageIdProvider.get();
  }

  @Override
  public PushVersionCodeProvider getPushVersionCodeProvider() {
    return this.getPushVersionCodeProvider.get();
  }

  @Override
  public TimeZoneProvider getTimeZoneProvider() {
    return this.getTimeZoneProvider.get();
  }

  @Override
  public UtcOffsetProvider getUtcOffsetProvider() {
    return this.getUtcOffsetProvider.get();
  }

  @Override
  public ClientUidProvider getClientUidProvider() {
    return this.getClientUidProvider.get();
  }

  @Override
  public String getPushLibraryVersionCode() {
    // Returns the builder string itself, separately from the PushVersionCodeProvider object built
    // from the same value.
    return this.pushVersionCode;
  }

  /**
   * Each setter rejects null at once with a NullPointerException and returns this for chaining.
   * Calling a setter twice keeps the last value. Leaving a field unset is only caught later, in
   * build().
   */
  private static final class Builder implements IdentifiersComponent.Builder {
    private String pushVersionCode;

    private ApplicationComponentDependency applicationComponentDependency;

    private SharedPreferencesComponent sharedPreferencesComponent;

    @Override
    public IdentifiersComponent build() {
      // The checks run in a fixed order, so when several values are missing only the first one,
      // the application dependency, is named in the exception.
      if (applicationComponentDependency == null) {
        throw new IllegalStateException(ApplicationComponentDependency.class.getCanonicalName() + " must be set");
      }
      if (sharedPreferencesComponent == null) {
        throw new IllegalStateException(SharedPreferencesComponent.class.getCanonicalName() + " must be set");
      }
      if (pushVersionCode == null) {
        // The message names java.lang.String because it is built from the field's type, not from
        // the setter's name.
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentifiersComponent(this);
    }

    @Override
    public Builder setPushLibraryVersionCode(String pushVersionCode_) {
      this.pushVersionCode = Preconditions.checkNotNull(pushVersionCode_);
      return this;
    }

    @Override
    public Builder setApplicationComponentDependency(ApplicationComponentDependency application) {
      this.applicationComponentDependency = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder setSharedPreferencesComponent(SharedPreferencesComponent sharedPreferencesComponent_) {
      this.sharedPreferencesComponent = Preconditions.checkNotNull(sharedPreferencesComponent_);
      return this;
    }
  }

  /**
   * Adapts the application dependency to Provider<Application>. Each get() asks the dependency
   * again and caches nothing. Reuse comes from the DoubleCheck wrappers in the components that
   * consume it.
   */
  private static class ApplicationProvider implements Provider<Application> {

    private final ApplicationComponentDependency applicationComponentDependency;

    ApplicationProvider(ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = applicationComponentDependency;
    }

    @Override
    public Application get() {
      // A null Application fails here with a NullPointerException carrying this message, rather
      // than later inside a provider's constructor.
      return Preconditions.checkNotNull(
              applicationComponentDependency.getApplication(), 
              "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Like ApplicationProvider, but for SharedPreferences. It asks the shared preferences component
   * on every get() and turns a null answer into a NullPointerException.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {

    private final SharedPreferencesComponent sharedPreferencesComponent;

    SharedPreferencesProvider(SharedPreferencesComponent sharedPreferencesComponent) {
      this.sharedPreferencesComponent = sharedPreferencesComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
              sharedPreferencesComponent.getSharedPreferences(), 
              "Cannot return null from a non-@Nullable component method");
    }

  }
}
