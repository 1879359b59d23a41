/*
 * Supplies one SharedPreferences instance through a builder. The caller must pass a non-null
 * instance to setSharedPreferences before calling build, which copies it into the component, and
 * getSharedPreferences then returns that same instance on every call.
 */
package com.telnotia.component.sharedpreferences;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class DaggerSharedPreferencesComponent implements SharedPreferencesComponent {
  private SharedPreferences setSharedPreferences;

  private DaggerSharedPreferencesComponent(Builder builder) {
    initialize(builder);
  }

  public static SharedPreferencesComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.setSharedPreferences = builder.setSharedPreferences;
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return setSharedPreferences;
  }

  private static final class Builder implements SharedPreferencesComponent.Builder {
    private SharedPreferences setSharedPreferences;

    private Builder() {}

    @Override
    public SharedPreferencesComponent build() {
      // Rejects a build where the setter was never called, since the component has no other source
      // for the preferences.
      if (setSharedPreferences == null) {
        throw new IllegalStateException(
            SharedPreferences.class.getCanonicalName() + " must be set");
      }
      return new DaggerSharedPreferencesComponent(this);
    }

    @Override
    public Builder setSharedPreferences(SharedPreferences setSharedPreferences) {
      // A null argument fails here, at the setter, rather than later in build.
      this.setSharedPreferences = Preconditions.checkNotNull(setSharedPreferences);
      return this;
    }
  }
}
