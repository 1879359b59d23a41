package com.telnotia.push

import com.telnotia.component.MessageProcessorsComponentDependency
import com.telnotia.component.firebase.service.FirebaseServiceComponentHolder
import com.telnotia.component.library.SingleSourceLibraryIsNotInitializedException
import com.telnotia.component.processor.IFirebaseMessageProcessor
import com.telnotia.component.work.WorkManagerComponentHolder
import com.telnotia.push.settings.IPushSettingsManager
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushLibraryTest {

    @Test
    fun initBuildsThePushHalfOnceAndInitialisesBothHolders() {
        PushLibrary::class.java.getDeclaredField("entryPoints").apply { isAccessible = true }.set(null, null)
        assertThrows(SingleSourceLibraryIsNotInitializedException::class.java) { PushLibrary.getSubregManager() }

        val settings = object : PushSettingsComponentDependency {
            override val manager = object : IPushSettingsManager {
                override fun isPushMessagesMutedAsync() = CompletableDeferred(false)
            }
        }
        val processors = object : MessageProcessorsComponentDependency {
            override val messageProcessors = emptySet<IFirebaseMessageProcessor>()
        }
        val init = {
            PushLibrary.init(RuntimeEnvironment.getApplication(), "token", "http://127.0.0.1/", settings, processors, emptyMap())
        }
        init()
        val subregManager = PushLibrary.getSubregManager()
        init()

        assertSame(subregManager, PushLibrary.getSubregManager())
        assertSame(PushLibrary.getFirebaseManager(), FirebaseServiceComponentHolder.manager)
        assertSame(settings.manager, FirebaseServiceComponentHolder.settingsManager)
        assertSame(processors.messageProcessors, FirebaseServiceComponentHolder.messageProcessors)
        WorkManagerComponentHolder.jobsProvider.register("job") { true }
    }
}
