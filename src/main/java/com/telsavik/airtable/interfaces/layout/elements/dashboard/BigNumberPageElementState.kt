/*
 * Turns one big number dashboard element into a stream of UI state by combining the summary
 * function's description text with a single shared query result flow and mapping each result to
 * loading, error or success. On success the shown text is the row count or a column aggregate
 * formatted by column type. A color theme is resolved from the numeric summary value, falling back
 * to the element's own color settings when the resolver yields null. The query runs in the given
 * scope only while someone collects uiState.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.columntypes.usecases.FormatSummaryFunctionOutputAsStringUseCase
import com.telsavik.airtable.core.lib.columntypes.usecases.StreamSummaryFunctionMenuDisplayTextUseCase
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.interfaces.dialogs.errorStringForNonRootElement
import com.telsavik.airtable.interfaces.usecase.ResolveBigNumberColorThemeUseCase
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase
import com.telsavik.airtable.lib.usecases.summaryfunctions.AggregateValuesForSummaryFunctionUseCase
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberColorThemeConfigColorValue
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementSummary
import com.telsavik.airtable.model.lib.interfaces.levels.Level

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.json.JsonNull

internal class BigNumberPageElementState @AssistedInject constructor(
    @Assisted private val basicPageConfig: BasicPageConfig,
    @Assisted private val element: PageElement.BigNumber,
    @Assisted private val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    @Assisted private val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    @Assisted private val scope: CoroutineScope,
    // use cases
    streamPageElementQueryResult: StreamFlatPageElementQueryResultUseCase,
    private val resolveColorTheme: ResolveBigNumberColorThemeUseCase,
    private val streamSummaryFunctionMenuDisplayText: StreamSummaryFunctionMenuDisplayTextUseCase,
    private val aggregateValuesForSummaryFunction: AggregateValuesForSummaryFunctionUseCase,
    private val formatSummaryFunctionOutputAsString: FormatSummaryFunctionOutputAsStringUseCase,
) {
    /**
     * Sharing with WhileSubscribed keeps one upstream query however many collectors uiState has
     * and stops it once the last collector leaves. Because no replay is set, a late collector
     * waits for the next emission. The column list is empty when the element has no column id.
     */
    private val queryResultFlow: SharedFlow<QueryResult> = streamPageElementQueryResult(
        applicationId = basicPageConfig.applicationId,
        pageBundleId = basicPageConfig.pageBundleId,
        pageId = basicPageConfig.pageId,
        query = element.query,
        columnIds = listOfNotNull(element.columnId?.let { ColumnId(it.stringValue) }),
        queryContainerSourcesById = queryContainerSourcesById,
        queryContainerSourcesByLevel = queryContainerSourcesByLevel,
        rowIdOutputs = basicPageConfig.rowIdOutputs,
    ).shareIn(scope, SharingStarted.WhileSubscribed())

    private val descriptionTextFlow: Flow<DisplayableStringResource> =
        streamSummaryFunctionMenuDisplayText(basicPageConfig.applicationId, element)

    /**
     * combine emits nothing until both the description and the query flows have emitted once, then
     * re-emits whenever either one changes.
     */
    val uiState: Flow<BigNumberPageElementUiState> = descriptionTextFlow.combine(queryResultFlow) { elementDescription, queryResult ->
        return@combine BigNumberPageElementUiState(
            descriptionText = elementDescription,
            summaryState = mapQueryResultToSummaryState(element, queryResult, element.summary, element.columnId?.stringValue),
        )
    }

    /**
     * Dispatches on the query result. Error becomes a QueryError carrying the message for a
     * non-root element, and Loading stays Loading. Success is mapped by summary kind: row count,
     * column aggregate, or Loading for an Unknown summary.
     */
    private fun mapQueryResultToSummaryState(
        element: PageElement.BigNumber,
        queryResult: QueryResult,
        summary: BigNumberPageElementSummary,
        summaryColumnId: String?,
    ): BigNumberPageElementSummaryState {
        return when (queryResult) {
            is QueryResult.Error -> {
                BigNumberPageElementSummaryState.Error.QueryError(
                    reason = queryResult.queryFailureReason.errorStringForNonRootElement(element),
                )
            }
            is QueryResult.Success -> {
                when (summary) {
                    is BigNumberPageElementSummary.ColumnSummary -> mapQueryResultWithColumnSummaryToUiState(queryResult, summaryColumnId, summary)

                    // Example: 12 rows give the text "12", and the theme is resolved against 12.0
                    // with no summary function type. A null from the resolver falls back to the
                    // element's own theme.
                    BigNumberPageElementSummary.RowCount -> {
                        BigNumberPageElementSummaryState.Success(
                            // Just display the number of rows, which comes from the length of query result rows
                            formattedResult = DisplayableStringResource.WithPlainString(queryResult.rowData.size.toString()),
                            dynamicColorTheme = resolveColorTheme(
                                fallbackColorTheme = element.getFallbackColorTheme(),
                                colorThemeConfig = element.colorThemeConfig,
                                summaryValue = queryResult.rowData.size.toDouble(),
                            ) ?: element.getFallbackColorTheme()
                        )
                    }

                    // Display this scenario as if it were still loading
                    BigNumberPageElementSummary.Unknown -> BigNumberPageElementSummaryState.Loading
                }
            }
            is QueryResult.Loading -> {
                BigNumberPageElementSummaryState.Loading
            }
        }
    }

    /**
     * Returns Deleted when no Default column data is found for the id or the column has no type.
     * Otherwise it aggregates one value per row, formats the result, and resolves the theme from
     * the same aggregated double.
     */
    private fun mapQueryResultWithColumnSummaryToUiState(
        queryResult: QueryResult.Success,
        summaryColumnId: String?,
        summary: BigNumberPageElementSummary.ColumnSummary
    ): BigNumberPageElementSummaryState {
        val columnId = summaryColumnId?.let { ColumnId(it) }
        val columnData = queryResult.columnDataById[columnId]
        if (columnData !is QueryResult.Success.ColumnData.Default) return BigNumberPageElementSummaryState.Error.Deleted
        val column = columnData.column
        var type = column.type ?: return BigNumberPageElementSummaryState.Error.Deleted
        // Rows with no value for the column contribute JsonNull, so the value list stays as long
        // as the row list.
        val columnValues = queryResult.rowData.map { it.fieldValuesByColumnId[columnId] ?: JsonNull }

        // Aggregation uses the column's own type, because type is only replaced by resultType
        // after this call.
        val aggregatedValueAsDouble = aggregateValuesForSummaryFunction(
            summaryFunctionType = summary.summaryFunctionKey,
            columnType = type,
            columnTypeOptions = column.typeOptions,
            values = columnValues
        )

        // Overwrite the type if there's a resultType
        val columnTypeOptions = column.typeOptions
        // When the type options carry a resultType, formatting uses it instead of the column type.
        // Example: a column whose options name a number resultType is formatted as a number, while
        // its aggregate was computed with the original type.
        val resultType = columnTypeOptions?.resultType
        if (resultType != null) {
            type = resultType
        }
        return BigNumberPageElementSummaryState.Success(
            formattedResult = formatSummaryFunctionOutputAsString(
                summaryFunctionType = summary.summaryFunctionKey,
                outputValue = aggregatedValueAsDouble,
                columnType = type,
                columnTypeOptions = column.typeOptions,
            ),
            dynamicColorTheme = resolveColorTheme(
                fallbackColorTheme = element.getFallbackColorTheme(),
                colorThemeConfig = element.colorThemeConfig,
                summaryValue = aggregatedValueAsDouble,
                summaryFunctionType = summary.summaryFunctionKey,
            ) ?: element.getFallbackColorTheme()
        )
    }
}

/**
 * Builds the theme from the element's isBackgroundColorEnabled and colorTheme. Both summary paths
 * use it as the fallback passed to the resolver and as the value used when the resolver returns
 * null.
 */
private fun PageElement.BigNumber.getFallbackColorTheme(): BigNumberColorThemeConfigColorValue {
    return BigNumberColorThemeConfigColorValue(
        isBackgroundColorEnabled = this.isBackgroundColorEnabled,
        colorTheme = this.colorTheme,
    )
}
