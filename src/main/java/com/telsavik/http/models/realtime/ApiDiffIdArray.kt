package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so a diff may leave out sections it does not change.
 */
@Serializable
data class ApiDiffIdArray(
  override val deletedIds: List<String> = emptyList(),
  override val movedIdsToIndices: Map<String, Int> = emptyMap(),
  override val createdIdsAtIndices: Map<String, Int> = emptyMap(),
) : DiffIdArray
