/*
 * Dagger scope annotation tying bindings to the package manager component's lifetime.
 */
package com.telnotia.component.packagemanager.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PackageManagerComponentScope
