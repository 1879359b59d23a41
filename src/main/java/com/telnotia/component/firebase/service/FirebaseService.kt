package com.telnotia.component.firebase.service

import com.telnotia.component.firebase.manager.IFirebaseManager
import com.telnotia.component.firebase.service.logger.IFirebaseServiceLogger
import com.telnotia.component.processor.IFirebaseMessageProcessor
import com.telnotia.push.settings.IPushSettingsManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

class FirebaseService : FirebaseMessagingService() {
    /**
     * Lazy, so the holder is read on first use rather than when the service is created; the
     * holder's init must have run by then, or the lateinit read throws.
     */
    private val manager : IFirebaseManager by lazy { FirebaseServiceComponentHolder.manager }
    private val logger : IFirebaseServiceLogger by lazy { FirebaseServiceComponentHolder.serviceLogger }
    private val messageProcessors : Set<IFirebaseMessageProcessor> by lazy { FirebaseServiceComponentHolder.messageProcessors }
    private val pushSettingsManager: IPushSettingsManager by lazy { FirebaseServiceComponentHolder.settingsManager }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Blocks the calling thread until the mute check and every tried processor have finished.
        runBlocking {
            if(pushSettingsManager.isPushMessagesMutedAsync().await()) {
                logger.logSkippedMutedMessage()
                return@runBlocking
            }

            val messageId = remoteMessage.messageId
            //message processing could be optimized, to include a priority on a processor
            //for example, so we can order them here by that priority
            for(processor in messageProcessors) {
                try {
                    if(processor.processMessage(remoteMessage)) {
                        //once given message is processed, we're done
                        return@runBlocking
                    }
                }
                catch (e: Exception) {
                    //but we log any error that might happen as well
                    logger.logMessageProcessorFailedToProcessMessage(e, messageId)
                    //continue processing other processors
                    continue
                }
            }

            // Reached when no processor returned true, including when every processor threw.
            logger.logNoMessageProcessorFoundForMessage(messageId)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            //we could log this as well with the expiring token
            manager.setPushTokenAsync(token)
        }
        catch (e: Exception) {
            logger.logFailedToSavePushToken(e, token)
            //there's nothing else we can do here
        }
    }
}
