/*
 * Asynchronous push token access; FirebaseManager completes the get with null when no token is
 * found.
 */
package com.telnotia.component.firebase.manager

import kotlinx.coroutines.Deferred

interface IFirebaseManager {

    fun getPushTokenAsync(): Deferred<String?>
    fun setPushTokenAsync(token: String): Deferred<Boolean>
}
