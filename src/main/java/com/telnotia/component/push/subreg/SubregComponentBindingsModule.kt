/*
 * Serves SubregManager wherever ISubregManager is requested in the subreg component.
 */
package com.telnotia.component.push.subreg

import dagger.Binds
import dagger.Module

@Module
interface SubregComponentBindingsModule {

    @Binds
    fun provideSubregManager(from: SubregManager): ISubregManager
}
