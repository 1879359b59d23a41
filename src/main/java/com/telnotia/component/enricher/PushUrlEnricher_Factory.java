/*
 * Creates PushUrlEnricher instances from a provider of the macro map. The instance get() and the
 * static provideInstance both build from a provider. create() wraps a provider in this factory.
 * newPushUrlEnricher builds straight from a map, with no provider.
 */
package com.telnotia.component.enricher;

import com.telnotia.push.base.PropertyProvider;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class PushUrlEnricher_Factory implements Factory<PushUrlEnricher> {
  private final Provider<Map<String, PropertyProvider<String>>> macroStorageProvider;

  public PushUrlEnricher_Factory(Provider<Map<String, PropertyProvider<String>>> macroStorageProvider) {
    this.macroStorageProvider = macroStorageProvider;
  }

  @Override 
  public PushUrlEnricher get() {  
    return provideInstance(macroStorageProvider);
  }

  public static PushUrlEnricher provideInstance(Provider<Map<String, PropertyProvider<String>>> macroStorageProvider) {  
    // Nothing is cached here, so each call reads the provider again and constructs a fresh
    // enricher. Any reuse comes from the wrapper placed around this factory.
    return new PushUrlEnricher(macroStorageProvider.get());
  }

  public static PushUrlEnricher_Factory create(Provider<Map<String, PropertyProvider<String>>> macroStorageProvider) {  
    return new PushUrlEnricher_Factory(macroStorageProvider);
  }

  public static PushUrlEnricher newPushUrlEnricher(Map<String, PropertyProvider<String>> macroStorage) {  
    return new PushUrlEnricher(macroStorage);
  }
}
