/*
 * Describes the create-new-workspace row, whose title resource and plus icon are fixed and whose
 * click callback varies.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource

data class CreateNewWorkspaceAction(val onAction: () -> Unit) {
    val actionTitle = AndroidStringResource(
        R.string.homescreen_select_workspace_create_new_title
    )
    val iconRes = R.drawable.ic_plus
}
