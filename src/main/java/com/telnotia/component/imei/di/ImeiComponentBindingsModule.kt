/*
 * Tells Dagger which concrete class to supply wherever a logger or repository interface is
 * injected. The two logger bindings are scoped to one instance per component.
 */
package com.telnotia.component.imei.di

import com.telnotia.component.imei.IImeiLogger
import com.telnotia.component.imei.IImeiRepository
import com.telnotia.component.imei.IImeiRepositoryLogger
import com.telnotia.component.imei.ImeiLogger
import com.telnotia.component.imei.ImeiRepository
import com.telnotia.component.imei.ImeiRepositoryLogger
import dagger.Binds
import dagger.Module

@Module
interface ImeiComponentBindingsModule {

    @ImeiComponentScope
    @Binds
    fun provideImeiLogger(logger: ImeiLogger): IImeiLogger

    @ImeiComponentScope
    @Binds
    fun provideImeiRepositoryLogger(logger: ImeiRepositoryLogger): IImeiRepositoryLogger

    /**
     * Carries no scope annotation here, unlike the two logger bindings above.
     */
    @Binds
    fun provideImeiRepository(repository: ImeiRepository): IImeiRepository
}
