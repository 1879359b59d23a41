/*
 * Sends each failure case of the IMEI repository to Timber at error level, one method per case.
 * Parse problems are wrapped in a new IllegalStateException that carries the whole source string
 * and the bad token. Storage failures pass the caught exception through with a fixed message.
 */
package com.telnotia.component.imei

import com.telnotia.component.imei.di.ImeiComponentScope
import javax.inject.Inject
import timber.log.Timber

@ImeiComponentScope
class ImeiRepositoryLogger @Inject constructor(): IImeiRepositoryLogger {
    /**
     * The token argument here is the list of parts already split on ",". It prints in list form,
     * such as [1, a, b].
     */
    override fun logWarningReceivedInvalidTokenWhenRestoredObjectfromProperty(
        propertyString: String,
        token: List<String>
    ) {
        // The exception is created but not thrown, so it only adds a stack trace and a reason to
        // the log entry.
        Timber.e(
            IllegalStateException("Skipping token that could not be deserialized."),
            "Source string: $propertyString, token $token.")
    }

    override fun logErrorFailedToConvertItemFromPropertyString(
        propertyString: String,
        token: String
    ) {
        Timber.e(
            IllegalStateException("Skipping token that could not be converted to target object."),
            "Source string: $propertyString, token $token.")
    }

    override fun logFailedToStoreImeisToPropertiesStorage(e: Exception) {
        Timber.e(e, "Properties manager failed to store IMEIs.")
    }

    override fun logFailedToRetreiveImeisFromPropertiesStorage(e: Exception) {
        Timber.e(e, "Properties manager failed to retrieve IMEIs.")
    }

    override fun logFailedToStoreLastImeiErrorToPropertiesStorage(e: Exception) {
        Timber.e(e, "Properties manager failed to store IMEI error.")
    }

    override fun logFailedToRetrieveLastImeiErrorToPropertiesStorage(e: Exception) {
        Timber.e(e, "Properties manager failed to retrieve IMEIs error.")
    }

}
