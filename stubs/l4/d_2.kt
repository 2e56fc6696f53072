// Stand-in for the crash-report library's clock and its version-3 settings transform.
package l4

import c4.g_2
import org.json.JSONObject

class d_2 : g_2 {
    fun a(): Long = System.currentTimeMillis()

    override fun g(clock: d_2, json: JSONObject) = c4.d_2(clock, json.optInt("cache_duration", 3600))
}
