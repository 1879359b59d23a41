package com.telnotia.component.properties.repository.storage

import java.io.File

/**
 * Log interface implementation for storages
 */
interface IInternalStorageLogger {

    /**
     * Invoked when [InternalStorage] failed to parse data from given file
     * @param e exception thrown during parsing
     * @param destinationFile file object which failed to parse
     * @param propertyName name of property to which given file(object) corresponds
     */
    fun failedToRetrieveDataFromFile(e: Exception, destinationFile: File, propertyName: String)

    /**
     * Invoked when [InternalStorage] failed to create file object for the given file name
     * @param e exception thrown
     * @param filename name of the file which failed to be created
     */
    fun filedToCreateFileObjectByName(e: Exception, filename: String)

    /**
     * Invoked when [InternalStorage] failed to create list property file object for the given file name
     * @param e exception thrown
     * @param filename name of the file which failed to be created
     */
    fun failedToCreateListPropertyFileObjectByName(e: Exception, filename: String)

    /**
     * Invoked when [InternalStorage] failed to write property value to file
     * @param e exception thrown during writing
     * @param key name of property to which given file(object) corresponds
     * @param value value which failed to be written to file
     */
    fun failedToWritePropertyValueToFile(e: Exception, key: String, value: String)

    /**
     * Invoked when [InternalStorage] failed to delete requested property from files system
     * @param e exception thrown during deleting
     * @param key name of property to which given file(object) corresponds
     */
    fun failedToDeleteProperty(e: Exception, key: String)

    /**
     * Unlike the other callbacks in this interface, this one receives only the exception, with no
     * key, file name or value. Implementations therefore cannot tell from the arguments which
     * property, list or element the failure belongs to.
     */
    fun failedToCreateListElementPropertyFileObject(e: Exception)

}
