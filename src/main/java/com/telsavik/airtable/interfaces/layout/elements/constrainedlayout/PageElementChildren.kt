/*
 * Decides whether a page element may be placed in a given layout slot. The public function maps
 * each slot type to one private predicate, and each predicate answers by checking the element's
 * runtime subtype. Most slots accept exactly one subtype, the child slots accept a wider set, and
 * UNKNOWN slots reject every element.
 */
package com.telsavik.airtable.interfaces.layout.elements.constrainedlayout

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.PageLayoutSlotType

/**
 * Returns true only when the element's kind is allowed in the slot. The expression-bodied when has
 * no else branch, so every slot type must be handled here.
 */
fun isPageLayoutElementSupportedInSlotType(
    pageElement: PageElement,
    slotType: PageLayoutSlotType,
) = when (slotType) {
    // Main and sidebar children share the vertical-stack rule.
    PageLayoutSlotType.CHILDREN -> pageElement.onlyPageElementTypesSupportedInVerticalStacks()
    PageLayoutSlotType.SIDEBAR_CHILDREN -> pageElement.onlyPageElementTypesSupportedInVerticalStacks()
    // Section children and grid-row children use the same rule, so anything placeable directly in
    // a section is also placeable in a grid-row cell.
    PageLayoutSlotType.SECTION_CHILDREN -> pageElement.onlyPageElementTypesSupportedInSections()
    PageLayoutSlotType.DESCRIPTION -> pageElement.onlyTextSupported()
    PageLayoutSlotType.TITLE -> pageElement.onlyCellEditorSupported()
    PageLayoutSlotType.SECTION -> pageElement.onlySectionSupported()
    PageLayoutSlotType.SECTION_GRID_ROWS -> pageElement.onlySectionGridRowSupported()
    PageLayoutSlotType.SECTION_GRID_ROW_CHILDREN -> pageElement.onlyPageElementTypesSupportedInSections()
    PageLayoutSlotType.NUMBERS_SECTION -> pageElement.onlySectionSupported()
    PageLayoutSlotType.CHARTS_SECTION -> pageElement.onlySectionSupported()
    PageLayoutSlotType.VISUALIZATIONS_SECTION -> pageElement.onlySectionSupported()
    PageLayoutSlotType.QUERY_CONTAINER_CALL_TO_ACTION -> pageElement.onlyButtonSupported()
    PageLayoutSlotType.CALL_TO_ACTION -> pageElement.onlyButtonSupported()
    PageLayoutSlotType.RECORD_CONTAINER_ROW_ACTIVITY_FEED -> pageElement.onlyActivityFeedSupported()
    PageLayoutSlotType.UNKNOWN -> pageElement.nonSupported()
}

/**
 * Each subtype is listed with no else branch, so a new PageElement subtype must be classified
 * before this compiles. For example, a Chart gives true, while a Section gives false, so sections
 * cannot nest. A Button gives false, so buttons go in call-to-action slots but not among section
 * children.
 */
private fun PageElement.onlyPageElementTypesSupportedInSections(): Boolean = when (this) {
    is PageElement.Button,
    is PageElement.BookmarkGrid,
    is PageElement.Form,
    is PageElement.Grid,
    is PageElement.FormContainer,
    is PageElement.VerticalStack,
    -> false
    is PageElement.AttachmentCarousel,
    is PageElement.BigNumber,
    is PageElement.CellEditor,
    is PageElement.Chart,
    is PageElement.Gallery,
    is PageElement.Levels,
    is PageElement.QueryContainer,
    is PageElement.PivotTable,
    is PageElement.Text,
    is PageElement.Timeline,
    is PageElement.Dashboard,
    -> true

    is PageElement.Calendar,
    is PageElement.DebugBox,
    is PageElement.DebugBuggyQuery,
    is PageElement.DebugRowActivityFeed,
    is PageElement.DebugTopBar,
    is PageElement.Filter,
    is PageElement.RecordContainer,
    is PageElement.HorizontalDivider,
    is PageElement.Inbox,
    is PageElement.RowActivityFeed,
    is PageElement.RowSelector,
    is PageElement.Section,
    is PageElement.SelectInput,
    is PageElement.SectionGridRow,
    is PageElement.InjectedCellEditor,
    is PageElement.InjectedChildrenLinkedRecords,
    is PageElement.Kanban,
    is PageElement.Unknown,
    -> false
}

/**
 * Membership comes from implementing the VerticalStackChild type, not from a list kept here.
 */
private fun PageElement.onlyPageElementTypesSupportedInVerticalStacks(): Boolean = when (this) {
    is PageElement.VerticalStackChild -> true
    else -> false
}

private fun PageElement.onlyButtonSupported(): Boolean {
    return this is PageElement.Button
}

private fun PageElement.onlySectionSupported(): Boolean {
    return this is PageElement.Section
}

private fun PageElement.onlySectionGridRowSupported(): Boolean {
    return this is PageElement.SectionGridRow
}

/**
 * Ignores the element and always refuses it.
 */
private fun PageElement.nonSupported(): Boolean {
    return false
}

private fun PageElement.onlyActivityFeedSupported(): Boolean {
    return this is PageElement.RowActivityFeed
}

private fun PageElement.onlyCellEditorSupported(): Boolean {
    return this is PageElement.CellEditor
}

private fun PageElement.onlyTextSupported(): Boolean {
    return this is PageElement.Text
}
