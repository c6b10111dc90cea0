/*
 * Serializable model holding only a user id string.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiUserLockInfo(
    val userId: String,
)
