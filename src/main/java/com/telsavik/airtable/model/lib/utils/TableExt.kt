package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.ViewSection
import java.util.Locale

/**
 * Names are compared trimmed and lowercased, so " Grid " collides with "grid". An empty or blank
 * name is never valid.
 */
fun isNewViewNameValid(newName: String, existingViewNames: List<String>) =
    with (newName.trim().lowercase(Locale.getDefault())) {
        isNotEmpty() && existingViewNames.all { existingViewName ->
            existingViewName.trim().lowercase(Locale.getDefault()) != this
        }
    }

/**
 * When viewSectionId is given, that section is skipped so renaming a section to its own name stays
 * valid. Without it, every section counts.
 */
fun Table.isNewViewSectionNameValid(
    newName: String,
    viewSectionId: ViewSectionId? = null,
) = newName.trim().isNotEmpty() && viewSections.none {
    (viewSectionId == null || it.id != viewSectionId) && it.name.trim().equals(newName.trim(), ignoreCase = true)
}

/**
 * Checks if the given ViewSection is the "More" section.
 */
fun Table.isMoreViewSection(viewSection: ViewSection): Boolean = viewSection.id == getMoreViewSectionId()

/**
 * If the tableId is `tbl12345`, the viewSectionId is `vsc12345`.
 */
fun Table.getMoreViewSectionId(): ViewSectionId = ViewSectionId("vsc" + id.substring(3))

/**
 * Calculates how many personal views exist before a given target index in a list of views.
 *
 * This function is used to determine the offset when a client wants a view to appear
 * at a specific index in the visible (non-personal) view list from the server's perspective.
 *
 * @param views The full list of views to process.
 * @param currentUserId The ID of the current user; used to identify personal views belonging to others.
 * @param targetIndex The index in the visible list that the client is trying to reach.
 * @param sectionId The section ID that the view will be moved into.
 * @return The number of personal views encountered before the visible element at [targetIndex].
 */
fun Table.getOthersPersonalViewsCount(views: List<AirtableView>, currentUserId: String, targetIndex: Int, sectionId: ViewSectionId? = null): Int {
    // if targetIndex is 0, the view will always be moved to top of the visible list of views so no personal view offset.
    if (targetIndex == 0) {
        return 0
    }
    // If two views share an id, the later one wins in this map.
    val viewsById = views.associateBy { it.id }
    // With a section given, only that section's views are counted, in the section's view order.
    val relevantViews = sectionId
        ?.let { viewSections.firstOrNull { it.id == sectionId }?.viewOrder.orEmpty() }
        ?.mapNotNull(viewsById::get)
        ?: views
    // Counts down once for each visible view passed. When it reaches zero, later views are
    // ignored.
    var remainingVisibleViewsBeforeTarget = targetIndex
    var othersPersonalViewsCount = 0
    // Example with targetIndex 2 and views [mine, other's personal, standard, other's personal]:
    // mine makes it 1, the first personal view counts 1, standard makes it 0, and the last view is
    // skipped. The result is 1.
    relevantViews.forEach { view ->
        // If we have found enough visible elements (indicated by targetIndex reaching 0),
        // we stop counting personal views.
        if (remainingVisibleViewsBeforeTarget == 0) return@forEach
        if (view.isPersonalByOtherUser(currentUserId)) {
            // This is a personal view belonging to someone else, so we count it for the offset.
            othersPersonalViewsCount++
        } else {
            // This is either a standard view or a personal view of the current user.
            // It takes up space in the "visible" index, so we decrement our target.
            remainingVisibleViewsBeforeTarget--
        }
    }
    // If the list runs out before targetIndex visible views are seen, every personal view of
    // others in it is counted.
    return othersPersonalViewsCount
}

/**
 * Returns a list of columns of a specific type.
 *
 * @param includeResultTypes If true, columns that are not of the specified type but have a type options result
 *                           type of that type will be included.
 */
fun List<Column>.allColumnsOfType(type: ColumnType, includeResultTypes: Boolean = false): List<Column> = this.filter { column ->
    when {
        column.type == type -> true
        // Only reached when the column's own type differs, so a column matching both ways appears
        // once. A null typeOptions never matches.
        includeResultTypes -> column.typeOptions?.resultType == type
        else -> false
    }
}

/**
 * Helps to check whether a [Table] is fully loaded.
 *
 * A table counts as loaded when it is not null and has at least one view id.
 */
fun Table?.isLoaded() = this != null && viewIds.isNotEmpty()
