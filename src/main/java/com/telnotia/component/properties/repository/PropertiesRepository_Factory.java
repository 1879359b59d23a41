/*
 * Builds PropertiesRepository from providers of local, memory and internal storage. The providers
 * are only stored at create time and untouched until get. get pulls one object from each and
 * constructs a new repository, so every get makes a new one. Sharing comes only from wrappers,
 * such as the component's DoubleCheck around this factory and its storage providers.
 * newPropertiesRepository takes ready storage objects instead of providers.
 */
package com.telnotia.component.properties.repository;

import com.telnotia.component.properties.repository.storage.IInternalStorage;
import com.telnotia.component.properties.repository.storage.ILocalStorage;
import com.telnotia.component.properties.repository.storage.IMemoryStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertiesRepository_Factory implements Factory<PropertiesRepository> {
  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<IMemoryStorage> memoryStorageProvider;

  private final Provider<IInternalStorage> internalStorageProvider;

  public PropertiesRepository_Factory(
      Provider<ILocalStorage> localStorageProvider,
      Provider<IMemoryStorage> memoryStorageProvider,
      Provider<IInternalStorage> internalStorageProvider) {
    this.localStorageProvider = localStorageProvider;
    this.memoryStorageProvider = memoryStorageProvider;
    this.internalStorageProvider = internalStorageProvider;
  }

  @Override
  public PropertiesRepository get() {
    return provideInstance(
        localStorageProvider, memoryStorageProvider, internalStorageProvider);
  }

  public static PropertiesRepository provideInstance(
      Provider<ILocalStorage> localStorageProvider,
      Provider<IMemoryStorage> memoryStorageProvider,
      Provider<IInternalStorage> internalStorageProvider) {
    // Java evaluates the arguments left to right, so storages resolve in the order local, memory,
    // internal. If one provider throws, for example the local one because SharedPreferences came
    // back null, the later providers are not called and no repository is built.
    return new PropertiesRepository(
        localStorageProvider.get(), memoryStorageProvider.get(), internalStorageProvider.get());
  }

  public static PropertiesRepository_Factory create(
      Provider<ILocalStorage> localStorageProvider,
      Provider<IMemoryStorage> memoryStorageProvider,
      Provider<IInternalStorage> internalStorageProvider) {
    return new PropertiesRepository_Factory(
        localStorageProvider, memoryStorageProvider, internalStorageProvider);
  }

  public static PropertiesRepository newPropertiesRepository(
      ILocalStorage localStorage,
      IMemoryStorage memoryStorage,
      IInternalStorage internalStorage) {
    return new PropertiesRepository(localStorage, memoryStorage, internalStorage);
  }
}
