// Stand-in for the library's logger: each call logs and returns.
package j6

import android.util.Log

object a_2 {
    @JvmStatic
    fun q(message: String) {
        Log.w("j6", message)
    }

    @JvmStatic
    fun r(message: String) {
        Log.e("j6", message)
    }

    @JvmStatic
    fun n() {
        Log.w("j6", "Unexpected state")
    }
}
