/*
 * Builds an Intent from an optional action, URL, MIME type and extras map.
 */
package com.unity3d.ads.core.domain

import android.content.Intent
import android.net.Uri

class IntentCreation {
    operator fun invoke(url: String?, contentType: String?, action: String?, extras: Map<String, Any?>?): Intent {
        val intent = Intent(action)
        if (url != null) {
            val data = Uri.parse(url)
            // Data and type are set together because setting data alone clears the type, and
            // setting the type alone clears the data.
            if (contentType != null) intent.setDataAndType(data, contentType) else intent.data = data
        }
        // Only String, Int, Long, Double and Boolean values are copied; a null or any other type
        // is passed over without error.
        extras?.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
            }
        }
        return intent
    }
}
