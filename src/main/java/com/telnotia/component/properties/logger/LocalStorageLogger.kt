/*
 * Logs shared preferences set and delete failures at error level through Timber.
 */
package com.telnotia.component.properties.logger

import com.telnotia.component.properties.repository.storage.ILocalStorageLogger
import javax.inject.Inject
import timber.log.Timber

class LocalStorageLogger @Inject constructor() : ILocalStorageLogger {

    override fun logSharedPreferencesFailedToSetField(e: Throwable, key: String) {
        // Accepts any Throwable and logs it as the cause of an IllegalStateException.
        Timber.e(IllegalStateException(e), "Failed to set shared preferences field by key $key.")
    }

    override fun logSharedPreferencesFailedToDeleteField(e: Throwable, key: String) {
        Timber.e(IllegalStateException(e), "Failed to delete shared preferences field by key $key.")
    }
}
