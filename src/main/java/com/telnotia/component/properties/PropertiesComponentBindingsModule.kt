/*
 * Maps each concrete logger, storage, repository and manager class to the interface that the rest
 * of the graph requests, so consumers depend only on the interfaces. Every binding carries the
 * component scope, so each component creates one instance of each type and shares it across all of
 * its injection sites. Dagger must be able to construct each source class itself, for example
 * through an injectable constructor.
 */
package com.telnotia.component.properties

import com.telnotia.component.properties.logger.InternalStorageLogger
import com.telnotia.component.properties.logger.LocalStorageLogger
import com.telnotia.component.properties.logger.MemoryStorageLogger
import com.telnotia.component.properties.logger.PropertyManagerLogger
import com.telnotia.component.properties.manager.IPropertiesManager
import com.telnotia.component.properties.manager.IPropertyManagerLogger
import com.telnotia.component.properties.manager.PropertiesManager
import com.telnotia.component.properties.repository.IPropertiesRepository
import com.telnotia.component.properties.repository.PropertiesRepository
import com.telnotia.component.properties.repository.storage.IInternalStorage
import com.telnotia.component.properties.repository.storage.IInternalStorageLogger
import com.telnotia.component.properties.repository.storage.ILocalStorage
import com.telnotia.component.properties.repository.storage.ILocalStorageLogger
import com.telnotia.component.properties.repository.storage.IMemoryStorage
import com.telnotia.component.properties.repository.storage.IMemoryStorageLogger
import com.telnotia.component.properties.repository.storage.internal.InternalStorage
import com.telnotia.component.properties.repository.storage.local.LocalStorage
import com.telnotia.component.properties.repository.storage.memory.MemoryStorage
import dagger.Binds
import dagger.Module

@Module
interface PropertiesComponentBindingsModule {

    /**
     * This scope must match the component's own scope, or Dagger rejects the graph at compile
     * time.
     */
    @PropertiesComponentScope
    @Binds
    fun provideLocalStorageLogger(from : LocalStorageLogger) : ILocalStorageLogger;

    @PropertiesComponentScope
    @Binds
    fun provideMemoryStorageLogger(from : MemoryStorageLogger) : IMemoryStorageLogger;

    @PropertiesComponentScope
    @Binds
    fun provideInternalStorageLogger(from : InternalStorageLogger) : IInternalStorageLogger;

    @PropertiesComponentScope
    @Binds
    fun providePropertyManagerLogger(from : PropertyManagerLogger) : IPropertyManagerLogger;

    @PropertiesComponentScope
    @Binds
    fun provideLocalStorage(from : LocalStorage) : ILocalStorage;

    @PropertiesComponentScope
    @Binds
    fun provideMemoryStorage(from : MemoryStorage) : IMemoryStorage;

    @PropertiesComponentScope
    @Binds
    fun provideInternalStorage(from : InternalStorage) : IInternalStorage;

    /**
     * To point the repository interface at another class, change only this parameter type.
     */
    @PropertiesComponentScope
    @Binds
    fun providePropertiesRepository(repo: PropertiesRepository): IPropertiesRepository

    @PropertiesComponentScope
    @Binds
    fun providePropertiesManager(manager: PropertiesManager): IPropertiesManager
}
