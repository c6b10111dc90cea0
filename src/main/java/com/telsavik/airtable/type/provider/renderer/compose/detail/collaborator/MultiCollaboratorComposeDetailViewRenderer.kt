package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailBottomSheetCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import provider.base.CellEditorBottomSheetArguments

/**
 * Bottom sheet editor for a multi-collaborator cell: each pick or removal is sent as a separate
 * ADD or REMOVE action rather than replacing the whole value.
 */
class MultiCollaboratorBottomSheetEditor(
    private val applicationId: ApplicationId,
    private val columnId: ColumnId,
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
            isEditable = !columnConfiguration.fieldEditLevel.isReadOnly,
            selectMultiple = true,
            titleText = columnConfiguration.columnName,
            cellValueWithUpdateSource = cellValueWithUpdateSource,
            collaboratorInviteEnabled = true,
            onCollaboratorSelected = { collaborator ->
                cellValueSetCallback.onCellValueSet(
                    OnCellValueSetCallback.Metadata(
                        userId = collaborator.id,
                        actionType = OnCellValueSetCallback.CellValueActionType.ADD,
                    ),
                )
            },
            onCollaboratorUnselected = { collaborator ->
                cellValueSetCallback.onCellValueSet(
                    OnCellValueSetCallback.Metadata(
                        userId = collaborator.id,
                        actionType = OnCellValueSetCallback.CellValueActionType.REMOVE,
                    ),
                )
            },
            dismissBottomSheet = {
                coroutineScope.launch {
                    // Waits before closing so the sheet stays visible briefly after the request
                    // instead of closing at once.
                    delay(PostSelectCloseDelayMs)
                    recordDetailBottomSheetCallbacks.dismissBottomSheet()
                }
            },
            modifier = modifier,
        )
    }
}
