@file:JvmName("ApiDiffIdArrayKt")

package com.telsavik.http.models.realtime

fun List<String>.reorder(diffIdArray: DiffIdArray): List<String> {
  return toMutableList().apply {
    removeAll(diffIdArray.deletedIds)
    diffIdArray.movedIdsToIndices.forEach { (id, index) ->
      remove(id)
      add(index, id)
    }
    // Created ids are inserted in ascending index order, so each earlier insert keeps later
    // targets in place.
    diffIdArray.createdIdsAtIndices.entries
      .sortedBy { it.value }
      .forEach { (id, index) ->
        add(index, id)
      }
  }
}
