package com.telsavik.http.models.realtime

/** For those ApiModels that represents a diff for an array of ids of an entity. */
interface DiffIdArray {
    /**
     * Values are target indices in the updated id array, keyed by id.
     */
    val createdIdsAtIndices: Map<String, Int>
    val deletedIds: List<String>
    val movedIdsToIndices: Map<String, Int>
}
