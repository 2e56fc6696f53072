// Stand-in for the UI engine's holder of a channel's controller; for a Dispatcher it hands calls on.
package s5

import a7.o_2
import a7.q_2
import a7.r_2

class a_2(@JvmField val k: Any?) : q_2 {
    override fun onMethodCall(call: o_2, result: r_2) {
        b1.n_2(k, 25).onMethodCall(call, result)
    }
}
