/*
 * Turns a request to show a modal sheet on the home screen into the prompt that describes which
 * sheet to open. Each of the three entity cases carries its id into the matching
 * LongClickBottomSheetPrompt, and CreateNewApplication maps to CreateApplicationPrompt.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenHomeAction

internal fun HomescreenHomeAction.DisplayModalSheet.toPrompt(): HomescreenBottomSheetPrompt =
    when (this) {
        is HomescreenHomeAction.DisplayModalSheet.ForApplication -> {
            LongClickBottomSheetPrompt.ForApplication(applicationId = applicationId)
        }

        is HomescreenHomeAction.DisplayModalSheet.ForPageBundle -> {
            LongClickBottomSheetPrompt.ForPageBundle(pageBundle = pageBundleId)
        }

        is HomescreenHomeAction.DisplayModalSheet.ForWorkspace -> {
            LongClickBottomSheetPrompt.ForWorkspace(workspaceId = workspaceId)
        }

        // This case is matched by equality rather than with is, because it carries no id to read.
        HomescreenHomeAction.DisplayModalSheet.CreateNewApplication -> {
            CreateApplicationPrompt
        }
    }
