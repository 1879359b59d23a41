/*
 * Dagger module binding the package manager interface to its concrete implementation.
 */
package com.telnotia.component.packagemanager.di

import com.telnotia.component.packagemanager.ISingleSourcePackageManager
import com.telnotia.component.packagemanager.SingleSourcePackageManager
import dagger.Binds
import dagger.Module

@Module
interface PackageManagerComponentBindingsModule {
    /**
     * Scoped, so one SingleSourcePackageManager instance serves the whole component.
     */
    @Binds
    @PackageManagerComponentScope
    fun provideSingleSourcePackageManager(from: SingleSourcePackageManager): ISingleSourcePackageManager
}
