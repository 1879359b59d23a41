/*
 * Dagger scope that keeps one FirebaseManager per FirebaseManagerComponent instance.
 */
package com.telnotia.component.firebase.manager

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FirebaseManagerComponentScope
