/*
 * Extension helpers on Table that check proposed view and section names, find views and sections
 * by id, count other users' personal views ahead of a position, move a view id between section
 * orderings, and filter columns by type. Name checks trim and lowercase with the default locale
 * before comparing. moveSectionedViewId changes the table by writing edited copies back into
 * viewSections.
 */
package com.telsavik.airtable.model.utils

import com.telsavik.airtable.model.api.AirtableView
import com.telsavik.airtable.model.api.Column
import com.telsavik.airtable.model.api.ColumnType
import com.telsavik.airtable.model.api.Table
import com.telsavik.airtable.model.api.ViewSection
import java.util.Locale

/**
 * Example: " Grid " becomes "grid" and is rejected if a view with a different id is named "GRID".
 * A null views list accepts any name that is not blank.
 */
fun Table.isNewViewNameValid(newName: String, viewId: String? = null): Boolean {
    val formattedNewName = newName.trim().lowercase(Locale.getDefault())

    return when {
        formattedNewName.isEmpty() -> false
        // 1. allow duplication of current name (reverting to current name)
        // 2. disallow names that already exist
        else -> views.orEmpty().all { view ->
            view.id == viewId || view.name.trim().lowercase(Locale.getDefault()) != formattedNewName
        }
    }
}

// The "More views" section id is the table id with its three-character prefix replaced by "vsc"
fun Table.getMoreViewSectionId(): String {
    // An id shorter than three characters makes substring throw.
    val sharedId = this.id.substring(3)
    return "vsc${sharedId}"
}

fun Table.isMoreViewSection(viewSection: ViewSection): Boolean {
    return viewSection.id == getMoreViewSectionId()
}

/**
 * Unlike views, viewSections is read without a null check. An empty section list accepts any name
 * that is not blank.
 */
fun Table.isNewViewSectionNameValid(newName: String, viewSectionId: String? = null): Boolean {
    val trimmedLowercaseName = newName.trim().lowercase(Locale.getDefault())

    return when {
        trimmedLowercaseName.isEmpty() -> false
        // 1. allow duplication of current name (reverting to current name)
        // 2. disallow names that already exist
        else -> viewSections.all { section ->
            section.id == viewSectionId || section.name.trim().lowercase(Locale.getDefault()) != trimmedLowercaseName
        }
    }
}

/**
 * Walks views in order, or in the given section's viewOrder, counting views that are personal to
 * other users until targetIndex other views have been passed. Example: [A own, B other's personal,
 * C own] with targetIndex 2 goes A→1 left, B counts 1, C→0 left, and the result is 1.
 */
fun Table.getOthersPersonalViewsCount(currentUserId: String, targetIndex: Int, sectionId: String? = null): Int {
    if (targetIndex == 0) {
        return 0
    }
    var nOthersPersonalAboveIndex = 0
    var nAllowedOthersPersonalViews = targetIndex
    val allTableViews: List<AirtableView?> = if (sectionId != null) {
        val viewsIdMap = this.views?.associateBy { it.id } ?: emptyMap()
        val viewSectionViewOrderList = this.viewSections.find { it.id == sectionId }?.viewOrder ?: emptyList()
        // Ids missing from views become null entries, which the !! below turns into an exception.
        // An unknown sectionId gives an empty list and a result of 0.
        viewSectionViewOrderList.map { viewsIdMap[it] }
    } else {
        this.views.orEmpty()
    }
    for (sortedTableView in allTableViews) {
        // Stops once enough views have been passed, so other users' personal views after that
        // point are not counted.
        if (nAllowedOthersPersonalViews == 0) {
            break
        }
        if (sortedTableView!!.isPersonalByOtherUser(currentUserId)) {
            nOthersPersonalAboveIndex++
        } else {
            nAllowedOthersPersonalViews--
        }
    }
    return nOthersPersonalAboveIndex
}

fun Table.indexOfView(viewId: String): Int {
    // Gives -1 both when views is null and when no view matches.
    return views?.indexOfFirst { view -> view.id == viewId } ?: -1
}

fun Table.indexOfViewSection(viewSectionId: String): Int {
    return viewSections.indexOfFirst { it.id == viewSectionId }
}

/**
 * Within one section, the view is removed before it is inserted, so targetIndex counts positions
 * without it. For example, [a,b,c] with a moved to 2 becomes [b,c,a]. A targetIndex past the end
 * makes add throw.
 */
fun Table.moveSectionedViewId(viewId: String, viewSectionId: String, targetIndex: Int) {
    val existingViewSectionIndex = viewSections.indexOfFirst { it.viewOrder.contains(viewId) }
    val targetViewSectionIndex = viewSections.indexOfFirst { it.id == viewSectionId }

    if (existingViewSectionIndex == targetViewSectionIndex) {
        val targetViewSection = viewSections[targetViewSectionIndex]
        val newViewOrder = targetViewSection.viewOrder.toMutableList().apply {
            remove(viewId)
            add(targetIndex, viewId)
        }.toList()

        viewSections[targetViewSectionIndex] = targetViewSection.copy(viewOrder = newViewOrder)
    } else {
        // A view that is in no section is only inserted into the target section.
        if (existingViewSectionIndex >= 0) {
            val existingViewSection = viewSections[existingViewSectionIndex]
            val existingViewSectionViewOrder = existingViewSection.viewOrder.toMutableList().apply {
                remove(viewId)
            }.toList()
            viewSections[existingViewSectionIndex] =
                existingViewSection.copy(viewOrder = existingViewSectionViewOrder)
        }

        if (targetViewSectionIndex >= 0) {
            val targetViewSection = viewSections[targetViewSectionIndex]
            val targetViewSectionViewOrder = targetViewSection.viewOrder.toMutableList().apply {
                add(targetIndex, viewId)
            }.toList()

            viewSections[targetViewSectionIndex] = targetViewSection.copy(viewOrder = targetViewSectionViewOrder)
        }
    }
}

fun Table.allColumnsOfType(type: ColumnType, includeResultTypes: Boolean = false): List<Column> =
    columns.orEmpty().filter { column ->
        if (includeResultTypes) {
            // With includeResultTypes, a column also matches when its typeOptions resultType
            // equals type.
            column.type == type || column.typeOptions?.resultType == type
        } else {
            column.type == type
        }
    }
