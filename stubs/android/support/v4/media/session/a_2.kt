// Stand-in for the play-services helper that makes a completed task.
package android.support.v4.media.session

import j3.p_2

object a_2 {
    @JvmStatic
    fun <T> u(value: T): p_2<T> = p_2<T>().apply { d(value) }
}
