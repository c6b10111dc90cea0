/*
 * Wraps an optional list of ApiGroupLevel for serialization; if the field is absent, it decodes as
 * null, not as an empty list.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiGroupLevel
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateGroupLevels(val groupLevels: List<ApiGroupLevel>? = null)
