/*
 * Dagger component that builds CoroutinesComponentModule's bindings and exposes them through
 * CoroutinesComponentDependency.
 */
package com.telnotia.component.coroutines

import com.telnotia.coroutines.CoroutinesComponentModule
import dagger.Component

@CoroutinesComponentScope
@Component(modules = [CoroutinesComponentModule::class])
interface CoroutinesComponent : CoroutinesComponentDependency
