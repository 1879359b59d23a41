/*
 * Global holder that FirebaseService reads its dependencies from through lazy properties, because
 * Android creates the service itself. init has to run before the service touches a property.
 * Reading a lateinit field earlier throws UninitializedPropertyAccessException.
 */
package com.telnotia.component.firebase.service

import com.telnotia.component.firebase.manager.IFirebaseManager
import com.telnotia.component.firebase.service.logger.IFirebaseServiceLogger
import com.telnotia.component.processor.IFirebaseMessageProcessor
import com.telnotia.push.settings.IPushSettingsManager

object FirebaseServiceComponentHolder {
    lateinit var manager : IFirebaseManager
    lateinit var serviceLogger : IFirebaseServiceLogger
    lateinit var settingsManager : IPushSettingsManager
    lateinit var messageProcessors : Set<IFirebaseMessageProcessor>

    /**
     * Provides the dependencies used by [FirebaseService];
     * it has to be called before the service uses them.
     */
    fun init(component : FirebaseServiceComponentDependency) {
        // Each getter is called once, and calling init again replaces all four references.
        manager = component.getManager()
        serviceLogger = component.getServiceLogger()
        settingsManager = component.getSettingsManager()
        messageProcessors = component.getMessageProcessors()
    }
}
