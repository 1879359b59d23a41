/*
 * Tests the subreg request that the push library sends to a MockWebServer, whose base URL is
 * passed to startPush. sendSubreg starts the request, waits for its job and takes what the server
 * received, and fields parses the JSON body into a map of strings. The tests check the method,
 * path and headers, the exact set of body fields, that the client uid survives a second start
 * through the com.telnotia.push preferences, and that fcmid is sent empty when no push token
 * arrives.
 */
package com.telnotia.component.push.subreg

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.telnotia.eventually
import com.telnotia.push.PushLibrary
import com.telnotia.startPush
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubregManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val api = MockWebServer().apply {
        // Two default 200 responses, because one test sends subreg twice.
        repeat(2) { enqueue(MockResponse()) }
        start()
    }

    @After
    fun stop() = api.shutdown()

    private fun sendSubreg(): RecordedRequest {
        val job = PushLibrary.getSubregManager().sendSubregAsync()
        // The job is done before takeRequest, so the request has already reached the server; a
        // missing one still fails after 5 s through the !!.
        eventually { assertTrue(job.isCompleted) }
        return api.takeRequest(5, TimeUnit.SECONDS)!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecordedRequest.fields() = ObjectMapper().readValue(body.readUtf8(), Map::class.java) as Map<String, String>

    @Test
    fun subregPostsTheIdentifiersTheTokensAndTheClientUidWithBothHeaders() {
        startPush(app, api.url("/").toString())

        val request = sendSubreg()
        val fields = request.fields()

        assertEquals("POST /v1/push_subreg", "${request.method} ${request.path}")
        assertEquals("Bearer auth-token", request.getHeader("Authorization"))
        // The uid in the header must equal the uid in the body.
        assertEquals(fields["client_uid"], request.getHeader("X-Client-Uid"))
        assertEquals("auth-token", fields["auth_token"])
        assertEquals(PushLibrary.PUSH_LIBRARY_VERSION_CODE, fields["telnotia_push_version_code"])
        assertEquals(app.packageName, fields["package_id"])
        assertEquals(runBlocking { PushLibrary.getFirebaseManager().getPushTokenAsync().await() }, fields["fcmid"])
        // Exact key set, so any added or dropped field fails the test.
        assertEquals(
            setOf("android_id", "android_version", "brand", "model", "manufacturer", "locale", "tz", "utc_offset",
                "telnotia_push_version_code", "package_id", "fcmid", "auth_token", "client_uid"),
            fields.keys,
        )
    }

    @Test
    fun theClientUidIsMadeOnceAndKeptInTheSharedPreferences() {
        startPush(app, api.url("/").toString())
        val first = sendSubreg().fields()["client_uid"]!!

        // A second start must reuse the stored uid rather than make a new one.
        startPush(app, api.url("/").toString())
        val second = sendSubreg().fields()["client_uid"]

        assertEquals(first, second)
        val prefs = app.getSharedPreferences("com.telnotia.push", Context.MODE_PRIVATE)
        // Stored under this full key string in the push preferences.
        assertEquals(first, prefs.getString("com.telnotia.component.identifiers.providers.CLIENT_UUID_KEY", null))
    }

    @Test
    fun withoutAnyPushTokenTheTokenIsNullAndSubregSendsAnEmptyFcmid() {
        startPush(app, api.url("/").toString())

        // The main looper stays blocked, so the system's token never arrives and its request times out.
        PushLibrary.getSubregManager().sendSubregAsync()
        // The token read resolves to null; withTimeout turns a hang into a failure after 30 s.
        assertNull(runBlocking { withTimeout(30_000) { PushLibrary.getFirebaseManager().getPushTokenAsync().await() } })

        // Subreg still goes out, and a null token is sent as an empty string.
        assertEquals("", api.takeRequest(20, TimeUnit.SECONDS)!!.fields()["fcmid"])
    }
}
