package com.telsavik.airtable.model.utils

import android.content.res.Resources
import com.telsavik.airtable.R
import com.telsavik.airtable.model.lib.api.Attachment

const val GENERIC_ATTACHMENT_URL = "https://static.assets.example/images/attachment_thumbnails/generic_dark.png"

/**
 * A null attachment gets the generic thumbnail through a null type.
 */
fun Attachment?.defaultThumbnailUrl(): String = getDefaultAttachmentPlaceholder(this?.type)

fun getDefaultAttachmentPlaceholder(mimeType: String?): String {
    // generic thumbnail only, if there is no mimeType determined for the attachment
    return mimeType.let { m ->
        when {
            m == null -> GENERIC_ATTACHMENT_URL
            // Matching is by MIME prefix only. For example, "image/png" maps to the image
            // thumbnail, while "application/pdf" and "text/plain" share the document thumbnail.
            // Unknown types fall back to the generic thumbnail.
            m.startsWith("image") -> "https://static.assets.example/images/attachment_thumbnails/image_dark.png"
            m.startsWith("audio") -> "https://static.assets.example/images/attachment_thumbnails/audio_dark.png"
            m.startsWith("video") -> "https://static.assets.example/images/attachment_thumbnails/video_dark.png"
            m.startsWith("application") -> "https://static.assets.example/images/attachment_thumbnails/document_dark.png"
            m.startsWith("text") -> "https://static.assets.example/images/attachment_thumbnails/document_dark.png"
            else -> GENERIC_ATTACHMENT_URL
        }
    }
}

/**
 * Returns true if the attachment URL starts with one of the CDN base URLs,
 * otherwise false.
 */
fun Attachment.isIngested(resources: Resources): Boolean {
    // An attachment without a URL is not on CDN.
    return url?.let {
        // The URL counts as ingested if it starts with any of the four configured CDN base URLs. A
        // null URL yields false.
        it.startsWith(
            resources.getString(R.string.attachments_cdn_base_url)
        ) ||
        it.startsWith(
            resources.getString(R.string.attachments_v3_cdn_base_url)
        ) ||
        it.startsWith(
            resources.getString(R.string.attachments_v5_cdn_base_url)
        ) ||
        it.startsWith(
            resources.getString(R.string.legacy_production_attachments_cdn_base_url)
        )
    } ?: false
}
