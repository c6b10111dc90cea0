/*
 * Turns a page element query into a stream of QueryResult values. Column definitions are streamed
 * first, and each column snapshot becomes a query spec, which is then streamed through the query
 * repository. Each query model maps to Loading, Error or Success, where Success combines the
 * latest app blanket, rows, optional row-unit map and optional comment counts with per-column
 * data. Both stages use transformLatest, so a new column snapshot cancels the running query stream
 * and a new query model cancels the running combine. The extension functions at the end read a
 * Success to build per-cell detail view renderers from each column's type provider.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.getCellValues
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import com.telsavik.http.models.query.ApiPageElementQuery
import com.telsavik.http.models.query.ApiPageQueryRealm
import com.telsavik.http.models.query.ApiQuerySpec
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import provider.base.DetailRendererConfiguration

/**
 * Streams query results for a resolved (flat) page element query. It builds a [com.telsavik.http.models.query.ApiQuerySpec] by passing
 * the [ApiPageElementQuery] through [BuildQuerySpecForFlatPageElementUseCase].
 */
@Reusable
class StreamFlatPageElementQueryResultUseCase @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val rowUnitRepository: RowUnitRepository,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository,
    private val queryRepository: QueryRepository,
    private val tableRepository: TableRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val buildQuerySpec: BuildQuerySpecForFlatPageElementUseCase,
) {
    /**
     * Entry point, and the only public member of the class. The spec builder gets columnIds as a
     * Set, so duplicate ids collapse, and gets only the columns that resolved. The result stage
     * gets the unfiltered map, nulls included, so unresolved ids still show up later as NotFound
     * entries.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        query: ApiPageElementQuery,
        columnIds: List<ColumnId>,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
        fetchTableIdToRowUnit: Boolean = false,
        fetchRowLevelComments: Boolean = false,
        colorConfig: ColorConfig? = null,
    ): Flow<QueryResult> {
        // Every new columns map from the repository rebuilds the spec and restarts the query
        // stream, cancelling the one started for the previous map.
        return columnRepository.streamIdToColumns(applicationId, columnIds)
            .transformLatest { columnsById ->
                val spec = buildQuerySpec(
                    pageElementQuery = query,
                    queryContainerSourcesById = queryContainerSourcesById,
                    queryContainerSourcesByLevel = queryContainerSourcesByLevel,
                    columnIds = columnIds.toSet(),
                    columnsById = columnsById.filterNotNullValues(),
                    fetchRowLevelComments = fetchRowLevelComments,
                    rowIdOutputs = rowIdOutputs,
                    colorConfig = colorConfig,
                )
                // emitAll suspends here for as long as the query stream runs, until the next
                // columns map cancels it.
                emitAll(
                    streamQueryResult(
                        applicationId = applicationId,
                        querySpec = spec,
                        pageBundleId = pageBundleId,
                        pageId = pageId,
                        columnsById = columnsById,
                        fetchTableIdToRowUnit = fetchTableIdToRowUnit,
                        fetchRowLevelComments = fetchRowLevelComments,
                    )
                )
            }
    }

    /**
     * The realm and the pages context are both built from the same page and bundle ids, in VIEW
     * read mode. Note that the two constructors take those ids in opposite orders.
     */
    @Suppress("LongParameterList")
    private fun streamQueryResult(
        applicationId: ApplicationId,
        querySpec: ApiQuerySpec,
        pageBundleId: PageBundleId,
        pageId: PageId,
        columnsById: Map<ColumnId, Column?>,
        fetchTableIdToRowUnit: Boolean,
        fetchRowLevelComments: Boolean,
    ): Flow<QueryResult> = queryRepository.streamQuery(
        applicationId,
        querySpec,
        ApiPageQueryRealm(pageBundleId, pageId),
        ApiPagesContext(pageId, pageBundleId, ApiPagesContextReadMode.VIEW),
    ).transformLatest { queryModel ->
        emitAll(
            mapQueryModelToResults(
                applicationId = applicationId,
                queryModel = queryModel,
                columnsById = columnsById,
                fetchTableIdToRowUnit = fetchTableIdToRowUnit,
                fetchRowLevelComments = fetchRowLevelComments,
            )
        )
    }

    /**
     * Queued and Loading both collapse to a single Loading value. Error yields one value carrying
     * its failureReason. Only Loaded produces a flow that keeps updating after its first value.
     */
    private fun mapQueryModelToResults(
        applicationId: ApplicationId,
        queryModel: QueryModel,
        columnsById: Map<ColumnId, Column?>,
        fetchTableIdToRowUnit: Boolean,
        fetchRowLevelComments: Boolean,
    ): Flow<QueryResult> = when (queryModel) {
        is QueryModel.Error -> flowOf(QueryResult.Error(queryModel.failureReason))
        is QueryModel.Loaded -> convertLoadedQueryModelToQueryResult(
            applicationId = applicationId,
            queryModel = queryModel,
            columnsById = columnsById,
            fetchTableIdToRowUnit = fetchTableIdToRowUnit,
            fetchRowLevelComments = fetchRowLevelComments,
        )

        is QueryModel.Queued,
        is QueryModel.Loading,
        -> flowOf(QueryResult.Loading)
    }

    /**
     * combine emits nothing until all four inner flows have produced a value, then emits a fresh
     * Success whenever any of them updates. Cell values are read for queryModel.columnIds, not for
     * the caller's column list, and null cells are dropped from each row's map.
     */
    @Suppress("LongMethod")
    private fun convertLoadedQueryModelToQueryResult(
        applicationId: ApplicationId,
        queryModel: QueryModel.Loaded,
        columnsById: Map<ColumnId, Column?>,
        fetchTableIdToRowUnit: Boolean,
        fetchRowLevelComments: Boolean,
    ): Flow<QueryResult.Success> {
        // For example, if a row changes in the row repository, a new Success is built with the
        // same columnDataById and the updated row data.
        return combine(
            applicationRepository.streamAppBlanketById(applicationId),
            rowRepository.streamRowsByIds(applicationId, queryModel.rowIds),
            if (fetchTableIdToRowUnit) {
                // This map is fetched only when the caller sets fetchTableIdToRowUnit.
                rowUnitRepository.streamTableIdToRowUnit(applicationId)
            } else {
                // flowOf emits once and completes, and combine keeps that last value. The combine
                // is therefore never held back waiting on a source that was turned off.
                flowOf(emptyMap())
            },
            if (fetchRowLevelComments) {
                // Comment counts are looked up by the table the loaded query reports, not by
                // anything the caller passed in.
                tableRepository.streamTableTotalCommentCountsByRowId(applicationId, queryModel.tableId)
            } else {
                // Same single-emission placeholder as above, so turning off comment fetching
                // leaves an empty count map rather than a stalled stream.
                flowOf(emptyMap())
            },
        ) { appBlanket, rows, tableIdToRowUnit, rowCommentCounts ->
            QueryResult.Success(
                applicationId = applicationId,
                tableId = queryModel.tableId,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                rowData = rows.map { row ->
                    QueryResult.Success.RowData(
                        row = row,
                        rowId = row.id.assertModelIdType(RowId::class.java),
                        fieldValuesByColumnId = row.getCellValues(queryModel.columnIds).filterNotNullValues(),
                    )
                },
                columnDataById = columnsById.mapValues { (columnId, column) ->
                    if (column == null) {
                        // A column id the repository could not resolve keeps its entry as
                        // NotFound. Renderer lookups then return null for it instead of treating
                        // it as a missing key.
                        QueryResult.Success.ColumnData.NotFound(columnId)
                    } else {
                        // The type provider is requested again from the factory on every combine
                        // emission, keyed by the column's type.
                        QueryResult.Success.ColumnData.Default(
                            columnTypeProvider = columnTypeProviderFactory.provideColumnType(column.type),
                            column = column,
                        )
                    }
                },
                rowCommentCountByRowId = rowCommentCounts.orEmpty(),
                colorByRowId = queryModel.colorByRowId,
            )
        }
    }
}

/**
 * Returns null when the column is absent from columnDataById, when it is NotFound, or when its
 * renderer has no card element renderer.
 */
fun QueryResult.Success.getCardRenderer(rowData: QueryResult.Success.RowData, columnId: ColumnId): ComposableDetailViewRenderer.CardElementRenderer? {
    return this.getComposableDetailViewRenderer(rowData, columnId)
        ?.cardElementRenderer
}

/**
 * Resolves the column data for one cell of the given row and delegates to the overload below.
 */
fun QueryResult.Success.getComposableDetailViewRenderer(rowData: QueryResult.Success.RowData, columnId: ColumnId): ComposableDetailViewRenderer? {
    // A column id with no entry in the map short-circuits to null without touching any provider.
    return this.columnDataById[columnId]
        ?.let { columnData ->
            getComposableDetailViewRenderer(rowId = rowData.rowId, columnData = columnData)
        }
}

/**
 * Builds a configuration from this Success's app blanket, row-unit map, application and table,
 * passing OnCellValueSetCallback.empty and ViewId.Empty rather than real ones. The row id comes
 * from the argument, not from the column data.
 */
fun QueryResult.Success.getComposableDetailViewRenderer(rowId: RowId, columnData: QueryResult.Success.ColumnData): ComposableDetailViewRenderer? =
    when(columnData) {
        is QueryResult.Success.ColumnData.Default ->
            columnData.columnTypeProvider.getComposableDetailViewRenderer(
                DetailRendererConfiguration(
                    column = columnData.column,
                    callback = OnCellValueSetCallback.empty,
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                    applicationId = applicationId,
                    tableId = tableId,
                    viewId = ViewId.Empty,
                    rowId = rowId,
                    columnId = columnData.columnId,
                )
            )
        is QueryResult.Success.ColumnData.NotFound ->
            null
    }

/**
 * Gives the Column only for Default entries. NotFound entries yield null.
 */
fun QueryResult.Success.ColumnData.column(): Column? =
    (this as? QueryResult.Success.ColumnData.Default)?.column
