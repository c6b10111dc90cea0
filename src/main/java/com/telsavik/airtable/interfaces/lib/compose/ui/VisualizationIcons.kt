/*
 * Maps each view-switcher page element type to its feature drawable. Because the when has no else
 * branch, a new subtype will not compile until it is given an icon.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import com.telsavik.airtable.model.lib.interfaces.PageElement

val PageElement.ViewSwitcherEnabled.featureIconResId: Int
    get() = when (this) {
        is PageElement.Calendar -> R.drawable.ic_calendar_feature
        is PageElement.Gallery -> R.drawable.ic_gallery_feature
        is PageElement.Inbox -> R.drawable.ic_inbox_feature
        is PageElement.Kanban -> R.drawable.ic_kanban_feature
        is PageElement.Levels -> R.drawable.ic_list_feature
        is PageElement.Grid -> R.drawable.ic_grid_feature
    }
