package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * View-related updates, grouped by kind of update.
 *
 * Each field contains a list of updates that can be applied to the view's data.
 */
@Serializable
data class ApiViewUpdates(
    // Diff updates (order arrays)
    val diffColumnOrder: List<ApiVisibilityObjArraysDiff> = emptyList(),
    val diffRowOrder: List<ApiVisibilityObjArraysDiff> = emptyList(),
    
    // View property updates
    val updateViewName: List<ApiViewUpdateName> = emptyList(),
    val updateViewDescription: List<ApiViewUpdateDescription> = emptyList(),
    val updateFilters: List<ApiViewUpdateFilters> = emptyList(),
    val updateGroupLevels: List<ApiViewUpdateGroupLevels> = emptyList(),
    val updateLastSortsApplied: List<ApiViewUpdateLastSortsApplied> = emptyList(),
    val updateViewPersonalForUserId: List<ApiViewUpdateViewPersonalForUserId> = emptyList(),
    val updateCalendarDateColumnRanges: List<ApiViewUpdateCalendarDateColumnRanges> = emptyList(),
    val updateSummaryBarConfigForColumn: List<ApiViewUpdateSummaryBarConfigForColumn> = emptyList(),

    // Cover image updates
    val updateCoverColumnId: List<ApiViewUpdateCoverColumnId> = emptyList(),
    val updateCoverFitType: List<ApiViewUpdateCoverFitType> = emptyList(),

    // Lock updates
    val lockView: List<ApiViewUpdateLock> = emptyList(),
    val unlockView: List<ApiViewUpdateUnlock> = emptyList()
)
