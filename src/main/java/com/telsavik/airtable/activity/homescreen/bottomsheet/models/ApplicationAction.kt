/*
 * Declares the four long-click actions available for an application. Each one pairs a drawable and
 * a title string with a suspend callback that its creator supplies.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.R

/**
 * Because the interface is sealed, a when over ApplicationAction must cover all four cases.
 */
sealed interface ApplicationAction : LongClickBottomSheetAction.TypeSpecificAction {
    /**
     * Only onAction is a constructor property, so data class equality and hashing compare just the
     * callback and ignore the resource fields.
     */
    data class DeleteApplication(
        override val onAction: suspend () -> Unit,
    ) : ApplicationAction {
        override val iconRes = R.drawable.ic_trash
        override val actionTitleRes = R.string.homescreen_bottom_sheet_delete_application
        /**
         * This is the only case that overrides isDestructive, and LongClickBottomSheetListItem
         * passes the flag on as isError.
         */
        override val isDestructive = true
    }

    data class DuplicateApplication(
        override val onAction: suspend () -> Unit,
    ) : ApplicationAction {
        override val iconRes = R.drawable.ic_copy
        override val actionTitleRes = R.string.homescreen_bottom_sheet_duplicate_application
    }

    data class GoToWorkspace(
        override val onAction: suspend () -> Unit,
    ) : ApplicationAction {
        override val iconRes = R.drawable.ic_users_three
        override val actionTitleRes = R.string.homescreen_bottom_sheet_go_to_workspace
    }

    data class MoveToWorkspace(
        override val onAction: suspend () -> Unit,
    ) : ApplicationAction {
        override val iconRes = R.drawable.ic_arrow_bend_up_right
        override val actionTitleRes = R.string.homescreen_bottom_sheet_move_application
    }
}
