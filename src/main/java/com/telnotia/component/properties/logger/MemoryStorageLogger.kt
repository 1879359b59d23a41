/*
 * Logs memory-storage failures through Timber at error level, wrapping each throwable in an
 * IllegalStateException so that the original becomes its cause.
 */
package com.telnotia.component.properties.logger

import com.telnotia.component.properties.repository.storage.IMemoryStorageLogger
import javax.inject.Inject
import timber.log.Timber

class MemoryStorageLogger @Inject constructor() : IMemoryStorageLogger {

    override fun failedToSetMemoryStorageValue(e: Throwable, key: String, value: String) {
        // Both key and value are logged as given.
        Timber.e(IllegalStateException(e), "Failed to set memory storage value key: $key, value: $value.")
    }

    override fun failedToSetMemoryListStorageValue(e: Throwable, key: String, value: List<String>) {
        // The list appears in its default toString form, for example [a, b].
        Timber.e(IllegalStateException(e), "Failed to set memory list storage value key: $key, value: $value.")
    }

    /**
     * Unlike the set messages, delete messages carry only the key and end without a trailing
     * period.
     */
    override fun failedToDeleteMemoryStorageValue(e: Throwable, key: String) {
        Timber.e(IllegalStateException(e), "Failed to delete memory storage value key: $key")
    }

    /**
     * This has the same shape as the single-value delete and differs only in its message text.
     */
    override fun failedToDeleteMemoryListStorageValue(e: Throwable, key: String) {
        Timber.e(IllegalStateException(e), "Failed to delete memory list storage value key: $key")
    }
}
