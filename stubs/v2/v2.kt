// Stand-in for the crash-report library's default settings transform and the event session.
package v2

import c4.g_2
import org.json.JSONObject

class h_2 : g_2 {
    override fun g(clock: l4.d_2, json: JSONObject) = c4.d_2(clock, 3600)
}

interface b_2 {
    fun get(): Any
}

/** A session; o's j holds the listener of events it does not take back itself. */
class e_2(@JvmField val w: Any?, @JvmField val o: b1.n_2?) {
    @JvmField var taken: Pair<Any?, Any?>? = null

    fun f(x: Any?, y: Any?) {
        taken = x to y
    }
}
