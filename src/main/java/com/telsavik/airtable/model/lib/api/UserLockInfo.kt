/*
 * Models the users named in locks and collects their ids.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * A user named in a table or column lock.
 */
@Serializable
data class UserLockInfo(
    val userId: String,
)

/**
 * Null or empty input gives an empty set; duplicate user ids collapse.
 */
fun List<UserLockInfo>?.toStringSet(): Set<String> {
    /**
     * toSet keeps the ids in the order they are first seen.
     */
    return if (!isNullOrEmpty()) {
        map { it.userId }.toSet()
    } else {
        emptySet()
    }
}
