/*
 * Serializable data class bundling optional table and view ID lists with boolean flags for an
 * application object read.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

/**
 * Only the last flag has a default, so kotlinx.serialization decodes it as true when the input
 * omits it.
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
