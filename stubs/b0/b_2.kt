// Stand-in for the support library's executors.
package b0

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object b_2 {
    @JvmStatic
    fun d(looper: Looper): Executor {
        val handler = Handler(looper)
        return Executor { handler.post(it) }
    }
}
