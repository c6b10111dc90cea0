package com.telsavik.airtable.interfaces.layout.elements.constrainedlayout

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.SlotElement
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.PageLayoutSlotType

/**
 * Returns a list of page element children of element [parentElementId] in slot [slotType].
 *
 * A *page element child* is a page element of type [T] in the layout that has a slot element
 * with the same parent id and slot type, and that is supported in that slot type.
 */
inline fun <reified T : PageElement> PageLayout.getSlotElementChildren(
    parentElementId: LayoutNodeId.PageElementId,
    slotType: PageLayoutSlotType,
): List<T> = getAllSlotElementsInSlot(parentElementId, slotType)
    .mapNotNull { slot ->
        val child = layoutNodesById[slot.elementId]
        // Slot elements whose id is missing from layoutNodesById, whose node is not a T, or whose
        // node is unsupported in this slot type are dropped. The result can therefore be shorter
        // than the slot list, but it keeps the index order.
        if (child is T && isPageLayoutElementSupportedInSlotType(child, slotType)) {
            child
        } else {
            null
        }
    }

/**
 * Returns the section grid row children of [parentElementId], ordered by contentArea,
 * then by their original index.
 */
fun PageLayout.getSectionGridRowSlotElementChildren(
    parentElementId: LayoutNodeId.PageElementId,
): List<PageElement.SectionGridRow> {
    // Only SECTION_GRID_ROWS slots are read here, so the supported-type check uses that slot type.
    val slotType = PageLayoutSlotType.SECTION_GRID_ROWS
    return getAllSlotElementsInSlot(parentElementId, slotType)
        .mapNotNull { slot ->
            val child = layoutNodesById[slot.elementId]
            // The sort after this filter is stable on (contentArea, index), so rows in the same
            // contentArea keep their slot-index order. For example, rows with contentArea B, A, B
            // come out A, B, B, with the two B rows in their original order.
            if (child is PageElement.SectionGridRow && isPageLayoutElementSupportedInSlotType(child, slotType)) {
                child
            } else {
                null
            }
        }
        .withIndex()
        .sortedWith(compareBy({ it.value.contentArea }, { it.index }))
        .map { it.value }
}

/**
 * Returns the list of all slot elements in the given slot for the
 * given parent element, sorted by index.
 */
fun PageLayout.getAllSlotElementsInSlot(
    parentElementId: LayoutNodeId.PageElementId,
    slotType: PageLayoutSlotType,
): List<SlotElement> = slotElementsById.values
    .filter { it.parentId == parentElementId && it.slotType == slotType }
    .sortedBy { it.index }
