/*
 * Dagger component that combines the IMEI modules with application and properties dependencies and
 * provides whatever ImeiComponentDependency declares.
 */
package com.telnotia.component.imei.di

import com.telnotia.component.application.ApplicationComponentDependency
import com.telnotia.component.properties.PropertiesComponent
import dagger.Component

/**
 * Requires an ApplicationComponentDependency and a PropertiesComponent on the builder before
 * build().
 */
@Component(
    modules = [
        ImeiComponentModule::class,
        ImeiComponentBindingsModule::class
    ],
    dependencies = [
        ApplicationComponentDependency::class,
        PropertiesComponent::class
    ]
)
/**
 * Bindings marked with this scope, such as the manager and both loggers, are created once for each
 * ImeiComponent instance.
 */
@ImeiComponentScope
interface ImeiComponent :
    ImeiComponentDependency
