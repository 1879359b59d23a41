package com.telnotia.component.properties.repository

import com.telnotia.component.properties.model.PropertyListModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Properties repository interface
 */
interface IPropertiesRepository {

    /**
     * Put property string to local storage
     *
     * @param property the name of property to store
     * @param value the value to store with given name
     */
    fun putToLocal(property: String, value: String): Job?

    /**
     * Get property from local storage
     *
     * @param property name of property to find
     */
    fun getFromLocalAsync(property: String): Deferred<String?>

    /**
     * Delete property from local storage
     *
     * @param property name of property to delete
     */
    fun deleteFromLocal(property: String): Job?

    /**
     * Put property string to memory storage
     *
     * @param property the name of property to store
     * @param value the value to store with given name
     */
    fun putToMemory(property: String, value: String): Job?

    /**
     * Get property from memory storage
     *
     * @param property name of property to find
     */
    fun getFromMemoryAsync(property: String): Deferred<String?>

    /**
     * Delete property from memory storage
     *
     * @param property name of property to delete
     */
    fun deleteFromMemory(property: String): Job?

    /**
     * Put property string to internal storage
     *
     * @param property the name of property to store
     * @param value the value to store with given name
     */
    fun putToInternal(property: String, value: String): Job?

    /**
     * Get property from internal storage
     *
     * @param property name of property to find
     */
    fun getFromInternalAsync(property: String): Deferred<String?>

    /**
     * Delete property from internal storage
     *
     * @param property name of property to delete
     */
    fun deleteFromInternal(property: String): Job?

    /**
     * Get list of string properties from internal storage
     */
    fun getListFromInternalAsync(key: String): Deferred<PropertyListModel?>

    /**
     * Store list of string properties to internal storage
     */
    fun putListToInternalAsync(key: String, list: List<String>): Job?

    /**
     * Appends given values to exciting list
     * @param key the name of exciting property list
     * @param value list of elements to append
     */
    fun appendListToInternalAsync(key: String, value: List<String>): Job?

    /**
     * Removes property from internal
     * @param key list to clear
     */
    fun clearInternalListAsync(key: String): Job?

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
    fun clearInternalListAsync(key: String, value: PropertyListModel): Job?

    /**
     * Removes first record from list until there are only [recordsToKeep] elements left
     * @param key list to clear
     * @param recordsToKeep amount of records to keep
     */
    fun clearInternalListAsync(key: String, recordsToKeep: Int): Job?
}
