/*
 * Logs internal-storage property failures through Timber at error level, one method per failure
 * kind, each wrapping the caught exception in IllegalStateException.
 */
package com.telnotia.component.properties.logger

import com.telnotia.component.properties.repository.storage.IInternalStorageLogger
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class InternalStorageLogger @Inject constructor() : IInternalStorageLogger {

    override fun failedToRetrieveDataFromFile(e: Exception, destinationFile: File, propertyName: String) {
        // Wrapping keeps the original exception as the cause, so its stack trace is logged as
        // well.
        Timber.e(IllegalStateException(e), "Failed to retrieve property $propertyName from file $destinationFile.")
    }

    override fun filedToCreateFileObjectByName(e: Exception, filename: String) {
        Timber.e(IllegalStateException(e), "filed to create file object by name $filename.")
    }

    override fun failedToCreateListPropertyFileObjectByName(e: Exception, filename: String) {
        Timber.e(IllegalStateException(e), "filed to create file object for list property by name $filename.")
    }

    /**
     * The message includes both the key and the property value being written.
     */
    override fun failedToWritePropertyValueToFile(e: Exception, key: String, value: String) {
        Timber.e(IllegalStateException(e), "filed to write property to file key: $key, value $value.")
    }

    override fun failedToDeleteProperty(e: Exception, key: String) {
        Timber.e(IllegalStateException(e), "filed to delete property $key.")
    }

    /**
     * Takes no name or key, so the log line cannot point at a particular element.
     */
    override fun failedToCreateListElementPropertyFileObject(e: Exception) {
        Timber.e(IllegalStateException(e), "filed to create list element property file object.")
    }
}
