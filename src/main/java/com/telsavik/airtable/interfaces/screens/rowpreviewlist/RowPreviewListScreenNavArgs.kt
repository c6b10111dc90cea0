/*
 * Holds the navigation arguments of the row preview list screen; the view model reads them once
 * from its SavedStateHandle through the destination's argsFrom.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId

/**
 * The two dimension labels may be null and are handed to the view state builder unchanged.
 */
data class RowPreviewListScreenNavArgs(
    val applicationId: ApplicationId,
    val pageId: PageId,
    val pageBundleId: PageBundleId,
    val pivotTablePageElementId: LayoutNodeId.PageElementId,
    val rowSequenceId: RowSequenceId,
    val rowDimensionLabel: String?,
    val columnDimensionLabel: String?,
)
