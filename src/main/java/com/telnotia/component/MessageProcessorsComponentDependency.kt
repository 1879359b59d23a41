/*
 * A plain HashSet has no fixed order, so the app passes an ordered set, such as linkedSetOf, to
 * control which processor gets the first try.
 */
package com.telnotia.component

import com.telnotia.component.processor.IFirebaseMessageProcessor

/**
 * Handed in by the app: its processors, tried in iteration order for each push message.
 */
interface MessageProcessorsComponentDependency {
    val messageProcessors: Set<IFirebaseMessageProcessor>
}
