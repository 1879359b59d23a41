/*
 * Dagger scope under which annotated bindings resolve to one instance per scoped component.
 */
package com.telnotia.component.imei.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ImeiComponentScope
