/*
 * Delivers one RemoteMessage with id m-1 to a Robolectric-built FirebaseService after a push start
 * with a given PushHost. It then checks which processors ran, in what order, and what Timber
 * logged. Each processor appends its name to calls, so the list records the order of attempts.
 */
package com.telnotia.component.firebase.service

import com.google.firebase.messaging.RemoteMessage
import com.telnotia.LogRecorder
import com.telnotia.PushHost
import com.telnotia.component.processor.IFirebaseMessageProcessor
import com.telnotia.startPush
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {

    private val calls = mutableListOf<String>()
    /**
     * Planted at construction and uprooted after each test, so no recorder outlives its test.
     */
    private val log = LogRecorder().also { Timber.plant(it) }

    /** Takes the message when [takes] is true, declines when false, throws when null. */
    private inner class Processor(private val name: String, private val takes: Boolean?) : IFirebaseMessageProcessor {
        override fun processMessage(message: RemoteMessage): Boolean {
            calls += name
            // A null takes throws, standing for a processor that fails.
            return takes ?: throw IllegalStateException("$name failed")
        }
    }

    @After
    fun uproot() = Timber.uproot(log)

    private fun deliver(host: PushHost) {
        startPush(RuntimeEnvironment.getApplication(), host = host)
        // The assertions follow with no eventually, so processing must be done by the time
        // onMessageReceived returns.
        Robolectric.setupService(FirebaseService::class.java).onMessageReceived(RemoteMessage("m-1", emptyMap()))
    }

    @Test
    fun processorsAreTriedUntilOneTakesTheMessageAndAThrowingOneDoesNotStopTheNext() {
        // linkedSetOf keeps insertion order, so processors are tried as listed; last must never
        // run once taking accepts.
        deliver(PushHost(messageProcessors = linkedSetOf(
            Processor("throwing", null), Processor("declining", false), Processor("taking", true), Processor("last", true),
        )))

        assertEquals(listOf("throwing", "declining", "taking"), calls)
        // Only the throw is logged, and single() proves there is exactly one line.
        assertTrue(log.messages.single().startsWith("Failed to process message m-1."))
    }

    @Test
    fun aMutedMessageReachesNoProcessor() {
        deliver(PushHost(muted = true, messageProcessors = setOf(Processor("taking", true))))

        // With muted true, no processor is called at all.
        assertEquals(emptyList<String>(), calls)
        assertEquals(listOf("Skipped message because of user preference."), log.messages)
    }

    @Test
    fun aMessageNoProcessorTakesIsLogged() {
        deliver(PushHost(messageProcessors = setOf(Processor("declining", false))))

        assertEquals(listOf("declining"), calls)
        assertTrue(log.messages.single().startsWith("No message processor found for message with id m-1"))
    }
}
