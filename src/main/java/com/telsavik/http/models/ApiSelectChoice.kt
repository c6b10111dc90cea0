/*
 * Serializable select-field choice holding an id, a display name and an optional color.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ChoiceId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.Serializable

@Serializable
data class ApiSelectChoice(
    val id: ChoiceId,
    val name: String,
    val color: ApiOptional<String?> = ApiOptional.None
)
