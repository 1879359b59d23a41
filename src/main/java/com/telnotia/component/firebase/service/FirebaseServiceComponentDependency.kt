package com.telnotia.component.firebase.service

import com.telnotia.component.firebase.manager.IFirebaseManager
import com.telnotia.component.firebase.service.logger.IFirebaseServiceLogger
import com.telnotia.component.processor.IFirebaseMessageProcessor
import com.telnotia.push.settings.IPushSettingsManager

/**
 * The getters are read once, by FirebaseServiceComponentHolder.init. Returning an empty processor
 * set means every message that isn't muted is logged as unhandled.
 */
interface FirebaseServiceComponentDependency {

    fun getManager(): IFirebaseManager

    fun getServiceLogger(): IFirebaseServiceLogger

    fun getSettingsManager(): IPushSettingsManager

    /**
     * This way you can add multiple message processors in your application
     * for different purposes.
     * If given message processor can't handle a message, it should return false
     * If given message processor is handling given message, it should return true
     */
    fun getMessageProcessors(): Set<IFirebaseMessageProcessor>
}
