package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource

/**
 * Bottom sheet contents to be shown when the user wants to select or create a workspace.
 */
data class SelectWorkspaceBottomSheetActions(
    val sheetTitle: AndroidStringResource = AndroidStringResource(R.string.homescreen_select_workspace_bottom_sheet_title),
    val selectWorkspaceActions: List<SelectWorkspaceBottomSheetAction>,
    val createNewWorkspaceAction: CreateNewWorkspaceAction,
) : HomescreenBottomSheetActions
