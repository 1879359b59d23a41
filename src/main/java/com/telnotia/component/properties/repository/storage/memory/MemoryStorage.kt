/*
 * Stores string properties in an in-memory concurrent map, running each read, write and delete as
 * its own GlobalScope coroutine. Writes and deletes log failures instead of rethrowing. A read
 * started before their Job is joined may not see the change.
 */
package com.telnotia.component.properties.repository.storage.memory

import com.telnotia.component.properties.repository.storage.IMemoryStorage
import com.telnotia.component.properties.repository.storage.IMemoryStorageLogger
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MemoryStorage
@Inject
constructor(
        private val logger: IMemoryStorageLogger
) : IMemoryStorage {

    // Shared by every coroutine this instance starts; the concurrent map lets them run at once
    // without extra locking.
    private val storage: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    // Await the Deferred; a missing key yields null.
    override fun getPropertyAsync(key: String): Deferred<String?> = GlobalScope.async {
        try {
            storage[key]
        } catch (ignored: NullPointerException) {
            null
        }
    }

    override fun setPropertyAsync(key: String, value: String): Job? = GlobalScope.launch {
        try {
            storage[key] = value
        } catch (e: Exception) {
            logger.failedToSetMemoryStorageValue(e, key, value)
        }
    }

    override fun deletePropertyAsync(key: String): Job? = GlobalScope.launch {
        try {
            storage.remove(key)
        } catch (e: Exception) {
            logger.failedToDeleteMemoryStorageValue(e, key)
        }
    }
}
