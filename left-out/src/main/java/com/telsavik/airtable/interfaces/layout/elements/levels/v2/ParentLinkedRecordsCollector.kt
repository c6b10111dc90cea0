/*
 * Each row snapshot from upstream is matched against the fixed per-level query results and
 * produces exactly one downstream emission. ParentLinkedRecordsFlow builds a new instance for each
 * collection and passes its downstream collector straight in.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import com.telsavik.airtable.model.lib.query.QueryModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the streamParentLinkedRecordsMappingByLevel Flow.
 *
 * For every level, maps each row ID of the query results to the row IDs of its parent linked records.
 */
internal class ParentLinkedRecordsCollector(
    private val collector: FlowCollector<Map<Level, Map<RowId, Set<RowId>>>>,
    private val queryModelByLevel: Map<Level, QueryModel.Loaded>,
    private val config: LevelsPageElementV2Config,
    private val model: LevelsPageElementV2ViewModel,
) : FlowCollector<Map<RowId, Row>> {
    override suspend fun emit(value: Map<RowId, Row>) {
        collector.emit(
            queryModelByLevel.mapValues { (level, queryModel) ->
                val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
                // A level without a config entry, or whose config has no parent column, gets null
                // here and so an empty map.
                val parentLinkedRecordColumnId = levelConfig?.parentLinkedRecordColumnId

                if (parentLinkedRecordColumnId != null) {
                    // Keys come from the query's row IDs, not from the snapshot: with rowIds [a,
                    // b] and only a present in value, the result is {a: parents of a, b: empty
                    // set}.
                    queryModel.rowIds.associateWith { rowId ->
                        value[rowId]?.let { row ->
                            val cellValue = row.getCellValueByColumnId(parentLinkedRecordColumnId)
                            // Repeated foreign rows collapse through toSet, and each foreign ID is
                            // asserted to be a RowId.
                            model.foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnly(cellValue).map { foreignRecord ->
                                foreignRecord.foreignRowId.assertModelIdType<RowId>()
                            }.toSet()
                        }.orEmpty()
                    }
                } else {
                    emptyMap()
                }
            }
        )
    }
}
