// Stand-in for the ad service's diagnostics: keeps each event and its value, in order.
package com.unity3d.ads.core.domain

class SendDiagnosticEvent {
    @JvmField
    val events = java.util.Collections.synchronizedList(ArrayList<Pair<String, Double?>>())

    operator fun invoke(event: String, value: Double?) {
        events.add(event to value)
    }
}
