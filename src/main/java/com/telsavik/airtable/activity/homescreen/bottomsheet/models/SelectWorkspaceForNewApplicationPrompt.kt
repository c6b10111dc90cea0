package com.telsavik.airtable.activity.homescreen.bottomsheet.models

/**
 * Bottom sheet prompt asking the user to select a workspace for a new application.
 */
object SelectWorkspaceForNewApplicationPrompt : HomescreenBottomSheetPrompt
