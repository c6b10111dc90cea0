/*
 * Carries the serializable options for reading an application object: which table and view IDs get
 * data, plus checksum, view-data and attachment-URL signing flags.
 */
package com.telsavik.http.client.params

import kotlinx.serialization.Serializable

/**
 * Only the last flag has a default; every other field must be passed, the nullable ones possibly
 * as null.
 */
@Serializable
data class ApplicationReadObjectParams(
    val includeDataForTableIds: List<String>?,
    val includeDataForViewIds: List<String>?,
    val shouldIncludeSchemaChecksum: Boolean?,
    val mayOnlyIncludeRowAndCellDataForIncludedViews: Boolean,
    val mayExcludeCellDataForLargeViews: Boolean,
    val shouldForceSignAllAttachmentUrls: Boolean = true,
)
