/*
 * Dagger scope marking bindings kept for one PushAuthComponent instance's lifetime.
 */
package com.telnotia.component.auth

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
internal annotation class PushAuthComponentScope
