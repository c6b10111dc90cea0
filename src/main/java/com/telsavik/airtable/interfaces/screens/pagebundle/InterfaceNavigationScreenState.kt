/*
 * Models the page bundle navigation screen as one of two states. Loading is a placeholder. Loaded
 * is a snapshot holding the application's id and name, its page bundle rows, an optional bundle to
 * autoscroll to, availability for each page id, sharing and upsell flags, and an optional bottom
 * bar state.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.api.Application

sealed interface InterfaceNavigationScreenState {
    data object Loading : InterfaceNavigationScreenState

    data class Loaded(
        val applicationId: ApplicationId,
        val appName: String,
        val pageBundleRowStates: List<PageBundleRowState>,
        val pageBundleIdForAutoscroll: PageBundleId?,
        val pageIsAvailableById: Map<PageId, Boolean>,
        val isSharingEnabled: Boolean,
        val showDesktopUpsellDialog: Boolean,
        val bottomBarState: BottomBarState?,
    ) : InterfaceNavigationScreenState {
        /**
         * This constructor takes the whole Application but keeps only its name as appName. Every
         * other argument passes through unchanged, so equality and copy compare the name, not the
         * Application object.
         */
        constructor(
            applicationId: ApplicationId,
            application: Application,
            pageBundleRowStates: List<PageBundleRowState>,
            pageBundleIdForAutoscroll: PageBundleId?,
            pageIsAvailableById: Map<PageId, Boolean>,
            isSharingEnabled: Boolean,
            showDesktopUpsellDialog: Boolean,
            bottomBarState: BottomBarState?,
        ) : this(
            applicationId = applicationId,
            appName = application.name,
            pageBundleRowStates = pageBundleRowStates,
            pageBundleIdForAutoscroll = pageBundleIdForAutoscroll,
            pageIsAvailableById = pageIsAvailableById,
            isSharingEnabled = isSharingEnabled,
            showDesktopUpsellDialog = showDesktopUpsellDialog,
            bottomBarState = bottomBarState,
        )
    }
}
