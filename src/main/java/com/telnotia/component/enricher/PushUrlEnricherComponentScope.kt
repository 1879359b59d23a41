/*
 * Defines the scope that keeps one enricher instance per component.
 */
package com.telnotia.component.enricher

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PushUrlEnricherComponentScope
