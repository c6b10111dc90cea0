/*
 * Packs a page type and an unread notification count into a bottom bar state.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.activity.homescreen.ui.HomescreenPageType
import com.telsavik.airtable.activity.homescreen.ui.compose.HomescreenBottomBarState

internal class HomescreenV2ViewModelBottomBarStateStream {
    /**
     * Builds a new state on each call from the two values in the same order, holding no state of
     * its own.
     */
    suspend operator fun invoke(homescreenPageType: HomescreenPageType, unreadNotificationCount: Int) = HomescreenBottomBarState(homescreenPageType, unreadNotificationCount)
}
