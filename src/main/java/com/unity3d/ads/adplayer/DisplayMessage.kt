/*
 * Messages on the player's shared flow, keyed by opportunity ID: a request to start an intent, and
 * its outcome.
 */
package com.unity3d.ads.adplayer

import android.content.Intent

sealed class DisplayMessage(val opportunityId: String) {
    class OpenUrl(opportunityId: String, val intent: Intent, val useActivityForResult: Boolean) : DisplayMessage(opportunityId)
    class OpenUrlResult(opportunityId: String, val success: Boolean) : DisplayMessage(opportunityId)
}
