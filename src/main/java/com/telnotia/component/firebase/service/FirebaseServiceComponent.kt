/*
 * Dagger component that combines a local binding module with three upstream component
 * dependencies. It exposes the results through the getters of FirebaseServiceComponentDependency,
 * which FirebaseServiceComponentHolder.init reads.
 */
package com.telnotia.component.firebase.service

import com.telnotia.component.MessageProcessorsComponentDependency
import com.telnotia.component.firebase.manager.FirebaseManagerComponentDependency
import com.telnotia.push.PushSettingsComponentDependency
import dagger.Component

/**
 * Bindings that carry this scope are created once for each component instance.
 */
@FirebaseServiceComponentScope
@Component(

    modules = [
        FirebaseServiceComponentBindingsModule::class
    ],
    dependencies = [
        PushSettingsComponentDependency::class,
        MessageProcessorsComponentDependency::class,
        FirebaseManagerComponentDependency::class
    ]
)
interface FirebaseServiceComponent : FirebaseServiceComponentDependency
