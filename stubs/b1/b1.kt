// Stand-in for the UI engine's mouse-cursor handler and event listener.
package b1

import a7.o_2
import a7.q_2
import a7.r_2
import app.dispatch.Dispatcher

/** With k 25: hands each call to the method handler kept in (j as Dispatcher).payload. */
class n_2(@JvmField val j: Any?, @JvmField val k: Int) : q_2 {
    override fun onMethodCall(call: o_2, result: r_2) {
        val handler = (j as Dispatcher).payload as q_2?
        if (handler == null) result.a() else handler.onMethodCall(call, result)
    }
}

interface t_2 {
    fun a(event: s2.a_2)
}
