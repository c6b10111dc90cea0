/*
 * Describes a workspace picker row: its name, a fixed icon and a plain, non-suspend callback.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.R

data class SelectWorkspaceBottomSheetAction(
    val workspaceName: String,
    val onAction: () -> Unit
) {
    val iconRes = R.drawable.ic_users_three
}
