/*
 * Presenter for the date sheet; setRecordDetails tells it which record cell to edit.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record.date

import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails

interface DateCellEditPresenter : Presenter<DateCellEditContract> {
    fun setRecordDetails(recordDetails: RecordDetails)
}
