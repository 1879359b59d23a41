/*
 * Exposes get, put and delete of string properties for each of three injected stores, plus list
 * reads, writes, appends and clears for the internal store. Every method is a one-line delegation
 * with no state of its own, so threading, results and error handling come from the store behind
 * it.
 */
package com.telnotia.component.properties.repository

import com.telnotia.component.properties.model.PropertyListModel
import com.telnotia.component.properties.repository.storage.IInternalStorage
import com.telnotia.component.properties.repository.storage.ILocalStorage
import com.telnotia.component.properties.repository.storage.IMemoryStorage
import javax.inject.Inject

/**
 * Routes each call to one of three stores: local, memory or internal. Nothing is awaited here;
 * callers get back the store's own Job or Deferred.
 */
class PropertiesRepository @Inject constructor(
    private val localStorage: ILocalStorage
    , private val memoryStorage: IMemoryStorage
    , private val internalStorage: IInternalStorage
) : IPropertiesRepository {

    override fun putToLocal(property: String, value: String) =
        localStorage.setPropertyAsync(property, value)

    /**
     * The local read and write run as separate GlobalScope coroutines, so a get issued right after
     * putToLocal can run first; join the put's Job before reading to see the new value.
     */
    override fun getFromLocalAsync(property: String) =
        localStorage.getPropertyAsync(property)

    /**
     * A failed local delete is logged with its key, and the returned Job still completes normally,
     * so callers cannot detect the failure from it.
     */
    override fun deleteFromLocal(property: String) =
        localStorage.deletePropertyAsync(property)

    override fun putToMemory(property: String, value: String) =
        memoryStorage.setPropertyAsync(property, value)

    override fun getFromMemoryAsync(property: String) =
        memoryStorage.getPropertyAsync(property)

    override fun deleteFromMemory(property: String) =
        memoryStorage.deletePropertyAsync(property)

    override fun putToInternal(property: String, value: String) =
        internalStorage.setPropertyAsync(property, value)

    override fun getFromInternalAsync(property: String) =
        internalStorage.getPropertyAsync(property)

    override fun deleteFromInternal(property: String) =
        internalStorage.deletePropertyAsync(property)

    /**
     * List operations are routed only to the internal store; none go to the local or memory store.
     */
    override fun getListFromInternalAsync(key: String) =
        internalStorage.getListAsync(key)

    override fun putListToInternalAsync(key: String, list: List<String>) =
        internalStorage.putListAsync(key, list)

    override fun appendListToInternalAsync(key: String, value: List<String>) =
        internalStorage.appendListAsync(key, value)

    override fun clearInternalListAsync(key: String) =
        internalStorage.clearListAsync(key)

    /**
     * The three overloads take the key alone, a PropertyListModel, or a recordsToKeep count, and
     * each goes to the matching clearListAsync overload.
     */
    override fun clearInternalListAsync(key: String, value: PropertyListModel) =
        internalStorage.clearListAsync(key, value)

    override fun clearInternalListAsync(key: String, recordsToKeep: Int) =
        internalStorage.clearListAsync(key, recordsToKeep)
}
