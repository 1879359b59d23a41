/*
 * Dagger component that builds location bindings from its module, draws on application-level
 * dependencies, and exposes the location manager.
 */
package com.telnotia.component.location.di

import com.telnotia.component.application.ApplicationComponentDependency
import dagger.Component

@LocationComponentScope
@Component(
    modules = [
        LocationComponentModule::class
    ],
    dependencies = [
        ApplicationComponentDependency::class
    ]
)
interface LocationComponent : LocationComponentDependency
