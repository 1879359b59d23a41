/*
 * Reads and writes string properties across three repository storages (memory, local and internal)
 * and manages list properties kept only in internal storage. Every call runs in or returns a
 * coroutine handle, and GlobalScope work is not cancelled with any caller scope.
 */
package com.telnotia.component.properties.manager

import com.telnotia.component.properties.model.PropertyListModel
import com.telnotia.component.properties.repository.IPropertiesRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PropertiesManager @Inject constructor(private val repository: IPropertiesRepository,
                                            private val logger: IPropertyManagerLogger) : IPropertiesManager {

    // Looks in memory first, then local, then internal storage; hits from slower storages are cached in memory.
    override fun getPropertyAsync(key: String) = GlobalScope.async {
        // Any exception from a storage read counts as a miss, so a failing storage falls through
        // to the next one.
        val fromMem = try {
            repository.getFromMemoryAsync(key).await()
        } catch (e: Exception) {
            null
        }
        if (fromMem != null) {
            return@async fromMem
        }
        val fromLocal = try {
            repository.getFromLocalAsync(key).await()
        } catch (e: Exception) {
            null
        }
        if (fromLocal != null) {
            // Promotion example: a key absent from memory but found locally is copied to memory,
            // so the next lookup returns at the first step.
            repository.putToMemory(key, fromLocal)
            return@async fromLocal
        }
        val fromInternal = try {
            repository.getFromInternalAsync(key).await()
        } catch (e: Exception) {
            null
        }
        if (fromInternal != null) {
            repository.putToMemory(key, fromInternal)
            return@async fromInternal
        }
        // Reached only when all three storages miss or fail; the caller then gets null.
        logger.logManagerFailedToRetrieveProperty(key)
        return@async null
    }

    /**
     * A null value removes the key from every storage instead of storing it, so a later get for it
     * returns null.
     */
    override fun setPropertyAsync(key: String, value: String?) = GlobalScope.launch {
        if (value != null) {
            repository.putToMemory(key, value)
            repository.putToLocal(key, value)
            repository.putToInternal(key, value)
        } else {
            repository.deleteFromMemory(key)
            repository.deleteFromLocal(key)
            repository.deleteFromInternal(key)
        }
    }

    /**
     * Lists come only from internal storage; a read failure yields null.
     */
    override fun getPropertyListAsync(key: String) = GlobalScope.async {
        try {
            repository.getListFromInternalAsync(key).await()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * These list operations return the repository's Deferred directly, so their exceptions reach
     * the caller rather than being turned into null.
     */
    override fun appendPropertyListAsync(key: String, value: List<String>) = repository.appendListToInternalAsync(key, value)

    override fun clearPropertyListAsync(key: String) = repository.clearInternalListAsync(key)

    override fun clearPropertyListAsync(key: String, value: PropertyListModel) = repository.clearInternalListAsync(key, value)

    override fun clearPropertyListAsync(key: String, recordsToKeep: Int) = repository.clearInternalListAsync(key, recordsToKeep)
}
