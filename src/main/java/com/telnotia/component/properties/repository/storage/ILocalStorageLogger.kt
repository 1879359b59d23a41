package com.telnotia.component.properties.repository.storage

/**
 * Log interface implementation for storages
 */
interface ILocalStorageLogger {

    /**
     * Should be called when [LocalStorage] failed to put property to shared preferences
     * @param e throwable thrown during setting
     * @param key name of property which [SharedPreferences] failed to set
     */
    fun logSharedPreferencesFailedToSetField(e: Throwable, key: String)

    /**
     * Should be called when [LocalStorage] failed to delete property from shared preferences
     * @param e throwable thrown during deleting
     * @param key name of property which [SharedPreferences] failed to delete
     */
    fun logSharedPreferencesFailedToDeleteField(e: Throwable, key: String)

}
