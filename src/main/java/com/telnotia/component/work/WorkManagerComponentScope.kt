/*
 * Dagger scope giving annotated bindings one instance per WorkManagerComponent.
 */
package com.telnotia.component.work

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class WorkManagerComponentScope
