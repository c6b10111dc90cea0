@file:JvmName("RecordContainerPageElementRowViewModelKt")

package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Only CellEditor children are changed; the order of sections and children is kept.
 */
private fun maximizePermissions(
    sections: List<RecordContainerSection>,
    injectedIsReadOnlyByColumnId: Map<ColumnId, Boolean>,
): List<RecordContainerSection> = sections.map { section ->
    section.copy(
        children = section.children.map { child ->
            when (child) {
                is PageElement.CellEditor -> maximizePermissions(child, injectedIsReadOnlyByColumnId)
                else -> child
            }
        },
    )
}

private fun maximizePermissions(
    cellEditor: PageElement.CellEditor,
    injectedIsReadOnlyByColumnId: Map<ColumnId, Boolean>,
): PageElement.CellEditor {
    // A column with no injected entry counts as read-only, so the editor keeps its own isReadOnly
    // value.
    val injectedIsReadOnly = injectedIsReadOnlyByColumnId[cellEditor.source.columnId] ?: true
    // The editor becomes editable when either the layout or the injected entry allows editing; for
    // example, false && true gives false.
    return cellEditor.copy(isReadOnly = cellEditor.isReadOnly && injectedIsReadOnly)
}

private fun getAllCellEditorColumnIds(
    sections: List<RecordContainerSection>,
): List<ColumnId> = sections.flatMap(::getAllCellEditorColumnIds)

private fun getAllCellEditorColumnIds(
    section: RecordContainerSection,
): List<ColumnId> = section.children.filterIsInstance<PageElement.CellEditor>()
    .map { it.source.columnId }

/**
 * Injected editors whose column already has a layout cell editor are dropped, so no column shows
 * twice. Returns null when nothing is left, so no empty section is added.
 */
internal fun createInjectedCellEditorSection(
    injectedCellEditors: List<PageElement.InjectedCellEditor>,
    nonInjectedCellEditorColumnIds: List<ColumnId>,
): RecordContainerSection? = injectedCellEditors.filterNot {
    it.columnId in nonInjectedCellEditorColumnIds
}.takeIf(List<PageElement.InjectedCellEditor>::isNotEmpty)?.let { nonOverriddenInjectedCellEditors ->
    RecordContainerSection(
        id = LayoutNodeId.PageElementId.Empty,
        label = null,
        isLabelVisible = false,
        description = null,
        isDescriptionVisible = false,
        mobileOverrides = null,
        children = nonOverriddenInjectedCellEditors,
        extensionChildren = emptyList(),
        visibilityRules = null,
    )
}

/**
 * Returns null for an empty list. The section has an empty id and no label, description or
 * visibility rules.
 */
internal fun createInjectedChildrenLinkedRecordsSection(
    injectedChildrenLinkedRecords: List<PageElement.InjectedChildrenLinkedRecords>,
): RecordContainerSection? = injectedChildrenLinkedRecords.takeIf(List<PageElement.InjectedChildrenLinkedRecords>::isNotEmpty)
    ?.let { childrenLinkedRecords ->
        RecordContainerSection(
            id = LayoutNodeId.PageElementId.Empty,
            label = null,
            isLabelVisible = false,
            description = null,
            isDescriptionVisible = false,
            mobileOverrides = null,
            children = childrenLinkedRecords,
            extensionChildren = emptyList(),
            visibilityRules = null,
        )
    }

/**
 * Counts above this are not shown as exact numbers.
 */
private const val MAX_COMMENT_COUNT_TO_DISPLAY = 99
