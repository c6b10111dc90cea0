/*
 * Screen contract for the filter list: the whole row list is set at once, then single rows are
 * appended, updated, turned into a group or removed by id, and errors are shown as string
 * resources.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import androidx.annotation.StringRes
import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.rowunits.RowUnit

interface ViewConfigFilterView : View {

    var tableIdToRowUnit: Map<String, RowUnit>

    fun setData(
        filterViewData: List<FilterRowViewData>,
        areFiltersSupported: Boolean = true,
    )

    /**
     * parentFilterId defaults to null; overriding implementations inherit this default and, per
     * Kotlin rules, cannot declare their own.
     */
    fun addFilterToEnd(
        filterViewDatum: FilterRowViewData,
        parentFilterId: String? = null,
    )

    fun updateSingleFilter(filterViewDatum: FilterRowViewData)

    fun convertFilterToGroup(
        filterId: String,
        newConditionGroup: ConditionGroupViewData,
    )

    fun removeFilter(filterId: String)

    fun showError(@StringRes errorRes: Int)
}
