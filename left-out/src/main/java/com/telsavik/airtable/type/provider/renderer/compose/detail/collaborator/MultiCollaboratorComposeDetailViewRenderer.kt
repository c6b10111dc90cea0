package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import provider.base.CellEditorBottomSheetArguments

/**
 * Delay in milliseconds between a dismiss request and closing the sheet.
 */
private const val PostSelectCloseDelayMs = 200L

/**
 * Bottom sheet editor for a multi-collaborator cell: each pick or removal is sent as a separate
 * ADD or REMOVE action rather than replacing the whole value.
 */
class MultiCollaboratorBottomSheetEditor(
    private val applicationId: String,
    private val columnId: String,
    private val cellValueSetCallback: OnCellValueSetCallback,
) : ComposableDetailViewRenderer.BottomSheetEditor {

    @Composable
    override fun BottomSheetEditorView(
        columnConfiguration: DetailColumnDisplayConfiguration,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        recordDetailBottomSheetCallbacks: RecordDetailBottomSheetCallbacks,
        modifier: Modifier,
        args: CellEditorBottomSheetArguments,
    ) {
        // Scope is tied to this composable, so a pending delayed dismiss is cancelled if the
        // editor leaves composition.
        val coroutineScope = rememberCoroutineScope()

        SearchableCollaboratorBottomSheetContent(
            applicationId = applicationId,
            columnId = columnId,
            formattingXColumnEnabled = true,
            isMultiSelect = true,
            columnName = columnConfiguration.columnName,
            source = cellValueWithUpdateSource,
            isReadOnly = columnConfiguration.fieldEditLevel.isReadOnly(),
            onSelectCollaboratorInfo = { collaborator ->
                cellValueSetCallback.onCellValueSet(
                    OnCellValueSetCallback.Metadata(
                        collaboratorId = collaborator.id,
                        actionType = OnCellValueSetCallback.CellValueActionType.ADD,
                    ),
                )
            },
            onRemoveCollaboratorInfo = { collaborator ->
                cellValueSetCallback.onCellValueSet(
                    OnCellValueSetCallback.Metadata(
                        collaboratorId = collaborator.id,
                        actionType = OnCellValueSetCallback.CellValueActionType.REMOVE,
                    ),
                )
            },
            onDismissRequestCallback = {
                coroutineScope.launch {
                    // Waits before closing so the sheet stays visible briefly after the request
                    // instead of closing at once.
                    delay(PostSelectCloseDelayMs)
                    recordDetailBottomSheetCallbacks.dismissBottomSheet()
                }
            },
            includeDragHandle = true,
            showHeader = false,
            modifier = modifier,
        )
    }
}
