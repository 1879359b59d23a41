/*
 * Supplies MemoryStorage instances to Dagger with a single dependency, an IMemoryStorageLogger.
 * get() delegates to provideInstance, which resolves the logger and constructs the storage. create
 * wraps a provider, and newMemoryStorage takes a resolved logger directly.
 */
package com.telnotia.component.properties.repository.storage.memory;

import com.telnotia.component.properties.repository.storage.IMemoryStorageLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryStorage_Factory implements Factory<MemoryStorage> {
  private final Provider<IMemoryStorageLogger> loggerProvider;

  public MemoryStorage_Factory(Provider<IMemoryStorageLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MemoryStorage get() {
    return provideInstance(loggerProvider);
  }

  public static MemoryStorage provideInstance(Provider<IMemoryStorageLogger> loggerProvider) {
    // The logger provider is queried once per call, and every call returns a new MemoryStorage.
    return new MemoryStorage(loggerProvider.get());
  }

  public static MemoryStorage_Factory create(Provider<IMemoryStorageLogger> loggerProvider) {
    return new MemoryStorage_Factory(loggerProvider);
  }

  public static MemoryStorage newMemoryStorage(IMemoryStorageLogger logger) {
    return new MemoryStorage(logger);
  }
}
