package com.telnotia.component.properties.repository.storage

import com.telnotia.component.properties.model.PropertyListModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Long-term internal storage interface which allows transferring the list of strings to
 * internal storage
 */
interface IInternalStorage: IStorage {

    /**
     * Retrieve a list from a storage
     * @param key name of the stored list
     * @return list if it was found, null if not
     */
    fun getListAsync(key: String): Deferred<PropertyListModel?>

    /**
     * Store a list in a storage
     * @param key name of the stored list
     * @param value list to store
     * @return [Job] pointer. Handlers such parent (e.g. [CoroutineContext]) or manually controlled
     * jobs should be attached to this object.
     */
    fun putListAsync(key: String, value: List<String>): Job?

    /**
     * Appends given values to exciting list
     * @param key the name of exciting property list
     * @param value list of elements to append
     */
    fun appendListAsync(key: String, value: List<String>): Job?

    /**
     * Removes property from internal
     * @param key list to clear
     */
    fun clearListAsync(key: String): Job?

    /**
     * Compare internal list and value. Remove all elements from internal repository if there are
     * no common elements in value list and exciting list.
     * E.g. we have list:
     *      [0, 1, 2, 3, 4, 5] (internal)
     * Compare it with value:
     *      [5, 6, 7]
     * As the common element here is 5 and there is no other common elements we delete containing elements
     * from persistent storage.
     *
     * @param key list to clear
     * @param value a list to compare first elements with.
     */
    fun clearListAsync(key: String, value: PropertyListModel): Job?

    /**
     * Removes first record from list until there are only [recordsToKeep] elements left
     * @param key list to clear
     * @param recordsToKeep amount of records to keep
     */
    fun clearListAsync(key: String, recordsToKeep: Int): Job?
}
