/*
 * Declares the operations that read and rewrite a table's ordered list of view sections, each
 * addressed by application and table id. The operations cover whole sections, the order of views
 * inside a section, the special more-views section and the pinned section. There are also two
 * flows for watching the result. TableViewSectionsPlugin implements them on top of
 * CoreTableRepository.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.model.lib.api.ViewSection
import kotlinx.coroutines.flow.Flow

interface TableViewSectionsDelegate {
    fun replaceTableViewSections(
        applicationId: ApplicationId,
        tableId: TableId,
        newViewSections: List<ViewSection>
    )

    fun updateTableViewSectionViewOrder(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSectionId: ViewSectionId,
        newViewOrder: List<ViewId>
    )

    fun streamViewSections(applicationId: ApplicationId): Flow<Map<TableId, List<ViewSection>>>
    fun streamPinnedSection(applicationId: ApplicationId, tableId: TableId): Flow<ViewSection?>

    /**
     * In TableViewSectionsPlugin, a null targetIndex appends the section, and a section whose id
     * is already present is left as it was.
     */
    fun addTableViewSectionIfDoesNotExist(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSection: ViewSection,
        targetIndex: Int? = null,
    )

    fun deleteTableViewFromMoreViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId
    )

    /**
     * TableViewSectionsPlugin turns serverIndex into a position in the more-views section's order
     * by subtracting the section count minus one, then clamping.
     */
    fun addTableViewToMoreViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        serverIndex: Int,
    )

    fun deleteTableViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSectionId: ViewSectionId
    )

    /**
     * Passing null removes the pinned section instead of setting one.
     */
    fun updatePinnedViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        newPinnedSection: ViewSection?
    )

    fun renameTableViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSectionId: ViewSectionId,
        newName: String
    )

    fun moveTableViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSectionId: ViewSectionId,
        targetIndex: Int
    )

    /**
     * targetIndex is a position in a section's view order, not in the section list.
     */
    fun moveSectionedView(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSectionId: ViewSectionId,
        viewId: ViewId,
        targetIndex: Int
    )
}
