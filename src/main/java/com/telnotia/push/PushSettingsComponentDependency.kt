/*
 * Declares the settings manager a host supplies when push starts.
 */
package com.telnotia.push

import com.telnotia.push.settings.IPushSettingsManager

/**
 * Handed in by the app: FirebaseServiceComponent reads its push settings through this.
 */
interface PushSettingsComponentDependency {
    val manager: IPushSettingsManager
}
