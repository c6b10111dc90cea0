/*
 * Applies row edits to views held in CoreViewRepository. addViewRow, moveViewRow and
 * updateViewRowOrder pass updateExistingView a function that returns an edited copy of the view.
 * removeViewRow updates viewsById directly so it can read the row's old index from the state
 * before the change.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AbstractAirtableView
import com.telsavik.airtable.model.lib.api.view

import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.serialization.json.JsonElement

class UpdateViewRowPlugin(
    private val coreViewRepository: CoreViewRepository
) : UpdateViewRowDelegate {
    override fun addViewRow(
        viewId: String,
        rowId: RowId,
        position: Int?,
        groupPaths: List<JsonElement>
    ) {
        // Sets the row's group paths, replacing any earlier entry for the same row, and moves the
        // row to position when one is given.
        coreViewRepository.updateExistingView(ViewId(viewId)) { view ->
            view.copy().apply {
                groupPathsByRowId = if (groupPaths != null) {
                    (view.groupPathsByRowId ?: emptyMap()) + (rowId.value to groupPaths)
                } else {
                    view.groupPathsByRowId
                }
                visibleRowIds = if (position != null) {
                    // Removing before inserting keeps one copy of the row: [a, b, c] with a at
                    // position 2 gives [b, c, a]. A null list stays null.
                    view.visibleRowIds?.toMutableList()?.apply {
                        remove(rowId.value)
                        add(position, rowId.value)
                    }
                } else {
                    view.visibleRowIds
                }
            }
        }
    }

    override fun moveViewRow(viewId: String, rowId: RowId, toPosition: Int) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { view ->
            view.copy().apply {
                visibleRowIds = view.visibleRowIds.orEmpty().toMutableList().also {
                    // The row is re-inserted only if it was present, so an unknown row leaves the
                    // order unchanged.
                    if (it.remove(rowId.value)) {
                        it.add(toPosition, rowId.value)
                    }
                }
            }
        }
    }

    // Returns the index the row had before it was removed, or -1.
    override fun removeViewRow(viewId: String, rowId: RowId): Int {
        // getAndUpdate returns the state from before the update; an unknown view leaves the state
        // as it was.
        val previousState = coreViewRepository.viewsById.getAndUpdate { state ->
            val view = state[ViewId(viewId)]?.view()
            view?.let {
                state + (ViewId(viewId) to it.copy().apply {
                    visibleRowIds = it.visibleRowIds?.minus(rowId.value)
                })
            } ?: state
        }
        // The index is read from the old state, so removing b from [a, b, c] returns 1.
        return previousState[ViewId(viewId)]
            ?.view()?.visibleRowIds?.indexOf(rowId.value) ?: -1
    }

    override fun updateViewRowOrder(viewId: String, newRowOrder: List<RowId>) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { view ->
            view.copy().apply {
                // Rows missing from newRowOrder drop out of the visible list.
                visibleRowIds = newRowOrder.map { it.value }
            }
        }
    }
}
