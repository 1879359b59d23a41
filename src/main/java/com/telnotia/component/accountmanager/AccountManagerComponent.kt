/*
 * Dagger component exposing the account manager in its own scope, using objects from the
 * application component dependency.
 */
package com.telnotia.component.accountmanager

import com.telnotia.component.application.ApplicationComponentDependency
import dagger.Component

@AccountManagerComponentScope
@Component(
    dependencies = [ApplicationComponentDependency::class],
    modules = [AccountManagerComponentBindingsModule::class]
)
interface AccountManagerComponent : AccountManagerComponentDependency
