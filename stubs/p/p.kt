// Stand-in for the concurrency library's future and its failure value.
package p

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

open class h_2 {
    @JvmField val value = AtomicReference<Any?>()
    private val done = CountDownLatch(1)

    /** Waits for the value; a failure is thrown with its cause. */
    fun get(): Any? {
        done.await()
        val v = value.get()
        if (v is c_2) throw ExecutionException(v.e)
        return v
    }

    companion object n {
        fun i(future: h_2, expect: Any?, update: Any?): Boolean = future.value.compareAndSet(expect, update)

        fun d(future: h_2) {
            future.done.countDown()
        }
    }
}

class c_2(@JvmField val e: Throwable)
