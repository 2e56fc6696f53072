/*
 * Robolectric tests that wrap stub objects in a Dispatcher, each paired with a number that differs
 * per role, and then check what the stubs hold. They cover swapping a render surface, resuming a
 * suspended caller from a task, replacing data-store states, failing a future, ending a session,
 * opening a file channel, querying a WebView factory, routing session events and building
 * WebSocket connectors. Rejected input shows up through the j6 logger stub, whose lines ShadowLog
 * captures under the tag j6.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import f0.c1
import f0.d1_2
import f0.o1_2
import f0.p1_2
import f0.q0_2
import io.flutter.embedding.engine.renderer.k_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.net.URI
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLSocketFactory
import kotlin.concurrent.thread
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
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
class CallbacksTest {
    @Test
    fun renderSurfaceSwapsDrawsAndHides() {
        val view = View(RuntimeEnvironment.getApplication())
        val surface = Surface(SurfaceTexture(0))
        val holder = p6.c0_2(view, surface)
        val dispatcher = Dispatcher(holder, 3)
        val first = k_2()
        val second = k_2()
        // Attaching the first renderer and then calling b() must hand it the holder's surface;
        // k_2.a only stores it.
        dispatcher.g(first)
        dispatcher.b()
        assertSame(surface, first.surface)
        // Attaching a second renderer must take the surface back from the first; k_2.g clears only
        // when it is given the surface it holds, so null here shows the same surface was passed.
        dispatcher.g(second)
        assertNull(first.surface)
        dispatcher.b()
        // After b() draws the second renderer, h() must hide the view by setting alpha to 0, take
        // the surface from that renderer and clear the holder's b field.
        dispatcher.h()
        assertEquals(0f, view.alpha)
        assertNull(second.surface)
        assertNull(holder.b)
        // The test made this surface itself, so it releases it.
        surface.release()
    }

    /**
     * The Dispatcher gets the coroutine's continuation and the task. The stub task is already
     * complete, so onComplete must resume the continuation right there, or runBlocking never
     * returns. runCatching turns a resume with an exception into a failed Result that the tests
     * can read.
     */
    private fun await(task: j3.p_2<Any?>) = runBlocking {
        runCatching { suspendCancellableCoroutine<Any?> { Dispatcher(it, 4).onComplete(task) } }
    }

    @Test
    fun completedTaskResumesTheSuspendedCaller() {
        assertEquals("done", await(j3.p_2<Any?>().apply { d("done") }).getOrThrow())
        val failure = IOException("lost")
        // The failure must reach the caller as the same instance, not wrapped.
        assertSame(failure, await(j3.p_2<Any?>().apply { fail(failure) }).exceptionOrNull())
        // The task is marked cancelled before it gets a value, so the caller must see a
        // CancellationException even though a result is stored.
        val cancelled = j3.p_2<Any?>().apply { d = true; d("ignored") }
        assertTrue(await(cancelled).exceptionOrNull() is CancellationException)
    }

    @Test
    fun dataStoreStateFollowsTheReplacementRules() {
        val store = Dispatcher(5)
        assertSame(p1_2.b, store.currentState())
        // Each step goes to updateListener, and the state is read after it. Traced: d1_2(1)
        // replaces the initial p1_2.b, and d_2(4) replaces that. Then d_2(3) and an equal d_2(4)
        // leave the first d_2(4) in place. d_2(5) replaces it, q0_2(9) replaces that, and d1_2(2)
        // leaves q0_2(9).
        val steps = listOf<o1_2>(d1_2(1), f0.d_2(4), f0.d_2(3), f0.d_2(4), f0.d_2(5), q0_2(9), d1_2(2))
        val seen = steps.map { store.updateListener(it); store.currentState() }
        assertEquals(listOf(steps[0], steps[1], steps[1], steps[1], steps[4], steps[5], steps[5]), seen)

        // A c1 state, or an o1_2 of a subclass not listed above, must stay in place when a d1_2
        // update arrives.
        for (state in listOf(c1(0), object : o1_2(0) {})) {
            val dispatcher = Dispatcher(MutableStateFlow<Any?>(state), 5)
            dispatcher.updateListener(d1_2(1))
            assertSame(state, dispatcher.currentState())
        }
    }

    @Test
    fun setExceptionFailsTheWaitingGetOnce() {
        val future = p3.i_2()
        val caught = AtomicReference<Throwable>()
        // The waiter blocks in get() until the future fails; assertThrows returns the
        // ExecutionException, and its cause is kept for the check below.
        val waiter = thread { caught.set(assertThrows(ExecutionException::class.java) { future.get() }.cause) }
        val failure = IOException("first")
        val dispatcher = Dispatcher(future, 13)
        dispatcher.setException(failure)
        // A second failure must change nothing: the waiter and the stored value both keep the
        // first one.
        dispatcher.setException(IOException("second"))
        // Joining before reading caught makes sure the waiter's set has happened.
        waiter.join()
        assertSame(failure, caught.get())
        assertSame(failure, (future.value.get() as p.c_2).e)
    }

    @Test
    fun sessionTerminationMovesToFiveAndKeepsTheEarlyReason() {
        // Three stores start with e at 3, 1 and 5. All three must end at 5. Only the one that
        // started at 3 gets a reason, which is recorded through the stub's e() and also logged.
        val states = listOf(3, 1, 5).map { e6.a_2().apply { e = it } }
        states.forEach { Dispatcher(it, 14).onSessionTerminated() }
        assertEquals(listOf(5, 5, 5), states.map { it.e })
        assertEquals(listOf("Session terminated before session establishment", null, null), states.map { it.reason })
    }

    @Test
    fun fileChannelReadsTheFile() {
        val file = File.createTempFile("channel", ".bin").apply { writeBytes(byteArrayOf(4, 5, 6)); deleteOnExit() }
        val buffer = ByteBuffer.allocate(3)
        // use closes the channel after the read; the three bytes fill the three-byte buffer.
        Dispatcher(file, 15).c().use { it.read(buffer) }
        assertArrayEquals(byteArrayOf(4, 5, 6), buffer.array())
        // For a path that does not exist, c() must throw FileNotFoundException instead of
        // returning a channel.
        assertThrows(FileNotFoundException::class.java) { Dispatcher(File(file.path + ".missing"), 15).c() }
    }

    @Test
    fun webViewFeaturesAndConverterReachTheFactory() {
        val calls = ArrayList<String>()
        val factory = object : WebViewProviderFactoryBoundaryInterface {
            override val supportedFeatures = arrayOf("VISUAL_STATE_CALLBACK")
            override val webkitToCompatConverter = InvocationHandler { _, method, _ -> calls.add(method.name); "converter" }
        }
        val dispatcher = Dispatcher(factory, 16)
        assertArrayEquals(arrayOf("VISUAL_STATE_CALLBACK"), dispatcher.d())
        // The returned converter's toString must go through the factory's InvocationHandler, which
        // records the method name and answers converter. Since calls then holds only toString,
        // nothing else reached the handler.
        assertEquals("converter", dispatcher.getWebkitToCompatConverter().toString())
        assertEquals(listOf("toString"), calls)
    }

    @Test
    fun sessionEventsGoBackOrToTheListener() {
        val seen = ArrayList<Int>()
        val listener = object : t2.c_2 {
            override fun b(event: s2.a_2) {
                seen.add(event.j)
            }
        }
        val session = v2.e_2("window", b1.n_2(listener, 0))
        // An event built with 0 must be handed back to the session, which keeps it as null paired
        // with the window name.
        Dispatcher(session).a(s2.a_2(0))
        assertEquals(null to "window", session.taken)
        // An event built with 2 must go to the listener instead, which records its j value.
        Dispatcher(session).a(s2.a_2(2))
        assertEquals(listOf(2), seen)
        // With no listener, the same event must be dropped without throwing.
        Dispatcher(v2.e_2("window", null)).a(s2.a_2(2))
    }

    @Test
    fun createSocketBuildsTheConnector() {
        val secure = Dispatcher(0).createSocket(URI("wss://user@example.com/chat?room=1"), 5000)!!
        assertTrue(secure.secure)
        // The user info, host and path with query must be kept as given, and a wss URI without a
        // port must use 443.
        assertEquals(listOf("user", "example.com", "/chat?room=1"), listOf(secure.userInfo, secure.host, secure.path))
        assertEquals(443, secure.connector.address.port)
        assertEquals(5000, secure.connector.timeout)
        assertTrue(secure.connector.factory is SSLSocketFactory)

        val plain = Dispatcher(0).createSocket(URI("ws://example.com:8080"), 0)!!
        assertFalse(plain.secure)
        // With an explicit port the host keeps it, as example.com:8080, and an empty path becomes
        // /.
        assertEquals(listOf("example.com:8080", "/"), listOf(plain.host, plain.path))
        assertEquals(8080, plain.connector.address.port)
    }

    @Test
    fun createSocketReportsEachBadInput() {
        // Each pair is a URI and a timeout. Each must yield null, in this order: a null URI, a
        // negative timeout, no scheme, the ftp scheme, and no host.
        val bad = listOf(null to 0, URI("ws://example.com") to -1, URI("/chat") to 0, URI("ftp://example.com") to 0, URI("ws:///chat") to 0)
        bad.forEach { (uri, timeout) -> assertNull(Dispatcher(0).createSocket(uri, timeout)) }
        // The messages must match the inputs one for one, so each input is rejected for its own
        // reason and logged exactly once.
        assertEquals(
            listOf("The given URI is null.", "The given timeout value is negative.", "The scheme part is empty.", "Bad scheme: ftp", "The host part is empty."),
            ShadowLog.getLogsForTag("j6").map { it.msg },
        )
    }
}
