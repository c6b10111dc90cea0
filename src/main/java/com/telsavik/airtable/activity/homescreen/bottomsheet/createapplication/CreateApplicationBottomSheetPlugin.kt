/*
 * Implements the create-application handlers as a stateless singleton that turns each click into
 * one value on the flow it is given.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication

import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceForNewApplicationPrompt
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.navigation.core.IntentKey

import kotlinx.coroutines.flow.MutableSharedFlow

object CreateApplicationBottomSheetPlugin : CreateApplicationBottomSheetDelegate {
    override fun onTemplateClicked(
        workspaceId: WorkspaceId,
        mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
    ) {
        // tryEmit returns at once instead of suspending, so these plain functions can emit.
        // Whether the value is kept depends on the buffer its owner gave the flow.
        mutableIntentKeyStream.tryEmit(IntentKey.PreviewApplication(
            workspaceId,
        ))
    }

    override fun onCreateNewApplicationClicked(
        mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>
    ) {
        // A click on new application opens the workspace picker prompt instead of navigating
        // directly.
        mutableBottomSheetPromptStream.tryEmit(SelectWorkspaceForNewApplicationPrompt)
    }
}
