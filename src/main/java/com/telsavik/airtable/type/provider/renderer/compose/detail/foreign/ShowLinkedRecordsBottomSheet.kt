/*
 * Shows the records linked through one foreign-key cell in a bottom sheet titled with the column
 * name. A ForeignKeyDetailViewModel is obtained inside the sheet content, and three of its streams
 * feed LinkedRecordsList: the foreign table's row unit, the linked rows with their titles, and the
 * column order. Unlinking and opening a record are remembered lambdas that route back to the
 * ViewModel and to the host's RecordDetailBottomSheetCallbacks. The sheet's height is capped by a
 * private constant.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.rowunits.RowUnit
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Needs a column whose type options carry a foreign table id; without one the composition fails
 * with an error.
 */
@Composable
fun ShowLinkedRecordsBottomSheet(
    applicationId: ApplicationId,
    tableId: TableId,
    columnId: ColumnId,
    rowId: RowId,
    recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    columnConfiguration: DetailColumnDisplayConfiguration,
    modifier: Modifier = Modifier,
) {
    DetailBottomSheetContainer(
        titleText = columnConfiguration.column.name.orEmpty(),
        modifier = Modifier
            .sentryTag("ShowLinkedRecordsBottomSheet")
            .then(modifier),
        maxHeight = MaxHeight,
    ) {
        // Prefer the scoped default factory provider when one is available, otherwise fall back to Hilt
        val factoryProvider = LocalDefaultViewModelFactoryProvider.current
        // With a provider, the Hilt factory wraps the provider's default factory and uses its
        // creation extras, so the ViewModel is created from that scope's defaults.
        val viewModel = if (factoryProvider != null) {
            val context = LocalContext.current
            viewModel<ForeignKeyDetailViewModel>(
                factory = HiltViewModelFactory(context, factoryProvider.defaultViewModelProviderFactory),
                extras = factoryProvider.defaultViewModelCreationExtras,
            )
        } else {
            hiltViewModel<ForeignKeyDetailViewModel>()
        }

        // A missing id throws IllegalStateException during composition instead of drawing an empty
        // list.
        val foreignTableId =
            columnConfiguration.column.typeOptions?.foreignTableId?.assertModelIdType<TableId>()
                ?: error("Foreign table id is null on a foreign key cell")

        // Until the stream emits, the list labels rows with RowUnit.RECORD; a new application or
        // foreign table starts a new stream.
        val rowUnit by remember(applicationId, foreignTableId) {
            viewModel.streamForeignRowUnit(applicationId, foreignTableId)
        }.collectAsStateWithLifecycle(initialValue = RowUnit.RECORD)

        // Keying on cellValueWithUpdateSource restarts the stream whenever the cell value changes,
        // so the list follows edits to the link. No initial value is passed, so the returned flow
        // must be a StateFlow.
        val foreignRowsWithTitle by remember(viewModel, applicationId, foreignTableId, cellValueWithUpdateSource) {
            viewModel.streamForeignRowsWithTitle(applicationId, foreignTableId, cellValueWithUpdateSource)
        }.collectAsStateWithLifecycle()

        val columnOrder by rememberColumnOrderState(
            streamColumnOrder = viewModel::streamColumnOrder,
            applicationId = applicationId,
            foreignTableId = foreignTableId
        )

        val showSnackbar = recordDetailBottomSheetCallbacks::showSnackbar

        // Remembered so the same lambda instance is reused across recompositions; it unlinks by
        // combining the owning row's application, table, column and row ids with the tapped
        // foreign row id.
        val onUnlinkRowId = remember(viewModel, applicationId, tableId, columnId, rowId) {
            { foreignRowId: RowId -> viewModel.unlinkForeignRecord(applicationId, tableId, columnId, rowId, foreignRowId) }
        }

        // Open the selected linked record
        val onForeignRowSelected = remember(recordDetailBottomSheetCallbacks, viewModel, foreignTableId) {
            { foreignRowId: RowId ->
                val intentKey = viewModel.getLinkedRecordIntentKey(foreignRowId, foreignTableId)
                // The ViewModel only builds the key; the host callbacks launch it.
                recordDetailBottomSheetCallbacks.startIntentKey(intentKey)
            }
        }

        // Unlink controls depend on the column's edit level, so read-only fields still list and
        // open records.
        LinkedRecordsList(
            applicationId = applicationId,
            rowId = rowId,
            orderedVisibleColumnIds = columnOrder,
            foreignRowsWithTitle = foreignRowsWithTitle,
            foreignTableId = foreignTableId,
            foreignTableRowUnit = rowUnit,
            canUnlinkRecord = columnConfiguration.fieldEditLevel.isEditable,
            unlinkForeignRecord = onUnlinkRowId,
            showSnackbar = showSnackbar,
            openLinkedRecord = onForeignRowSelected,
            modifier = Modifier.sentryTag("ShowLinkedRecordsBottomSheet")
        )
    }
}

/**
 * Upper bound on the sheet's height, passed as maxHeight to DetailBottomSheetContainer.
 */
private val MaxHeight = 600.dp
