/*
 * Gives this installation a random UUID kept in the injected SharedPreferences: the first call
 * generates and stores it, and later calls read back the stored value.
 */
package com.telnotia.component.identifiers.providers

import android.content.SharedPreferences
import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import java.util.UUID
import javax.inject.Inject

@IdentifiersComponentScope
internal class ClientUidProvider @Inject constructor(
    private val sp: SharedPreferences,
) : PropertyProvider<String?> {

    override fun provide(): String? {
        return try {
            // A missing key leads to generation; any exception thrown here yields null, so callers
            // must handle an absent id.
            sp.getString(CLIENT_UUID_KEY, null) ?: createUuid()
        } catch (e: Exception) {
            null
        }
    }

    private fun createUuid(): String {
        // apply runs the store as a side effect and still returns the string, so the new id is
        // returned even if saving fails.
        return UUID.randomUUID().toString().apply(::storeNewUuid)
    }

    private fun storeNewUuid(generatedUid: String) {
        try {
            // apply() commits to disk asynchronously; a thrown error is ignored, so a later call
            // may generate a different id.
            sp.edit().putString(CLIENT_UUID_KEY, generatedUid).apply()
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val CLIENT_UUID_KEY = "com.telnotia.component.identifiers.providers.CLIENT_UUID_KEY"
    }
}
