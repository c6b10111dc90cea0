/*
 * Turns a chart page element and its page context into a stream of chart UI states. Subscribe
 * pushes a config into the subscriber, and each new config restarts the query. Unsupported chart
 * definitions go straight to an Unsupported error. Otherwise query results become Loading,
 * QueryError, Deleted, or Success; Success carries bridge arguments built from column metadata,
 * row cell values, row order and collaborator names taken from the application repository. uiState
 * shares the result in viewModelScope, starting at Loading.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.dialogs.errorStringForNonRootElement
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerByLevel
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.utils.columnIdsForQuery
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.charts.ApiChartBridgeArguments
import com.telsavik.http.models.interfaces.charts.isSupported

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ChartPageElementViewModel @Inject constructor(
  private val streamPageElementQueryResult: StreamFlatPageElementQueryResultUseCase,
  private val applicationRepository: ApplicationRepository,
) : ViewModel() {

  /**
   * Holds the latest element config; uiState stays at Loading until configStream emits one.
   */
  private val configSubscriber = ViewModelConfigurationSubscriber<ChartPageElementConfig>()

  /**
   * The outer flatMapLatest cancels the previous query stream when a new config arrives, so
   * results for an older element or page never overwrite newer ones. The inner flatMapLatest drops
   * the collaborator stream of a superseded query result in the same way.
   */
  private val pageElementQueryResult: Flow<ChartPageElementUiState> = configSubscriber.configStream
    .flatMapLatest { config ->
      if (config.element.definition.isSupported()) {
        streamPageElementQueryResult(
          applicationId = config.basicPageConfig.applicationId,
          pageBundleId = config.basicPageConfig.pageBundleId,
          pageId = config.basicPageConfig.pageId,
          query = config.element.query,
          columnIds = config.element.columnIdsForQuery,
          queryContainerSourcesById = config.queryContainerSourcesById,
          queryContainerSourcesByLevel = config.queryContainerSourcesByLevel,
          rowIdOutputs = config.basicPageConfig.rowIdOutputs,
        ).flatMapLatest { queryResult ->
          resolveQueryResult(config, queryResult)
        }
      } else {
        // Unsupported definitions never start a query, and the stream completes after this single
        // value.
        flowOf(ChartPageElementUiState.Error.Unsupported)
      }
    }

  /**
   * WhileSubscribed() with no timeout stops the upstream as soon as the last collector leaves; the
   * StateFlow keeps its last value and re-runs the chain for the next collector.
   */
  internal val uiState: StateFlow<ChartPageElementUiState> = pageElementQueryResult.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(),
    initialValue = ChartPageElementUiState.Loading,
  )

  private fun resolveQueryResult(
    config: ChartPageElementConfig,
    queryResult: QueryResult,
  ): Flow<ChartPageElementUiState> {
    return when (queryResult) {
      is QueryResult.Success -> resolveSuccessQueryResult(queryResult, config)
      // Each query state maps to a one-value flow, so only Success goes on to stream collaborator
      // updates.
      QueryResult.Loading -> flowOf(ChartPageElementUiState.Loading)
      is QueryResult.Error -> flowOf(
        ChartPageElementUiState.Error.QueryError(
          reason = queryResult.queryFailureReason.errorStringForNonRootElement(config.element)
        )
      )
    }
  }

  private fun resolveSuccessQueryResult(
    queryResult: QueryResult.Success,
    config: ChartPageElementConfig,
  ): Flow<ChartPageElementUiState> {
    // A single NotFound entry, meaning a queried column no longer resolves, turns the whole chart
    // into the Deleted state instead of drawing partial data.
    if (queryResult.columnDataById.isNotEmpty() &&
      queryResult.columnDataById.any { it.value is QueryResult.Success.ColumnData.NotFound }
    ) {
      return flowOf(ChartPageElementUiState.Error.Deleted)
    }

    // Past the check above, each entry is cast to Default, and a column whose type is null throws
    // instead of producing an error state.
    val apiColumnsForQueryResult = queryResult.columnDataById.mapValues { (columnId, columnData) ->
      val column = (columnData as QueryResult.Success.ColumnData.Default).column
      ApiChartBridgeArguments.Column(
        id = columnId,
        typeOptionsWithType = ApiChartBridgeArguments.TypeOptionsWithType(
          type = column.type!!.toApiModel(),
          typeOptions = column.typeOptions?.toApiModel(),
        ),
        name = column.name.orEmpty(),
      )
    }
    // Null cell values are dropped per row. For example, row r1 with {c1: 5, c2: null} becomes r1
    // -> {c1: 5}.
    val apiTableForQueryResult = ApiChartBridgeArguments.Table(
      columnById = apiColumnsForQueryResult,
      cellValueByRowIdThenColumnId = queryResult.rowData.associate { rowData ->
        rowData.rowId to rowData.fieldValuesByColumnId.filterNotNullValues()
      }.filterNotNullValues(),
    )
    // Keeps row order as the query returned it, which the keyed table map does not carry.
    val apiQueryResult = ApiChartBridgeArguments.Query(
      rowIds = queryResult.rowData.map { rowData -> rowData.rowId }
    )

    // Each collaborator map emission wraps the same table and query in a new Success, so renamed
    // collaborators update the chart without re-running the query.
    return streamCollaboratorByIdForArgs(config.basicPageConfig.applicationId.stringValue).map { collaboratorById ->
      ChartPageElementUiState.Success(
        ApiChartBridgeArguments(
          ApiChartBridgeArguments.Data(apiTableForQueryResult, apiQueryResult, collaboratorById),
          definition = config.element.definitionPassThrough,
          legendOrientation = config.element.legendOrientation.asApiOptional(),
          shouldFlipAxes = config.element.shouldFlipAxes.asApiOptional(),
          shouldSmoothLines = config.element.shouldSmoothLines.asApiOptional(),
        )
      )
    }
  }

  @Composable
  fun Subscribe(element: PageElement.Chart) {
    // Runs on every recomposition and reads composition locals, so the config tracks the nearest
    // query container providers and the page context.
    configSubscriber.Subscribe(
      ChartPageElementConfig(
        basicPageConfig = InterfacePageContext.basicPageConfig,
        element = element,
        queryContainerSourcesById = LocalQueryContainerSources.current,
        queryContainerSourcesByLevel = LocalQueryContainerByLevel.current
      )
    )
  }

  // Individual collaborators and user groups are merged into one lookup keyed by id.
  private fun streamCollaboratorByIdForArgs(applicationId: String): Flow<Map<String,ApiChartBridgeArguments.Collaborator>> {
    // A null app blanket yields an empty collaborator map rather than an error.
    return applicationRepository.streamAppBlanketById(ApplicationId(applicationId))
      .map { appBlanket ->
        val collaborators = appBlanket?.collaboratorInfoById?.mapValues { (collaboratorId, collaboratorInfo) ->
          ApiChartBridgeArguments.Collaborator(
            id = collaboratorId,
            name = collaboratorInfo.getFullDisplayName(fallback = "null"),
          )
        }.orEmpty()
        val groups = appBlanket?.groupInfoById?.mapValues { (groupId, groupInfo) ->
          ApiChartBridgeArguments.Collaborator(
            id = groupId,
            name = groupInfo.name,
          )
        }
        // Map plus lets the right side win, so if a group and a collaborator share an id, the
        // group's entry is kept.
        collaborators + groups.orEmpty()
      }
  }
}
