/*
 * Picks the bottom sheet action stream that matches one prompt and forwards every value from it
 * into the given collector. Each prompt kind maps to one stream builder on the view model. Some
 * branches pass the model's own callbacks or mutable streams, so the resulting actions report back
 * into that same model. The call suspends for as long as the selected flow keeps emitting.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateApplicationPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.DuplicateToWorkspaceBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.MoveToWorkspaceBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceForNewApplicationPrompt

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Switches the bottom sheet actions to the flow belonging to the latest prompt. */
class HomescreenV2ViewModelFlatMapLatestCollector(
    private val model: HomescreenV2ViewModel
) {
    suspend fun collect(
        collector: FlowCollector<HomescreenBottomSheetActions>,
        promptId: HomescreenBottomSheetPrompt,
    ) {
        // The when is used as a value and has no else branch, so it compiles only while every
        // prompt case is covered; a new prompt kind needs a branch here.
        val flow = when (promptId) {
            is LongClickBottomSheetPrompt -> model.streamLongClickBottomSheetActions(promptId)
            is MoveToWorkspaceBottomSheetPrompt -> model.moveToWorkspaceBottomSheetActions(promptId)
            // The Empty prompt gives a flow with one Empty value that completes at once, so
            // emitAll returns right after emitting it.
            HomescreenBottomSheetPrompt.Empty -> flowOf(HomescreenBottomSheetActions.Empty)
            SelectWorkspaceForNewApplicationPrompt -> model.streamSelectWorkspaceForNewBase(
                onSectionLabelSelected = { model.onSectionLabelSelected(it) },
                onSectionDeselected = model::onSectionDeselected,
            )
            is DuplicateToWorkspaceBottomSheetPrompt -> model.streamSelectWorkspaceForCloneBase(
                applicationId = promptId.applicationId,
                copyAllRecords = promptId.copyAllRecords,
                onSectionLabelSelected = model::onDuplicateToWorkspaceSelected,
                onSectionDeselected = model::onDuplicateToWorkspaceDismissed,
            )
            CreateApplicationPrompt -> model.streamCreateApplicationBottomSheetActions(
                preferenceDelegate = model,
                mutableIntentKeyStream = model.mutableIntentKeyStream,
                mutableBottomSheetPromptStream = model.mutableBottomSheetPromptStream,
            )

        }
        // emitAll suspends until the chosen flow completes or this coroutine is cancelled; a newer
        // prompt can only take over if the caller cancels this call.
        collector.emitAll(flow)
    }
}
