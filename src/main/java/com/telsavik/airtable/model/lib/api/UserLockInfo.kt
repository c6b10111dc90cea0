package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * A user named in a table or column lock.
 */
@Serializable
data class UserLockInfo(
    val userId: String,
)
