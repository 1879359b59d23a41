/*
 * Tests the properties manager, built through the Dagger components with Robolectric's application
 * and a SharedPreferences file opened by the test itself. A write lands in the manager, in
 * SharedPreferences and in a file under filesDir/internal_storage, and a null write removes it
 * from all of them. A read falls back from SharedPreferences to that file and keeps each hit in
 * memory. List values are kept one file per record under internal_list_storage, and they can be
 * cleared by an earlier read or trimmed to the newest. The async calls are not awaited, so each
 * effect is checked inside eventually.
 */
package com.telnotia.component.properties

import android.content.Context
import com.telnotia.component.application.DaggerApplicationComponent
import com.telnotia.component.properties.manager.IPropertiesManager
import com.telnotia.component.sharedpreferences.DaggerSharedPreferencesComponent
import com.telnotia.eventually
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PropertiesManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Same file the manager is given below, so the test can plant values in it and inspect it
     * directly.
     */
    private val sp = app.getSharedPreferences("com.telnotia.components", Context.MODE_PRIVATE)

    /** Joined as SingleSourceLibrary.init joins it. */
    private val manager: IPropertiesManager = DaggerPropertiesComponent.builder()
        .applicationComponentDependency(DaggerApplicationComponent.builder().setApplication(app).build())
        .sharedPreferencesComponent(DaggerSharedPreferencesComponent.builder().setSharedPreferences(sp).build())
        .build()
        .getPropertiesManager()

    /**
     * Blocks the test thread on the deferred read; a key found in no storage gives null, as the
     * missing case shows.
     */
    private fun get(key: String) = runBlocking { manager.getPropertyAsync(key).await() }

    /**
     * Keeps only the second element of each data pair, the stored value; gives null when the read
     * or its data is null.
     */
    private fun list(key: String) = runBlocking { manager.getPropertyListAsync(key).await() }?.data?.map { it.second }

    @Test
    fun aPropertyIsStoredInEveryStorageAndNullDeletesIt() {
        // Not awaited, so the checks below wait in eventually for the write to show up.
        manager.setPropertyAsync("colour", "green")

        eventually {
            assertEquals("green", get("colour"))
            assertEquals("green", sp.getString("colour", null))
            assertEquals("green", File(app.filesDir, "internal_storage/colour").readText())
        }

        // A null value deletes the property, as the checks below expect.
        manager.setPropertyAsync("colour", null)

        eventually {
            assertNull(sp.getString("colour", null))
            assertEquals(false, File(app.filesDir, "internal_storage/colour").exists())
        }
        // Checked after both stores are empty, so the in-memory copy must be gone too.
        assertNull(get("colour"))
    }

    @Test
    fun lookupFallsThroughToSharedPreferencesThenFilesAndCachesHitsInMemory() {
        // commit writes synchronously, so the value is in place before the first read.
        sp.edit().putString("size", "local").commit()
        File(app.filesDir, "internal_storage").mkdirs()
        // Seeded only as a file, so this read must fall through SharedPreferences to the second
        // store.
        File(app.filesDir, "internal_storage/weight").writeText("internal")

        assertEquals("local", get("size"))
        assertEquals("internal", get("weight"))
        assertNull(get("missing"))
        // A miss must not leave an empty file behind.
        assertEquals(false, File(app.filesDir, "internal_storage/missing").exists())

        // With both stores emptied, the reads below can only come from the in-memory copies made
        // by the hits above.
        sp.edit().remove("size").commit()
        File(app.filesDir, "internal_storage/weight").delete()

        eventually {
            assertEquals("local", get("size"))
            assertEquals("internal", get("weight"))
        }
    }

    @Test
    fun clearingWhatAReadReturnedKeepsLaterAppends() {
        manager.appendPropertyListAsync("events", listOf("a", "b"))
        // Compared as a set, since the order of records is not asserted.
        eventually { assertEquals(setOf("a", "b"), list("events")!!.toSet()) }
        // The whole read is kept so that exactly these records can be cleared later.
        val read = runBlocking { manager.getPropertyListAsync("events").await() }!!

        manager.appendPropertyListAsync("events", listOf("c"))
        eventually { assertEquals(3, list("events")!!.size) }
        // Clears only what that read returned, so c, appended after it, stays.
        manager.clearPropertyListAsync("events", read)

        eventually { assertEquals(listOf("c"), list("events")) }

        // Without a second argument the whole list is cleared, and a missing list reads as null.
        manager.clearPropertyListAsync("events")
        eventually { assertNull(list("events")) }
    }

    @Test
    fun keepingTheNewestRecordsDeletesTheOldest() {
        for (record in listOf("old", "middle", "new")) {
            manager.appendPropertyListAsync("log", listOf(record))
            eventually { assertEquals(true, list("log")?.contains(record)) }
            // Each record is its own file, back-dated 10 s per record still to come: old is
            // written when the list holds 1, so it is dated 20 s back, middle 10 s, new now.
            File(app.filesDir, "internal_list_storage/log").listFiles()!!
                .single { it.readText() == record }
                .setLastModified(System.currentTimeMillis() - 10_000L * (3 - list("log")!!.size))
        }

        // Keeps the 2 newest by modification time, so old, dated 20 s back, is deleted.
        manager.clearPropertyListAsync("log", 2)

        eventually { assertEquals(setOf("middle", "new"), list("log")!!.toSet()) }
    }
}
