/*
 * Builds an https link to an airtable.com feedback form with fields already filled in.
 * getPrefillParams gathers the session user's email, the device maker and model, the app version
 * name and code, and the Android release. The URI builder then adds each entry as a prefill query
 * parameter plus a matching hide parameter set to true.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.telsavik.airtable.model.lib.SessionUser

private const val INTERNAL_FEEDBACK_FORM_SHARE_ID = "FEEDBACK_FORM_SHARE_ID_PLACEHOLDER"

private enum class FeedbackFormParam(val key: String) {
    AUTHOR("Author"),
    DEVICE("Device"),
    APP_VERSION("App Version"),
    ANDROID_VERSION("Android Version")
}

fun getPrefilledFeedbackFormUri(applicationContext: Context, sessionUser: SessionUser): Uri {
    val uriBuilder = Uri.Builder()
        .scheme("https")
        .authority("airtable.com")
        .appendPath(INTERNAL_FEEDBACK_FORM_SHARE_ID)
    // Each entry yields two parameters, for example prefill_Device=<maker>/<model> and
    // hide_Device=true. Keys with spaces, such as App Version, are encoded by
    // appendQueryParameter.
    getPrefillParams(applicationContext, sessionUser).forEach { (key, value) ->
        uriBuilder
            .appendQueryParameter("prefill_$key", value)
            .appendQueryParameter("hide_$key", "true")
    }
    return uriBuilder.build()
}

private fun getPrefillParams(applicationContext: Context, sessionUser: SessionUser): Map<String, String> {
    val packageName = applicationContext.packageName
    val packageManager = applicationContext.packageManager
    // Looks up this app's own package with no extra flags, only to read its version fields.
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    val versionName = packageInfo.versionName
    // Gives the version code as a Long on any platform level. For example, name 2.5 and code 250
    // become "2.5 (250)".
    val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)

    return mapOf(
        FeedbackFormParam.AUTHOR.key to sessionUser.email,
        FeedbackFormParam.DEVICE.key to "${Build.MANUFACTURER}/${Build.MODEL}",
        FeedbackFormParam.APP_VERSION.key to "$versionName ($versionCode)",
        FeedbackFormParam.ANDROID_VERSION.key to Build.VERSION.RELEASE,
    )
}
