/*
 * Turns a pivot table page element's configuration into a view state for the UI. The composable
 * ConfigurationListener pushes each new config into the subscriber, and each config starts a
 * streamed query over the columns the pivot table references. Every query result is paired with
 * the config that produced it, turned into a PivotTableViewState by buildViewState, and exposed
 * through state. Until a config has been supplied and a result has arrived, state stays Loading.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.usecases.FormatSummaryFunctionOutputAsStringUseCase
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.dialogs.errorStringForNonRootElement
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase
import com.telsavik.airtable.lib.usecases.summaryfunctions.AggregateValuesForSummaryFunctionUseCase
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.utils.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class PivotTablePageElementViewModel @Inject constructor(
  private val streamQueryResult: StreamFlatPageElementQueryResultUseCase,
  private val aggregateValuesForSummaryFunction: AggregateValuesForSummaryFunctionUseCase,
  private val formatSummaryFunctionOutputAsString: FormatSummaryFunctionOutputAsStringUseCase,
  private val columnDataProviderFactory: ColumnDataProviderFactory,
  private val columnTypeProviderFactory: ColumnTypeProviderFactory,
  private val rowSequenceRepository: RowSequenceRepository,
  private val tableRepository: TableRepository,
  private val dateUtils: DateUtils,
  @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  /**
   * Holds the config supplied from composition. Its configStream is the only input that drives
   * queryResultStream.
   */
  private val configSubscriber = ViewModelConfigurationSubscriber<PivotTablePageElementConfig>()

  /**
   * Read once from the navigation arguments when the view model is created, then reused for every
   * successful result.
   */
  private val navEntryIdentifier = InterfacesPageScreenDestination.argsFrom(savedStateHandle).entryIdentifier

  /**
   * transformLatest cancels collection of the previous query as soon as a new config arrives, so
   * results for an older config are never emitted after a newer config. The column list comes from
   * a set, so a column used in several roles is requested only once.
   */
  private val queryResultStream = configSubscriber.configStream.transformLatest { config ->
    streamQueryResult(
      applicationId = config.applicationId,
      pageBundleId = config.pageBundleId,
      pageId = config.pageId,
      query = config.pageElement.query,
      columnIds = getReferencedColumnIds(config).toList(),
      queryContainerSourcesById = config.queryContainerSourcesById,
      queryContainerSourcesByLevel = config.queryContainerSourcesByLevel,
      rowIdOutputs = config.rowIdOutputs,
    ).let { results -> emitAll(results.map { config to it }) }
  }

  /**
   * Each query result is paired with the config that produced it, so the state stays
   * Loading until the first query result arrives. WhileSubscribed stops the upstream query when
   * the UI stops collecting and restarts it when collection resumes.
   */
  val state: StateFlow<PivotTableViewState> =
    queryResultStream.map { (config, queryResult) ->
      buildViewState(config, queryResult)
    }.stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(),
      initialValue = PivotTableViewState.Loading,
    )

  /**
   * Must be called from composition so the current element, sources and row outputs reach the
   * subscriber. Each call builds a fresh config from its arguments.
   */
  @Composable
  fun ConfigurationListener(
    applicationId: ApplicationId,
    pageBundleId: PageBundleId,
    pageId: PageId,
    pageElement: PageElement.PivotTable,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
  ) {
    configSubscriber.Subscribe(
      configuration = PivotTablePageElementConfig(
        applicationId = applicationId,
        pageBundleId = pageBundleId,
        pageId = pageId,
        pageElement = pageElement,
        queryContainerSourcesById = queryContainerSourcesById,
        queryContainerSourcesByLevel = queryContainerSourcesByLevel,
        rowIdOutputs = rowIdOutputs,
      ),
    )
  }

  /**
   * Maps each of the three query outcomes to a view state. Success is delegated to
   * PivotTableViewStateBuilder with every formatting and aggregation dependency. Error turns the
   * failure reason into a message worded for this element.
   */
  private suspend fun buildViewState(config: PivotTablePageElementConfig, queryResult: QueryResult): PivotTableViewState {
    return when (queryResult) {
      is QueryResult.Success ->
        PivotTableViewStateBuilder(
          navEntryIdentifier = navEntryIdentifier,
          pageBundleId = config.pageBundleId.stringValue,
          pageId = config.pageId.stringValue,
          pageElement = config.pageElement,
          queryResult = queryResult,
          columnDataProviderFactory = columnDataProviderFactory,
          columnTypeProviderFactory = columnTypeProviderFactory,
          aggregateValuesForSummaryFunction = aggregateValuesForSummaryFunction,
          formatSummaryFunctionOutputAsString = formatSummaryFunctionOutputAsString,
          defaultDispatcher = defaultDispatcher,
          dateUtils = dateUtils,
        ).build()
      // A Loading query result puts the state back to Loading, even after a Loaded state has been
      // shown.
      QueryResult.Loading -> PivotTableViewState.Loading
      is QueryResult.Error ->
        PivotTableViewState.Error(
          errorMessage = queryResult.queryFailureReason.errorStringForNonRootElement(config.pageElement),
        )
    }.also { viewState ->
      if (viewState is PivotTableViewState.Loaded) {
        // A null rowSequences registers nothing. Every Loaded emission adds its sequences again,
        // so a query that emits repeatedly adds them to the repository on each emission.
        viewState.rowSequences?.forEach { rowSequence ->
          rowSequenceRepository.addRowSequence(rowSequence)
        }
      }
    }
  }

  /**
   * Collects every column the query must return, in insertion order: the table's primary column
   * (only when a row preview list is enabled), then column dimensions, row dimensions and
   * summaries. For example, with the preview disabled, column dimensions [A], row dimensions [B]
   * and summaries [A] give {A, B}.
   */
  private fun getReferencedColumnIds(config: PivotTablePageElementConfig): Set<ColumnId> {
    return buildSet {
      // If this pivot table has an enabled row preview list, add the primary column ID for the table as part of the list of referenced
      // columns. This is so we can query for column values.
      val rowPreviewList = config.pageElement.rowPreviewList
      // A missing row preview list and a disabled one are treated alike: the primary column is not
      // added.
      if (rowPreviewList?.isEnabled == true) {
        val table = tableRepository.getTable(
          applicationId = config.applicationId,
          tableId = config.pageElement.query.source.tableId,
        )
        // If the table is not found or has no primary column, nothing is added and the query runs
        // without it.
        table?.primaryColumnId?.let { primaryColumnId ->
          add(primaryColumnId.assertModelIdType<ColumnId>())
        }
      }

      // Duplicates across the three dimension lists collapse here, because the result is a set.
      addAll(config.pageElement.columnDimensions.map { it.columnId })
      addAll(config.pageElement.rowDimensions.map { it.columnId })
      addAll(config.pageElement.summaries.map { it.columnId })
    }
  }
}
