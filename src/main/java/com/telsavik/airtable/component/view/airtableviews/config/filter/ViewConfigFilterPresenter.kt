/*
 * Adds one operation, refreshData, to the generic Presenter contract for a ViewConfigFilterView.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import com.telsavik.airtable.android.core.lib.ui.Presenter

interface ViewConfigFilterPresenter: Presenter<ViewConfigFilterView> {

    fun refreshData()
}
