/*
 * Serializable view-update payload carrying the last applied sorts, which decode as null when
 * absent.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiLastSortsApplied
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateLastSortsApplied(
    val lastSortsApplied: ApiLastSortsApplied? = null
)
