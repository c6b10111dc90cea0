/*
 * Declares what a grid column summary view must support: showing computed values for a column,
 * enabling or disabling input, and listing selectable summary functions.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.summary

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.SummaryFunctionConfig

interface SummaryFunctionView : View {
    fun updateComputedValues(columnSummary: ColumnSummary)
    fun setIsEnabled(isEnabled: Boolean)
    fun setSpinnerOptions(spinnerOptions: List<SummaryFunctionConfig>, selectedPosition: Int)
}
