/*
 * Exercises the events manager against a MockWebServer. Events are stored as one JSON file each
 * under the app's files directory, and sendEvents posts them. Before each test, push is started
 * and its events API is rebuilt by reflection on the same Retrofit. An added interceptor rewrites
 * each request's scheme, host and port to the local server. stored() reads back the pushIds of the
 * files still on disk, which is how tests see what a send cleared.
 */
package com.telnotia.component.events

import com.fasterxml.jackson.databind.ObjectMapper
import com.telnotia.component.events.model.EventModel
import com.telnotia.eventually
import com.telnotia.push.PushLibrary
import com.telnotia.startPush
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class EventsManagerTest {

    /**
     * A minimal event; its pushId and fixed type show up in the JSON the tests read back.
     */
    class OpenedEvent(val pushId: Int) : EventModel() {
        override fun getEventType() = "opened"
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val storedEvents = File(app.filesDir, "internal_list_storage/com.telnotia.push.EVENTS")

    /**
     * listFiles() gives null while the directory is absent, so orEmpty makes that an empty set.
     */
    private fun stored() = storedEvents.listFiles().orEmpty().map { ObjectMapper().readTree(it.readText())["pushId"].asInt() }.toSet()

    /**
     * The events URL is absolute: the events API is made again on the push start's own Retrofit,
     * with a transport that sends its requests to the local server.
     */
    @Before
    fun pointEventsAtTheLocalServer() {
        startPush(app)
        val manager = PushLibrary.getEventsManager()
        // api holds a Retrofit proxy. Its invocation handler is an inner class of Retrofit, so the
        // outer Retrofit is reached through the synthetic this$0 field.
        val apiField = manager.javaClass.getDeclaredField("api").apply { isAccessible = true }
        val handler = Proxy.getInvocationHandler(apiField.get(manager))
        val retrofit = handler.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(handler) as Retrofit
        // newBuilder keeps the start's client settings and only adds the rewrite, keeping the
        // request path.
        val transport = (retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            val url = chain.request().url().newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        // Swapping the field makes this manager's later sends go through the rebuilt API.
        apiField.set(manager, retrofit.newBuilder().client(transport).build().create(IEventsApi::class.java))
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun storedEventsAreSentAsOneListAndA2xxClearsExactlyTheSentOnes() {
        PushLibrary.getEventsManager().storeEvent(OpenedEvent(1))
        PushLibrary.getEventsManager().storeEvent(OpenedEvent(2))
        // Storing is asynchronous, so the test waits until both files exist before sending.
        eventually { assertEquals(setOf(1, 2), stored()) }
        // The half-second header delay keeps the send pending, so event 3 is stored after the
        // request left but before its response arrives.
        server.enqueue(MockResponse().setHeadersDelay(500, TimeUnit.MILLISECONDS))

        PushLibrary.getEventsManager().sendEvents()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Stored mid-send, it must survive the 2xx clear, showing that only the sent events are
        // removed.
        PushLibrary.getEventsManager().storeEvent(OpenedEvent(3))

        val sent = ObjectMapper().readTree(request.body.readUtf8())
        assertEquals("/v1/push-events", request.path)
        assertEquals(setOf(1, 2), sent.map { it["pushId"].asInt() }.toSet())
        assertEquals(setOf("opened"), sent.map { it["eventType"].asText() }.toSet())
        // A default MockResponse is 200, so once it lands only event 3 may remain.
        eventually { assertEquals(setOf(3), stored()) }
    }

    @Test
    fun afterAFailedSendTheEventsStay() {
        PushLibrary.getEventsManager().storeEvent(OpenedEvent(1))
        eventually { assertEquals(setOf(1), stored()) }
        server.enqueue(MockResponse().setResponseCode(500))

        PushLibrary.getEventsManager().sendEvents()
        server.takeRequest(5, TimeUnit.SECONDS)!!
        // A failed send gives no signal to wait on, so a fixed pause lets any deletion happen
        // before the check.
        Thread.sleep(300)

        assertEquals(setOf(1), stored())
    }
}
