/*
 * Implements many unrelated callback interfaces in one class: the integer `kind` picks the
 * behaviour, and `payload` holds the object that behaviour works on. Each method casts `payload`
 * to the type it expects, so a method is only usable on an instance built with the matching kind
 * and payload; a wrong pairing fails with a ClassCastException. Some constructors build a default
 * payload, and two of them register a handler on the "flutter/mousecursor" or "flutter/keyboard"
 * message channel. The methods cover platform-view and sensitive-content method calls, a
 * compare-and-set state flow, WebSocket address parsing, bridging a task result to a coroutine,
 * settings JSON parsing and session termination.
 */
package app.dispatch

import a7.o_2
import a7.q_2
import a7.r_2
import a7.s_2
import a7.z_2

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View

import b1.n_2
import b1.t_2

import c4.g_2

import com.google.android.gms.tasks.Task

import f0.c1
import f0.d1_2
import f0.o1_2
import f0.p1_2
import f0.q0_2

import io.flutter.embedding.engine.renderer.k_2

import j3.d_2
import j3.h_2
import j3.p_2

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import p6.b0_2
import p6.c0_2

import q6.i_2

import v2.e_2

import z5.u_2
import z5.x_2

import z6.j_2

class Dispatcher : t_2, j2.b_2, io.flutter.plugin.editing.a_2, org.chromium.net.c_2, b0_2, d_2<Any?>, h_2<Any?, Any?>,
    v2.b_2, q_2 {
    // Selects which behaviour of this shared class an instance provides.
    @JvmField
    val kind: Int

    /**
     * Holds the kind-specific object. It is set once by a constructor and read back through casts,
     * so its runtime type has to match what the methods for this kind expect.
     */
    @JvmField
    var payload: Any? = null

    companion object {
        /**
         * Volatile, so a reference written by one thread is seen by reads on other threads without
         * extra locking.
         */
        @Volatile
        @JvmField
        var instance: Dispatcher? = null
    }

    /**
     * Builds a default payload for some kinds and an empty HashSet for every kind not listed. Kind
     * 10 nests a new kind-11 Dispatcher, whose own payload is a fresh p_2.
     */
    constructor(kind: Int) {
        this.kind = kind
        payload = when (kind) {
            24 -> v2.h_2()
            18 -> b0.b_2.d(Looper.getMainLooper())
            // The third argument true gives access order, so reading an entry moves it to the end
            // and iteration runs from least to most recently accessed.
            13 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            10 -> Dispatcher(11)
            5 -> MutableStateFlow(p1_2.b)
            11 -> p_2<Any?>()
            else -> HashSet<Any?>()
        }
    }

    /**
     * Stores the payload as given, without checking it, so the caller must supply the type that
     * the methods for this kind cast to.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(session: e_2) {
        kind = 22
        payload = session
    }

    /**
     * Leaves payload null, so no method that casts payload can be used on a kind-26 instance. The
     * handler is passed this instance while the constructor is still running.
     */
    constructor(messenger: r6.b_2) {
        kind = 26
        val handler = n_2(this, 25)
        s_2(messenger, "flutter/mousecursor", z_2.a).b(handler)
    }

    /**
     * Kind 9 wraps the starting flag in an AtomicBoolean, so later reads and writes of it are
     * atomic.
     */
    constructor(enabled: Boolean) {
        kind = 9
        payload = AtomicBoolean(enabled)
    }

    /**
     * As with the mouse-cursor constructor, payload stays null and the handler is registered on
     * the keyboard channel during construction.
     */
    constructor(messenger: a7.h_2) {
        kind = 25
        val handler = s5.a_2(this)
        s_2(messenger, "flutter/keyboard", z_2.a).b(handler)
    }

    constructor(job: Job) {
        kind = 17
        payload = job
    }

    /**
     * When event.j is 0, the session's f is called with null and the session's own w. Any other
     * value forwards the event to the t2.c_2 held in session.o, and nothing happens when o is
     * null.
     */
    override fun a(event: s2.a_2) {
        val session = payload as e_2
        if (event.j == 0) {
            session.f(null, session.w)
        } else {
            session.o?.let { (it.j as t2.c_2).b(event) }
        }
    }

    /**
     * Passes view.d to the attached renderer's a. When no renderer is attached, the call does
     * nothing.
     */
    override fun b() {
        val view = payload as c0_2
        val renderer = view.b
        if (renderer != null) {
            renderer.a(view.d)
        }
    }

    /**
     * Opens a new FileInputStream on every call and returns its channel, which the caller must
     * close. A missing file throws FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun c(): FileChannel {
        return FileInputStream(payload as File).channel
    }

    override fun d(): Array<String> {
        return (payload as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Wraps the exception in p.c_2 and passes it to p.h_2.n.i together with the future and null.
     * The follow-up p.h_2.d runs only when that call returns true.
     */
    fun setException(e: Exception) {
        val future = payload as p3.i_2
        val failure = p.c_2(e)
        if (p.h_2.n.i(future, null, failure)) {
            p.h_2.d(future)
        }
    }

    /**
     * Reads and writes store.e under the store.d lock, so concurrent terminations see a consistent
     * state. A state of 5 is left alone, so repeated calls after the first do nothing.
     */
    fun onSessionTerminated() {
        val store = payload as e6.a_2
        synchronized(store.d) {
            when (store.e) {
                3 -> {
                    Log.d("a", "Session terminated before session establishment")
                    store.e = 5
                    // The field is already 5 when this method named e runs with the message, so
                    // any re-entry under this lock hits the empty 5 branch.
                    store.e("Session terminated before session establishment")
                }
                5 -> {}
                else -> {
                    Log.d("a", "Session terminated normally")
                    store.e = 5
                }
            }
        }
    }

    /**
     * getInt throws JSONException when "settings_version" is missing or not numeric. Only version
     * 3 selects l4.d_2; for example, version 2 logs the error and falls back to v2.h_2. Either
     * transform then receives payload and the full JSON.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): c4.d_2 {
        val version = json.getInt("settings_version")
        val transform: g_2 = if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
                null
            )
            v2.h_2()
        } else {
            l4.d_2()
        }
        return transform.g(payload as l4.d_2, json)
    }

    /**
     * Returns a snapshot of the flow's value. A writer may replace it right after this read, and
     * the cast requires the stored value to be an o1_2.
     */
    fun currentState(): o1_2 {
        return (payload as MutableStateFlow<*>).value as o1_2
    }

    /**
     * Compare-and-set loop: it reads the current state, computes the replacement, and retries if
     * another writer changed the value before it was stored. A d1_2 or p1_2.b state is always
     * replaced. An f0.d_2 state keeps whichever of the two has the larger a, so a current a of 4
     * survives an incoming 3 but yields to a 5, and a tie keeps the current one. A q0_2 state is
     * never replaced. A c1 or any other state returns without writing.
     */
    fun updateListener(state: o1_2) {
        @Suppress("UNCHECKED_CAST")
        val session = payload as MutableStateFlow<Any?>

        // MutableStateFlow.compareAndSet compares the stored value with previous by equality. If
        // another writer stored a different value in between, the loop runs again on the fresh
        // value.
        do {
            val previous = session.value
            val current = previous as o1_2
            val next: o1_2 = if (current is d1_2 || current == p1_2.b) {
                state
            } else if (current is f0.d_2) {
                if (state.a <= current.a) current else state
            } else if (current is q0_2) {
                current
            } else if (current is c1) {
                j6.a_2.r("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                return
            } else {
                j6.a_2.n()
                return
            }
        } while (!session.compareAndSet(previous, next))
    }

    /**
     * Builds a new v2.h_2, l4.d_2 and a7.e_2 on every call, so callers never share one instance.
     * The Context comes from the j field of the n_2 payload.
     */
    override fun get(): Any {
        val context = (payload as n_2).j as Context
        val store = v2.h_2()
        val settings = l4.d_2()
        return a7.e_2(context, store, settings, 8)
    }

    /**
     * openConnection only creates the connection object and does not connect. A malformed URL
     * becomes IllegalArgumentException and an I/O failure becomes IllegalStateException, each with
     * the original as its cause. A URL whose connection is not an HttpURLConnection fails the cast
     * instead.
     */
    fun createHttpRequest(raw: String?, state: String?, url: i_2?, exception: i5.a_2?): i5.c_2 {
        val conn = try {
            URL(raw).openConnection() as HttpURLConnection
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Url is malformed.", e)
        } catch (e: IOException) {
            throw IllegalStateException("Http connection could not be created.", e)
        }
        return i5.c_2(conn, state, url, exception, l4.d_2(), payload as Executor)
    }

    /**
     * Null settings log a warning and skip all work. Otherwise b is called on the native
     * component, then m.i and r.d. Both paths return the same u(null) value.
     */
    override fun o(settings: Any?): p_2<Any?> {
        val s = settings as c4.d_2?
        val log = payload as s5.a_2
        if (s == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return android.support.v4.media.session.a_2.u(null)
        }
        val nativeComponent = log.k as u3.n_2
        u3.n_2.b(nativeComponent)
        nativeComponent.m.i(null, nativeComponent.e.a)
        nativeComponent.r.d(null)
        return android.support.v4.media.session.a_2.u(null)
    }

    /**
     * Hands the interface class and the provider's converter object to n9.a_2.f and casts the
     * result to the converter interface.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return n9.a_2.f(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (payload as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Sets the view's alpha to zero, detaches the renderer with view.d, and clears view.b. Later
     * calls to b() then do nothing until g() attaches a new renderer.
     */
    override fun h() {
        val view = payload as c0_2
        view.a.setAlpha(0.0f)
        val renderer = view.b
        if (renderer != null) {
            renderer.g(view.d)
        }
        view.b = null
    }

    /**
     * Returns null after calling j6.a_2.q for each rejected input: a null URI, a negative timeout,
     * an empty scheme, a scheme other than ws, wss, http or https, or an empty host.
     */
    fun createSocket(
        address: URI?,
        timeout: Int,
    ): x_2? {
        if (address == null) {
            j6.a_2.q("The given URI is null.")
            return null
        }
        if (timeout < 0) {
            j6.a_2.q("The given timeout value is negative.")
            return null
        }
        val scheme = address.scheme
        val user = address.userInfo
        // URI.getHost is null for hosts it cannot parse. The fallback then takes regex group 2
        // from the raw authority: the text after an optional "user@" and before an optional
        // ":port". For example, "u@my_host:8080" gives "my_host". Only without an authority is the
        // whole URI string matched.
        val host = address.host ?: (
            address.rawAuthority?.let { a ->
                Pattern.compile("^(.*@)?([^:]+)(:\\d+)?$").matcher(a)
                    .takeIf { it != null && it.matches() }?.group(2)
            } ?: address.toString().let { s ->
                Pattern.compile("^\\w+://([^@/]*@)?([^:/]+)(:\\d+)?(/.*)?$").matcher(s)
                    .takeIf { it != null && it.matches() }?.group(2)
            }
        )
        // getPort is -1 when the URI has no explicit port, and later steps test for that.
        val port = address.port
        val path = address.rawPath
        val query = address.rawQuery
        return when {
            scheme.isNullOrEmpty() -> {
                j6.a_2.q("The scheme part is empty.")
                null
            }
            else -> {
                // Matching ignores case, so "WSS" and "Https" both count as secure.
                val isSecure = scheme.equals("wss", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
                val isValidScheme = isSecure || scheme.equals("ws", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
                if (!isValidScheme) {
                    j6.a_2.q("Bad scheme: $scheme")
                    null
                } else if (host.isNullOrEmpty()) {
                    j6.a_2.q("The host part is empty.")
                    null
                } else {
                    val normalizedPath =
                        when {
                            path.isNullOrEmpty() -> "/"
                            path.startsWith("/") -> path
                            else -> "/$path"
                        }
                    val effectivePort = if (port >= 0) port else if (isSecure) 443 else 80
                    // Secure schemes use the platform's default SSL socket factory, and the others
                    // a plain default socket factory.
                    val factory = if (isSecure) SSLSocketFactory.getDefault() else SocketFactory.getDefault()
                    val peer = z5.a_2(host, effectivePort)
                    val socket = u_2(factory, peer, timeout, null, null)
                    socket.d = 1
                    socket.e = 250
                    socket.f = true
                    x_2(isSecure, user, if (port >= 0) "$host:$port" else host, if (query != null) "$normalizedPath?$query" else normalizedPath, socket)
                }
            }
        }
    }

    /**
     * The task error is checked first, and when present the continuation resumes with that
     * failure. Without an error, a task whose d flag is set cancels the continuation instead of
     * delivering its result.
     */
    override fun onComplete(task: Task<Any?>) {
        val error = task.d()
        if (error == null) {
            @Suppress("UNCHECKED_CAST")
            val continuation = payload as CancellableContinuation<Any?>
            // Reading d needs the task to be a p_2, so a task of any other class with no error
            // fails this cast.
            if ((task as p_2<*>).d) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(Result.success(task.e()))
            return
        }
        @Suppress("UNCHECKED_CAST")
        (payload as CancellableContinuation<Any?>).resumeWith(Result.failure(error))
    }

    /**
     * Detaches any current renderer using view.d before storing the new one. Passing null
     * therefore only detaches.
     */
    override fun g(renderer: k_2?) {
        val view = payload as c0_2
        val current = view.b
        if (current != null) { current.g(view.d) }
        view.b = renderer
    }

    /**
     * Chooses the handler by kind: 27 handles platform-view calls, 28 handles get and put of
     * bytes, and any other kind handles the sensitive-content calls. Unknown method names in each
     * case reply through result.a().
     */
    override fun onMethodCall(call: o_2, result: r_2) {
        when (kind) {
            27 -> {
                val holder = payload as s5.a_2
                // When holder.k is null, the call returns without sending any reply on result.
                val manager = (holder.k as z6.l_2?) ?: return
                when (call.a) {
                    "create" -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = call.b as Map<String, Any>
                        // False when the "hybrid" key is missing. A present value that is not a
                        // Boolean fails the cast.
                        val useTextureLayerIsSet = data.containsKey("hybrid") && data["hybrid"] as Boolean

                        var useVirtualDisplay = false
                        var params: ByteBuffer? = null
                        if (data.containsKey("params")) {
                            params = ByteBuffer.wrap(data["params"] as ByteArray)
                        }

                        try {
                            // The request is routed one of three ways. When manager.F() is true,
                            // it goes through A with zero geometry. Otherwise the hybrid flag
                            // sends it through q. Otherwise it goes through t with the sent
                            // geometry, where a missing top or left becomes 0.0.
                            if (manager.F()) {
                                val request = z6.i_2(
                                    data["id"] as Int,
                                    data["viewType"] as String,
                                    0.0,
                                    0.0,
                                    0.0,
                                    0.0,
                                    data["direction"] as Int,
                                    0,
                                    params
                                )
                                manager.A(request)
                                result.c(null)
                                return
                            } else if (useTextureLayerIsSet) {
                                val request = z6.i_2(
                                    data["id"] as Int,
                                    data["viewType"] as String,
                                    0.0,
                                    0.0,
                                    0.0,
                                    0.0,
                                    data["direction"] as Int,
                                    3,
                                    params
                                )
                                manager.q(request)
                                result.c(null)
                                return
                            } else {
                                useVirtualDisplay = data.containsKey("hybridFallback") && data["hybridFallback"] as Boolean
                                val request = z6.i_2(
                                    data["id"] as Int,
                                    data["viewType"] as String,
                                    if (data.containsKey("top")) data["top"] as Double else 0.0,
                                    if (data.containsKey("left")) data["left"] as Double else 0.0,
                                    data["width"] as Double,
                                    data["height"] as Double,
                                    data["direction"] as Int,
                                    if (useVirtualDisplay) 2 else 1,
                                    params
                                )
                                val textureId = manager.t(request)
                                // A return of -2 is answered with null only when hybridFallback
                                // was requested. Otherwise the AssertionError escapes, because the
                                // catch below handles only IllegalStateException. Any other return
                                // value is sent back as the result.
                                if (textureId == -2L) {
                                    if (!useVirtualDisplay) {
                                        throw AssertionError("Platform view attempted to fall back to hybrid mode when not requested.")
                                    }
                                    result.c(null)
                                } else {
                                    result.c(textureId)
                                }
                            }
                        } catch (e: IllegalStateException) {
                            // Only IllegalStateException becomes an error reply, carrying the full
                            // stack trace. A bad argument type fails its cast with an exception
                            // that is not caught here.
                            result.b("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "dispose" -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = call.b as Map<String, Any>
                        val id = data["id"] as Int
                        try {
                            manager.D(id)
                            result.c(null)
                        } catch (e: IllegalStateException) {
                            result.b("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "resize" -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = call.b as Map<String, Any>
                        val resizeRequest = z6.k_2(
                            data["id"] as Int,
                            data["width"] as Double,
                            data["height"] as Double
                        )
                        try {
                            // The reply is left to the b5.g_2 wrapper around result, so it is sent
                            // whenever the manager invokes it rather than right here.
                            manager.m(resizeRequest, b5.g_2(result, 20))
                        } catch (e: IllegalStateException) {
                            result.b("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "offset" -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = call.b as Map<String, Any>
                        try {
                            manager.s(
                                data["id"] as Int,
                                data["top"] as Double,
                                data["left"] as Double
                            )
                            result.c(null)
                        } catch (e: IllegalStateException) {
                            result.b("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "touch" -> {
                        // Expects a list of at least 16 items. Items 5 and 6 are passed without a
                        // cast, items 9 and 10 are narrowed from Double to Float, and item 15 may
                        // be any Number and is widened to Long.
                        val data = call.b as List<*>
                        val request = j_2(
                            data[0] as Int,
                            data[1] as Number,
                            data[2] as Number,
                            data[3] as Int,
                            data[4] as Int,
                            data[5],
                            data[6],
                            data[7] as Int,
                            data[8] as Int,
                            (data[9] as Double).toFloat(),
                            (data[10] as Double).toFloat(),
                            data[11] as Int,
                            data[12] as Int,
                            data[13] as Int,
                            data[14] as Int,
                            (data[15] as Number).toLong()
                        )
                        try {
                            manager.j(request)
                            result.c(null)
                        } catch (e: IllegalStateException) {
                            result.b("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "setDirection" -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = call.b as Map<String, Any>
                        val id = data["id"] as Int
                        val direction = data["direction"] as Int
                        try {
                            manager.e(id, direction)
                            result.c(null)
                        } catch (e: IllegalStateException) {
                            result.b("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "clearFocus" -> {
                        // The argument here is the bare view id, not a map.
                        val id = call.b as Int
                        try {
                            manager.y(id)
                            result.c(null)
                        } catch (e: IllegalStateException) {
                            result.b("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "synchronizeToNativeViewHierarchy" -> {
                        val yes = call.b as Boolean
                        try {
                            manager.c(yes)
                            result.c(null)
                        } catch (e: IllegalStateException) {
                            result.b("error", Log.getStackTraceString(e), null)
                        }
                    }

                    else -> {
                        result.a()
                    }
                }
            }

            28 -> {
                val manager = payload as z6.m_2
                val method = call.a
                val arguments = call.b
                // A get sets f. It replies at once with the bytes from z6.m_2.a when e is true or
                // a is false. Otherwise the result is stored in d for a later reply, and another
                // deferred get overwrites it.
                if (method == "get") {
                    manager.f = true
                    if (manager.e || !manager.a) {
                        val data = z6.m_2.a(manager.b)
                        result.c(data)
                    } else {
                        manager.d = result
                    }
                } else if (method == "put") {
                    // A put replaces b, replies null, and leaves any stored pending result
                    // untouched.
                    manager.b = arguments as ByteArray
                    result.c(null)
                } else {
                    result.a()
                }
            }

            else -> {
                val channel = payload as z6.a_2
                val manager = channel.j as e7.a_2? ?: return
                val methodName = call.a
                val arguments = call.b
                when (methodName) {
                    "SensitiveContent.isSupported" -> {
                        // True only on API level 35 (VANILLA_ICE_CREAM) or later.
                        val isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                        result.c(isSupported)
                    }

                    "SensitiveContent.setContentSensitivity" -> {
                        val contentSensitivityIndex = arguments as Int
                        try {
                            // Incoming indexes 0, 1 and 2 map to the View sensitivity constants.
                            // An unknown index calls j6.a_2.q and, if that returns, passes 0, the
                            // value of CONTENT_SENSITIVITY_AUTO.
                            val sensitivity = when (contentSensitivityIndex) {
                                0 -> View.CONTENT_SENSITIVITY_AUTO
                                1 -> View.CONTENT_SENSITIVITY_SENSITIVE
                                2 -> View.CONTENT_SENSITIVITY_NOT_SENSITIVE
                                else -> {
                                    j6.a_2.q("contentSensitivityIndex $contentSensitivityIndex not known to the SensitiveContentChannel.")
                                    0
                                }
                            }
                            manager.b(sensitivity)
                            result.c(null)
                        } catch (e: IllegalStateException) {
                            // Unlike the platform-view handler, errors here reply with only the
                            // exception message and no stack trace.
                            result.b("error", e.message, null)
                        } catch (e: IllegalArgumentException) {
                            result.b("error", e.message, null)
                        }
                    }

                    "SensitiveContent.getContentSensitivity" -> {
                        try {
                            // This is the reverse of the mapping above, and any sensitivity value
                            // outside the three known constants is reported as 3.
                            val sensitivity = when (manager.a()) {
                                View.CONTENT_SENSITIVITY_AUTO -> 0
                                View.CONTENT_SENSITIVITY_SENSITIVE -> 1
                                View.CONTENT_SENSITIVITY_NOT_SENSITIVE -> 2
                                else -> 3
                            }
                            result.c(sensitivity)
                        } catch (e: IllegalStateException) {
                            result.b("error", e.message, null)
                        } catch (e: IllegalArgumentException) {
                            result.b("error", e.message, null)
                        }
                    }

                    else -> {
                        result.a()
                    }
                }
            }
        }
    }

}
