/*
 * Declares the logging callbacks used when storing and restoring IMEIs and the last error in
 * property storage. These include tokens that fail to parse when an object is rebuilt from a
 * property string.
 */
package com.telnotia.component.imei

interface IImeiRepositoryLogger {
    fun logWarningReceivedInvalidTokenWhenRestoredObjectfromProperty(propertyString: String, token: List<String>)
    fun logErrorFailedToConvertItemFromPropertyString(propertyString: String, token: String)
    fun logFailedToStoreImeisToPropertiesStorage(e: Exception)
    fun logFailedToRetreiveImeisFromPropertiesStorage(e: Exception)
    fun logFailedToStoreLastImeiErrorToPropertiesStorage(e: Exception)
    fun logFailedToRetrieveLastImeiErrorToPropertiesStorage(e: Exception)

}
