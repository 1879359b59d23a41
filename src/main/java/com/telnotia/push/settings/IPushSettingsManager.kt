/*
 * Exposes the mute flag as a Deferred so callers await it asynchronously.
 */
package com.telnotia.push.settings

import kotlinx.coroutines.Deferred

/**
 * The app's push preferences. FirebaseService skips every message while this resolves to true.
 */
interface IPushSettingsManager {
    fun isPushMessagesMutedAsync(): Deferred<Boolean>
}
