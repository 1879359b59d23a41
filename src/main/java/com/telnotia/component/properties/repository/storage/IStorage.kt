package com.telnotia.component.properties.repository.storage

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Basic storage that should provide operations in a asynchronous way
 */
interface IStorage {

    /**
     * Asynchronously retrieve a property from a storage
     * @param key name of property
     * @return [Deferred] pointer. This pointer can be used as a [Job] so handlers such parent (e.g. [CoroutineContext])
     * or manually controlled jobs should be attached to this object.
     */
    fun getPropertyAsync(key: String): Deferred<String?>

    /**
     * Asynchronously put property to a storage
     * @param key the name of property
     * @param value the actual property value
     * @return [Job] pointer, or null
     */
    fun setPropertyAsync(key: String, value: String): Job?

    /**
     * Asynchronously delete property from a storage
     * @param key the name of property
     * @return [Job] pointer. Handlers such parent (e.g. [CoroutineContext]) or manually controlled
     * jobs should be attached to this object.
     */
    fun deletePropertyAsync(key: String): Job?
}
