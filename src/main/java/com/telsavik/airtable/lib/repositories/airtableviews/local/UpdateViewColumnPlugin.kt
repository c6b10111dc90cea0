/*
 * Edits a view's column order, a list of ViewColumn entries with an id and a visibility flag, via
 * CoreViewRepository.updateExistingView; each method except updateViewColumnOrder, which stores
 * the given list as is, edits a copy of the current list.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.ViewColumn

class UpdateViewColumnPlugin(
    private val coreViewRepository: CoreViewRepository,
) : UpdateViewColumnDelegate {

    override fun addViewColumn(
        viewId: String,
        columnId: String,
        isVisible: Boolean,
        position: Int?
    ) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            val updatedColumnOrder = existingView.columnOrder
                .toMutableList()
                .apply {
                    // A null or negative position appends; otherwise the column is inserted at
                    // that index, which must not exceed the list size. Example: [A, B, C] with
                    // position 1 gives [A, X, B, C].
                    if (position != null && position >= 0) {
                        add(position, ViewColumn(columnId, isVisible))
                    } else {
                        add(ViewColumn(columnId, isVisible))
                    }
                }
            existingView.copy(columnOrder = updatedColumnOrder)
        }
    }

    override fun updateViewColumnOrder(viewId: String, columnOrder: List<ViewColumn>) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(columnOrder = columnOrder)
        }
    }

    override fun deleteViewColumn(viewId: String, columnId: String) {
        // Filtering drops every entry with the id, duplicates included; an unknown id leaves the
        // order unchanged.
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(
                columnOrder = existingView.columnOrder.filter { it.columnId != columnId }
            )
        }
    }

    override fun moveViewColumnToVisibleIndex(
        viewId: String,
        columnId: String,
        toVisiblePosition: Int
    ) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(
                columnOrder = existingView.columnOrder.toMutableList().run {
                    // Example: [A, H(hidden), B, C] moving C to visible index 1: C is removed,
                    // visible [A, B] picks B, found at full index 2, giving [A, H, C, B]. An
                    // unknown id leaves the list as is.
                    val column = firstOrNull { it.columnId == columnId }
                    if (column != null) {
                        remove(column)
                        // The column goes before the remaining visible column at the target visible
                        // index (last when there is none), so hidden columns do not shift it.
                        val columnAtTarget = filter { it.visibility }.getOrNull(toVisiblePosition)
                        add(columnAtTarget?.let { indexOf(it) } ?: size, column)
                    }
                    this
                },
            )
        }
    }

}
