/*
 * Declares the read-only container values that RecordDetailViewModelState exposes as its own by
 * delegating to the implementation it holds.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.navigation.core.IntentKey
import provider.base.BottomSheetDisplayInfo

interface RecordDetailViewContainerUiStateDelegate {
    val initialRowId: RowId?
    val initialColumnId: ColumnId?
    val isLoadingTable: Boolean
    /**
     * Zero here means the toolbar is drawn without elevation.
     */
    val firstColumnPercentage: Float
    val displayType: IntentKey.RecordDetail.DisplayType?
    val bottomSheetDisplayInfo: BottomSheetDisplayInfo?
}
