// Stand-in for the UI engine's renderer: keeps the surface it draws into.
package io.flutter.embedding.engine.renderer

import android.view.Surface

class k_2 {
    @JvmField var surface: Surface? = null

    fun a(surface: Surface) {
        this.surface = surface
    }

    fun g(surface: Surface) {
        if (this.surface == surface) this.surface = null
    }
}
