/*
 * Dagger scope applied to LibraryComponent, tying bindings that carry it to a single instance of
 * that component.
 */
package com.telnotia.component.library

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LibraryComponentScope
