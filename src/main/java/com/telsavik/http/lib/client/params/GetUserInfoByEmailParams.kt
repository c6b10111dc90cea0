/*
 * Wraps one email string in a kotlinx-serializable parameter object.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class GetUserInfoByEmailParams(
    val email: String,
)
