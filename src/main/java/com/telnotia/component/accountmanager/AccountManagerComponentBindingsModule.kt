/*
 * Dagger bindings module that supplies SingleSourceAccountManager wherever
 * ISingleSourceAccountManager is requested.
 */
package com.telnotia.component.accountmanager

import dagger.Binds
import dagger.Module

@Module
interface AccountManagerComponentBindingsModule {

    @Binds
    fun provideSingleSourceAccountManager(
        singleSourceAccountManager: SingleSourceAccountManager
    ): ISingleSourceAccountManager
}
