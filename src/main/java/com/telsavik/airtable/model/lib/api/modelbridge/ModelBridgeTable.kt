/*
 * Holds a serializable snapshot of a table and turns it into a Table. Every property has a
 * default, so a payload that lacks a field still decodes. The conversion keeps the plain values
 * and maps as they are, but reduces the full view and column objects to their ids and leaves the
 * rows out.
 */
package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ExternalTableSyncInfo
import com.telsavik.airtable.model.lib.api.ExternalTableSyncTargetConfiguration
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.TableLock
import com.telsavik.airtable.model.lib.api.ViewSection
import kotlinx.serialization.Serializable

// A version of a Table, serializable by KotlinX Serialization,
// that can be converted to a Table.
@Serializable
data class ModelBridgeTable(
    val id: String = "",
    val name: String = "",
    val applicationId: String = "",
    val lastViewIdUsed: ViewId? = null,
    val views: List<AirtableView> = mutableListOf(),
    val columns: List<Column> = mutableListOf(),
    val rows: List<Row> = mutableListOf(),
    val primaryColumnId: String? = null,
    val description: String? = null,
    val doesParentApplicationHaveLegacyPercentColumnConfigs: Boolean = false,
    val lock: TableLock? = null,
    val viewSections: List<ViewSection> = mutableListOf(),
    val rowCommentCountsByRowId: Map<String, RowCommentCounts> = emptyMap(),
    val externalTableSyncById: Map<String, ExternalTableSyncInfo> = emptyMap(),
    val externalTableSyncTargetConfiguration: ExternalTableSyncTargetConfiguration? = null,
) {
    /**
     * Each call builds a new Table. The id lists are new mutable lists made from the mapped ids,
     * so changing them later does not touch this object's lists.
     */
    fun toTable(): Table {
        // isExternallySynced is worked out here rather than stored. For example, a sync map with
        // one entry gives true and an empty map gives false. Views and columns keep their order,
        // so viewIds and columnIds list ids in the same order as the source lists.
        return Table(
            id = id,
            name = name,
            applicationId = applicationId,
            lastViewIdUsed = lastViewIdUsed,
            viewIds = views.map { viewSummary -> viewSummary.id }.toMutableList(),
            columnIds = columns.map { column -> column.id }.toMutableList(),
            primaryColumnId = primaryColumnId,
            description = description,
            doesParentApplicationHaveLegacyPercentColumnConfigs = doesParentApplicationHaveLegacyPercentColumnConfigs,
            lock = lock,
            isExternallySynced = externalTableSyncById.isNotEmpty(),
            viewSections = viewSections,
            rowCommentCountsByRowId = rowCommentCountsByRowId,
            externalTableSyncById = externalTableSyncById,
            externalTableSyncTargetConfiguration = externalTableSyncTargetConfiguration,
        )
    }
}
