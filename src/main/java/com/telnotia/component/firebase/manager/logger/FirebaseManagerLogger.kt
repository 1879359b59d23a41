/*
 * Reports push-token failures to Timber at error level, wrapping each caught cause in an
 * IllegalStateException so every entry carries the same throwable type; one instance is shared per
 * component scope.
 */
package com.telnotia.component.firebase.manager.logger

import com.telnotia.component.firebase.manager.FirebaseManagerComponentScope
import javax.inject.Inject
import timber.log.Timber

@FirebaseManagerComponentScope
internal class FirebaseManagerLogger @Inject constructor() : IFirebaseManagerLogger {

    override fun logFailedToRetrieveTokenFromRepository(e: Exception) {
        Timber.e(
            IllegalStateException(e),
            "Failed to retrieve push token from repository"
        )
    }

    override fun logFailedToRetrieveTokenFromSystem(e: Exception) {
        Timber.e(
            IllegalStateException(e),
            "Failed to retrieve push token from system"
        )
    }

    override fun logManagerFailToReturnPushToken() {
        // With no underlying error here, a new exception without a cause still gives Timber a
        // stack trace taken at this call.
        IllegalStateException("Push manager failed to return push token")
            .also {
                Timber.e(it, "Push manager failed to return push token")
            }
    }

}
