// Stand-in for the coroutine library's state flow, handed on to kotlinx's MutableStateFlow.
package l8

import kotlinx.coroutines.flow.MutableStateFlow

class z0_2<T>(private val flow: MutableStateFlow<T>) {
    val value: T get() = flow.value

    fun g(expect: T, update: T): Boolean = flow.compareAndSet(expect, update)
}

object s0_2 {
    @JvmStatic
    fun <T> c(initial: T): z0_2<T> = z0_2(MutableStateFlow(initial))
}
