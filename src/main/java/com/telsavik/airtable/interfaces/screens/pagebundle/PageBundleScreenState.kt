/*
 * Models the page bundle screen as either loading or loaded with the app's name, color, rows,
 * autoscroll target, page availability and sharing flag.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColor

sealed interface PageBundleScreenState {
    /**
     * Being a data object, it is a single instance, so every Loading value compares equal.
     */
    data object Loading : PageBundleScreenState
    /**
     * A page missing from pageIsAvailableById gives null on lookup, which differs from an explicit
     * false.
     */
    data class Loaded(
        val applicationId: ApplicationId,
        val appName: String,
        val appColor: ApplicationColor,
        val pageBundleRowStates: List<PageBundleRowState>,
        val pageBundleIdForAutoscroll: PageBundleId?,
        val pageIsAvailableById: Map<PageId, Boolean>,
        val isSharingEnabled: Boolean,
    ) : PageBundleScreenState {
        /**
         * Derives appName and appColor from an Application, parsing its color string through
         * ApplicationColor.fromString. Because it is private, only code inside Loaded can call it.
         */
        private constructor(
            applicationId: ApplicationId,
            application: Application,
            pageBundleRowStates: List<PageBundleRowState>,
            pageBundleIdForAutoscroll: PageBundleId?,
            pageIsAvailableById: Map<PageId, Boolean>,
            isSharingEnabled: Boolean,
        ) : this(
            applicationId = applicationId,
            appName = application.name,
            appColor = ApplicationColor.fromString(application.color),
            pageBundleRowStates = pageBundleRowStates,
            pageBundleIdForAutoscroll = pageBundleIdForAutoscroll,
            pageIsAvailableById = pageIsAvailableById,
            isSharingEnabled = isSharingEnabled,
        )
    }
}
