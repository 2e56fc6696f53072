// Stand-in for the crash-report library's core; the sender stands in for the crash server.
package u3

import android.util.Log
import java.util.concurrent.Executor

class ReportSender(reports: List<String>) {
    @JvmField val pending = ArrayList(reports)
    @JvmField val sent = ArrayList<String>()

    /**
     * Sending here ignores sessionId and only moves pending reports into sent; no crash server is
     * contacted.
     */
    fun i(sessionId: String?, executor: Executor) {
        executor.execute {
            synchronized(this) {
                sent.addAll(pending)
                pending.clear()
            }
        }
    }
}

class ReportWorker(@JvmField val a: Executor)

class n_2(@JvmField val m: ReportSender, @JvmField val e: ReportWorker) {
    @JvmField val r = j3.p_2<Any?>()

    companion object {
        @JvmStatic
        fun b(core: n_2) {
            Log.d("u3", "Sending ${core.m.pending.size} cached reports")
        }
    }
}
