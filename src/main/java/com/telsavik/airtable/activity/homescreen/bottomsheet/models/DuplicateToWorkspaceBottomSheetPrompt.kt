/*
 * Prompt to duplicate one application into a workspace, carrying whether all records are copied.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

data class DuplicateToWorkspaceBottomSheetPrompt(
    val applicationId: ApplicationId,
    val copyAllRecords: Boolean,
) : HomescreenBottomSheetPrompt
