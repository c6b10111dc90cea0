/*
 * Declares how the edit-condition presenter binds to its view, taking the id of the filter being
 * edited and the filter list view it updates locally.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit

import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterView

interface FilterEditConditionPresenter: Presenter<FilterEditConditionContract> {
    fun onAttach(view: FilterEditConditionContract, filterId: String,filterAdapter: ViewConfigFilterView)
}
