/*
 * Reads, writes and deletes string properties in SharedPreferences, with each call starting its
 * own GlobalScope coroutine and returning its Deferred or Job at once. These coroutines run
 * independently, so a caller that needs a read to see an earlier write or delete should join that
 * call's Job first.
 */
package com.telnotia.component.properties.repository.storage.local

import android.content.SharedPreferences
import com.telnotia.component.properties.repository.storage.ILocalStorage
import com.telnotia.component.properties.repository.storage.ILocalStorageLogger
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LocalStorage @Inject constructor(
    private val sharedPreferences: SharedPreferences
    , private val localStorageLogger: ILocalStorageLogger
) : ILocalStorage {

    override fun getPropertyAsync(key: String) =
        GlobalScope.async {
            // Yields null when the key has no stored value.
            sharedPreferences.getString(key, null)
        }

    override fun setPropertyAsync(key: String, value: String): Job = GlobalScope.launch {
        try {
            sharedPreferences.edit()?.putString(key, value)?.apply()
        } catch (e: Exception) {
            // The exception is logged with its key and not rethrown, so the returned Job still
            // completes normally; deletes below follow the same rule.
            localStorageLogger.logSharedPreferencesFailedToSetField(e, key)
        }
    }

    override fun deletePropertyAsync(key: String): Job = GlobalScope.launch {
        try {
            sharedPreferences.edit()?.remove(key)?.apply()
        } catch (e: Exception) {
            localStorageLogger.logSharedPreferencesFailedToDeleteField(e, key)
        }
    }
}
