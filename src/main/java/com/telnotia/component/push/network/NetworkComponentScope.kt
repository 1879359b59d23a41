package com.telnotia.component.push.network

import javax.inject.Scope
import kotlin.annotation.Retention

/**
 * Bindings with this scope, the Retrofit among them, are created once per NetworkComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class NetworkComponentScope
