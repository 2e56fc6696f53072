// Stand-in for the event library's listener.
package t2

interface c_2 {
    fun b(event: s2.a_2)
}
