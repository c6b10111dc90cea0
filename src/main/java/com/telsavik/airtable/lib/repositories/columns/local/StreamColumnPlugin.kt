/*
 * Derives column streams from one shared source: the repository's columnsById flow, a map keyed by
 * ColumnKey (application id plus column id). Each method looks up keys in the latest map snapshot
 * and narrows entries through column() or a type check. Most methods then drop repeated equal
 * emissions with distinctUntilChanged. Some streams build on others: the id-list visible stream
 * reuses streamIdToColumns, the lock stream reuses streamColumnById, and the flow-of-ids variant
 * restarts the fixed-id lookup whenever the id set changes.
 */
package com.telsavik.airtable.lib.repositories.columns.local

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.ColumnKey
import com.telsavik.airtable.model.lib.api.AbstractColumn
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.DeletedColumn
import com.telsavik.airtable.model.lib.api.column

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

internal class StreamColumnPlugin(
    private val coreColumnRepository: CoreColumnRepository,
) : StreamColumnDelegate {
    override fun streamVisibleColumns(
        applicationId: ApplicationId,
        viewStream: Flow<AirtableView>
    ): Flow<List<Column>> {
        // Recomputes whenever either the column map or the view emits; combine emits nothing until
        // both have emitted at least once.
        return coreColumnRepository
            .columnsById
            .combine(viewStream) { allColumns, view ->
                val columnIds = view.columnOrder.filter { it.visibility }
                val columnKeys =
                    columnIds.map { ColumnKey(applicationId, it.columnId.assertModelIdType(ColumnId::class.java)) }
                // Ids absent from the map, or whose column() is null, are dropped, so the result
                // can be shorter than the visible order.
                columnKeys.mapNotNull { allColumns[it]?.column() }
            }
            .distinctUntilChanged()
    }

    override fun streamColumnsWithHiddenLast(
        applicationId: ApplicationId,
        viewStream: Flow<AirtableView?>,
        defaultColumnOrderStream: Flow<List<String>>
    ): Flow<ColumnsWithHiddenLast> {
        // flowOf(applicationId) feeds the constant id as the first argument of
        // getColumnOrderWithHiddenLast; output starts only after the map, default order and view
        // streams have each emitted, and a null view is passed through as is.
        return combine(
            flowOf(applicationId),
            coreColumnRepository.columnsById,
            defaultColumnOrderStream,
            viewStream,
            GetColumnPlugin::getColumnOrderWithHiddenLast
        )
    }

    override fun streamAbstractColumnById(
        applicationId: ApplicationId,
        columnId: ColumnId
    ): Flow<AbstractColumn> {
        // Missing or null entries emit nothing, so subscribers wait until the column exists; any
        // AbstractColumn passes, not just Column.
        return coreColumnRepository.columnsById
            .mapNotNull { it[ColumnKey(applicationId, columnId)] }
            .distinctUntilChanged()
    }


    override fun streamColumnById(applicationId: ApplicationId, columnId: ColumnId): Flow<Column> {
        return coreColumnRepository.columnsById
            .mapNotNull { it[ColumnKey(applicationId, columnId)]?.column() }
            .distinctUntilChanged()
    }

    override fun streamNullableColumnById(
        applicationId: ApplicationId,
        columnId: ColumnId
    ): Flow<Column?> {
        // Unlike streamColumnById, a missing column emits null, so its disappearance is
        // observable.
        return coreColumnRepository.columnsById
            .map { it[ColumnKey(applicationId, columnId)]?.column() }
            .distinctUntilChanged()
    }

    override fun streamAllColumnsById(applicationId: ApplicationId): Flow<Map<ColumnId, Column>> {
        return coreColumnRepository
            .columnsById
            .map { allColumnsById ->
                allColumnsById
                    .filter { it.key.applicationId == applicationId }
                    .mapValues { it.value?.column() }
                    .filterNotNullValues()
                    .mapKeys { it.key.columnId }
            }
            .distinctUntilChanged()
    }

    override fun streamColumnsByIds(
        applicationId: ApplicationId,
        columnIds: Collection<ColumnId>
    ): Flow<List<Column>> {
        return coreColumnRepository
            .columnsById
            .transform { allColumnsById: Map<ColumnKey, AbstractColumn?> ->
                val columns = columnIds.map {
                    ColumnKey(applicationId, it)
                }.mapNotNull { allColumnsById[it] as? Column }
                emit(columns)
            }
            .distinctUntilChanged()
    }

    override fun streamIdToColumns(
        applicationId: ApplicationId,
        columnIds: List<ColumnId>
    ): Flow<Map<ColumnId, Column?>> {
        // Every requested id becomes a key, with a null value when absent; there is no
        // distinctUntilChanged, so each map emission yields a new map.
        return coreColumnRepository
            .columnsById
            .map { allColumnsById ->
                columnIds.associateWith { columnId ->
                    allColumnsById[ColumnKey(applicationId, columnId)]?.column()
                }
            }
    }

    override fun streamVisibleColumns(
        applicationId: ApplicationId,
        columnIds: List<ColumnId>
    ): Flow<List<Column>> {
        // Order follows columnIds: for ids a, b, c with b missing, the list is a, c.
        return streamIdToColumns(
            applicationId, columnIds
        ).transform { columns: Map<ColumnId, Column?> ->
            emit(columnIds.mapNotNull {
                columns[it]
            })
        }
    }

    override fun streamDeletedColumn(
        applicationId: ApplicationId,
        columnId: ColumnId
    ): Flow<DeletedColumn> {
        // Emits on each map emission while the entry is a DeletedColumn, with no deduplication.
        return coreColumnRepository.columnsById
            .mapNotNull { it[ColumnKey(applicationId, columnId)] }
            .filterIsInstance<DeletedColumn>()
    }

    override fun streamColumnLockById(applicationId: ApplicationId, columnId: ColumnId): Flow<ColumnLock?> {
        // Emits nothing while the column is missing, because streamColumnById skips absent
        // entries.
        return streamColumnById(applicationId, columnId)
            .map { it.lock }
            .distinctUntilChanged()
    }

    override fun streamColumnsByIds(
        applicationId: ApplicationId,
        columnIdsStream: Flow<Collection<ColumnId>>
    ): Flow<List<Column>> {
        // transformLatest cancels the previous inner lookup when a new id collection arrives, so
        // only results for the latest set are emitted.
        return columnIdsStream.transformLatest { columnIds ->
            emitAll(streamColumnsByIds(applicationId, columnIds))
        }
    }
}
