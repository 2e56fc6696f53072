// Stand-in for the UI engine's render surface: a view, its surface and the renderer attached to it.
package p6

import android.view.Surface
import android.view.View
import io.flutter.embedding.engine.renderer.k_2

interface b0_2 {
    fun b()

    fun h()

    fun g(renderer: k_2?)
}

class c0_2(@JvmField val a: View, @JvmField val d: Surface) {
    @JvmField var b: k_2? = null
}
