/*
 * Reads the platform ANDROID_ID setting through the injected Application's content resolver and
 * returns it as a string.
 */
package com.telnotia.component.identifiers.providers

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import javax.inject.Inject

@IdentifiersComponentScope
internal class AndroidIdProvider @Inject constructor(
    private val app: Application,
) : PropertyProvider<String> {

    override fun provide(): String = getAndroidId()

    /**
     * Silences the lint warning about reading a hardware-style identifier.
     */
    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String {
        // Any exception from the settings lookup is caught and turned into an empty string, so it
        // never reaches callers.
        return try {
            Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            ""
        }
    }
}
