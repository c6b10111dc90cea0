/*
 * Carries out the refresh contract by raising a flag, logging the start of a manual reload and
 * starting the repository load. It then clears the flag and logs completion in a handler on the
 * job that the load returns. The flag therefore stays true from the request until that job
 * completes.
 */
package com.telsavik.airtable.feat.homescreen.shared.delegates

import com.telsavik.airtable.feat.homescreen.shared.usecases.CaptureHomescreenLoadEventContext
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class HomescreenRefreshPlugin @Inject constructor(
    val homeScreenRepository: HomescreenRepository,
    val captureHomescreenLoadEventContext: CaptureHomescreenLoadEventContext,
    val homescreenEventLogger: HomescreenEventLogger,
) : HomescreenRefreshDelegate {
    override val isManualRefreshInProgress = MutableStateFlow(false)

    override fun onRefreshRequested() {
        isManualRefreshInProgress.value = true
        homescreenEventLogger.logManualHomescreenReloadStart()

        // The context is captured inside the completion handler, after the load, so the logged
        // counts come from whatever the repositories hold once reloading is done.
        homeScreenRepository.loadHomescreenData().invokeOnCompletion {
            isManualRefreshInProgress.value = false
            homescreenEventLogger.logManualHomescreenReloadComplete(
                captureHomescreenLoadEventContext(),
            )
        }
    }
}
