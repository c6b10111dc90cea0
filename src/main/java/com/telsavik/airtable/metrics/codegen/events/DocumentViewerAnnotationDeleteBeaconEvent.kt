package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class for the `documentViewer.annotation.delete` event.
 *
 * Fired when annotations are deleted in the document viewer.
 */
data class DocumentViewerAnnotationDeleteBeaconEvent(
    val attachmentWebViewerMode: String,

    val attachmentId: String,

    val annotationType: String
) : BeaconEventProperties {
    /**
     * Shares its properties with the upsert event; only this name tells the two apart.
     */
    override val canonicalEventName: String = "documentViewer.annotation.delete"

    /**
     * No optionalFields here; all three properties are non-null, so every key is always present.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "attachmentWebViewerMode" to attachmentWebViewerMode,
        "attachmentId" to attachmentId,
        "annotationType" to annotationType
    )
}
