package com.telnotia.component.identifiers.providers

import android.content.SharedPreferences
import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import java.util.UUID
import javax.inject.Inject

@IdentifiersComponentScope
class ClientUidProvider @Inject constructor(
        private val sp: SharedPreferences
) : PropertyProvider<String> {
    /**
     * Any exception while reading or creating the id yields null rather than propagating.
     */
    override fun provide(): String? = try {
        // A stored id is reused; a new one is generated only when none is saved.
        sp.getString(CLIENT_UUID_KEY, null) ?: createUuid()
    } catch (e: Exception) {
        null
    }

    private fun createUuid() = UUID.randomUUID().toString().also { storeNewUuid(it) }

    private fun storeNewUuid(generatedUid: String) {
        try {
            sp.edit().putString(CLIENT_UUID_KEY, generatedUid).apply()
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val CLIENT_UUID_KEY = "com.telnotia.component.identifiers.providers.CLIENT_UUID_KEY"
    }
}
