/*
 * Bundles a row activity feed view model with an application id and page bundle id, so that
 * invoking the object forwards both ids to the interop plugin's keepWhileViewingComments call.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId

class KeepWhileBridgeIsOnScreenKeepWhileViewingComments(private val viewModel: RowActivityFeedPageElementViewModel,
                                                        private val applicationId: ApplicationId,
                                                        private val pageBundleId: PageBundleId) {

    /**
     * Passes the ids given at construction; suspends as long as keepWhileViewingComments does.
     */
    suspend operator fun invoke() {
        // The plugin is looked up through the view model on each invocation.
        viewModel.rowActivityFeedPresenterInteropPlugin.keepWhileViewingComments(
            applicationId,
            pageBundleId,
        )
    }
}
