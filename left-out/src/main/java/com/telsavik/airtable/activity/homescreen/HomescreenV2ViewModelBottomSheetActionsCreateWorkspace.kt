/*
 * Exposes the view model's workspace creation for a new application as a no-argument function
 * value.
 */
package com.telsavik.airtable.activity.homescreen

internal class HomescreenV2ViewModelBottomSheetActionsCreateWorkspace(private val viewModel: HomescreenV2ViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.onCreateWorkspaceForNewApplication()
    }
}
