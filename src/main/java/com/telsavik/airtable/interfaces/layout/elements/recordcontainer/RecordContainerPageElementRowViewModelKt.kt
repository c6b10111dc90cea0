@file:JvmName("RecordContainerPageElementRowViewModelKt")

package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Only CellEditor children are changed; the order of sections and children is kept.
 */
internal fun List<RecordContainerSection>.maximizePermissions(
    injectedIsReadOnlyByColumnId: Map<ColumnId, Boolean>,
): List<RecordContainerSection> = map { section ->
    section.copy(
        children = section.children.map { child ->
            when (child) {
                is PageElement.CellEditor -> child.maximizePermissions(injectedIsReadOnlyByColumnId)
                else -> child
            }
        },
    )
}

internal fun PageElement.CellEditor.maximizePermissions(
    injectedIsReadOnlyByColumnId: Map<ColumnId, Boolean>,
): PageElement.CellEditor {
    val cellEditor = this
    // A column with no injected entry counts as read-only, so the editor keeps its own isReadOnly
    // value.
    val injectedIsReadOnly = injectedIsReadOnlyByColumnId[cellEditor.source.columnId] ?: true
    // The editor becomes editable when either the layout or the injected entry allows editing; for
    // example, false && true gives false.
    return cellEditor.copy(isReadOnly = cellEditor.isReadOnly && injectedIsReadOnly)
}

internal fun List<RecordContainerSection>.getAllCellEditorColumnIds(): List<ColumnId> =
    flatMap { it.getAllCellEditorColumnIds() }

internal fun RecordContainerSection.getAllCellEditorColumnIds(): List<ColumnId> = children.filterIsInstance<PageElement.CellEditor>()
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
        title = null,
        shouldDisplayTitle = false,
        description = null,
        shouldDisplayDescription = false,
        visibilityFilters = null,
        children = nonOverriddenInjectedCellEditors,
        callToActions = emptyList(),
        packageInstallationProperties = null,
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
            title = null,
            shouldDisplayTitle = false,
            description = null,
            shouldDisplayDescription = false,
            visibilityFilters = null,
            children = childrenLinkedRecords,
            callToActions = emptyList(),
            packageInstallationProperties = null,
        )
    }

/**
 * Counts above this are not shown as exact numbers.
 */
private const val MAX_COMMENT_COUNT_TO_DISPLAY = 99
