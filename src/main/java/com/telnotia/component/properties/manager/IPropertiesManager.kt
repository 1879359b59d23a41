package com.telnotia.component.properties.manager

import com.telnotia.component.properties.model.PropertyListModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Properties Manager interface
 */
interface IPropertiesManager {

    /**
     * Pull parameter from persistent storage
     * @param key the name of parameter to use as key
     * @return the property if it was found, null if not
     */
    fun getPropertyAsync(key: String): Deferred<String?>

    /**
     * Put parameter in persistent storage
     * @param key the name of parameter to use as key
     * @param value value to put in storage
     */
    fun setPropertyAsync(key: String, value: String?): Job?

    /**
     * Pull list of parameters from persistent storage
     * @param key the name of parameters list to use as key
     * @return if the property was found, return if not - create new list and return
     */
    fun getPropertyListAsync(key: String): Deferred<PropertyListModel?>

    /**
     * Appends given values to exciting list via Internal repository
     * @param key the name of exciting property list
     * @param value list of elements to append
     */
    fun appendPropertyListAsync(key: String, value: List<String>): Job?

    /**
     * Removes property from internal
     * @param key list to clear
     */
    fun clearPropertyListAsync(key: String): Job?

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
    fun clearPropertyListAsync(key: String, value: PropertyListModel): Job?

    /**
     * Removes first record from list until there are only [recordsToKeep] elements left
     * @param key list to clear
     * @param recordsToKeep amount of records to keep
     */
    fun clearPropertyListAsync(key: String, recordsToKeep: Int): Job?
}
