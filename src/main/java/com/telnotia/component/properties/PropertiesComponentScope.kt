/*
 * Scope annotation that makes marked bindings live once per PropertiesComponent.
 */
package com.telnotia.component.properties

import javax.inject.Scope

@Scope
@Retention(value=AnnotationRetention.RUNTIME)
annotation class PropertiesComponentScope
