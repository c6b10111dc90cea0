/*
 * Wraps the view model's browse-button handler as a plain function, forwarding a nullable
 * workspace id to it unchanged.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

internal class HomescreenV2ViewModelStreamLongClickBottomSheetActions2(
    private val receiver: HomescreenV2ViewModel
): (WorkspaceId?) -> Unit {
    override fun invoke(workspaceId: WorkspaceId?) {
        receiver.onBrowseButtonClicked(workspaceId)
    }
}
