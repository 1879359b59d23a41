/*
 * Builds and holds a single account manager for each component instance. The builder collects an
 * ApplicationComponentDependency, and the constructor links a provider chain once.
 * getAccountManager then reads from that chain. The Application is taken from the dependency only
 * when the manager is first needed, and DoubleCheck keeps that first SingleSourceAccountManager,
 * so later calls return the same object.
 */
package com.telnotia.component.accountmanager;

import android.app.Application;

import com.telnotia.component.application.ApplicationComponentDependency;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountManagerComponent implements AccountManagerComponent {
  private Provider<SingleSourceAccountManager> singleSourceAccountManagerProvider;

  private ApplicationProvider getApplicationProvider;

  private DaggerAccountManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Nothing is read from the dependency yet; getApplication runs only when the account manager
    // is first requested.
    this.getApplicationProvider = new ApplicationProvider(builder.applicationComponentDependency);

    // DoubleCheck lets the factory run at most once per component, under a lock, which makes the
    // manager a per-component singleton.
    this.singleSourceAccountManagerProvider = DoubleCheck.provider(SingleSourceAccountManager_Factory.create(getApplicationProvider));
  }

  @Override
  public ISingleSourceAccountManager getAccountManager() {
    return singleSourceAccountManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationComponentDependency applicationComponentDependency;

    private Builder() {}

    public AccountManagerComponent build() {
      // The dependency has no default, so a missing one fails at build time rather than on first
      // use.
      if (applicationComponentDependency == null) {
        throw new IllegalStateException(ApplicationComponentDependency.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountManagerComponent(this);
    }

    public Builder applicationComponentDependency(ApplicationComponentDependency applicationComponentDependency) {
      this.applicationComponentDependency = Preconditions.checkNotNull(applicationComponentDependency);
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
      // A null Application from the dependency throws NullPointerException here instead of
      // reaching the manager's constructor.
      return Preconditions.checkNotNull(applicationComponentDependency.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
