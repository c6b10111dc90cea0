package com.telsavik.airtable.navigation.deeplink

import android.content.Context
import android.content.Intent
import com.telsavik.airtable.core.lib.base64.Base64JsonObjectConverter
import com.telsavik.airtable.core.lib.base64.models.InterfaceRowPageUrlSearchParams
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import dagger.Reusable
import javax.inject.Inject
import kotlin.io.encoding.Base64
import kotlinx.serialization.encodeToString

/**
 * Builds web URLs rooted at the injected serverUrl and wraps them in deeplink intents handled by
 * the navigator.
 */
@Reusable
class DeeplinkGenerator @Inject constructor(
    private val navigator: Navigator,
    private val serverUrl: String,
    private val base64JsonObjectConverter: Base64JsonObjectConverter,
) {
    fun generateDeeplinkIntent(
        context: Context,
        deeplink: String,
    ): Intent = navigator.createIntent(context, IntentKey.Deeplink(deeplink))

    fun generateApplicationDeeplinkIntent(
        context: Context,
        applicationId: ApplicationId,
    ): Intent = generateDeeplinkIntent(context, generateApplicationDeeplink(applicationId))

    fun generateApplicationDeeplink(applicationId: ApplicationId): String {
        return "$serverUrl/$applicationId"
    }

    fun generateInterfaceRecordDeeplink(
        applicationId: ApplicationId,
        entryPageId: PageId?,
        pageId: PageId,
        rowId: RowId,
    ): String {
        // Without an entry page the record is addressed by path segments alone, as in
        // serverUrl/app/page/row.
        if (entryPageId != null) {
            // With an entry page, the record is passed as a base64-encoded "detail" query parameter
            val rowPageUrlSearchParams = InterfaceRowPageUrlSearchParams(
                pageId = pageId,
                rowId = rowId,
                showComments = false,
            )
            // The params are serialized with the converter's own Json settings so the receiving
            // side decodes the same field names.
            val rowPageJson = base64JsonObjectConverter.json.encodeToString(rowPageUrlSearchParams)
                .encodeToByteArray()
            // URL-safe Base64 uses '-' and '_' instead of '+' and '/', so the value can sit in a
            // query string without escaping.
            val rowPageEncodedJson = Base64.UrlSafe.encode(rowPageJson)
            // The record opens on top of the entry page rather than as its own page, with
            // showComments set to false in the encoded params.
            return "$serverUrl/$applicationId/$entryPageId?detail=${rowPageEncodedJson}"
        } else {
            return "$serverUrl/$applicationId/$pageId/$rowId"
        }
    }

    fun generateInterfacePageBundleDeeplink(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
    ): String {
        return "$serverUrl/$applicationId/$pageBundleId"
    }
}
