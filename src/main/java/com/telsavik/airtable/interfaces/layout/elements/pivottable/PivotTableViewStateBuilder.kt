/*
 * Builds the view state for a pivot-table page element from an already-loaded query result. It
 * takes the first row dimension, the first column dimension and the first summary, groups the
 * query's rows into sorted units per dimension, and lays the table out as a flat row-major list of
 * cells. That list holds a header row, one row per row unit, and an optional totals row. Each
 * summary cell aggregates the rows that belong to both its row unit and its column unit. Along the
 * way it records one row sequence per non-empty summary cell, for navigation to a preview list.
 * build must run first, because it assigns the validated input that every other step reads.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import com.telsavik.airtable.core.lib.basevalues.PageId

import com.telsavik.airtable.core.lib.basevalues.PageBundleId

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.daysOfWeekFromLocale
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.SummaryOutputTypeValue
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.getSupportedSummaryFunction
import com.telsavik.airtable.core.lib.columntypes.usecases.FormatSummaryFunctionOutputAsStringUseCase
import com.telsavik.airtable.interfaces.lib.compose.ui.shortNameAndroidStringResource
import com.telsavik.airtable.lib.kotlinxjson.isNullOrEmpty
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.lib.usecases.QueryResult.Success
import com.telsavik.airtable.lib.usecases.summaryfunctions.AggregateValuesForSummaryFunctionUseCase
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ComparisonContext
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.pivottable.PivotTablePageElementDimension
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import java.time.DayOfWeek
import java.time.Month
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import kotlinx.serialization.json.JsonNull
import java.time.temporal.ChronoField
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters
import java.util.Locale

import kotlin.comparisons.compareBy
import kotlin.comparisons.compareValues
import kotlin.comparisons.then

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonArray

import provider.base.DetailRendererConfiguration

/** Display of month and quarter buckets, e.g. "August 2024". */
private val MonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

/** Display of year buckets, e.g. "2024". */
private val YearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy")

/**
 * The instance is single-use: build assigns validatedInput and fills rowSequences, and the lazy
 * unit lists are computed once per instance.
 */
class PivotTableViewStateBuilder(
    private val navEntryIdentifier: String,
    private val pageBundleId: String,
    private val pageId: String,
    private val pageElement: PageElement.PivotTable,
    private val queryResult: QueryResult.Success,
    private val columnDataProviderFactory: ColumnDataProviderFactory,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val aggregateValuesForSummaryFunction: AggregateValuesForSummaryFunctionUseCase,
    private val formatSummaryFunctionOutputAsString: FormatSummaryFunctionOutputAsStringUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
    private val dateUtils: DateUtils,
) {

    // Filled as a side effect of building summary cells, one entry per non-empty cell. build
    // copies it only after cellStates has been computed.
    private val rowSequences = mutableListOf<RowSequence>()

    // A column counts as found only when its data is the Default variant. Any other variant, or an
    // id missing from the query result, gives null, so the element fails validation.
    private fun getColumn(columnId: ColumnId): Column? {
        return (queryResult.columnDataById[columnId] as? QueryResult.Success.ColumnData.Default)?.column
    }

    // Read by nearly every private method and by the lazy unit lists. Touching any of them before
    // build assigns it throws UninitializedPropertyAccessException.
    private lateinit var validatedInput: ValidatedInput

    // Runs the whole layout on defaultDispatcher, because grouping, sorting and aggregating scale
    // with the number of rows. Returns Error when the configuration cannot be resolved against the
    // query's columns, and Loaded otherwise.
    suspend fun build(): PivotTableViewState {
        return withContext(defaultDispatcher) {
            // The error message names the element kind through its short-name string resource.
            val input = getValidatedInputOrNull() ?: return@withContext PivotTableViewState.Error(
                DisplayableStringResource.WithAndroidResId(
                    R.string.interface_element_failed_to_load,
                    pageElement.shortNameAndroidStringResource,
                ),
            )
            // Must be assigned before any of the constructor arguments below are evaluated, since
            // they all read it directly or through the lazy unit lists.
            validatedInput = input
            // Arguments are evaluated in order: columnCount forces the column units, cellStates
            // creates row sequences as a side effect, and only then is rowSequences snapshotted.
            // Swapping cellStates and rowSequences would yield an empty list.
            PivotTableViewState.Loaded(
                columnCount = calculateColumnCount(),
                cellStates = buildCellStates(),
                hasTotalsColumn = validatedInput.showTotalsColumn,
                hasTotalsRow = validatedInput.showTotalsRow,
                rowSequences = rowSequences.toList(),
            )
        }
    }

    // Only the first row dimension, first column dimension and first summary are used; any further
    // entries are ignored. A row dimension and a valid summary are required, while the column
    // dimension is optional.
    private fun getValidatedInputOrNull(): ValidatedInput? {
        val rowDimension = pageElement.rowDimensions.firstOrNull()
        val columnDimension = pageElement.columnDimensions.firstOrNull()
        // A missing summary is not an error (it falls back to a row count), but a summary whose
        // column cannot be resolved makes the whole element fail.
        val summary = getValidatedSummary() ?: return null
        // Returns null both when the element has no row dimension and when its column cannot be
        // resolved.
        val rowDimensionInfo = getValidatedDimensionInfoOrNull(rowDimension) ?: return null
        // Null here is allowed and means a table with a single column of values plus the label
        // column.
        val columnDimensionInfo = getValidatedDimensionInfoOrNull(columnDimension)
        // True when there is no column dimension or its flag is null or true; only an explicit
        // false hides the totals column.
        val showTotalsColumn = columnDimension?.shouldShowTotalValues != false
        // This holds the inverse, and it is negated again when passed on below. The net effect is
        // that the totals row is shown unless the row dimension's flag is explicitly false; a null
        // flag shows it.
        val showTotalsRow = rowDimension?.shouldShowTotalValues == false
        return ValidatedInput(
            summary = summary,
            rowDimensionInfo = rowDimensionInfo,
            columnDimensionInfo = columnDimensionInfo,
            showTotalsColumn = showTotalsColumn,
            showTotalsRow = !showTotalsRow,
        )
    }

    // With no configured summary the cells count rows. A configured summary yields a per-column
    // aggregate only when its column resolves.
    private fun getValidatedSummary(): Summary? {
        val summary = pageElement.summaries.firstOrNull() ?: return Summary.RowCount
        val columnInfo = getValidatedColumnInfoOrNull(summary.columnId) ?: return null
        return Summary.ColumnSummary(
            functionType = summary.summaryFunction,
            columnInfo = columnInfo,
        )
    }

    // Null flags for label and splitting are read as false. The sort and date-bucket settings are
    // passed through as they are, possibly null.
    private fun getValidatedDimensionInfoOrNull(dimension: PivotTablePageElementDimension?): DimensionInfo? {
        if (dimension == null) return null
        return getValidatedColumnInfoOrNull(dimension.columnId)?.let {
            DimensionInfo(
                columnInfo = it,
                sort = dimension.sort,
                showLabel = dimension.shouldShowLabel == true,
                shouldSplitMultipleValues = dimension.shouldSplitMultipleValues == true,
                bucketDateValuesBy = dimension.bucketDateValuesBy,
            )
        }
    }

    // Requires the id, the column and the column's type to all be present; a missing value at any
    // step yields null.
    private fun getValidatedColumnInfoOrNull(
        columnId: ColumnId?,
    ): ColumnInfo? {
        if (columnId == null) return null
        val column = getColumn(columnId) ?: return null
        val columnType = column.type ?: return null
        return ColumnInfo(
            column = column,
            columnId = columnId,
            columnType = columnType,
            columnTypeOptions = column.typeOptions,
        )
    }

    // Cells are row-major. The renderer is expected to wrap them using the count from
    // calculateColumnCount, so each section must contribute exactly that many cells per row.
    private fun buildCellStates(): List<PivotTableCellState> {
        return buildList {
            addAll(buildHeaderRowCellsIfPresent())
            addAll(buildMainGridRows())
            addAll(buildColumnTotalsRowIfPresent())
        }
    }

    // One label column, one per column unit, and one totals column when shown. For example, 3
    // column units with totals give 1 + 3 + 1 = 5. Without a column dimension the count is 1 or 2.
    private fun calculateColumnCount(): Int {
        val columnDimensionCount = columnDimensionSummaryUnits?.size ?: 0
        return 1 + columnDimensionCount + if (validatedInput.showTotalsColumn) 1 else 0
    }

    // Always emitted, even without a column dimension, so the label and totals headers line up
    // with the grid below.
    private fun buildHeaderRowCellsIfPresent(): List<PivotTableCellState> {
        return buildList {
            // Dimension names
            add(buildDimensionsLabelCell())

            val columnDimensionInfo = validatedInput.columnDimensionInfo
            // The second null check repeats the first only so the smart cast of
            // columnDimensionInfo holds inside the loop.
            if (columnDimensionSummaryUnits != null && columnDimensionInfo != null) {
                columnDimensionSummaryUnits?.forEach { columnDimensionSummaryUnit ->
                    add(
                        buildDimensionHeaderCellState(
                            dimensionColumnInfo = columnDimensionInfo.columnInfo,
                            dimensionSummaryUnit = columnDimensionSummaryUnit,
                        ),
                    )
                }
            }

            if (validatedInput.showTotalsColumn) {
                // Summary name
                add(buildTotalsLabelCell())
            }
        }
    }

    // For each row unit, emits its header cell, one intersection cell per column unit, and then
    // the row's total across all column units.
    private fun buildMainGridRows(): List<PivotTableCellState> {
        return buildList {
            rowDimensionSummaryUnits.forEach { rowDimensionSummaryUnit ->
                add(
                    buildDimensionHeaderCellState(
                        dimensionColumnInfo = validatedInput.rowDimensionInfo.columnInfo,
                        dimensionSummaryUnit = rowDimensionSummaryUnit,
                    ),
                )

                // Null when there is no column dimension, in which case each grid row holds only
                // the header and, if shown, the total.
                columnDimensionSummaryUnits?.forEach {
                    add(
                        buildSummaryCell(
                            rowDimensionSummaryUnits = listOf(rowDimensionSummaryUnit),
                            columnDimensionSummaryUnits = listOf(it),
                        ),
                    )
                }

                // Passing every column unit unions their rows, so a row that falls into several
                // column units is counted once in this total. Without a column dimension the null
                // list makes the cell use the row unit's rows alone.
                if (validatedInput.showTotalsColumn) {
                    add(
                        buildSummaryCell(
                            rowDimensionSummaryUnits = listOf(rowDimensionSummaryUnit),
                            columnDimensionSummaryUnits = columnDimensionSummaryUnits,
                        ),
                    )
                }
            }
        }
    }

    // Mirrors the main grid with the roles swapped: each cell aggregates all row units for one
    // column unit, and the last cell is the grand total over every row in any unit.
    private fun buildColumnTotalsRowIfPresent(): List<PivotTableCellState> {
        if (!validatedInput.showTotalsRow) return emptyList()
        return buildList {
            add(buildTotalsLabelCell())
            // With no column dimension this loop adds nothing, leaving the label and, when shown,
            // the grand total.
            columnDimensionSummaryUnits?.forEach { columnDimensionSummaryUnit ->
                add(
                    buildSummaryCell(
                        rowDimensionSummaryUnits = rowDimensionSummaryUnits,
                        columnDimensionSummaryUnits = listOf(columnDimensionSummaryUnit),
                    ),
                )
            }

            // Both sides are full unit lists here, so the cell covers the union of row-unit rows
            // intersected with the union of column-unit rows.
            if (validatedInput.showTotalsColumn) {
                add(
                    buildSummaryCell(
                        rowDimensionSummaryUnits = rowDimensionSummaryUnits,
                        columnDimensionSummaryUnits = columnDimensionSummaryUnits,
                    ),
                )
            }
        }
    }

    // Used both as the header above the totals column and as the first cell of the totals row.
    private fun buildTotalsLabelCell(): PivotTableCellState.TextCellState {
        val totalsLabel = when (val summary = validatedInput.summary) {
            is Summary.ColumnSummary ->
                summary.functionType.getSupportedSummaryFunction().let { supportedSummary ->
                    if (supportedSummary != null) {
                        DisplayableStringResource.WithAndroidResId(
                            supportedSummary.getMenuDisplayName(summary.columnInfo.columnType),
                        )
                    } else {
                        // A summary function type that getSupportedSummaryFunction does not
                        // recognise produces an empty label rather than an error.
                        DisplayableStringResource.Empty
                    }
                }

            Summary.RowCount ->
                DisplayableStringResource.WithAndroidResId(
                    R.string.pivot_table_row_count_label,
                )
        }
        return PivotTableCellState.TextCellState(text = totalsLabel)
    }

    // Joins the names of the dimensions whose showLabel is set, row dimension first; for example
    // "Status, Owner". With neither label enabled the cell text is empty, and a null column name
    // contributes an empty segment.
    private fun buildDimensionsLabelCell(): PivotTableCellState.TextCellState {
        val labelText = listOfNotNull(
            validatedInput.rowDimensionInfo.takeIf { it.showLabel },
            validatedInput.columnDimensionInfo.takeIf { it?.showLabel == true },
        ).joinToString(", ") { it.columnInfo.column.name.orEmpty() }

        return PivotTableCellState.TextCellState(DisplayableStringResource.WithPlainString(labelText))
    }

    // Empty keys get a dedicated empty-header state. Cell-value keys are drawn with the column's
    // own renderer. Date-bucket keys fall back to their precomputed text.
    private fun buildDimensionHeaderCellState(
        dimensionColumnInfo: ColumnInfo,
        dimensionSummaryUnit: DimensionSummaryUnit,
    ): PivotTableCellState {
        // For checkbox columns isEmpty is always false, so even a key with no value goes through
        // the cell-value path below.
        return if (dimensionSummaryUnit.groupKey.isEmpty(dimensionColumnInfo.columnType)) {
            PivotTableCellState.EmptyDimensionHeaderCellState
        } else {
            // Only CellValueGroupKey carries a JSON cell value; CustomValueGroupKey, which comes
            // from date buckets, holds a date, month or number and is shown as text.
            val typedGroupKey = dimensionSummaryUnit.groupKey as? DimensionSummaryUnitGroupKey.CellValueGroupKey
            if (typedGroupKey != null) {
                PivotTableCellState.CellValueCellState(
                    cellValue = typedGroupKey.keyValue?.jsonValue,
                    columnTypeOptions = dimensionColumnInfo.columnTypeOptions,
                    columnName = dimensionColumnInfo.column.name,
                    renderer = getCellValueRenderer(dimensionColumnInfo),
                )
            } else {
                PivotTableCellState.TextCellState(dimensionSummaryUnit.groupKey.displayString)
            }
        }
    }

    // The renderer is built for display only: the callback reports itself as a no-op and ignores
    // value changes. Empty view, row and column ids are passed, so the configuration refers to no
    // particular cell.
    private fun getCellValueRenderer(dimensionColumnInfo: ColumnInfo): ComposableDetailViewRenderer.CardElementRenderer? {
        return columnTypeProviderFactory.provideColumnType(dimensionColumnInfo.columnType)
            .getComposableDetailViewRenderer(
                DetailRendererConfiguration(
                    column = dimensionColumnInfo.column,
                    callback = object : OnCellValueSetCallback() {
                        // A no-op callback keeps the header renderer from writing back any edited
                        // value.
                        override fun isNoOp(): Boolean = true
                        override fun onCellValueSet(metadata: Metadata) = Unit
                    },
                    appBlanket = queryResult.appBlanket,
                    tableIdToRowUnit = queryResult.tableIdToRowUnit,
                    applicationId = queryResult.applicationId,
                    tableId = queryResult.tableId,
                    viewId = ViewId.Empty,
                    rowId = RowId.Empty,
                    columnId = ColumnId.Empty,
                ),
            ).cardElementRenderer
    }

    // The flatMap followed by toSet removes duplicates, so a row present in several units (split
    // multi-value cells) appears once. Null input stays null, which buildSummaryCell reads as "no
    // constraint from this axis".
    private fun underlyingRowsOf(units: Collection<DimensionSummaryUnit>?): Set<Success.RowData>? {
        return units?.flatMap { it.underlyingRows }?.toSet()
    }

    // Either axis may be null, meaning that axis does not restrict the rows. Both axes are never
    // null from the callers, since the row side is always given.
    private fun buildSummaryCell(
        rowDimensionSummaryUnits: Collection<DimensionSummaryUnit>?,
        columnDimensionSummaryUnits: Collection<DimensionSummaryUnit>?,
    ): PivotTableCellState.SummaryCellState {
        val rowRows = underlyingRowsOf(rowDimensionSummaryUnits)
        val colRows = underlyingRowsOf(columnDimensionSummaryUnits)

        // For example, row unit rows {r1, r2, r3} and column unit rows {r2, r3, r4} give {r2, r3},
        // so a row-count cell shows 2. Kotlin's intersect keeps the order of rowRows.
        val underlyingRows = if (rowRows != null && colRows != null) {
            rowRows.intersect(colRows)
        } else {
            rowRows ?: colRows
        }

        // A label is set only when exactly one unit defines the axis. Totals cells, which pass the
        // full list, get null unless that list has a single unit.
        val rowDimensionLabel = rowDimensionSummaryUnits?.singleOrNull()?.groupKey?.displayString
        // Same single-unit rule as the row label, written with an explicit size check.
        val columnDimensionLabel = if (columnDimensionSummaryUnits?.size == 1) {
            columnDimensionSummaryUnits.first().groupKey.displayString
        } else {
            null
        }

        return PivotTableCellState.SummaryCellState(
            displayValue = getDisplayableSummaryValue(
                underlyingRows = underlyingRows,
            ),
            rowPreviewListNavArgs = getRowPreviewListNavArgsIfNeeded(
                underlyingRows = underlyingRows,
                rowDimensionLabel = rowDimensionLabel,
                columnDimensionLabel = columnDimensionLabel,
            ),
        )
    }

    // Groups every query row by the keys its dimension value produces, then sorts the units. Rows
    // with no value still form a unit under a null-valued key, and a row can join several units
    // when multi-value splitting is on.
    private fun getDimensionSummaryUnits(
        dimensionInfo: DimensionInfo,
    ): List<DimensionSummaryUnit> {
        val columnDataProvider = columnDataProviderFactory.dataProviderForColumn(dimensionInfo.columnInfo.columnType)
        // A row lands in every group its cell value produces a key for
        val rowsByGroupKey = mutableMapOf<DimensionSummaryUnitGroupKey<*>, MutableSet<Success.RowData>>()
        // Rows share a unit only when their keys are equal, so grouping relies on the key types'
        // equals and hashCode. The mutable sets keep rows in query order.
        queryResult.rowData.forEach { rowData ->
            getGroupKeys(rowData, dimensionInfo, columnDataProvider).forEach { groupKey ->
                rowsByGroupKey.getOrPut(groupKey) { mutableSetOf() }.add(rowData)
            }
        }
        // Sorting happens once per dimension when the lazy unit list is first read. Under value
        // sorting this forces each unit's summaryValue.
        return rowsByGroupKey
            .map { (groupKey, rows) ->
                DimensionSummaryUnit(groupKey, rows)
            }.sortedWith(
                getDimensionSummaryUnitComparator(
                    dimensionSort = dimensionInfo.sort,
                    columnDataProvider = columnDataProvider,
                    columnTypeOptions = dimensionInfo.columnInfo.columnTypeOptions,
                ),
            )
    }

    // Date columns with a bucket setting always yield exactly one key. Other columns yield one
    // key, or one per array element when splitting is enabled.
    private fun getGroupKeys(
        rowData: Success.RowData,
        dimensionInfo: DimensionInfo,
        columnDataProvider: ColumnDataProvider<*>,
    ): List<DimensionSummaryUnitGroupKey<*>> {
        val cellValue = rowData.fieldValuesByColumnId[dimensionInfo.columnInfo.columnId]
        val dateBuckets = dimensionInfo.bucketDateValuesBy
        // The bucket setting is ignored unless the column's data provider is a
        // DateColumnDataProvider.
        return if (columnDataProvider is DateColumnDataProvider && dateBuckets != null) {
            listOf(
                getDateGroupKey(
                    cellValue = cellValue,
                    columnDataProvider = columnDataProvider,
                    columnTypeOptions = dimensionInfo.columnInfo.columnTypeOptions,
                    dateBuckets = dateBuckets,
                ),
            )
        } else {
            // Each element is rewrapped as a one-element array, so the provider sees the same
            // array shape as an unsplit cell. For example, [a, b] becomes [a] and [b], and the row
            // lands in two units; without splitting it lands in one unit for [a, b].
            val values = if (cellValue is JsonArray && dimensionInfo.shouldSplitMultipleValues) {
                cellValue.map {
                    buildJsonArray { add(it) }
                }
            } else {
                listOf(cellValue)
            }
            val columnTypeProvider = columnTypeProviderFactory.provideColumnType(dimensionInfo.columnInfo.columnType)
            // Null values, and values that isNullOrEmpty treats as empty, skip key conversion and
            // produce a key whose value is null. This is what makes them count as empty in headers
            // and sort first.
            values.map { value ->
                val groupKey = value?.takeIf { !it.isNullOrEmpty() }?.let {
                    columnDataProvider.getCellValueAsGroupKey(
                        jsonElement = it,
                        typeOptions = dimensionInfo.columnInfo.columnTypeOptions,
                        appBlanket = queryResult.appBlanket,
                        comparisonContext = ComparisonContext(),
                    )
                }
                // The display string is derived from the converted key's JSON rather than the raw
                // cell. A null key shows the empty-cell resource.
                DimensionSummaryUnitGroupKey.CellValueGroupKey(
                    keyValue = groupKey,
                    displayString = getGroupKeyDisplayString(
                        cellValue = groupKey?.jsonValue,
                        columnTypeProvider = columnTypeProvider,
                        columnTypeOptions = dimensionInfo.columnInfo.columnTypeOptions,
                    ),
                )
            }
        }
    }

    // Falls back to the pivot_table_empty_cell resource when there is no value. Otherwise it uses
    // the column type's own string conversion with the query's lookup data.
    private fun getGroupKeyDisplayString(
        cellValue: JsonElement?,
        columnTypeProvider: BaseColumnTypeProvider,
        columnTypeOptions: ColumnTypeOptions?,
    ): DisplayableStringResource {
        return cellValue?.let {
            DisplayableStringResource.WithPlainString(
                columnTypeProvider.convertCellValueToString(
                    cellValue = it,
                    opts = columnTypeOptions,
                    appBlanket = queryResult.appBlanket,
                    tableIdToRowUnit = queryResult.tableIdToRowUnit,
                ),
            )
        } ?: DisplayableStringResource.WithAndroidResId(
            R.string.pivot_table_empty_cell,
        )
    }

    // Maps a date cell to the start of its bucket, or to a cyclic index, so that all rows in the
    // same period share one key. Calendar buckets keep a date as the key, so they sort
    // chronologically.
    private fun getDateGroupKey(
        cellValue: JsonElement?,
        columnDataProvider: DateColumnDataProvider,
        columnTypeOptions: ColumnTypeOptions?,
        dateBuckets: PivotTablePageElementDimension.DateBuckets,
    ): DimensionSummaryUnitGroupKey.CustomValueGroupKey<*> {
        // An unparsable or missing date gives a key with a null value. isEmpty treats such a key
        // as empty, and the comparator places it first.
        val dateTime = columnDataProvider.convertCellValueToDateTime(
            element = cellValue,
            opts = columnTypeOptions ?: ColumnTypeOptions(),
        ) ?: return DimensionSummaryUnitGroupKey.CustomValueGroupKey<Nothing?>(
            keyValue = null,
            displayString = DisplayableStringResource.WithPlainString(""),
        )

        // The same defaulting as above, reused by the DAY and WEEK formatting.
        val columnTypeOptions = columnTypeOptions ?: ColumnTypeOptions()
        return when (dateBuckets) {
            // Time of day is zeroed when the temporal supports it. For example, 2024-08-15 14:30
            // and 2024-08-15 09:00 both become 2024-08-15 00:00 and share a key.
            PivotTablePageElementDimension.DateBuckets.DAY -> {
                val dayStart = dateTime.let {
                    if (ChronoField.NANO_OF_DAY.isSupportedBy(it)) {
                        it.with(ChronoField.NANO_OF_DAY, 0)
                    } else {
                        it
                    }
                }
                DimensionSummaryUnitGroupKey.CustomValueGroupKey(
                    keyValue = dayStart,
                    displayString = formatDateTime(dayStart, columnTypeOptions),
                )
            }

            // Truncates to midnight and then moves back to Monday. For example, Thursday
            // 2024-08-15 maps to Monday 2024-08-12, and a Monday maps to itself.
            PivotTablePageElementDimension.DateBuckets.WEEK -> {
                val dayStart = dateTime.let {
                    if (ChronoField.NANO_OF_DAY.isSupportedBy(it)) {
                        it.with(ChronoField.NANO_OF_DAY, 0)
                    } else {
                        it
                    }
                }
                // Weeks always start on Monday here, whatever the locale.
                val weekStart = dayStart.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                DimensionSummaryUnitGroupKey.CustomValueGroupKey(
                    keyValue = weekStart,
                    displayString = formatDateTime(weekStart, columnTypeOptions),
                )
            }

            // Truncates to the first of the month, so 2024-08-15 keys as 2024-08-01 and displays
            // as "August 2024".
            PivotTablePageElementDimension.DateBuckets.MONTH -> {
                val dayStart = dateTime.let {
                    if (ChronoField.NANO_OF_DAY.isSupportedBy(it)) {
                        it.with(ChronoField.NANO_OF_DAY, 0)
                    } else {
                        it
                    }
                }
                val monthStart = dayStart.with(TemporalAdjusters.firstDayOfMonth())
                DimensionSummaryUnitGroupKey.CustomValueGroupKey(
                    keyValue = monthStart,
                    displayString = DisplayableStringResource.WithPlainString(
                        monthStart.format(
                            MonthFormatter,
                        ),
                    ),
                )
            }

            // Moves the month start to the first month of its quarter. For example, 2024-08-15
            // goes to 2024-08-01 and then to 2024-07-01, displayed as "July 2024".
            PivotTablePageElementDimension.DateBuckets.QUARTER -> {
                val dayStart = dateTime.let {
                    if (ChronoField.NANO_OF_DAY.isSupportedBy(it)) {
                        it.with(ChronoField.NANO_OF_DAY, 0)
                    } else {
                        it
                    }
                }
                val monthStart = dayStart.with(TemporalAdjusters.firstDayOfMonth())
                // The quarter is taken from the original dateTime, which has the same month as
                // monthStart.
                val quarterStart = monthStart.with(
                    ChronoField.MONTH_OF_YEAR,
                    Month.from(dateTime).firstMonthOfQuarter().value.toLong(),
                )
                DimensionSummaryUnitGroupKey.CustomValueGroupKey(
                    keyValue = quarterStart,
                    displayString = DisplayableStringResource.WithPlainString(
                        quarterStart.format(
                            MonthFormatter,
                        ),
                    ),
                )
            }

            // Truncates to January 1 of the same year and displays only the year, for example
            // "2024".
            PivotTablePageElementDimension.DateBuckets.YEAR -> {
                val dayStart = dateTime.let {
                    if (ChronoField.NANO_OF_DAY.isSupportedBy(it)) {
                        it.with(ChronoField.NANO_OF_DAY, 0)
                    } else {
                        it
                    }
                }
                // Setting day-of-year to 1 resets both month and day in one step.
                val yearStart = dayStart.with(ChronoField.DAY_OF_YEAR, 1)
                DimensionSummaryUnitGroupKey.CustomValueGroupKey(
                    keyValue = yearStart,
                    displayString = DisplayableStringResource.WithPlainString(
                        yearStart.format(
                            YearFormatter,
                        ),
                    ),
                )
            }

            // Key is the day's position in the list from daysOfWeekFromLocale, so sorting by key
            // follows that list's order. The display name uses the default locale's full day name.
            PivotTablePageElementDimension.DateBuckets.DAY_OF_WEEK -> {
                val dayOfWeek = dateTime.dayOfWeek
                DimensionSummaryUnitGroupKey.CustomValueGroupKey(
                    keyValue = daysOfWeekFromLocale().indexOf(dayOfWeek),
                    displayString = DisplayableStringResource.WithPlainString(
                        dayOfWeek.getDisplayName(
                            TextStyle.FULL,
                            Locale.getDefault(),
                        ),
                    ),
                )
            }

            // Key is the Month enum, whose natural order sorts the units January through December
            // across all years.
            PivotTablePageElementDimension.DateBuckets.MONTH_OF_YEAR -> {
                val monthOfYear = dateTime.month
                DimensionSummaryUnitGroupKey.CustomValueGroupKey(
                    keyValue = monthOfYear,
                    displayString = DisplayableStringResource.WithPlainString(
                        monthOfYear.getDisplayName(
                            TextStyle.FULL,
                            Locale.getDefault(),
                        ),
                    ),
                )
            }

            // Key is the ISO quarter 1 to 4, shown through a per-quarter string resource. Rows
            // from different years share a unit.
            PivotTablePageElementDimension.DateBuckets.QUARTER_OF_YEAR -> {
                val quarterOfYear = dateTime.get(IsoFields.QUARTER_OF_YEAR)
                DimensionSummaryUnitGroupKey.CustomValueGroupKey(
                    keyValue = quarterOfYear,
                    displayString = DisplayableStringResource.WithAndroidResId(
                        when (quarterOfYear) {
                            1 -> R.string.quarter_1
                            2 -> R.string.quarter_2
                            3 -> R.string.quarter_3
                            4 -> R.string.quarter_4
                            else -> throw IllegalArgumentException("Invalid quarter of year: $quarterOfYear")
                        },
                    ),
                )
            }
        }
    }

    // Value sorting orders units by their summary value and breaks ties by key; otherwise units
    // sort by key alone. Descending order reverses the whole chain, including where units with
    // empty keys fall.
    private fun getDimensionSummaryUnitComparator(
        dimensionSort: PivotTablePageElementDimension.Sort?,
        columnDataProvider: ColumnDataProvider<*>,
        columnTypeOptions: ColumnTypeOptions?,
    ): Comparator<DimensionSummaryUnit> {
        val groupKeyComparator = getGroupKeyComparator(columnDataProvider, columnTypeOptions)
        // For example, with row counts 3 and 5, ascending value sort gives 3 then 5, and
        // descending gives 5 then 3.
        val sorter = if (dimensionSort?.type == PivotTablePageElementDimension.Sort.Type.VALUE) {
            valueComparator.then(groupKeyComparator)
        } else {
            groupKeyComparator
        }
        // A null sort or order is treated as ascending.
        return if (dimensionSort?.order == PivotTablePageElementDimension.Sort.Order.DESCENDING) {
            sorter.reversed()
        } else {
            sorter
        }
    }

    // Null keys sort before any other key. Column group keys use the data provider's own
    // comparison, date-bucket values use their natural order, and mismatched kinds compare as
    // equal.
    @Suppress("UNCHECKED_CAST")
    private fun getGroupKeyComparator(
        columnDataProvider: ColumnDataProvider<*>,
        columnTypeOptions: ColumnTypeOptions?,
    ): Comparator<DimensionSummaryUnit> {
        // The unchecked-cast suppression covers the star-projected GroupKey and Comparable values
        // handed to compareGroupKey and compareValues.
        return Comparator { first, second ->
            val firstGroupKey = first.groupKey.keyValue
            val secondGroupKey = second.groupKey.keyValue
            when {
                // Two null keys compare as equal, so their relative order is left to the stable
                // sort.
                firstGroupKey == null && secondGroupKey == null -> 0
                firstGroupKey == null -> -1
                secondGroupKey == null -> 1
                // Used for CellValueGroupKey values, so ordering follows the column type's own
                // group-key comparison.
                firstGroupKey is GroupKey<*> && secondGroupKey is GroupKey<*> ->
                    columnDataProvider.compareGroupKey(
                        groupKey1 = firstGroupKey,
                        groupKey2 = secondGroupKey,
                        typeOptions = columnTypeOptions,
                        appBlanket = queryResult.appBlanket,
                        comparisonContext = ComparisonContext(),
                    )

                // Covers date-bucket keys: dates, Int indexes and Month values.
                firstGroupKey is Comparable<*> && secondGroupKey is Comparable<*> ->
                    compareValues(firstGroupKey, secondGroupKey)

                else -> 0
            }
        }
    }

    // Row count is the size of the collection; column summaries delegate to the aggregation use
    // case with one value per row.
    private fun calculateSummaryValue(underlyingRows: Collection<Success.RowData>) =
        when (val summary = validatedInput.summary) {
            is Summary.RowCount ->
                SummaryOutputTypeValue.Numeric(underlyingRows.size.toDouble())

            is Summary.ColumnSummary ->
                aggregateValuesForSummaryFunction.invoke(
                    summaryFunctionType = summary.functionType,
                    columnType = summary.columnInfo.columnType,
                    columnTypeOptions = summary.columnInfo.columnTypeOptions,
                    values = underlyingRows.map {
                        // Rows missing the column contribute JsonNull, so the values list stays
                        // the same length as underlyingRows.
                        it.fieldValuesByColumnId[summary.columnInfo.columnId] ?: JsonNull
                    },
                )
        }

    // Returns null for a cell with no rows, so empty intersections show no value instead of a zero
    // count or an aggregate of nothing.
    private fun getDisplayableSummaryValue(
        underlyingRows: Collection<Success.RowData>?,
    ): DisplayableStringResource? {
        // Aggregation and formatting happen once per cell; they are not cached.
        if (underlyingRows != null && underlyingRows.isNotEmpty()) {
            val summaryValue = calculateSummaryValue(underlyingRows)
            return when (val summary = validatedInput.summary) {
                is Summary.RowCount -> summaryValue?.let {
                    DisplayableStringResource.WithPlainString(it.stringValue)
                }

                is Summary.ColumnSummary -> formatSummaryFunctionOutputAsString.invoke(
                    summaryFunctionType = summary.functionType,
                    outputValue = summaryValue,
                    columnType = summary.columnInfo.columnType,
                    columnTypeOptions = summary.columnInfo.columnTypeOptions,
                )
            }
        } else {
            return null
        }
    }

    // Converts through the JSON date form so the column's own date formatting applies. The copy
    // with isDateTime false drops the time part, which the DAY and WEEK bucket starts do not need.
    private fun formatDateTime(
        dateTime: ZonedDateTime,
        columnTypeOptions: ColumnTypeOptions?,
    ): DisplayableStringResource {
        // When columnTypeOptions is null, null options are passed on as they are.
        val formattedDate = dateUtils.formatDateFromJsonString(
            jsonString = dateUtils.convertZonedDateTimeToJsonString(dateTime),
            opts = columnTypeOptions?.copy(isDateTime = false),
        )
        return DisplayableStringResource.WithPlainString(formattedDate)
    }

    // Returns null when the cell has no rows, so empty cells offer no navigation target.
    private fun getRowPreviewListNavArgsIfNeeded(
        underlyingRows: Collection<Success.RowData>?,
        rowDimensionLabel: DisplayableStringResource?,
        columnDimensionLabel: DisplayableStringResource?,
    ): RowPreviewListScreenNavArgs? {
        val rowSequenceId = getRowSequenceIdIfNotEmpty(underlyingRows) ?: return null
        return RowPreviewListScreenNavArgs(
            applicationId = queryResult.applicationId,
            pageId = PageId(pageId),
            pageBundleId = PageBundleId(pageBundleId),
            pivotTablePageElementId = pageElement.id,
            rowSequenceId = rowSequenceId,
            rowDimensionLabel = rowDimensionLabel,
            columnDimensionLabel = columnDimensionLabel,
        )
    }

    // Creates and records a row sequence for the cell's rows in their collection order. The
    // discriminator is lastIndex read before the append, so the first sequence gets "-1", the
    // second "0", and so on, which keeps discriminators distinct within one build.
    private fun getRowSequenceIdIfNotEmpty(underlyingRows: Collection<Success.RowData>?) =
        underlyingRows?.takeIf { it.isNotEmpty() }?.let { rows ->
            val rowSequenceBuilder = RowSequenceBuilder(
                navEntryIdentifier = navEntryIdentifier,
                pageElementId = pageElement.id.stringValue,
                discriminator = rowSequences.lastIndex.toString(),
            )
            rows.forEach {
                rowSequenceBuilder.addElement(it.rowId)
            }
            val rowSequence = rowSequenceBuilder.build()
            // The appended sequence is later returned by build; its id goes into the cell's
            // navigation args.
            rowSequences += rowSequence
            rowSequence.id
        }

    // Decides whether a dimension header shows the empty-header state. A cell-value key is empty
    // when its JSON is null or empty, and a date-bucket key is empty when it has no value.
    private fun DimensionSummaryUnitGroupKey<*>.isEmpty(columnType: ColumnType) =
        if (columnType == ColumnType.CHECKBOX) {
            false
        } else {
            when (val groupKey = this) {
                is DimensionSummaryUnitGroupKey.CellValueGroupKey -> groupKey.keyValue?.jsonValue.isNullOrEmpty()
                is DimensionSummaryUnitGroupKey.CustomValueGroupKey -> groupKey.keyValue == null
            }
        }

    // Computed on first use, which happens only after build assigns validatedInput. Both the grid
    // and the totals row share this single sorted list.
    private val rowDimensionSummaryUnits by lazy {
        getDimensionSummaryUnits(
            dimensionInfo = validatedInput.rowDimensionInfo,
        )
    }

    // Null when there is no column dimension. The column count, header row and summary cells all
    // use that null to skip per-column cells.
    private val columnDimensionSummaryUnits by lazy {
        validatedInput.columnDimensionInfo?.let { getDimensionSummaryUnits(it) }
    }

    // Date and numeric summaries sort by their value; any other output kind, or a missing value,
    // maps to null, which compareBy places first.
    private val valueComparator = compareBy { dimensionSummaryUnit: DimensionSummaryUnit ->
        when (val summaryValue = dimensionSummaryUnit.summaryValue) {
            is SummaryOutputTypeValue.DateValue ->
                summaryValue.value

            is SummaryOutputTypeValue.Numeric ->
                summaryValue.value

            else -> null
        }
    }

    // Declared inner because its lazy summary value needs the builder's validated summary and
    // aggregation use case.
    internal inner class DimensionSummaryUnit(
        val groupKey: DimensionSummaryUnitGroupKey<*>,
        val underlyingRows: Set<Success.RowData>,
    ) {
        /**
         * Computed only if value sorting reads it. Summary cells compute their own values
         * separately from intersected row sets.
         */
        val summaryValue: SummaryOutputTypeValue? by lazy { calculateSummaryValue(underlyingRows) }
    }
}
