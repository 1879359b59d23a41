/*
 * Exposes IMEI, package, account and location managers by forwarding each call to a dependency
 * object supplied through the nested Builder. The Builder collects the four dependencies and
 * rejects null at each setter. build() refuses to create the component until all four are set, and
 * the constructor then copies them into fields. Nothing is cached here: each getter asks its
 * dependency again and checks the result for null, so callers get whatever lifetime the dependency
 * gives its manager.
 */
package com.telnotia.component.library;

import com.telnotia.component.accountmanager.AccountManagerComponentDependency;
import com.telnotia.component.accountmanager.ISingleSourceAccountManager;
import com.telnotia.component.imei.IImeiManager;
import com.telnotia.component.imei.di.ImeiComponentDependency;
import com.telnotia.component.location.ISingleSourceLocationManager;
import com.telnotia.component.location.di.LocationComponentDependency;
import com.telnotia.component.packagemanager.ISingleSourcePackageManager;
import com.telnotia.component.packagemanager.di.PackageManagerComponentDependency;

import dagger.internal.Preconditions;

public final class DaggerLibraryComponent implements LibraryComponent {
  private ImeiComponentDependency imeiComponentDependency;

  private PackageManagerComponentDependency packageManagerComponentDependency;

  private AccountManagerComponentDependency accountManagerComponentDependency;

  private LocationComponentDependency locationComponentDependency;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that every
   * dependency is non-null.
   */
  private DaggerLibraryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references once, so later setter calls on the same builder do not affect
   * this instance, although the dependency objects themselves are shared with the builder.
   */
  private void initialize(final Builder builder) {
    this.imeiComponentDependency = builder.imeiComponentDependency;
    this.packageManagerComponentDependency = builder.packageManagerComponentDependency;
    this.accountManagerComponentDependency = builder.accountManagerComponentDependency;
    this.locationComponentDependency = builder.locationComponentDependency;
  }

  /**
   * Delegates to the IMEI dependency on every call; if it returns null, checkNotNull throws a
   * NullPointerException with this message instead of passing null to the caller.
   */
  @Override
  public IImeiManager getImeiManager() {
    return Preconditions.checkNotNull(
        imeiComponentDependency.getImeiManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ISingleSourcePackageManager getPackageManager() {
    return Preconditions.checkNotNull(
        packageManagerComponentDependency.getPackageManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ISingleSourceAccountManager getAccountManager() {
    return Preconditions.checkNotNull(
        accountManagerComponentDependency.getAccountManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The location dependency names its accessor getManager; this method exposes it under the
   * component's getLocationManager, with the same null check as the other getters.
   */
  @Override
  public ISingleSourceLocationManager getLocationManager() {
    return Preconditions.checkNotNull(
        locationComponentDependency.getManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fluent builder whose setters may be called in any order and more than once, with the last
   * non-null value kept.
   */
  public static final class Builder {
    private ImeiComponentDependency imeiComponentDependency;

    private PackageManagerComponentDependency packageManagerComponentDependency;

    private AccountManagerComponentDependency accountManagerComponentDependency;

    private LocationComponentDependency locationComponentDependency;

    private Builder() {
    }

    /**
     * Checks run in a fixed order (IMEI, package manager, account manager, location), so when
     * several dependencies are missing the exception names only the first one. No missing
     * dependency gets a default value.
     */
    public LibraryComponent build() {
      if (imeiComponentDependency == null) {
        throw new IllegalStateException(ImeiComponentDependency.class.getCanonicalName() + " must be set");
      }
      if (packageManagerComponentDependency == null) {
        throw new IllegalStateException(PackageManagerComponentDependency.class.getCanonicalName() + " must be set");
      }
      if (accountManagerComponentDependency == null) {
        throw new IllegalStateException(AccountManagerComponentDependency.class.getCanonicalName() + " must be set");
      }
      if (locationComponentDependency == null) {
        throw new IllegalStateException(LocationComponentDependency.class.getCanonicalName() + " must be set");
      }
      return new DaggerLibraryComponent(this);
    }

    public Builder imeiComponentDependency(ImeiComponentDependency imeiComponentDependency) {
      // A null argument fails here with a NullPointerException, so build() can find a field null
      // only when its setter was never called.
      this.imeiComponentDependency = Preconditions.checkNotNull(imeiComponentDependency);
      return this;
    }

    public Builder packageManagerComponentDependency(PackageManagerComponentDependency packageManagerComponentDependency) {
      this.packageManagerComponentDependency = Preconditions.checkNotNull(packageManagerComponentDependency);
      return this;
    }

    public Builder accountManagerComponentDependency(AccountManagerComponentDependency accountManagerComponentDependency) {
      this.accountManagerComponentDependency = Preconditions.checkNotNull(accountManagerComponentDependency);
      return this;
    }

    public Builder locationComponentDependency(LocationComponentDependency locationComponentDependency) {
      this.locationComponentDependency = Preconditions.checkNotNull(locationComponentDependency);
      return this;
    }
  }
}
