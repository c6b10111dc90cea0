/*
 * Reports whether barcode search should be enabled by watching the visible columns of the active
 * application's loaded active views. It emits true when any column is a barcode or yields a
 * barcode result, and starts as false. The flow is built on first request and then cached.
 */
package com.telsavik.airtable.activity.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.ColumnType
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class BarcodeSearchEnabledViewModel(
    private val viewRepository: ViewRepository,
    private val columnRepository: ColumnRepository,
    private val applicationRepository: ApplicationRepository,
): ViewModel(), BarcodeSearchEnabledPlugin {

    /**
     * Null until the first call; each later call returns this same flow.
     */
    private var barcodeSearchEnabledStream: StateFlow<Boolean>? = null

    override fun streamBarcodeSearchEnabled(): StateFlow<Boolean> = barcodeSearchEnabledStream ?: columnRepository.streamVisibleColumns(
        applicationRepository.getActiveApplicationId(),
        viewRepository.streamLoadedActiveViewDistinctIds(),
    ).map {
        // A column also counts when its typeOptions resultType is BARCODE; null typeOptions do not
        // count.
        it.any { it.type == ColumnType.BARCODE || it.typeOptions?.resultType == ColumnType.BARCODE }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false).also { barcodeSearchEnabledStream = it }
}
