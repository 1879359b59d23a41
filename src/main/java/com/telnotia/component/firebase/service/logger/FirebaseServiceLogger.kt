/*
 * Sends Firebase service events to Timber. A failed push-token save or message processing is
 * logged at error level with its exception, and a muted message is logged at debug level.
 * Injection builds one instance per FirebaseServiceComponentScope component.
 */
package com.telnotia.component.firebase.service.logger

import com.telnotia.component.firebase.service.FirebaseServiceComponentScope

import javax.inject.Inject

import timber.log.Timber

@FirebaseServiceComponentScope
class FirebaseServiceLogger @Inject constructor() : IFirebaseServiceLogger {

    override fun logFailedToSavePushToken(e: Exception, token: String) {
        Timber.e(e, "Failed to save $token.")
    }

    override fun logMessageProcessorFailedToProcessMessage(e: Exception, messageId: String?) {
        // A null messageId is still logged, and appears as "null" in the text.
        Timber.e(e, "Failed to process message $messageId.")
    }

    override fun logSkippedMutedMessage() {
        Timber.d("Skipped message because of user preference.")
    }

    override fun logNoMessageProcessorFoundForMessage(messageId: String?) {
        // A new IllegalStateException is made here, so this case also logs an exception like the
        // other failures.
        Timber.e(
            IllegalStateException("None of message processors consumed message"),
            "No message processor found for message with id $messageId")
    }
}
