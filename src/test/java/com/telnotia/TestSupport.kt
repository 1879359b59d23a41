/*
 * Shared helpers for the Robolectric tests of the push and library halves. startPush and
 * startLibrary each clear static state left by earlier tests through resetStart before calling
 * init, so every test gets a fresh graph. eventually then pumps the main looper and retries
 * assertions while background work finishes. PushHost stands in for both dependencies the push
 * start needs. FailingApp wraps the real application so one system lookup throws or returns a
 * replacement, and LogRecorder collects Timber output for assertions.
 */
package com.telnotia

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import com.telnotia.component.library.LibraryComponent
import androidx.work.impl.WorkManagerImpl
import com.telnotia.component.MessageProcessorsComponentDependency
import com.telnotia.component.library.SingleSourceLibrary
import com.telnotia.component.processor.IFirebaseMessageProcessor
import com.telnotia.push.PushLibrary
import com.telnotia.push.PushSettingsComponentDependency
import com.telnotia.push.base.PropertyProvider
import com.telnotia.push.settings.IPushSettingsManager
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** Runs the main looper and retries the block until it passes, so async results can land. */
fun <T> eventually(timeoutMillis: Long = 10_000, block: () -> T): T {
    // The deadline is fixed once: with the default 10_000 ms, a block still failing after ten
    // seconds rethrows its last error.
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Idling first runs callbacks already posted to the main thread, so results delivered
        // there are in place before the block is checked.
        shadowOf(Looper.getMainLooper()).idle()
        try {
            return block()
        } catch (e: Throwable) {
            // Any Throwable, AssertionError included, means not yet; only past the deadline is it
            // rethrown, so the test fails with the real assertion message.
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(20)
        }
    }
}

/** Clears a process-wide start (Robolectric keeps statics between tests), so init runs again. */
fun resetStart(start: Any, vararg fields: String) {
    // Takes either a Class or any object, whose own class is used, so a Kotlin object's static
    // fields and WorkManagerImpl's can both be cleared.
    val type = start as? Class<*> ?: start.javaClass
    // Field.set with a null target only works on static fields; a missing or non-static field name
    // throws here.
    fields.forEach { type.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
}

/** The host app's push inputs. */
class PushHost(
    var muted: Boolean = false,
    override val messageProcessors: Set<IFirebaseMessageProcessor> = emptySet(),
) : PushSettingsComponentDependency, MessageProcessorsComponentDependency {
    /**
     * A new, already completed Deferred is made on every call from the current muted, so a test
     * can change muted after construction.
     */
    override val manager = object : IPushSettingsManager {
        override fun isPushMessagesMutedAsync() = CompletableDeferred(muted)
    }
}

/** Starts the push half afresh on this test's application, with a WorkManager of its own. */
fun startPush(
    app: Application,
    apiBaseUrl: String = "http://127.0.0.1:9/",
    host: PushHost = PushHost(),
    customMacros: Map<String, PropertyProvider<String>> = emptyMap(),
) {
    resetStart(PushLibrary, "entryPoints")
    // WorkManager keeps its instance in these two static fields; clearing them gives the coming
    // init this test's application rather than an earlier one.
    resetStart(WorkManagerImpl::class.java, "sDefaultInstance", "sDelegatedInstance")
    // The same PushHost is passed twice, once for each dependency it implements; the default base
    // URL is a loopback address.
    PushLibrary.init(app, "auth-token", apiBaseUrl, host, host, customMacros)
}

/** Keeps what the library logs through Timber. */
class LogRecorder : Timber.Tree() {
    /**
     * Synchronized, since logging can happen on worker threads while the test thread reads the
     * list.
     */
    val messages: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only the message text is kept; priority, tag and throwable are dropped, so tests match
        // on text alone.
        messages += message
    }
}

/** Starts the library half afresh on this test's application. */
fun startLibrary(app: Application): LibraryComponent {
    // Clearing component first makes init build a new graph, because init returns the existing one
    // when it is set.
    resetStart(SingleSourceLibrary, "component")
    return SingleSourceLibrary.init(app)
}

/** The host app with one failing system part: a system service, or its package manager, or a service of its own. */
class FailingApp(
    base: Application,
    private val failingService: String? = null,
    private val failingPackageManager: Boolean = false,
    private val replacedService: Pair<String, Any>? = null,
) : Application() {
    /**
     * With the real application as base, every call not overridden below falls through to it.
     */
    init {
        attachBaseContext(base)
    }

    /**
     * Returns this wrapper, not the base's application, so code asking for the application context
     * still meets the overrides.
     */
    override fun getApplicationContext() = this

    /**
     * The replacement is checked before the failure, so it wins for a name set in both. The thrown
     * text names the service, e.g. "phone is not available" for Context.TELEPHONY_SERVICE.
     */
    override fun getSystemService(name: String): Any? =
        if (name == replacedService?.first) replacedService.second
        else if (name == failingService) throw IllegalStateException("$name is not available") else super.getSystemService(name)

    override fun getPackageManager(): PackageManager =
        if (failingPackageManager) throw IllegalStateException("no package manager") else super.getPackageManager()
}
