/*
 * Dagger component in FirebaseManagerComponentScope that takes its dependencies from
 * SharedPreferencesComponent and its bindings from the module, and exposes the manager.
 */
package com.telnotia.component.firebase.manager

import com.telnotia.component.sharedpreferences.SharedPreferencesComponent
import dagger.Component

@FirebaseManagerComponentScope
@Component(
    dependencies = [
        SharedPreferencesComponent::class,
    ],
    modules = [
        FirebaseManagerComponentBindingsModule::class,
    ]
)
interface FirebaseManagerComponent
    : FirebaseManagerComponentDependency
