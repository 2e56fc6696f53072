/*
 * Robolectric tests for opening ad URLs through AndroidHandleOpenUrl with IntentCreation, and for
 * warming non-init signals through AndroidWarmNonInitSignals. A banner ad is expected to start the
 * intent from the given context. A fullscreen ad is expected to reach a shown
 * AndroidFullscreenWebViewAdPlayer over its shared flow and return the player's answer. Warm-up
 * outcomes come back as events kept by the SendDiagnosticEvent stub and as Logger lines captured
 * by ShadowLog.
 */
package com.unity3d.ads.core.domain

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContextWrapper
import android.content.Intent
import com.google.protobuf.ByteString
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.extensions.toUUID
import com.unity3d.ads.core.log.Logger
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdCodeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Bytes 0 to 15. toUUID reads them as two big-endian longs, which gives
     * 00010203-0405-0607-0809-0a0b0c0d0e0f.
     */
    private val opportunityId = ByteString.copyFrom(ByteArray(16) { it.toByte() })

    @Test
    fun bannerStartsTheActivityInANewTask() = runBlocking {
        val opened = AndroidHandleOpenUrl(app, IntentCreation())(
            AdObject(opportunityId, DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER), "https://example.com/ad", null, extras = mapOf("slot" to 2, "name" to "top"),
        )
        assertTrue(opened)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/ad", started.dataString)
        // The flags must be exactly FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // activity is started from a non-Activity context such as the application.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
        // IntentCreation keeps the Int extra as an Int, so getIntExtra reads 2.
        assertEquals(listOf(2, "top"), listOf(started.getIntExtra("slot", 0), started.getStringExtra("name")))

        // When startActivity throws ActivityNotFoundException, the call must return false instead
        // of throwing.
        val refusing = object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) = throw ActivityNotFoundException()
        }
        assertFalse(AndroidHandleOpenUrl(refusing, IntentCreation())(AdObject(opportunityId, DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER), "https://example.com/ad", null))
    }

    @Test
    fun fullscreenGetsTheShownPlayersAnswer() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The player matches messages by string, so it is given the UUID string of the same bytes
        // the AdObject carries.
        val player = AndroidFullscreenWebViewAdPlayer(opportunityId.toUUID().toString()).show(activity, this)
        // The shared flow has no replay, so an emit with no collector is lost; yield lets the
        // player's collector start before the request is sent.
        yield()
        val ad = AdObject(opportunityId, DiagnosticAdType.DIAGNOSTIC_AD_TYPE_FULLSCREEN)
        // The timeout bounds the wait for the player's OpenUrlResult.
        val opened = withTimeout(5_000) {
            AndroidHandleOpenUrl(app, IntentCreation())(ad, "https://example.com/ad", "text/html", useActivityForResult = true)
        }
        assertTrue(opened)
        assertEquals("text/html", shadowOf(activity).nextStartedActivityForResult.intent.type)
        // Collecting a shared flow never ends, so runBlocking would not return until the player's
        // job is cancelled.
        player.cancel()
    }

    /**
     * runBlocking waits for coroutines launched in its scope, so the work is done when warm
     * returns. Calling signals twice lets the tests check that warm-up happens once.
     */
    private fun warm(source: PrivacyDeviceInfoDataSource, events: SendDiagnosticEvent) = runBlocking {
        val signals = AndroidWarmNonInitSignals(this, Dispatchers.IO, source, events, Logger())
        signals()
        signals()
    }

    @Test
    fun warmUpRunsOnceAndSendsItsTime() {
        val events = SendDiagnosticEvent()
        val source = PrivacyDeviceInfoDataSource(app)
        warm(source, events)
        assertNotNull(source.locale)
        // Only one event, the success time, must be sent although signals ran twice.
        assertEquals("native_warm_non_init_signals_success_time", events.events.single().first)
        assertTrue(events.events.single().second!! >= 0.0)
    }

    @Test
    fun failedWarmUpIsLoggedAndSentAsFailure() {
        val broken = object : ContextWrapper(app) {
            // warmUp reads contentResolver before setting anything, so it fails with this message
            // and neither value is set.
            override fun getContentResolver(): ContentResolver = throw IllegalStateException("no resolver")
        }
        val events = SendDiagnosticEvent()
        warm(PrivacyDeviceInfoDataSource(broken), events)
        assertEquals("native_warm_non_init_signals_failure_time", events.events.single().first)
        // Logger writes under the tag Logger, and the message must carry the exception's text.
        assertTrue(ShadowLog.getLogsForTag("Logger").any { it.msg == "Failed to warm non-init signals: no resolver" })
    }
}
