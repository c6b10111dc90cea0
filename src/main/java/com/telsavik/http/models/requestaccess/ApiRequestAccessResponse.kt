/*
 * Models the serialized reply stating whether access was actually requested.
 */
package com.telsavik.http.models.requestaccess

import kotlinx.serialization.Serializable

@Serializable
data class ApiRequestAccessResponse(
    val didRequestAccess: Boolean
)
