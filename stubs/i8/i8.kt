// Stand-in for the coroutine library's internals, handed on to kotlinx.coroutines.
package i8

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

class l_2<T>(private val continuation: CancellableContinuation<T>) : Continuation<T> by continuation {
    fun f(cause: Throwable?) {
        continuation.cancel(cause)
    }
}

typealias r1_2 = kotlinx.coroutines.Job
