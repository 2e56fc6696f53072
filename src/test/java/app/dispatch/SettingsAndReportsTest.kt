/*
 * Robolectric tests of Dispatchers that parse settings by version, send cached reports once
 * settings exist, build HTTP requests, and provide new settings objects.
 */
package app.dispatch

import android.os.Looper
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsAndReportsTest {
    @Test
    fun parseSettingsPicksTheTransformByVersion() {
        val parser = Dispatcher(l4.d_2(), 8)
        val before = System.currentTimeMillis()
        // l4.d_2 reads its clock from System.currentTimeMillis, so 60 seconds of cache must expire
        // at least 60,000 ms after the time taken before the call.
        val version3 = parser.parseSettings(JSONObject().put("settings_version", 3).put("cache_duration", 60))
        assertEquals(60, version3.cacheDuration)
        assertTrue(version3.expiresAt >= before + 60_000)
        // Version 2 must give 3600 although the JSON says 60, so it does not take cache_duration.
        // A JSON with no settings_version must throw JSONException.
        assertEquals(3600, parser.parseSettings(JSONObject().put("settings_version", 2).put("cache_duration", 60)).cacheDuration)
        assertThrows(JSONException::class.java) { parser.parseSettings(JSONObject()) }
    }

    @Test
    fun cachedReportsGoOutOnTheWorkersExecutorOnlyWithSettings() {
        // The worker's executor only queues runnables, so the test decides when reports go out.
        val queued = ArrayList<Runnable>()
        val core = u3.n_2(u3.ReportSender(listOf("report")), u3.ReportWorker { queued.add(it) })
        val dispatcher = Dispatcher(s5.a_2(core), 9)

        // Without settings, the returned task must be complete, yet nothing is queued and core.r
        // stays incomplete.
        val withoutSettings = dispatcher.o(null)
        assertTrue(withoutSettings.complete)
        assertTrue(queued.isEmpty())
        assertFalse(core.r.complete)

        // With settings, core.r completes and the task's result is null, but sending waits for the
        // queued runnable; single also checks that exactly one was queued.
        val withSettings = dispatcher.o(c4.d_2(l4.d_2(), 60))
        assertTrue(withSettings.complete)
        assertNull(withSettings.e())
        assertTrue(core.r.complete)
        assertTrue(core.m.sent.isEmpty())
        queued.single().run()
        assertEquals(listOf("report"), core.m.sent)
    }

    @Test
    fun httpRequestHoldsAConnectionAndTheMainLooperExecutor() {
        val dispatcher = Dispatcher(18)
        val request = dispatcher.createHttpRequest("https://example.com/settings", "state", null, null)
        assertEquals("https://example.com/settings", request.conn.url.toString())
        var ran = false
        // The executor posts to the main looper, so the runnable runs only when the test idles
        // that looper.
        request.executor.execute { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
        // A string that isn't a URL must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { dispatcher.createHttpRequest("not a url", null, null, null) }
    }

    @Test
    fun providerBuildsNewSettingsOnEveryCall() {
        val context = RuntimeEnvironment.getApplication()
        val provider = Dispatcher(b1.n_2(context, 11), 11)
        val first = provider.get() as a7.e_2
        assertSame(context, first.context)
        assertEquals(8, first.version)
        // Each get must build a new a7.e_2 that holds the context given to b1.n_2 and version 8.
        assertNotSame(first, provider.get())
    }
}
