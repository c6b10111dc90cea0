/*
 * Presenter for the group-edit sheet. onAttach binds it to its view, together with a filter id and
 * the ViewConfigFilterView it works on.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit

import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterView

interface FilterEditConditionGroupPresenter : Presenter<FilterEditConditionGroupContract> {
    fun onAttach(
        view: FilterEditConditionGroupContract,
        filterId: String,
        adapterView: ViewConfigFilterView
    )
}
