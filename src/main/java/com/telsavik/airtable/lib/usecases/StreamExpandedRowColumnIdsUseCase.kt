package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageElement
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@Reusable
class StreamExpandedRowColumnIdsUseCase @Inject constructor(
    private val pageRepository: PageRepository,
    private val columnRepository: ColumnRepository,
) {
    /**
     * Emits again whenever either the page or the column set changes, so removed columns drop out
     * of the list without a page update.
     */
    fun invoke(
        applicationId: ApplicationId,
        expandedRowPageId: PageId,
    ): Flow<List<ColumnId>?> = combine(
        pageRepository.streamPageById(applicationId, expandedRowPageId),
        columnRepository.streamAllColumnsById(applicationId).map { allColumnsById ->
            val allColumnIds = allColumnsById.keys
            // Only the key set is kept, since membership is all the filter below needs.
            allColumnIds
        }
    ) { page, existingColumnIds ->
        page.getValidCellEditorColumnIds(existingColumnIds)
    }

    /**
     * Returns null when the layout has no root row container or it has no output, which differs
     * from an empty list meaning no matching editors.
     */
    private fun Page.getValidCellEditorColumnIds(
        existingColumnIds: Set<ColumnId>,
    ): List<ColumnId>? {
        // We only want cell editor fields related to the row, so we find the root row container output and filter the
        // cell editors on source.row.outputId
        val rootRowContainer = publishedLayout.rootRowContainer ?: return null

        val rootRowOutputId = rootRowContainer.output?.id ?: return null

        // Now we can filter the cell editors on source.row.outputId to only match the cell editors with outputs matching this page
        val allCellEditors = publishedLayout.layoutNodesById.values.filterIsInstance<PageElement.CellEditor>()

        // Editors bound to other row outputs, such as nested containers, are excluded because
        // their source row is not this page's row.
        val appropriateCellEditors = allCellEditors.filter { cellEditor ->
            cellEditor.source.row.outputId == rootRowOutputId
        }

        // Order follows the iteration order of layoutNodesById, and duplicates are kept if two
        // editors point at the same column.
        val expandRecordCellEditorColumnIds = appropriateCellEditors.map { cellEditor ->
            cellEditor.source.columnId
        }.filter { columnId ->
            existingColumnIds.contains(columnId) // Don't try to edit columns that don't exist
        }

        return expandRecordCellEditorColumnIds
    }
}
