// Stand-in for the play-services task implementation and its listener types.
package j3

import com.google.android.gms.tasks.Task

class p_2<T> : Task<T>() {
    /** Cancelled. */
    @JvmField var d = false
    @JvmField var complete = false
    private var failure: Exception? = null
    private var result: T? = null

    fun d(value: T) {
        result = value
        complete = true
    }

    fun fail(e: Exception) {
        failure = e
        complete = true
    }

    override fun d(): Exception? = failure

    /**
     * e() returns the stored value, or null when the task failed or never completed, unlike
     * play-services getResult, which throws in those cases.
     */
    @Suppress("UNCHECKED_CAST")
    override fun e(): T = result as T
}

interface d_2<T> {
    fun onComplete(task: Task<T>)
}

interface h_2<T, R> {
    fun o(settings: T): p_2<R>
}
