/*
 * Dagger generates this component from JacksonComponentModule and exposes the mapper and converter
 * declared in JacksonComponentDependency.
 */
package com.telnotia.component.jackson

import dagger.Component

@JacksonComponentScope
@Component(modules = [(JacksonComponentModule::class)])
interface JacksonComponent : JacksonComponentDependency
