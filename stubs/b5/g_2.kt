// Stand-in for the UI engine's resize reply: with b 20 it answers the reply in a with the new size.
package b5

class g_2(@JvmField val a: Any?, @JvmField val b: Int) {
    fun c(width: Double, height: Double) {
        (a as a7.r_2).c(mapOf("width" to width, "height" to height))
    }
}
