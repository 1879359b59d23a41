/*
 * Dagger scope tying annotated bindings to one ApplicationComponent instance, retained at runtime.
 */
package com.telnotia.component.application

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ApplicationComponentScope
