/*
 * Custom Dagger scope; EventsComponent keeps one instance of each binding marked with it.
 */
package com.telnotia.component.events

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EventsComponentScope
