/*
 * Dagger component that builds the work-scheduling graph from two modules, takes further bindings
 * from the application and shared-preferences components, and exposes the members
 * WorkManagerComponentDependency declares.
 */
package com.telnotia.component.work

import com.telnotia.component.application.ApplicationComponentDependency
import com.telnotia.component.sharedpreferences.SharedPreferencesComponent
import dagger.Component

@WorkManagerComponentScope
@Component(
    modules = [WorkManagerComponentModule::class, WorkManagerComponentBindingsModule::class],
    dependencies = [ApplicationComponentDependency::class, SharedPreferencesComponent::class]
)
interface WorkManagerComponent : WorkManagerComponentDependency
