// Stand-in for the session library's store: a lock, the state and why the session ended.
package e6

import android.util.Log

class a_2 {
    @JvmField val d = Any()
    @JvmField var e = 0
    @JvmField var reason: String? = null

    fun e(message: String) {
        reason = message
        Log.w("e6", message)
    }
}
