/*
 * Declares a javax.inject scope annotation, retained at runtime, for marking scoped bindings.
 */
package com.telnotia.component.sharedpreferences

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Runtime retention keeps the scope visible to reflection-based injectors.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SharedPreferencesComponentScope
