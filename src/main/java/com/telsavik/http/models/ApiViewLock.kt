package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * DTO for view lock information.
 * Represents a lock on a view that is held by a user.
 */
@Serializable
data class ApiViewLock(
    /** The ID of the user who holds this lock. */
    val userId: String,
    /** Optional description of the lock. */
    val description: String = "",
)
