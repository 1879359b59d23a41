/*
 * Reports failed reads and writes of the repository as error-level Timber logs, one line per
 * failure, each naming the key.
 */
package com.telnotia.component.firebase.manager.repository.logger

import com.telnotia.component.firebase.manager.FirebaseManagerComponentScope
import javax.inject.Inject
import timber.log.Timber

@FirebaseManagerComponentScope
internal class FirebaseRepositoryLogger @Inject constructor() : IFirebaseRepositoryLogger {

    /**
     * The key goes into the message, and the original exception stays attached as the cause of the
     * IllegalStateException.
     */
    override fun logGetterException(fieldKey: String, e: Exception) {
        Timber.e(IllegalStateException(e), "Failed to get repository value by key $fieldKey.")
    }

    /**
     * Mirrors the getter case with "set" in the message; a key of token gives "Failed to set
     * repository value by key token."
     */
    override fun logSetterException(fieldKey: String, e: Exception) {
        Timber.e(IllegalStateException(e), "Failed to set repository value by key $fieldKey.")
    }

}
