/*
 * Builds a component that hands out a CoroutineCallAdapterFactory by delegating to a
 * CoroutinesComponentModule. The Builder either takes a module from the caller or creates a
 * default one at build time. The component keeps that module and passes it to the static provider
 * on each request, so each call returns whatever the module's provide method returns.
 */
package com.telnotia.component.coroutines;

import com.telnotia.coroutines.CoroutinesComponentModule;
import com.telnotia.coroutines.CoroutinesComponentModule_ProvideCoroutineCallAdapterFactoryFactory;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Preconditions;

public final class DaggerCoroutinesComponent implements CoroutinesComponent {
  private CoroutinesComponentModule coroutinesComponentModule;

  private DaggerCoroutinesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static CoroutinesComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {
    this.coroutinesComponentModule = builder.coroutinesComponentModule;
  }

  @Override
  public CoroutineCallAdapterFactory getCoroutineCallAdapterFactory() {
    // Nothing is cached here, so the module's provide method is asked again on every call.
    return CoroutinesComponentModule_ProvideCoroutineCallAdapterFactoryFactory.proxyProvideCoroutineCallAdapterFactory(coroutinesComponentModule);
  }

  public static final class Builder {
    private CoroutinesComponentModule coroutinesComponentModule;

    private Builder() {
    }

    public CoroutinesComponent build() {
      // A default module is made only when none was supplied, which is why create() and
      // builder().build() give the same result.
      if (coroutinesComponentModule == null) {
        this.coroutinesComponentModule = new CoroutinesComponentModule();
      }
      return new DaggerCoroutinesComponent(this);
    }

    public Builder coroutinesComponentModule(CoroutinesComponentModule coroutinesComponentModule) {
      // A null module is rejected as soon as it is passed in, so build() only replaces a module
      // that was never set.
      this.coroutinesComponentModule = Preconditions.checkNotNull(coroutinesComponentModule);
      return this;
    }
  }
}
