/*
 * Decides whether a row satisfies a list of filters joined by AND or OR. One entry point loads the
 * row by id and the other takes a Row directly; both pass to evaluateConjunction. That method and
 * evaluateFilter call each other to walk nested filter groups to any depth. A leaf column
 * comparison is handed to the provider for its column's type, together with the row's cell value,
 * the column's type options and the filter context. Any filter that cannot be resolved counts as
 * not matching.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rows.getCellValue
import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.UnknownFilter
import dagger.Reusable
import javax.inject.Inject

@Reusable
class EvaluateFilterListUseCase @Inject constructor(
    private val columnRepository: ColumnRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val rowRepository: RowRepository,
) {

    operator fun invoke(
        applicationId: ApplicationId,
        rowId: RowId,
        conjunction: Conjunction,
        filterList: List<BaseFilter>,
        filterContext: FilterContext = FilterContext.Default,
    ): Boolean {
        // A row that cannot be found yields false, even for an empty AND list that would otherwise
        // pass.
        val row = rowRepository.getRowOrNull(applicationId.stringValue, rowId.stringValue) ?: return false
        return invoke(
            applicationId = applicationId,
            row = row,
            conjunction = conjunction,
            filterList = filterList,
            filterContext = filterContext,
        )
    }

    /**
     * Use this overload when the row is already loaded, to skip the repository lookup.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        row: Row,
        conjunction: Conjunction,
        filterList: List<BaseFilter>,
        filterContext: FilterContext = FilterContext.Default,
    ): Boolean {
        return evaluateConjunction(
            applicationId,
            conjunction,
            filterList,
            row,
            filterContext = filterContext
        )
    }

    private fun evaluateConjunction(
        applicationId: ApplicationId,
        conjunction: Conjunction,
        filterList: List<BaseFilter>,
        row: Row,
        filterContext: FilterContext
    ): Boolean {
        return when (conjunction) {
            // An empty AND list is true. Otherwise all() stops at the first filter that fails.
            Conjunction.AND -> filterList.isEmpty()
                || filterList.all { filter ->
                evaluateFilter(
                    applicationId = applicationId,
                    row = row,
                    filter = filter,
                    filterContext = filterContext,
                )
            }

            // An empty OR list is false. any() stops at the first filter that matches; for
            // example, with results [false, true] it returns true after the second filter.
            Conjunction.OR -> filterList.any { filter ->
                evaluateFilter(
                    applicationId = applicationId,
                    row = row,
                    filter = filter,
                    filterContext = filterContext,
                )
            }

        }
    }

    private fun evaluateFilter(
        applicationId: ApplicationId,
        row: Row,
        filter: BaseFilter,
        filterContext: FilterContext
    ): Boolean {
        // An UnknownFilter never matches. Under AND it therefore fails the whole list, and under
        // OR it only adds a non-matching term.
        return when (filter) {
            is ColumnComparisonFilter -> {
                // The column id is copied into a local so the null check below can smart-cast it.
                val filterColumnId = filter.columnId
                // A comparison filter with no column id is false without any lookup.
                filterColumnId != null && run {
                    val columnId = assertModelIdType<ColumnId>(filterColumnId)
                    // If the column is not found, let yields null and the == true comparison turns
                    // that into false. A found column gives the provider's own result.
                    columnRepository
                        .getColumn(
                            applicationId = applicationId,
                            columnId = columnId
                        )
                        ?.let { column ->
                            columnTypeProviderFactory
                                .provideColumnType(column.type)
                                .evaluateFilter(
                                    filter = filter,
                                    value = row.getCellValue(columnId),
                                    typeOptions = column.typeOptions,
                                    filterContext = filterContext,
                                )
                        } == true
                }
            }

            is NestedFilter -> evaluateConjunction(
                applicationId,
                filter.conjunction,
                filter.filterSet,
                row,
                filterContext = filterContext,
            )

            is UnknownFilter -> false
        }
    }
}
