/*
 * Models the three homescreen pages as a sealed hierarchy, so a `when` over them can be
 * exhaustive, and ties each page to a fixed PageIndex. Only Browse carries data: an optional
 * application id and an optional workspace id to scroll to, both null by default.
 */
package com.telsavik.airtable.activity.homescreen.ui

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

sealed interface HomescreenPageType {
    val pageIndex: PageIndex

    object Home : HomescreenPageType {
        override val pageIndex: PageIndex = PageIndex.HOME
    }

    /**
     * Two Browse values with different scroll targets are not equal but share PageIndex.BROWSE, so
     * comparing pageIndex tests which page is selected regardless of scroll target.
     */
    data class Browse(
        val applicationIdToScrollTo: ApplicationId? = null,
        val workspaceIdToScrollTo: WorkspaceId? = null
    ) : HomescreenPageType {
        override val pageIndex: PageIndex = PageIndex.BROWSE
    }

    object Notifications : HomescreenPageType {
        override val pageIndex: PageIndex = PageIndex.NOTIFICATIONS
    }

    /**
     * Declaration order sets the ordinals HOME=0, BROWSE=1, NOTIFICATIONS=2, and reordering the
     * entries changes them.
     */
    enum class PageIndex {
        HOME,
        BROWSE,
        NOTIFICATIONS,
    }
}
