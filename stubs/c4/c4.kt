// Stand-in for the crash-report library's settings: a transform and the settings it makes.
package c4

import org.json.JSONObject

interface g_2 {
    fun g(clock: l4.d_2, json: JSONObject): d_2
}

/** Settings cached for cacheDuration seconds from the clock's time. */
class d_2(clock: l4.d_2, @JvmField val cacheDuration: Int) {
    @JvmField val expiresAt = clock.a() + cacheDuration * 1000L
}
