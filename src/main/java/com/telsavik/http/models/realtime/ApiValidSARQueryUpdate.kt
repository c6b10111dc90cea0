/*
 * Models a serializable query update carrying a visible-row order diff, row lease statuses and
 * optional colors keyed by RowId.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.query.ApiQueryRowLeaseStatus
import com.telsavik.http.models.vislist.ApiVisibleRowOrderDiff

import kotlinx.serialization.Serializable

/**
 * Only visibleRowOrderDiff is required. The other fields default to invalid false, no lease
 * statuses and a null color map, and each color entry may itself be null.
 */
@Serializable
data class ApiValidSARQueryUpdate(
    override val invalid: Boolean = false,
    val visibleRowOrderDiff: ApiVisibleRowOrderDiff,
    val rowLeaseStatuses: List<ApiQueryRowLeaseStatus> = emptyList(),
    val updatedColorByRowId: Map<RowId, String?>? = null,
) : ApiSARQueryUpdate
