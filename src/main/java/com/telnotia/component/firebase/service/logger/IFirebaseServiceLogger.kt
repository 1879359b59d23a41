/*
 * Logging contract for push-token saving and message handling. Message ids may be null, but the
 * token may not.
 */
package com.telnotia.component.firebase.service.logger

interface IFirebaseServiceLogger {

    fun logFailedToSavePushToken(e: Exception, token: String)

    fun logMessageProcessorFailedToProcessMessage(e: Exception, messageId: String?)

    fun logSkippedMutedMessage()

    fun logNoMessageProcessorFoundForMessage(messageId: String?)
}
