package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.uimodels.ForeignRowWithTitle
import kotlinx.coroutines.flow.Flow

/**
 * The function is a remember call (to get something from the view model),
 * then collects on the flow result from that remember call,
 * turning it from a flow into a RowUnit state.
 */
@Composable
private fun rememberForeignTableRowUnitState(
    model: ForeignKeyDetailViewModel,
    applicationId: ApplicationId,
    foreignTableId: TableId,
): State<RowUnit> {
    // The flow is rebuilt only when one of these keys changes; without remember each recomposition
    // would create and resubscribe a new flow.
    val foreignTableRowUnitStateFlow = remember(model, applicationId, foreignTableId) {
        model.streamForeignRowUnit(applicationId, foreignTableId)
    }
    // Until the flow emits, callers see RowUnit.RECORD rather than waiting for a value.
    return foreignTableRowUnitStateFlow.collectAsStateWithLifecycle(
        initialValue = RowUnit.RECORD,
    )
}

@Composable
fun rememberColumnOrderState(
    streamColumnOrder: (ApplicationId, TableId) -> Flow<List<ColumnId>>,
    applicationId: ApplicationId,
    foreignTableId: TableId,
): State<List<ColumnId>> {
    // The lambda is a key, so callers passing a new lambda instance each composition restart the
    // stream.
    val columnOrderStateFlow = remember(streamColumnOrder, applicationId, foreignTableId) {
        streamColumnOrder(applicationId, foreignTableId)
    }
    // An empty list is shown until the first column order arrives.
    return columnOrderStateFlow.collectAsStateWithLifecycle(
        initialValue = emptyList(),
    )
}

@Composable
internal fun rememberHasDanglingLinks(model: ForeignKeyDetailViewModel, source: CellValueWithUpdateSource): Boolean {
    // Computed once per model and source, not observed; a later change in links is not picked up
    // until source changes.
    return remember(model, source) {
        model.getHasDanglingLinks(source)
    }
}

@Composable
private fun rememberForeignRowsState(
    model: ForeignKeyDetailViewModel,
    applicationId: ApplicationId,
    foreignTableId: TableId?,
    source: CellValueWithUpdateSource,
): State<List<ForeignRowWithTitle>?> {
    // foreignTableId may be null; it is passed through unchanged to the view model.
    val foreignRowsStateFlow = remember(model, source, applicationId, foreignTableId) {
        model.streamForeignRowsWithTitle(applicationId, foreignTableId, source)
    }
    return foreignRowsStateFlow.collectAsStateWithLifecycle()
}

@Composable
internal fun rememberForeignTableIdState(
    model: ForeignKeyDetailViewModel,
    configuration: DetailColumnDisplayConfiguration,
): State<TableId?> {
    // Keyed on columnId only, so a changed applicationId with the same columnId keeps the old
    // flow.
    val foreignTableIdStateFlow = remember(model, configuration.columnId) {
        model.streamTableIdOfForeignKeyOrLookupField(
            applicationId = configuration.applicationId,
            columnId = configuration.columnId,
        )
    }

    // Null means the foreign table is not yet known.
    return foreignTableIdStateFlow.collectAsStateWithLifecycle(
        initialValue = null,
    )
}
