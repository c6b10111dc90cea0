/*
 * Defines what the date-range bottom sheet view must support: one setup call with the columns,
 * starting ranges and editing permission, plus a callback for each range-change event.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.presenter

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent

interface ViewConfigDatesBottomSheetViewContract: View {
    fun initialize(
        availableColumns: List<Column>,
        initialDateRanges: List<DateColumnRange>,
        allowsDateRangeConfiguration: Boolean
    )
    fun onDateRangeChanged(dateColumnRangeChangedEvent: DateColumnRangeChangedEvent)
}
