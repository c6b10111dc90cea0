/*
 * Holds a serializable diff of an id array with per-item visibility: deleted, moved and created
 * ids with their positions, plus ids that became visible or hidden and changed widths.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a field missing from the payload decodes to that default rather
 * than failing.
 */
@Serializable
data class ApiVisibilityObjArraysDiff(
    override val deletedIds: List<String> = emptyList(),
    override val movedIdsToIndices: Map<String, Int> = emptyMap(),
    val createdIdsWithVisibilitiesAtIndices: Map<String, ApiVisibilitiesAndIndices> = emptyMap(),
    // When absent, derived from the indices of the created entries
    override val createdIdsAtIndices: Map<String, Int> = createdIdsWithVisibilitiesAtIndices.mapValues { it.value.index },
    val newlyVisibleIds: List<String> = emptyList(),
    val newlyHiddenIds: List<String> = emptyList(),
    val updatedWidthsById: Map<String, Int> = emptyMap(),
) : DiffIdArray
