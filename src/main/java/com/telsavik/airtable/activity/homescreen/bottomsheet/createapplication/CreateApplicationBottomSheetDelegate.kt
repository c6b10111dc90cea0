/*
 * Declares the two create-application click handlers. Each takes the shared flow it must write to
 * as a parameter, so an implementation needs no stored stream of its own.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication

import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetPrompt
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.navigation.core.IntentKey

import kotlinx.coroutines.flow.MutableSharedFlow

interface CreateApplicationBottomSheetDelegate {
    fun onCreateNewApplicationClicked(
        mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>
    )
    fun onTemplateClicked(
        workspaceId: WorkspaceId,
        mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
    )
}
