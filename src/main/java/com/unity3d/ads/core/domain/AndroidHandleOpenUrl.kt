/*
 * Opens a URL for an ad by building an intent, then either sends it to the fullscreen ad player or
 * starts an activity directly for banners. For fullscreen ads, the request and its reply both
 * travel over the shared displayMessages flow and are matched by the ad's opportunity id. The call
 * suspends until a matching reply arrives.
 */
package com.unity3d.ads.core.domain

import android.content.Context
import android.content.Intent
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.extensions.toUUID
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class AndroidHandleOpenUrl(private val context: Context, private val intentCreation: IntentCreation) : HandleOpenUrl {
    override suspend fun invoke(adObject: AdObject, url: String?, contentType: String?, action: String?, extras: Map<String, Any?>?, useActivityForResult: Boolean): Boolean {
        val intent = intentCreation.invoke(url, contentType, action, extras)

        // Every ad type other than banner takes the message route and waits for the player's
        // reply.
        if (adObject.adType != DiagnosticEventRequestOuterClass.DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER) {
            AndroidFullscreenWebViewAdPlayer.displayMessages
                .onSubscription {
                    // will launch a new coroutine after successful subscription
                    val scope = CoroutineScope(coroutineContext)
                    // Emitting only after the subscription is active means the collector is
                    // already listening, so a fast reply cannot be missed.
                    scope.launch {
                        AndroidFullscreenWebViewAdPlayer.displayMessages.emit(
                            DisplayMessage.OpenUrl(adObject.opportunityId.toUUID().toString(), intent, useActivityForResult)
                        )
                    }
                }
                .filter { message -> message is DisplayMessage.OpenUrlResult && message.opportunityId == adObject.opportunityId.toUUID().toString() }
                .first()
                .let { message ->
                    message as DisplayMessage.OpenUrlResult
                    return message.success
                }
        } else {
            // Starting an activity from a plain Context needs a new task flag, and any thrown
            // exception becomes a false result.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return kotlin.runCatching {
                context.startActivity(intent)
            }.isSuccess
        }
    }
}
