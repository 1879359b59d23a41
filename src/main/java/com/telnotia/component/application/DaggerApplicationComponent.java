/*
 * Dagger component holding one Application, passed in through its builder and returned by
 * getApplication; build() must follow a setApplication call with a non-null value.
 */
package com.telnotia.component.application;

import android.app.Application;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Copied once from the builder during construction and never reassigned.
   */
  private Application setApplication;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.setApplication = builder.setApplication;
  }

  @Override
  public Application getApplication() {
    return setApplication;
  }

  private static final class Builder implements ApplicationComponent.Builder {
    private Application setApplication;

    @Override
    public ApplicationComponent build() {
      if (setApplication == null) {
        // Reached only when setApplication was never called, since a null argument fails earlier.
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    @Override
    public Builder setApplication(Application app) {
      // Rejects null immediately, so a later build() cannot produce a component without an
      // Application.
      this.setApplication = Preconditions.checkNotNull(app);
      return this;
    }
  }
}
