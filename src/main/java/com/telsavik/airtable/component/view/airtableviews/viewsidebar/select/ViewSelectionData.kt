/*
 * Row models for the sidebar list. Each subtype carries a fixed viewType (header 1, more-header 2,
 * view 3) that an adapter can use to choose a holder.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.select

import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.api.ViewSection

sealed class ViewSelectionData(
    val viewType: Int
) {
    data class HeaderRow(val viewSection: ViewSection) : ViewSelectionData(1)
    data class MoreHeaderRow(val viewSection: ViewSection) : ViewSelectionData(2)
    data class SelectionRow(val airtableView: AirtableView) : ViewSelectionData(3)
}
