/*
 * Immutable bottom-bar snapshot holding the selected page and an unread notification count.
 */
package com.telsavik.airtable.activity.homescreen.ui.compose

import com.telsavik.airtable.activity.homescreen.ui.HomescreenPageType

data class HomescreenBottomBarState(
	val selectedPage: HomescreenPageType,
	val unreadNotificationCount: Int,
)
