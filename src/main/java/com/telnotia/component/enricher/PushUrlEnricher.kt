package com.telnotia.component.enricher

import android.net.Uri
import com.telnotia.push.base.PropertyProvider
import javax.inject.Inject
import javax.inject.Named

@PushUrlEnricherComponentScope
class PushUrlEnricher @Inject constructor(
    @Named(QUALIFIER_NAME_MACROS)
    private val macroStorage: Map<String, @JvmSuppressWildcards PropertyProvider<String>>
) : IPushUrlEnricher {

    /**
     * Define custom macro using [Named]
     */
    override fun fillMacrosValue(url: String, pushId: Int): String {
        // Any failure while parsing or rebuilding returns the input url unchanged.
        return try {
            val uri = Uri.parse(url)
            val link = Link(uri)
            // Each distinct key is visited once; its first value picks the replacement, which
            // overwrites every value of that key when it is a macro.
            uri.queryParameterNames.forEach { key ->
                // Parameters without a value are left untouched
                val value = uri.getQueryParameter(key) ?: return@forEach
                link.param(
                    key = key, value = when (value) {
                        // Built-in macros are checked first, so a custom macro with the same key
                        // is never used; only whole values match.
                        DEFAULT_MACRO_TIMESTAMP_MILLIS -> System.currentTimeMillis().toString()
                        DEFAULT_MACRO_PUSH_ID -> pushId.toString()
                        // A value in macro form that no macro fills is blanked; any other value
                        // is no macro, and the key keeps all its values as they were.
                        else -> macroStorage[value]?.provide()
                            ?: if (value.startsWith("{") && value.endsWith("}")) "" else return@forEach
                    }
                )
            }
            link.build().toString()
        } catch (e: Exception) {
            url
        }
    }

    /**
     * Snapshot of the query that keeps key order; repeated keys are grouped together on build.
     */
    class Link(val uri: Uri) {
        private val params = uri.queryParameterNames.associateWith {
            uri.getQueryParameters(it)
        }.toMutableMap()

        fun containsParam(key: String) = params.containsKey(key)

        fun param(key: String) = params[key]?.firstOrNull()
        fun arrayParam(key: String): List<String>? = params[key]

        fun param(key: String, value: String) {
            params[key] = listOf(value)
        }

        fun param(key: String, value: List<String>) {
            params[key] = value
        }

        fun build(): Uri = uri.buildUpon().clearQuery().apply {
            params.forEach { (key, array) ->
                for (value in array) appendQueryParameter(key, value)
            }
        }.build()

        override fun toString() = build().toString()
    }

    companion object {
        private const val DEFAULT_MACRO_TIMESTAMP_MILLIS = "{ap_ts}"
        private const val DEFAULT_MACRO_PUSH_ID = "{ap_push_id}"
    }
}
