package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

class KeepWhileBridgeIsOnScreenKeepWhileViewingComments(private val viewModel: RowActivityFeedPageElementViewModel,
                                                        private val applicationId: String,
                                                        private val pageBundleId: String) {

    /**
     * Passes the ids given at construction; suspends as long as keepWhileViewingComments does.
     */
    suspend operator fun invoke() {
        viewModel.rowActivityFeedPresenterInteropPlugin.keepWhileViewingComments(
            applicationId,
            pageBundleId,
        )
    }
}
