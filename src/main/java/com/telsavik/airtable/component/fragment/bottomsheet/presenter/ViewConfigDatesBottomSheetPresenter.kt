/*
 * Presenter contract for the date-range bottom sheet, which also handles the date adapter's add,
 * remove and update callbacks.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.presenter

import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.component.view.airtableviews.config.date.ViewConfigDateAdapter

interface ViewConfigDatesBottomSheetPresenter: Presenter<ViewConfigDatesBottomSheetViewContract>, ViewConfigDateAdapter.DateAdapterListener
