/*
 * Holds the record detail screen's container UI values in an immutable data class. Its defaults
 * describe a table that is still loading, with no starting row, column, display type or bottom
 * sheet chosen.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.navigation.core.IntentKey
import provider.base.BottomSheetDisplayInfo

data class RecordDetailViewContainerUiState(
    override val initialRowId: RowId? = null,
    override val initialColumnId: ColumnId? = null,
    override val isLoadingTable: Boolean = true,
    override val firstColumnPercentage: Float = 0f,
    override val displayType: IntentKey.RecordDetail.DisplayType? = null,
    override val bottomSheetDisplayInfo: BottomSheetDisplayInfo? = null,
) : RecordDetailViewContainerUiStateDelegate
