/*
 * Requests a move-to-workspace sheet for the application with the given id.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

data class MoveToWorkspaceBottomSheetPrompt(val applicationId: ApplicationId) : HomescreenBottomSheetPrompt
