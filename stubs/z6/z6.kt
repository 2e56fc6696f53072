// Stand-in for the UI engine's platform-views controller, restoration and sensitive-content channels.
package z6

import java.nio.ByteBuffer

/** A create request; top, left, width, height and direction change as the view is moved. */
class i_2(
    @JvmField val a: Int, @JvmField val b: String, @JvmField var c: Double, @JvmField var d: Double,
    @JvmField var e: Double, @JvmField var f: Double, @JvmField var g: Int, @JvmField val h: Int, @JvmField val i: ByteBuffer?,
)

class k_2(@JvmField val a: Int, @JvmField val b: Double, @JvmField val c: Double)

class j_2(
    @JvmField val a: Int, @JvmField val b: Number, @JvmField val c: Number, @JvmField val d: Int, @JvmField val e: Int,
    @JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: Int, @JvmField val i: Int, @JvmField val j: Float,
    @JvmField val k: Float, @JvmField val l: Int, @JvmField val m: Int, @JvmField val n: Int, @JvmField val o: Int, @JvmField val p: Long,
)

/** Keeps each created view's request by id. */
class l_2 {
    @JvmField val views = HashMap<Int, i_2>()
    @JvmField var hybridComposition = false
    @JvmField val fallbackViewTypes = HashSet<String>()
    @JvmField var synchronizeToNativeViewHierarchy = true
    private var nextTextureId = 0L

    fun F(): Boolean = hybridComposition

    fun A(req: i_2) = add(req)

    fun q(req: i_2) = add(req)

    fun t(req: i_2): Long {
        add(req)
        return if (req.b in fallbackViewTypes) -2 else nextTextureId++
    }

    fun D(id: Int) {
        held(id)
        views.remove(id)
    }

    fun m(req: k_2, done: b5.g_2) {
        val view = held(req.a)
        view.e = req.b
        view.f = req.c
        done.c(view.e, view.f)
    }

    fun s(id: Int, top: Double, left: Double) {
        val view = held(id)
        view.c = top
        view.d = left
    }

    fun e(id: Int, direction: Int) {
        held(id).g = direction
    }

    fun j(touch: j_2) {
        held(touch.a)
    }

    fun y(id: Int) {
        held(id)
    }

    fun c(on: Boolean) {
        synchronizeToNativeViewHierarchy = on
    }

    private fun add(req: i_2) {
        check(req.a !in views) { "Trying to create an already created platform view, view id: ${req.a}" }
        views[req.a] = req
    }

    private fun held(id: Int): i_2 = views[id] ?: throw IllegalStateException("No platform view with id: $id")
}

/** Restoration data: a get that comes before the platform's data is kept in d. */
class m_2 {
    @JvmField var a = false
    @JvmField var b: ByteArray? = null
    @JvmField var d: a7.r_2? = null
    @JvmField var e = false
    @JvmField var f = false

    /** Takes the platform's data and answers a get kept for it. */
    fun receive(data: ByteArray?) {
        b = data
        e = true
        d?.c(m_2.a(data))
        d = null
    }

    companion object {
        @JvmStatic
        fun a(data: ByteArray?): Map<String, Any?> = mapOf("data" to data)
    }
}

class a_2(@JvmField var j: e7.a_2?)
