/*
 * Fetches the data for linked-row cards in a filter's bottom sheet. It resolves the active
 * application and checks whether the view repository holds view and column data for the foreign
 * table. It then passes that flag, with the raw row ID values, to the sync API wrapper.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewmodel

import com.telsavik.airtable.core.lib.basevalues.TableId
import androidx.lifecycle.ViewModel
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import javax.inject.Inject

/**
 * ViewModel for the linked records filter bottom sheet
 */
class LinkedRecordsFilterBottomSheetViewModel @Inject constructor(
    private val apiWrapper: ModelSyncApiWrapper,
    private val applicationRepository: ApplicationRepository,
    private val viewRepository: ViewRepository,
) : ViewModel() {

    /**
     * Loads row card data for the given foreign table and row IDs
     */
    fun loadRowCardData(foreignTableId: String, rowIds: List<RowId>) {
        val applicationId = applicationRepository.getActiveApplicationId()
        // hasViewAccess is true only when the repository reports view and column data for this
        // table in the active application.
        val hasViewAccess = viewRepository.hasViewAndColumnData(applicationId, TableId(foreignTableId))
        apiWrapper.getDataForRowCards(
            applicationId,
            TableId(foreignTableId),
            rowIds.map(RowId::value).toTypedArray(),
            hasViewAccess,
        )
    }
}
