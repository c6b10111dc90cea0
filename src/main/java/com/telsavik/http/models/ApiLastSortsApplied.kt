/*
 * Serializable record of the sort list applied at a given time.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * A missing shouldAutoSort field in the input decodes as null.
 */
@Serializable
data class ApiLastSortsApplied(
    val appliedTime: String,
    val sortSet: List<ApiSort>,
    val shouldAutoSort: Boolean? = null,
)
