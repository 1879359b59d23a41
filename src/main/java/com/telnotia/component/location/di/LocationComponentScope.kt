/*
 * Runtime-retained scope, so each marked binding exists once per location component instance.
 */
package com.telnotia.component.location.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LocationComponentScope
