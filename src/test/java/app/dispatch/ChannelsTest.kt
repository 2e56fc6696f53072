/*
 * Robolectric tests of Dispatchers that answer method-channel calls: platform views (27), state
 * restoration (28), sensitive content (29), and the mouse-cursor and keyboard channels registered
 * on a messenger. Each call gets a fresh a7.p_2 reply. The reply records whether it was answered
 * and whether that was with a value, an error code or not-implemented, so a test reads the outcome
 * from its fields.
 */
package app.dispatch

import a7.o_2
import a7.p_2
import a7.q_2
import a7.r_2
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    private val controller = z6.l_2()
    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty
     * controller.
     */
    private val views = Dispatcher(s5.a_2(controller), 27)

    /**
     * Wraps the method name and arguments in an o_2 and returns the reply, so the test can read
     * how the call was answered.
     */
    private fun Dispatcher.call(method: String, arguments: Any?) = p_2().also { onMethodCall(o_2(method, arguments), it) }

    /**
     * Map plus lets extra entries add keys or override the defaults; for example, create(3, "top"
     * to 2.0) adds a top of 2.0.
     */
    private fun create(id: Int, vararg extra: Pair<String, Any>) =
        views.call("create", mapOf("id" to id, "viewType" to "web", "direction" to 0, "width" to 100.0, "height" to 50.0) + extra)

    /**
     * Argument list for touch: the view id comes first, then fixed values the tests don't inspect.
     */
    private fun touch(id: Int) = listOf(id, 0, 0, 0, 1, null, null, 1, 0, 1.0, 1.0, 0, 0, 0, 0, 7)

    @Test
    fun platformViewsChannelDrivesTheController() {
        // A create with no extra keys must answer 0L.
        assertEquals(0L, create(1).value)
        assertEquals(mapOf("width" to 200.0, "height" to 80.0), views.call("resize", mapOf("id" to 1, "width" to 200.0, "height" to 80.0)).value)
        views.call("offset", mapOf("id" to 1, "top" to 5.0, "left" to 6.0))
        views.call("setDirection", mapOf("id" to 1, "direction" to 1))
        val view = controller.views.getValue(1)
        // offset must store top and left in c and d, resize must store width and height in e and
        // f, and setDirection must store the direction in g.
        assertEquals(listOf(5.0, 6.0, 200.0, 80.0), listOf(view.c, view.d, view.e, view.f))
        assertEquals(1, view.g)
        for (reply in listOf(views.call("touch", touch(1)), views.call("clearFocus", 1), views.call("synchronizeToNativeViewHierarchy", false))) {
            assertTrue(reply.answered)
            assertNull(reply.errorCode)
        }
        // The false argument must reach the controller's flag.
        assertFalse(controller.synchronizeToNativeViewHierarchy)
        views.call("dispose", mapOf("id" to 1))
        assertTrue(controller.views.isEmpty())
        // A method the channel doesn't know must be answered as not implemented.
        assertTrue(views.call("unknown", null).notImplemented)
    }

    @Test
    fun createTakesThreePathsAndFallsBackToHybridOnlyWhenAsked() {
        // With hybridComposition on, create answers null. With it off, the hybrid key and a top
        // value choose the other two paths. Each path shows in the view's h field: ids 1, 2 and 3
        // give 0, 3 and 1.
        controller.hybridComposition = true
        assertNull(create(1).value)
        controller.hybridComposition = false
        create(2, "hybrid" to true)
        create(3, "top" to 2.0)
        assertEquals(listOf(0, 3, 1), (1..3).map { controller.views.getValue(it).h })
        assertEquals(2.0, controller.views.getValue(3).c, 0.0)

        // Once the view type is in fallbackViewTypes, a create that asks for hybridFallback must
        // answer null and record h as 2. A create that doesn't ask must let an AssertionError
        // escape.
        controller.fallbackViewTypes.add("web")
        val fallback = create(4, "hybridFallback" to true)
        assertTrue(fallback.answered)
        assertNull(fallback.value)
        assertEquals(2, controller.views.getValue(4).h)
        assertThrows(AssertionError::class.java) { create(5) }
    }

    @Test
    fun controllerFailuresBecomeErrorRepliesAndNoControllerNoReply() {
        create(1)
        // Creating id 1 a second time, and each call on the unknown id 9, must all be answered
        // with the error code error.
        val failures = listOf(
            create(1),
            views.call("dispose", mapOf("id" to 9)),
            views.call("resize", mapOf("id" to 9, "width" to 1.0, "height" to 1.0)),
            views.call("offset", mapOf("id" to 9, "top" to 0.0, "left" to 0.0)),
            views.call("touch", touch(9)),
            views.call("setDirection", mapOf("id" to 9, "direction" to 0)),
            views.call("clearFocus", 9),
        )
        failures.forEach { assertEquals("error", it.errorCode) }

        // With no controller, the call must get no reply at all.
        val reply = Dispatcher(s5.a_2(null), 27).call("clearFocus", 1)
        assertFalse(reply.answered)
    }

    @Test
    fun restorationPutThenGet() {
        val channel = Dispatcher(z6.m_2(), 28)
        // put answers null, and a later get returns the stored bytes under the data key.
        val put = channel.call("put", byteArrayOf(1, 2))
        assertTrue(put.answered)
        assertNull(put.value)
        assertArrayEquals(byteArrayOf(1, 2), (channel.call("get", null).value as Map<*, *>)["data"] as ByteArray)
        assertTrue(channel.call("unknown", null).notImplemented)
    }

    @Test
    fun restorationGetWaitsForThePlatformsData() {
        // With a set to true, get must stay unanswered and f must be set; receive then answers the
        // pending get with the bytes it is given.
        val manager = z6.m_2().apply { a = true }
        val get = Dispatcher(manager, 28).call("get", null)
        assertFalse(get.answered)
        assertTrue(manager.f)
        manager.receive(byteArrayOf(7))
        assertArrayEquals(byteArrayOf(7), (get.value as Map<*, *>)["data"] as ByteArray)
    }

    @Test
    fun sensitiveContentRoundTripsThroughAView() {
        val view = View(RuntimeEnvironment.getApplication())
        val channel = Dispatcher(z6.a_2(e7.a_2(view)), 29)
        assertEquals(true, channel.call("SensitiveContent.isSupported", null).value)
        // Setting 1 must make the view sensitive, and get must read 1 back.
        assertTrue(channel.call("SensitiveContent.setContentSensitivity", 1).answered)
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, view.contentSensitivity)
        assertEquals(1, channel.call("SensitiveContent.getContentSensitivity", null).value)

        // A value of 7 must be logged as contentSensitivityIndex 7 under the j6 tag, and a later
        // get must report 0.
        channel.call("SensitiveContent.setContentSensitivity", 7)
        assertEquals(0, channel.call("SensitiveContent.getContentSensitivity", null).value)
        assertTrue(ShadowLog.getLogsForTag("j6").any { "contentSensitivityIndex 7" in it.msg })
        assertTrue(channel.call("unknown", null).notImplemented)
        // Without a manager, isSupported must go unanswered.
        assertFalse(Dispatcher(z6.a_2(null), 29).call("SensitiveContent.isSupported", null).answered)
    }

    private fun assertChannelReachesHandler(messenger: a7.h_2, name: String, dispatcher: Dispatcher) {
        // getValue fails if no handler was registered under the name, and !! fails if the handler
        // was registered as null.
        val channel = messenger.handlers.getValue(name)!!
        val unset = p_2()
        // Before payload is set, any call must be answered as not implemented.
        channel.onMethodCall(o_2("activateSystemCursor", null), unset)
        assertTrue(unset.notImplemented)

        val calls = ArrayList<String>()
        // payload is set only after the handler was registered. The test therefore expects the
        // registered handler to read payload when each call arrives.
        dispatcher.payload = object : q_2 {
            override fun onMethodCall(call: o_2, result: r_2) {
                calls.add(call.a)
                result.c(true)
            }
        }
        val reply = p_2()
        channel.onMethodCall(o_2("getKeyboardState", null), reply)
        assertEquals(listOf("getKeyboardState"), calls)
        assertSame(true, reply.value)
    }

    @Test
    fun mouseCursorChannelReachesTheMethodHandler() {
        val messenger = r6.b_2()
        // Building the Dispatcher with the messenger alone must register a handler under
        // flutter/mousecursor.
        assertChannelReachesHandler(messenger, "flutter/mousecursor", Dispatcher(messenger))
    }

    @Test
    fun keyboardChannelReachesTheMethodHandler() {
        val messenger = a7.h_2()
        assertChannelReachesHandler(messenger, "flutter/keyboard", Dispatcher(messenger))
    }
}
