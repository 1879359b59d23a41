package com.telnotia.component.push.subreg

import javax.inject.Scope
import kotlin.annotation.Retention

/**
 * Bindings with this scope, the API and the manager, are created once per SubregComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubregComponentScope
