/*
 * Drives the push library end to end inside Robolectric, serving the push API from a local
 * MockWebServer that has one empty response queued. SingleSourceLibrary.init runs first, and then
 * PushLibrary.init builds the push graph that every later step reads. The test sends a
 * subscription registration and prints the request the server received. It then hands a message to
 * FirebaseService so the app's processors see it, marks the active network as validated, and
 * schedules a periodic task whose first run it waits for. Between steps it pumps the main looper
 * through runMainLooperUntil, because work posted to that looper runs only when Robolectric idles
 * it.
 */
package com.telnotia.example

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.telnotia.component.MessageProcessorsComponentDependency
import com.telnotia.component.firebase.service.FirebaseService
import com.telnotia.component.library.SingleSourceLibrary
import com.telnotia.component.processor.IFirebaseMessageProcessor
import com.telnotia.push.PushLibrary
import com.telnotia.push.PushSettingsComponentDependency
import com.telnotia.push.base.PropertyProvider
import com.telnotia.push.settings.IPushSettingsManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The example host app, run under Robolectric: it starts both halves with a local MockWebServer as
 * the push API and prints what the library gives back.
 */
@RunWith(RobolectricTestRunner::class)
class PushExample {

    /** One of the app's message processors: it takes the messages of its own kind. */
    class KindProcessor(private val kind: String) : IFirebaseMessageProcessor {
        override fun processMessage(message: RemoteMessage): Boolean {
            // A message with no kind entry also returns false here, because the missing key reads
            // as null and null never equals kind.
            if (message.data["kind"] != kind) return false
            println("Message ${message.messageId} taken by the $kind processor")
            return true
        }
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Only one response is queued, and it answers the single subscription registration request
        // sent below.
        val pushApi = MockWebServer().apply { enqueue(MockResponse()); start() }

        SingleSourceLibrary.init(app)
        println("Installed packages: ${SingleSourceLibrary.getPackageManager().getInstalledPackageIds()}")

        // The settings never mute, because the deferred is already complete with false. The
        // processors are tried promo first, then news, because linkedSetOf keeps insertion order.
        // The {app} macro resolves to the application's package name.
        PushLibrary.init(
            app = app,
            authToken = "example-auth-token",
            apiBaseUrl = pushApi.url("/").toString(),
            pushSettings = object : PushSettingsComponentDependency {
                override val manager = object : IPushSettingsManager {
                    override fun isPushMessagesMutedAsync() = CompletableDeferred(false)
                }
            },
            messageProcessors = object : MessageProcessorsComponentDependency {
                override val messageProcessors: Set<IFirebaseMessageProcessor> =
                    linkedSetOf(KindProcessor("promo"), KindProcessor("news"))
            },
            customMacros = mapOf("{app}" to object : PropertyProvider<String> {
                override fun provide() = app.packageName
            }),
        )

        val subreg = PushLibrary.getSubregManager().sendSubregAsync()
        // sendSubregAsync returns at once with a Job, and the loop idles the main looper until
        // that Job completes or 20 seconds pass.
        runMainLooperUntil { subreg.isCompleted }
        // takeRequest returns null when no request arrives within 5 seconds, and the !! then
        // throws NullPointerException.
        val request = pushApi.takeRequest(5, TimeUnit.SECONDS)!!
        println("Subscription registration: ${request.method} ${request.path} ${request.body.readUtf8()}")

        // With kind news, KindProcessor("promo") returns false, and KindProcessor("news") prints
        // message-1 and returns true.
        Robolectric.setupService(FirebaseService::class.java)
            .onMessageReceived(RemoteMessage("message-1", mapOf("kind" to "news")))

        // The device is online: WorkManager runs work that needs a network only on a validated one.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            },
        )
        // The task lambda captures this counter, increments it on each run and returns true.
        var taskRuns = 0
        // All intervals are in milliseconds: 15 minutes is 900000 ms for the repeat and flex
        // intervals, and 1 minute is 60000 ms for the retry interval and the minimum repeat.
        PushLibrary.getScheduler().schedule(
            uniqueName = "example-task",
            repeatInterval = TimeUnit.MINUTES.toMillis(15),
            flexInterval = TimeUnit.MINUTES.toMillis(15),
            retryInterval = TimeUnit.MINUTES.toMillis(1),
            minRepeatInterval = TimeUnit.MINUTES.toMillis(1),
        ) { taskRuns++; true }
        // single() throws unless exactly one work item is registered under example-task.
        val workInfo = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("example-task").get().single() }
        // The && short-circuits, so workInfo() is not queried until taskRuns is above zero; the
        // loop then also waits for the work to be back in ENQUEUED.
        runMainLooperUntil { taskRuns > 0 && workInfo().state == WorkInfo.State.ENQUEUED }
        val work = workInfo()
        println("WorkManager ran ThrottledWorker ${work.tags}: task runs $taskRuns, work ${work.state}")
        pushApi.shutdown()
    }

    /** The host's main thread: runs what was posted to it until the condition holds. */
    private fun runMainLooperUntil(condition: () -> Boolean) {
        // The deadline is 20 s from now. When it passes, the loop simply stops without failing,
        // and the caller's next step shows whether the condition held.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs every task already posted to the main looper. The 10 ms sleep then lets
            // background threads post more before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
