/*
 * Implements the nav host callbacks by moving to the single-record page and then telling the view
 * model which row is now shown.
 */
package com.telsavik.airtable.activity.recorddetail.navigation

import androidx.navigation.NavHostController
import com.telsavik.airtable.activity.recorddetail.RecordDetailViewModel
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailNavHostCallbacks

internal class RecordDetailNavHostCallbacksImpl(
    private val navController: NavHostController,
    private val viewModel: RecordDetailViewModel,
) : RecordDetailNavHostCallbacks {
    override fun replaceWithSinglePage(rowId: RowId) {
        navigateToSinglePage(navController, rowId)
        // Runs after navigating, so the view model's current row matches the page just shown.
        viewModel.setCurrentViewingRow(rowId)
    }
}
