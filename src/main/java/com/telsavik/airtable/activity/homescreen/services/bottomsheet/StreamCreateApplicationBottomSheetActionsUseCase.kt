/*
 * Builds the create-application bottom sheet's actions as a flow that emits once. It offers one
 * "new application" action, which hands the prompt stream to the delegate, plus template actions
 * built by the featured-template use case from the same delegate and intent-key stream. The caller
 * owns both shared streams, and this class only passes them on.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet

import com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication.CreateApplicationBottomSheetDelegate
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateApplicationBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateApplicationBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.services.CreateFeaturedTemplateListUseCase
import com.telsavik.airtable.navigation.core.IntentKey
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf

@Reusable
class StreamCreateApplicationBottomSheetActionsUseCase @Inject constructor(
    private val createFeaturedTemplateList: CreateFeaturedTemplateListUseCase,
) {
    operator fun invoke(
        callbacks: CreateApplicationBottomSheetDelegate,
        mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
        mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>,
    ): Flow<CreateApplicationBottomSheetActions> {
        // The featured-template list is built as soon as invoke is called, not each time the flow
        // is collected, so every collector gets the same actions.
        return flowOf(
            CreateApplicationBottomSheetActions(
                createNewAction = CreateApplicationBottomSheetAction.NewApplication {
                    // This runs on each click, not while the actions are being built.
                    callbacks.onCreateNewApplicationClicked(mutableBottomSheetPromptStream)
                },
                templateActions = createFeaturedTemplateList(
                    callbacks,
                    mutableIntentKeyStream,
                )
            )
        )
    }
}
