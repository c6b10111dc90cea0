/*
 * Sends commands to the web app as JSON objects and routes each one through the container's
 * androidInterfacePerformOp. Every command is stamped with an app version taken from a prefs
 * override, or a built-in default if none is set. Navigation is a thin wrapper that builds a
 * navigateToUrl command.
 */
package com.telsavik.airtable.sync

import android.text.TextUtils
import android.webkit.ValueCallback
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

public class WebSyncApi(
    private val webClientContainer: WebClientContainer,
    private val prefsReader: PrefsReader,
) {

    public companion object {
        /**
         * This key is added to every command, and it replaces any value the caller already put
         * under the same key.
         */
        public const val ANDROID_APP_VERSION_JSON_KEY: String = "androidAppVersion"
    }

    public fun navigateToUrl(relativeUrl: String) {
        navigateToUrl(relativeUrl, null)
    }

    /**
     * For example, "a/b" becomes {"op":"navigateToUrl","relativeUrl":"a/b"} plus the version key.
     * The callback may be null.
     */
    public fun navigateToUrl(
        relativeUrl: String,
        callback: ValueCallback<String>?,
    ) {
        performOp(
            buildJsonObject {
                put("op", "navigateToUrl")
                put("relativeUrl", relativeUrl)
            },
            callback,
        )
    }

    /**
     * The caller's args are copied with toMutableMap, so the object passed in is never changed.
     */
    public fun performOp(args: JsonObject) {
        webClientContainer.androidInterfacePerformOp(
            JsonObject(args.toMutableMap().apply { put(ANDROID_APP_VERSION_JSON_KEY, JsonPrimitive(apiVersion)) }),
        )
    }

    /**
     * This does the same as the overload above, but also forwards the callback, which may be null.
     */
    public fun performOp(
        args: JsonObject,
        callback: ValueCallback<String>?,
    ) {
        webClientContainer.androidInterfacePerformOp(
            JsonObject(args.toMutableMap().apply { put(ANDROID_APP_VERSION_JSON_KEY, JsonPrimitive(apiVersion)) }),
            callback,
        )
    }

    private val apiVersion: String
        /**
         * The API version override from prefs if one is set, otherwise the default version.
         */
        get() {
            // The prefs are read on every access, so an override takes effect on the next command
            // without a restart.
            val versionOverride: String = prefsReader
                .getOrDefault(SharedPrefsKey.KeyAppVersionApiOverride(), "", String::class.java)
            // Both a missing override and an empty one fall back to the default.
            return if (TextUtils.isEmpty(versionOverride)) {
                "6.31.1"
            } else {
                versionOverride
            }
        }
}
