// Stand-in for the UI engine's method channels: calls, replies, messenger, codec and the embedding's settings.
package a7

import android.content.Context

class o_2(@JvmField val a: String, @JvmField val b: Any?)

interface q_2 {
    fun onMethodCall(call: o_2, result: r_2)
}

interface r_2 {
    fun c(value: Any?)

    fun b(code: String, message: String?, details: Any?)

    fun a()
}

/** A reply that keeps what it was answered. */
class p_2 : r_2 {
    @JvmField var answered = false
    @JvmField var value: Any? = null
    @JvmField var errorCode: String? = null
    @JvmField var errorMessage: String? = null
    @JvmField var notImplemented = false

    override fun c(value: Any?) {
        answered = true
        this.value = value
    }

    override fun b(code: String, message: String?, details: Any?) {
        answered = true
        errorCode = code
        errorMessage = message
    }

    override fun a() {
        answered = true
        notImplemented = true
    }
}

/** The messenger: the handler set for each channel name. */
open class h_2 {
    @JvmField val handlers = HashMap<String, q_2?>()
}

class s_2(private val messenger: h_2, private val name: String, private val codec: z_2) {
    fun b(handler: q_2?) {
        messenger.handlers[name] = handler
    }
}

class z_2 private constructor() {
    companion object {
        @JvmField val a = z_2()
    }
}

class e_2(@JvmField val context: Context, @JvmField val store: v2.h_2, @JvmField val settings: l4.d_2, @JvmField val version: Int)
