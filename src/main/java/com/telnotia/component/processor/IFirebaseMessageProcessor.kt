/*
 * Lets the app plug its own handling into the library's Firebase push message path.
 */
package com.telnotia.component.processor

import com.google.firebase.messaging.RemoteMessage

/**
 * Returns true when it handled the message, false to let the next processor try.
 */
interface IFirebaseMessageProcessor {
    fun processMessage(message: RemoteMessage): Boolean
}
