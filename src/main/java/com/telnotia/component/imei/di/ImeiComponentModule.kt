/*
 * Builds the IMEI manager from the application context plus the bound logger and repository. It is
 * scoped, so the component hands out one shared instance.
 */
package com.telnotia.component.imei.di

import android.app.Application
import com.telnotia.component.imei.IImeiLogger
import com.telnotia.component.imei.IImeiManager
import com.telnotia.component.imei.IImeiRepository
import com.telnotia.component.imei.ImeiManager
import dagger.Module
import dagger.Provides

@Module
class ImeiComponentModule {

    @ImeiComponentScope
    @Provides
    fun provideImeiManager(
        app: Application,
        logger: IImeiLogger,
        repository: IImeiRepository
    ): IImeiManager = ImeiManager(
        appContext = app.applicationContext,
        logger = logger,
        repository = repository
    )
}
