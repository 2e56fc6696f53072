/*
 * Writes error messages, with an optional throwable, to Android's log under the tag Logger.
 */
package com.unity3d.ads.core.log

import android.util.Log

class Logger {
    fun error(message: String, throwable: Throwable? = null) {
        Log.e("Logger", message, throwable)
    }
}
