/*
 * Wraps one optional ApiFiltersObj for serialization; if the field is absent, filters decodes as
 * null.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiFiltersObj
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateFilters(val filters: ApiFiltersObj? = null)
