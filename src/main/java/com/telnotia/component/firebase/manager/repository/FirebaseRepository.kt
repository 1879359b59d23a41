/*
 * Saves and reads the push token in SharedPreferences under one fixed key, each call running in a
 * GlobalScope coroutine on the IO dispatcher. Errors are logged with the key and become false or
 * null rather than being thrown.
 */
package com.telnotia.component.firebase.manager.repository

import android.content.SharedPreferences
import com.telnotia.component.firebase.manager.FirebaseManagerComponentScope
import com.telnotia.component.firebase.manager.repository.logger.IFirebaseRepositoryLogger
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

@FirebaseManagerComponentScope
internal class FirebaseRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val logger: IFirebaseRepositoryLogger
) : IFirebaseRepository {

    override fun setTokenAsync(token: String) = GlobalScope.async(Dispatchers.IO) {
        try {
            sharedPreferences.edit()
                .putString(PUSH_TOKEN_KEY, token)
                .apply()
            // Because apply() writes to disk asynchronously, true means the edit was accepted, not
            // that it was persisted.
            true
        } catch (e: Exception) {
            logger.logSetterException(PUSH_TOKEN_KEY, e)
            false
        }
    }

    override fun getTokenAsync(): Deferred<String?> = GlobalScope.async(Dispatchers.IO) {
        try {
            // The null default makes a missing token and a failed read look the same to callers.
            sharedPreferences.getString(PUSH_TOKEN_KEY, null)
        } catch (e: Exception) {
            logger.logGetterException(PUSH_TOKEN_KEY, e)
            null
        }
    }

    companion object {
        private const val PUSH_TOKEN_KEY = "PUSH_TOKEN_KEY"
    }

}
