/*
 * Describes the kanban element as one of three states: loading, failed with a displayable message,
 * or loaded with stacks and flags.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence

/**
 * Sealed, so an exhaustive when must cover all three cases.
 */
internal sealed interface KanbanPageElementState {
    data object Loading : KanbanPageElementState
    data class Error(
        val errorMessage: DisplayableStringResource,
    ) : KanbanPageElementState

    data class Loaded(
        val stacks: List<KanbanStackState>,
        val rowSequence: RowSequence,
        val editNewRowBottomSheetState: EditNewRowBottomSheetState?,
        val isManualSortEnabled: Boolean,
        val isDragAndDropEnabled: Boolean,
    ) : KanbanPageElementState
}
