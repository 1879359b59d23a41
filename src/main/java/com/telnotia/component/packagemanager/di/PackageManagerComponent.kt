/*
 * Dagger component for the package manager, scoped to PackageManagerComponentScope, drawing on
 * application-level dependencies.
 */
package com.telnotia.component.packagemanager.di

import com.telnotia.component.application.ApplicationComponentDependency
import dagger.Component

@PackageManagerComponentScope
@Component(modules = [PackageManagerComponentBindingsModule::class],
        dependencies = [ApplicationComponentDependency::class])
interface PackageManagerComponent : PackageManagerComponentDependency
