/*
 * Dagger scope annotation, kept at runtime, for the coroutines component.
 */
package com.telnotia.component.coroutines

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CoroutinesComponentScope
