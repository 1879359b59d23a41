/*
 * Dagger component scoped by SubregComponentScope that builds the subreg bindings from two
 * modules. It takes identifiers, the Firebase manager, networking and push auth from parent
 * components, and exposes whatever SubregComponentDependency declares.
 */
package com.telnotia.component.push.subreg

import com.telnotia.component.IdentifiersComponentDependency
import com.telnotia.component.auth.PushAuthComponent
import com.telnotia.component.firebase.manager.FirebaseManagerComponentDependency
import com.telnotia.component.push.network.NetworkComponent
import dagger.Component

@SubregComponentScope
@Component(modules = [SubregComponentModule::class, SubregComponentBindingsModule::class],
        dependencies = [IdentifiersComponentDependency::class, FirebaseManagerComponentDependency::class,
            NetworkComponent::class, PushAuthComponent::class])
interface SubregComponent : SubregComponentDependency
