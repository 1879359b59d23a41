/*
 * Scope annotation that keeps one instance of each annotated provider per IdentifiersComponent.
 */
package com.telnotia.component

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class IdentifiersComponentScope
