/*
 * Builds the pager state for a record container page from its navigation arguments. With no row
 * sequence key it emits a single-row state. Otherwise it combines the stored row sequence, the
 * loaded rows, the page and the table-to-row-unit map into a multi-row state. Either flow is
 * turned into a BaseUiState StateFlow in the view model scope.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.composescope.ParentViewModel
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.rowunits.RowUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

/**
 * The repositories are only used to build the flows during construction and are not kept as
 * fields.
 */
class RecordContainerPageElementPagerViewModel @Inject constructor(
    pageRepository: PageRepository,
    rowSequenceRepository: RowSequenceRepository,
    rowRepository: RowRepository,
    rowUnitRepository: RowUnitRepository,
    savedStateHandle: SavedStateHandle,
) : ParentViewModel() {

    /**
     * Read once from the saved state; whether rowSequenceKey is null decides between the
     * single-row and multi-row paths below.
     */
    internal val navArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)

    /**
     * The empty-list branch is never collected, since state takes the single-row path whenever the
     * key is null.
     */
    private val rowSequenceStream = if (navArgs.rowSequenceKey == null) {
        flowOf(emptyList<RowSequenceElement?>())
    } else {
        // Emits only after both sources have produced a value, and again whenever either changes;
        // filterNotNull holds back output until the repository has a sequence.
        combine(
            rowSequenceRepository.streamRowSequence(navArgs.rowSequenceKey).filterNotNull(), rowRepository.streamAllRowsById(navArgs.applicationId)
        ) { rowElementList: List<RowSequenceElement>, allRowsById: Map<RowId, Row> ->
            // Elements whose row is not loaded are kept as null placeholders
            rowElementList.map {
                // For a sequence of rows a, b, c where only a and c are loaded, the result is a,
                // null, c.
                if (allRowsById.keys.contains(it.rowId)) it else null
            }
        }
    }

    val state: StateFlow<BaseUiState<RecordContainerPageElementPagerState>> = if (navArgs.rowSequenceKey == null) {
        // Emits once and never updates, since there is only one row to show.
        flowOf(RecordContainerPageElementPagerState.SingleRow)
    } else {
        // checkNotNull throws IllegalStateException if the published layout has no root row
        // container output id. The row unit is looked up only for row-page metadata with a mapped
        // table, and otherwise falls back to RowUnit.RECORD.
        combine(
            rowSequenceStream,
            pageRepository.streamPageById(navArgs.applicationId, navArgs.pageId),
            rowUnitRepository.streamTableIdToRowUnit(navArgs.applicationId)
        ) { rowSequence, page, tableIdToRowUnit ->
            RecordContainerPageElementPagerState.MultiRow(
                pageOutputId = checkNotNull(page.publishedLayout.rootRowContainer?.output?.id) {
                    "Root row container required to display record container page"
                },
                rowSequence = rowSequence,
                initialRowSequenceKey = navArgs.rowSequenceKey,
                rowUnit = (page.metadata as? PageMetadata.Row)?.tableId?.let { tableIdToRowUnit[it] } ?: RowUnit.RECORD,
            )
        }

    }.stateInWrappedUnderBaseUiStates(viewModelScope)
}
