package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.R

/**
 * Bottom sheet actions available for a workspace on the Homescreen.
 */
sealed interface WorkspaceAction: LongClickBottomSheetAction.TypeSpecificAction {
    /**
     * Edit action for a workspace, drawn with a pencil icon; onAction is suspending, so it is run
     * from a coroutine.
     */
    data class EditWorkspace(override val onAction: suspend () -> Unit) : WorkspaceAction {
        override val iconRes: Int = R.drawable.ic_pencil
        override val actionTitleRes: Int = R.string.homescreen_bottom_sheet_edit_workspace
    }
}
