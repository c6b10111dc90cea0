/*
 * Serializable response holding one string action id from a table destroy request.
 */
package com.telsavik.http.models.table

import kotlinx.serialization.Serializable

@Serializable
data class ApiDestroyTableResponse(val actionId: String)
