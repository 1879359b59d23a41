package com.telnotia

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import com.telnotia.component.library.LibraryComponent
import com.telnotia.component.library.SingleSourceLibrary
import org.robolectric.Shadows.shadowOf

/** Runs the main looper and retries the block until it passes, so async results can land. */
fun <T> eventually(timeoutMillis: Long = 10_000, block: () -> T): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        try {
            return block()
        } catch (e: Throwable) {
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(20)
        }
    }
}

/** Clears a process-wide start (Robolectric keeps statics between tests), so init runs again. */
fun resetStart(start: Any, field: String) {
    start.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
}

/** Starts the library half afresh on this test's application. */
fun startLibrary(app: Application): LibraryComponent {
    resetStart(SingleSourceLibrary, "component")
    return SingleSourceLibrary.init(app)
}

/** The host app with one failing system part: a system service, or its package manager. */
class FailingApp(
    base: Application,
    private val failingService: String? = null,
    private val failingPackageManager: Boolean = false,
) : Application() {
    init {
        attachBaseContext(base)
    }

    override fun getApplicationContext() = this

    override fun getSystemService(name: String): Any? =
        if (name == failingService) throw IllegalStateException("$name is not available") else super.getSystemService(name)

    override fun getPackageManager(): PackageManager =
        if (failingPackageManager) throw IllegalStateException("no package manager") else super.getPackageManager()
}
