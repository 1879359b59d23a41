/*
 * Checks fillMacrosValue on a hierarchical URL and an opaque one, after a push start with one
 * custom macro.
 */
package com.telnotia.component.enricher

import android.net.Uri
import com.telnotia.push.PushLibrary
import com.telnotia.push.base.PropertyProvider
import com.telnotia.startPush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushUrlEnricherTest {

    @Test
    fun builtInCustomAndUnknownMacrosAreFilledOtherValuesKeptAndAnUnhandledUrlComesBackUnchanged() {
        startPush(RuntimeEnvironment.getApplication(), customMacros = mapOf("{app}" to object : PropertyProvider<String> {
            override fun provide() = "demo"
        }))
        // The {ap_ts} value must be a millisecond time between this moment and the assertion, so
        // the lower bound is taken first.
        val before = System.currentTimeMillis()

        val url = Uri.parse(PushLibrary.getUrlEnricher().fillMacrosValue(
            "https://push.example/open?ts={ap_ts}&id={ap_push_id}&app={app}&other={unknown}&utm=push&tag=a&tag=b", 42,
        ))

        assertTrue(url.getQueryParameter("ts")!!.toLong() in before..System.currentTimeMillis())
        // {ap_push_id} becomes the 42 passed in, {app} comes from the custom provider, an unknown
        // macro becomes empty, and a plain value stays.
        assertEquals(listOf("42", "demo", "", "push"), listOf("id", "app", "other", "utm").map { url.getQueryParameter(it) })
        assertEquals(listOf("a", "b"), url.getQueryParameters("tag"))
        // With the query cleared, scheme, host and path must equal the input's, so rebuilding the
        // query changed nothing else.
        assertEquals("https://push.example/open", url.buildUpon().clearQuery().build().toString())
        val opaque = "mailto:someone@push.example?subject={ap_ts}"
        // A mailto URI is opaque, so it comes back exactly as given, macro included.
        assertEquals(opaque, PushLibrary.getUrlEnricher().fillMacrosValue(opaque, 42))
    }
}
