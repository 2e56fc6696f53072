package com.unity3d.ads.core.data.datasource

import android.content.Context
import android.provider.Settings
import java.util.Locale

/**
 * Serves device values for privacy signals; warmUp() reads them ahead of time and keeps them.
 */
class PrivacyDeviceInfoDataSource(private val context: Context) {
    @Volatile
    var androidId: String? = null
        private set

    @Volatile
    var locale: Locale? = null
        private set

    fun warmUp() {
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        locale = context.resources.configuration.locales[0]
    }
}
