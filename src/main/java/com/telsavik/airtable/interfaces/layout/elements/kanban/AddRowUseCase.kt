/*
 * Adds a row to a kanban board's table through the row repository and returns the row id made here
 * on the client.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement

@Reusable
internal class AddRowUseCase @Inject constructor(
    private val rowRepository: RowRepository
) {
    operator fun invoke(config: KanbanPageElementConfig, groupCellValue: JsonElement?): RowId? {
        // The id is made before the repository call and passed into it, so the returned value is
        // this local id, not one read back from the repository.
        val rowUserThinksWasCreated = AirtableElementUtils.generateTypedRowId()

        val element = config.element
        // Without a grouping column there is no group cell to fill, so nothing is added, null is
        // returned and the new id is dropped.
        val groupingColumnId = element.groupingColumnId ?: return null
        // Only the grouping column's cell is set, to groupCellValue (which may be null); both the
        // pages context and the deeplink carry the same page and bundle ids.
        rowRepository.addRowFromUser(
            applicationId = config.applicationId,
            rowId = rowUserThinksWasCreated.stringValue,
            tableId = element.query.source.tableId.stringValue,
            cellValuesByColumnId = mapOf(groupingColumnId to groupCellValue),
            pagesContext = ApiPagesContext(
                pageId = config.pageId,
                pageBundleId = config.pageBundleId
            ),
            pageNavigationDeeplink = ApiPageNavigationDeeplink(
                pageBundleId = config.pageBundleId,
                pageId = config.pageId,
                pageRootRowId = null,
                activePageElementId = element.id.asApiOptional()
            )
        )

        return rowUserThinksWasCreated
    }
}
