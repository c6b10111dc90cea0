/*
 * Implements the view-section operations by rebuilding the viewSections list of a Table held in
 * CoreTableRepository. Most methods pass updateExistingTable a lambda that maps the current table
 * to a copy with a new list, or returns it unchanged when nothing applies. The two more-views
 * methods differ: they read a snapshot from tablesByKey.value, then delegate to
 * updateTableViewSectionViewOrder or addTableViewSectionIfDoesNotExist, so their read and write
 * are separate steps. A pinned section is placed at index 0 by updatePinnedViewSection, and
 * streamPinnedSection looks only there.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.android.core.lib.utils.replaced
import com.telsavik.airtable.android.core.lib.utils.swapBetweenLocation
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.ViewSection
import com.telsavik.airtable.model.lib.api.table
import com.telsavik.airtable.model.lib.utils.getMoreViewSectionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Returns minus (-1) if not found
private fun Table.indexOfViewSection(viewSectionId: ViewSectionId) = viewSections.indexOfFirst {
    it.id == viewSectionId
}


/**
 * Keeps no state of its own; every read and write goes through the injected CoreTableRepository.
 */
class TableViewSectionsPlugin(
    private val coreTableRepository: CoreTableRepository,
): TableViewSectionsDelegate {
    override fun addTableViewSectionIfDoesNotExist(applicationId: ApplicationId, tableId: TableId, viewSection: ViewSection, targetIndex: Int?) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable ->
            if (existingTable.viewSections.find { it.id == viewSection.id } == null) {
                // Building a new list leaves the existing table's list as it was, so the result is
                // a new table value.
                val newViewSections = existingTable.viewSections.toMutableList()
                if (targetIndex == null) {
                    newViewSections.add(viewSection)
                } else {
                    // targetIndex is capped at the current size, so an index past the end appends.
                    newViewSections.add(targetIndex.coerceIn(0, newViewSections.size), viewSection)
                }
                existingTable.copy(viewSections = newViewSections)
            } else {
                // Returning the same instance when the id exists means a section is never
                // overwritten here, even if its name or views differ.
                existingTable
            }
        }
    }

    /**
     * Does nothing when the table, its table() or its more-views section is missing; an id not in
     * the order writes back an equal list.
     */
    override fun deleteTableViewFromMoreViewSection(applicationId: ApplicationId, tableId: TableId, viewId: ViewId) {
        val tableKey = TableKey(applicationId = applicationId, tableId = tableId)
        val table = coreTableRepository.tablesByKey.value[tableKey]

        table?.table()?.let { t ->
            val moreViewSectionId = t.getMoreViewSectionId()
            // This return leaves the whole method, because let is inline.
            val moreViewSection = t.viewSections.find { it.id == moreViewSectionId } ?: return
            val newViewOrder = moreViewSection.viewOrder
                .filter { it != viewId }

            // The order is computed from the snapshot and written by a separate update, so a
            // change made to that section in between is overwritten.
            updateTableViewSectionViewOrder(
                applicationId = applicationId,
                tableId = tableId,
                viewSectionId = moreViewSectionId,
                newViewOrder = newViewOrder
            )
        }
    }

    override fun addTableViewToMoreViewSection(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, serverIndex: Int) {
        val tableKey = TableKey(applicationId = applicationId, tableId = tableId)
        val table = coreTableRepository.tablesByKey.value[tableKey]
        table?.table()?.let { t ->
            val moreViewSectionId = t.getMoreViewSectionId()
            val moreViewSection: ViewSection? = t.viewSections.find { it.id == moreViewSectionId }
            if (moreViewSection != null) {
                // Example: with 4 sections and serverIndex 5 the offset is 5 - 3 = 2; with a
                // one-id order it is clamped to 1, which appends; serverIndex 2 gives -1, clamped
                // to 0.
                val newViewOrder: MutableList<ViewId> = moreViewSection.viewOrder.toMutableList()
                // Subtract 1 because the more view section is always present already
                val clampedOffset = (serverIndex - (t.viewSections.size - 1)).coerceIn(0, newViewOrder.size)
                newViewOrder.add(clampedOffset, viewId)

                updateTableViewSectionViewOrder(
                    applicationId = applicationId,
                    tableId = tableId,
                    viewSectionId = moreViewSectionId,
                    newViewOrder = newViewOrder
                )
            } else {
                // If the more view section doesn't exist, then it is empty.
                val newMoreViewSection = ViewSection(
                    id = moreViewSectionId,
                    name = "",
                    viewOrder = listOf(viewId)
                )
                // The new section has an empty name and holds only viewId; it is appended, and it
                // is skipped if a section with that id exists by the time the update runs.
                addTableViewSectionIfDoesNotExist(applicationId, tableId, newMoreViewSection)
            }
        }
    }

    /**
     * The list is stored exactly as given, so a pinned section must already be first in
     * newViewSections for streamPinnedSection to report it.
     */
    override fun replaceTableViewSections(applicationId: ApplicationId, tableId: TableId, newViewSections: List<ViewSection>) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable ->
            existingTable.copy(viewSections = newViewSections)
        }
    }

    override fun moveTableViewSection(applicationId: ApplicationId, tableId: TableId, viewSectionId: ViewSectionId, targetIndex: Int) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable ->
            val newViewSections: MutableList<ViewSection> = existingTable.viewSections.toMutableList()

            // A missing section gives -1, which skips the move but still returns a copy with an
            // equal list.
            val index: Int = existingTable.indexOfViewSection(viewSectionId)
            if (index >= 0) {
                // targetIndex is passed to swapBetweenLocation as given.
                swapBetweenLocation(newViewSections, fromPosition = index, toPosition = targetIndex)
            }
            existingTable.copy(viewSections = newViewSections)
        }
    }

    /**
     * viewSectionId names the destination section (oldSectionIndex), and newSectionIndex is the
     * first unpinned section that currently holds viewId, the source. Example: with sections A(v1,
     * v2) and B(v3), moving v1 into B at 1 gives A(v2) and B(v3, v1).
     */
    override fun moveSectionedView(applicationId: ApplicationId, tableId: TableId, viewSectionId: ViewSectionId, viewId: ViewId, targetIndex: Int) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable ->
            val viewSections = existingTable.viewSections.toMutableList()
            val oldSectionIndex = viewSections.indexOfFirst {
                it.id == viewSectionId
            }
            val oldSection = viewSections.getOrNull(oldSectionIndex)
            // When the destination is pinned, the source is taken to be the destination itself.
            // The view is then only reordered or inserted there, and it stays in any unpinned
            // section that also holds it.
            val newSectionIndex = if (oldSection?.isPinned == true) {
                oldSectionIndex
            } else {
                viewSections.indexOfFirst {
                    it.viewOrder.contains(viewId) && !it.isPinned
                }
            }
            // An unknown destination, or a view found in no unpinned section, leaves the table
            // unchanged.
            if (oldSectionIndex < 0 || newSectionIndex < 0) {
                return@updateExistingTable existingTable
            }
            // Same section: the view is removed, then reinserted at targetIndex. MutableList.add
            // throws unless targetIndex is within 0..size of the shortened list.
            if (newSectionIndex == oldSectionIndex) {
                val newSection = viewSections[newSectionIndex]
                viewSections[newSectionIndex] = newSection.copy(viewOrder = newSection.viewOrder.toMutableList().apply {
                    remove(viewId)
                    add(targetIndex, viewId)
                })
            } else {
                // The view is removed from its source section.
                viewSections[newSectionIndex] = viewSections[newSectionIndex].copy(viewOrder = viewSections[newSectionIndex].viewOrder.toMutableList().apply {
                    remove(viewId)
                })
                // The view is inserted into the destination at targetIndex, which must be within
                // 0..size of that section's order.
                viewSections[oldSectionIndex] = viewSections[oldSectionIndex].copy(viewOrder = viewSections[oldSectionIndex].viewOrder.toMutableList().apply {
                    add(targetIndex, viewId)
                })
            }

            existingTable.copy(viewSections = viewSections)
        }
    }

    override fun renameTableViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSectionId: ViewSectionId,
        newName: String
    ) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable ->
            val newViewSections = existingTable.viewSections.toMutableList()
            // Every section with that id is renamed; an unknown id yields a copy with an equal
            // list.
            newViewSections.replaceAll { viewSection ->
                if (viewSection.id == viewSectionId) {
                    viewSection.copy(name = newName)
                } else {
                    viewSection
                }
            }
            existingTable.copy(viewSections = newViewSections)
        }
    }

    override fun updatePinnedViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        newPinnedSection: ViewSection?,
    ) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable ->
            val newViewSections = existingTable.viewSections.toMutableList()
            // Only index 0 is checked for a pinned section.
            val currentPinnedSection = newViewSections.getOrNull(0)
            // A null argument removes every section flagged isPinned, wherever it sits.
            if (newPinnedSection == null) {
                // Removes the pinned section.
                newViewSections.removeIf { it.isPinned }
            } else if (currentPinnedSection?.isPinned != true) {
                // Also covers an empty list: the new section goes in front without displacing
                // anything.
                newViewSections.add(0, newPinnedSection)
            } else {
                // newPinnedSection is stored as given, so streamPinnedSection reports it only if
                // its isPinned flag is set.
                newViewSections[0] = newPinnedSection
            }

            existingTable.copy(viewSections = newViewSections)
        }
    }

    /**
     * Keeps the entries of one application, keys them by tableId alone, and maps a null table() to
     * an empty list. distinctUntilChanged drops emissions whose map is equal to the last one, such
     * as changes to another application's tables.
     */
    override fun streamViewSections(applicationId: ApplicationId): Flow<Map<TableId, List<ViewSection>>> {
        return coreTableRepository.tablesByKey.map { tables ->
            tables
                .filter { it.key.applicationId == applicationId }
                .mapValues { (_, table) -> table.table()?.viewSections.orEmpty() }
                .mapKeys { (tableKey, _) ->
                    tableKey.tableId
                }
        }.distinctUntilChanged()
    }

    /**
     * Removes every section with that id; an unknown id leaves an equal list.
     */
    override fun deleteTableViewSection(applicationId: ApplicationId, tableId: TableId, viewSectionId: ViewSectionId) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable ->
            existingTable.copy(
                viewSections = existingTable.viewSections.filterNot { it.id == viewSectionId }
            )
        }
    }

    override fun updateTableViewSectionViewOrder(applicationId: ApplicationId, tableId: TableId, viewSectionId: ViewSectionId, newViewOrder: List<ViewId>) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { existingTable ->
            val existingViewSectionIndex = existingTable.viewSections.indexOfFirst { it.id == viewSectionId }
            // An unknown section is not created; the table is returned unchanged.
            if (existingViewSectionIndex < 0) return@updateExistingTable existingTable
            val existingViewSection = existingTable.viewSections[existingViewSectionIndex]
            // Only viewOrder changes; the section's id, name and pin flag are carried over by
            // copy.
            existingTable.copy(
                viewSections = existingTable.viewSections.replaced(
                    index = existingViewSectionIndex,
                    newElement = existingViewSection.copy(viewOrder = newViewOrder)
                )
            )
        }
    }

    /**
     * Emits null when the table, its table() or its sections are missing, or when the first
     * section is not pinned. Repeats of an equal value are suppressed.
     */
    override fun streamPinnedSection(
        applicationId: ApplicationId,
        tableId: TableId,
    ): Flow<ViewSection?> {
        return coreTableRepository.tablesByKey.map { tables ->
            tables[TableKey(applicationId, tableId)]
                ?.table()
                ?.viewSections
                ?.getOrNull(0)
                ?.takeIf { it.isPinned }
        }.distinctUntilChanged()
    }

}
