/*
 * Describes the context attached to a beacon metrics event as a serializable record of optional
 * ids and client timestamps. Its secondary constructor builds it from an AndroidEvent by copying
 * the user, the event time and the model context ids.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.telsavik.airtable.metrics.core.AndroidEvent
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any subset can be set. Built from an
 * AndroidEvent, the event's timestampMillis becomes clientTimestampMs. The request, trace,
 * browser, page-load, code-version, flush-timestamp, correction-flag and column fields stay null.
 */
@Serializable
data class BeaconEventContext(
    val userId: String? = null,
    val requestId: String? = null,
    val internalTraceId: String? = null,
    val browserId: String? = null,
    val pageLoadId: String? = null,
    val clientCodeVersion: String? = null,
    val clientTimestampMs: Long? = null,
    val clientFlushTimestampMs: Long? = null,
    val isClientEventTimestampCorrected: Boolean? = null,
    val workspaceId: String? = null,
    val applicationId: String? = null,
    val tableId: String? = null,
    val viewId: String? = null,
    val viewSectionId: String? = null,
    val columnId: String? = null,
    val rowId: String? = null,
    val pageBundleId: String? = null,
    val pageId: String? = null,
) {
    // Model context ids are typed wrappers; their raw string values are sent.
    constructor(androidEvent: AndroidEvent) : this(
        userId = androidEvent.userId,
        clientTimestampMs = androidEvent.timestampMillis,
        workspaceId = androidEvent.airtableModelContext.workspaceId?.stringValue,
        applicationId = androidEvent.airtableModelContext.applicationId?.stringValue,
        tableId = androidEvent.airtableModelContext.tableId?.stringValue,
        viewId = androidEvent.airtableModelContext.viewId?.stringValue,
        viewSectionId = androidEvent.airtableModelContext.viewSectionId?.stringValue,
        rowId = androidEvent.airtableModelContext.rowId?.stringValue,
        pageBundleId = androidEvent.airtableModelContext.pageBundleId?.stringValue,
        pageId = androidEvent.airtableModelContext.pageId?.stringValue,
    )
}
