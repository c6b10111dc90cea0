/*
 * Wraps one page element query output as a serializable dashboard outputs object.
 */
package com.telsavik.http.models.interfaces.dashboards

import com.telsavik.http.models.query.ApiPageElementOutput
import kotlinx.serialization.Serializable

/**
 * With no default value, decoding fails when the query field is missing.
 */
@Serializable
data class ApiPageElementDashboardOutputs(
    val query: ApiPageElementOutput.Query,
)
