/*
 * Holds a serializable id-list diff and applies it to a list: deletions, then moves, then
 * creations.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiDiffIdArray(
  override val deletedIds: List<String> = emptyList(),
  override val movedIdsToIndices: Map<String, Int> = emptyMap(),
  override val createdIdsAtIndices: Map<String, Int> = emptyMap(),
) : DiffIdArray

fun List<String>.reorder(diffIdArray: DiffIdArray): List<String> {
  return toMutableList().apply {
    removeAll(diffIdArray.deletedIds)
    // Each move's index refers to the list as left by earlier moves.
    diffIdArray.movedIdsToIndices.forEach { (id, index) ->
      remove(id)
      add(index, id)
    }
    // Inserting in ascending index order leaves each id at its given final position.
    diffIdArray.createdIdsAtIndices.entries
      .sortedBy { it.value }
      .forEach { (id, index) ->
        add(index, id)
      }
  }
}
