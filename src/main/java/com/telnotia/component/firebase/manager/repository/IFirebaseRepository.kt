/*
 * Async push-token store; callers must await the returned Deferred values.
 */
package com.telnotia.component.firebase.manager.repository

import kotlinx.coroutines.Deferred

internal interface IFirebaseRepository {
    fun setTokenAsync(token: String): Deferred<Boolean>
    fun getTokenAsync(): Deferred<String?>
}
