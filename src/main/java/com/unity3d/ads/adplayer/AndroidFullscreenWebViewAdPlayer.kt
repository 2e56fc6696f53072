package com.unity3d.ads.adplayer

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The player shown on an Activity for one opportunity: it starts each OpenUrl intent sent for that
 * opportunity and answers with an OpenUrlResult on the same flow.
 */
class AndroidFullscreenWebViewAdPlayer(private val opportunityId: String) {
    fun show(activity: Activity, scope: CoroutineScope): Job = scope.launch {
        displayMessages.filterIsInstance<DisplayMessage.OpenUrl>().collect { message ->
            if (message.opportunityId != opportunityId) return@collect
            val success = runCatching {
                if (message.useActivityForResult) {
                    activity.startActivityForResult(message.intent, 0)
                } else {
                    activity.startActivity(message.intent)
                }
            }.isSuccess
            // The flow is buffered, so emitting from inside its collector does not suspend.
            displayMessages.emit(DisplayMessage.OpenUrlResult(opportunityId, success))
        }
    }

    companion object {
        val displayMessages = MutableSharedFlow<DisplayMessage>(extraBufferCapacity = 64)
    }
}
