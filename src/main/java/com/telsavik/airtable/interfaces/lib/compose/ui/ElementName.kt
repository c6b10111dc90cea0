/*
 * Maps page element types to string resources for their display names: short names for any layout
 * node, and capitalized names for the view picker options. Each mapping is written once as a
 * resource-id property. The AndroidStringResource wrappers and the composable shortName all read
 * from these properties. The view-picker mapping lists six view types without an else branch.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.model.lib.interfaces.LayoutNode
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * The receiver is nullable, and null or any unlisted type falls through to the default name. The
 * query, record, form and vertical stack containers share one container name.
 */
val LayoutNode<*>?.shortNameStringResId: Int
    get() = when (this) {
        is PageElement.Grid -> R.string.interface_element_grid_name
        is PageElement.Calendar -> R.string.interface_element_calendar_name
        is PageElement.Kanban -> R.string.interface_element_kanban_name
        is PageElement.Timeline -> R.string.interface_element_timeline_name
        is PageElement.Gallery -> R.string.interface_element_gallery_name
        is PageElement.Levels -> R.string.interface_element_levels_name
        is PageElement.Chart -> R.string.interface_element_chart_name
        is PageElement.Inbox -> R.string.interface_element_inbox_name
        is PageElement.Dashboard -> R.string.interface_element_dashboard_name
        is PageElement.Form -> R.string.interface_element_form_name
        is PageElement.BigNumber -> R.string.interface_element_big_number_name
        is PageElement.QueryContainer -> R.string.interface_element_default_container_name
        is PageElement.RecordContainer -> R.string.interface_element_default_container_name
        is PageElement.FormContainer -> R.string.interface_element_default_container_name
        is PageElement.VerticalStack -> R.string.interface_element_default_container_name
        is PageElement.PivotTable -> R.string.interface_element_pivot_table_name
        else -> R.string.interface_element_default_name
    }

/**
 * The name of the element as it should be displayed
 */
val LayoutNode<*>?.shortNameAndroidStringResource: AndroidStringResource
    get() = AndroidStringResource(shortNameStringResId)

/**
 * Resolves the short name through stringResource, so it must be called from a composable. A null
 * node yields the default name.
 */
@Composable
fun shortName(node: LayoutNode<*>?): String {
    return stringResource(node.shortNameStringResId)
}

/**
 * The name of the view which is displayed in the view picker menu
 */
val PageElement.ViewSwitcherEnabled.viewSwitcherOptionNameResId: Int
    get() = when (this) {
        is PageElement.Calendar -> R.string.interface_element_calendar_name_capitalized
        is PageElement.Gallery -> R.string.interface_element_gallery_name_capitalized
        is PageElement.Inbox -> R.string.interface_element_inbox_name_capitalized
        is PageElement.Kanban -> R.string.interface_element_kanban_name_capitalized
        is PageElement.Levels -> R.string.interface_element_levels_name_capitalized
        is PageElement.Grid -> R.string.interface_element_grid_name_capitalized
    }

/**
 * The name of the view which is displayed in the view picker menu
 */
val PageElement.ViewSwitcherEnabled.viewSwitcherOptionName: AndroidStringResource
    get() = AndroidStringResource(viewSwitcherOptionNameResId)
