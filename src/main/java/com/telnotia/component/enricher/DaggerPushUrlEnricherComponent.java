/*
 * Builds a dependency-injection component that hands out a PushUrlEnricher made from a
 * caller-supplied map of macro names to string property providers. Callers get a Builder from
 * builder(), must pass the map to setCustomMacros, then call build(). build() runs the
 * constructor, which wires the providers: the map goes into an instance provider, that feeds the
 * PushUrlEnricher factory, and a caching wrapper sits on top.
 */
package com.telnotia.component.enricher;

import com.telnotia.push.base.PropertyProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerPushUrlEnricherComponent implements PushUrlEnricherComponent {
  private Provider<Map<String, PropertyProvider<String>>> setCustomMacrosProvider;

  private Provider<PushUrlEnricher> pushUrlEnricherProvider;

  private DaggerPushUrlEnricherComponent(Builder builder) {
    initialize(builder);
  }

  public static PushUrlEnricherComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.setCustomMacrosProvider = InstanceFactory.create(builder.setCustomMacros);
    // DoubleCheck keeps the first enricher it builds, so every getUrlEnricher call on this
    // component returns that same object instead of a new one.
    this.pushUrlEnricherProvider =
        DoubleCheck.provider(PushUrlEnricher_Factory.create(setCustomMacrosProvider));
  }

  @Override
  public IPushUrlEnricher getUrlEnricher() {
    return pushUrlEnricherProvider.get();
  }

  private static final class Builder implements PushUrlEnricherComponent.Builder {
    private Map<String, PropertyProvider<String>> setCustomMacros;

    @Override
    public PushUrlEnricherComponent build() {
      // Guards against build() being called before setCustomMacros, since the provider chain needs
      // a non-null map.
      if (setCustomMacros == null) {
        throw new IllegalStateException(Map.class.getCanonicalName() + " must be set");
      }
      return new DaggerPushUrlEnricherComponent(this);
    }

    @Override
    public Builder setCustomMacros(Map<String, PropertyProvider<String>> macros) {
      // A null map fails here, at the setter call, rather than later at build().
      this.setCustomMacros = Preconditions.checkNotNull(macros);
      return this;
    }
  }
}
