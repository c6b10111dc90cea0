/*
 * Serializable parameters that give the application and name for creating a table.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import kotlinx.serialization.Serializable

@Serializable
data class ApiTableCreateParams(
    val applicationId: ApplicationId,
    val name: String,
)
