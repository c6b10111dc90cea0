/*
 * Builds the display data for one column-comparison filter row and applies edits to its comparison
 * value, working against the session's active application, table and view.
 * getSingleConditionViewData resolves the column, operator and date modifier, falling back to the
 * first option when the stored one cannot be resolved, and derives the value shown for editing.
 * Its callback sends edits to onEditValue. onEditValue finds the filter again by id in the view's
 * filter tree, sends the new value through the sync API wrapper when it should be persisted, and
 * may rebuild the row for the attached view. The companion helpers walk nested filter groups
 * recursively.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.SpinnerOptionsAndSelection
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.DateComparisonValueType
import com.telsavik.airtable.model.lib.api.DateModifier
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.conjunctionOptions
import com.telsavik.airtable.model.lib.column.FilterOperatorData
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.getComparisonColumnType
import com.telsavik.airtable.util.getDateComparisonJsonObject
import com.telsavik.airtable.util.getDateElementFromComparisonValue
import com.telsavik.airtable.util.getDateModifier
import com.telsavik.airtable.util.getDateModifiersByComparisonValueType
import com.telsavik.airtable.util.getFilterOperatorData
import com.telsavik.airtable.util.isComparisonValueEmpty
import com.telsavik.airtable.util.valueUpdateNeedsLocalUpdate

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

open class FilterBasePresenter(
    protected val sessionManager: MobileSessionManager,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val apiWrapper: ModelSyncApiWrapper,
    private val columnRepository: ColumnRepository,
    private val applicationRepository: ApplicationRepository,
) {
    /**
     * A filter plus its position: index within its own list, nesting depth (0 at top level) and
     * the enclosing group, which is null at top level.
     */
    data class RenderableFilterData(
        val filter: BaseFilter,
        val index: Int,
        val level: Int,
        val parentFilter: NestedFilter?,
    )

    /**
     * Receives rebuilt rows from onEditValue; while it is null, the safe call there makes those
     * updates do nothing.
     */
    protected var adapterView: ViewConfigFilterView? = null

    /**
     * Recomputed from the session manager on every read, and null unless application, table and
     * view are all set, so callers can leave with a single elvis.
     */
    protected val activeModelsOrNull: ActiveModels?
        get() {
            val activeApplication = sessionManager.activeApplication
            val activeTable = sessionManager.activeTable
            val activeView = sessionManager.activeView
            return if (activeApplication != null && activeTable != null && activeView != null) {
                ActiveModels(activeApplication, activeTable, activeView)
            } else {
                null
            }
        }

    data class ActiveModels(
        val activeApplication: Application,
        val activeTable: Table,
        val activeView: AirtableView,
    )

    /**
     * The index is a position within its own list, so each nested group starts again at 0: its
     * first row is WHERE_CLAUSE, its second ALLOW_CONJUNCTION_EDIT, and every later row is OTHER.
     */
    protected fun getFilterTypeFromFilterIndex(filterIndex: Int): FilterRowType {
        return when (filterIndex) {
            0 -> FilterRowType.WHERE_CLAUSE
            1 -> FilterRowType.ALLOW_CONJUNCTION_EDIT
            else -> FilterRowType.OTHER
        }
    }

    /**
     * The default column list is read from the repository at each call, with null entries removed.
     */
    protected fun getSingleConditionViewData(
        filter: ColumnComparisonFilter,
        filterIndex: Int,
        level: Int,
        conjunction: Conjunction,
        columns: List<Column> = columnRepository.getActiveTableColumnOrderWithHiddenLast(applicationRepository.getActiveApplicationId()).filterNotNull(),
    ): ColumnComparisonViewData {
        val conjunctionOptionsAndSelection = SpinnerOptionsAndSelection(conjunctionOptions, conjunction)

        // Falls back to the first column when the filter's column id is absent; with an empty list
        // this stays null and the non-null assertion below throws.
        val selectedColumn = columns.find { it.id == filter.columnId } ?: columns.getOrNull(0)
        // The operator options depend on the selected column's type and type options; a null type
        // is passed when no column was found.
        val filterOperatorConfigs = columnTypeProviderFactory
            .provideColumnType(selectedColumn?.type)
            .getFilterOperatorConfigs(selectedColumn?.typeOptions)
        val allFilterOperatorData = filterOperatorConfigs.map { FilterOperatorData(it.key, it.value) }
        // Keeps the filter's own operator if it resolves among this column's configs, otherwise
        // takes the first available one.
        val selectedFilterOperatorData = filter.getFilterOperatorData(filterOperatorConfigs) ?: allFilterOperatorData.getOrNull(0)
        val selectedOperatorConfig = selectedFilterOperatorData?.filterOperatorConfig
        val dateModifiers = getDateModifiersByComparisonValueType(selectedOperatorConfig?.comparisonValueType)
        // A modifier is looked up only when the operator's comparison value type offers date
        // modifiers at all.
        val selectedDateModifier = if (dateModifiers.isNotEmpty()) {
            filter.getDateModifier(selectedFilterOperatorData?.filterOperator)
        } else {
            null
        }
        val comparisonColumnType = getComparisonColumnType(selectedOperatorConfig, selectedDateModifier)
        // The comparison editor's options are adjusted: a rating editor may be set to zero, and a
        // date editor edits a date without a time.
        val comparisonTypeOptions = when (comparisonColumnType) {
            ColumnType.RATING -> selectedColumn?.typeOptions?.copy(shouldPreventRatingDetailViewFromBeingSetToZeroByUser = false)
            ColumnType.DATE -> selectedColumn?.typeOptions?.copy(isDateTime = false)
            else -> selectedColumn?.typeOptions
        }

        // Precedence: operators needing no comparison value show null. A missing value gets a
        // default, for example a rating with max 5 shows 5, a checkbox shows false and others show
        // JsonNull. With a modifier, its element is extracted, defaulting to 0 for INTEGER
        // modifiers.
        val editValue = when {
            isComparisonValueEmpty(selectedFilterOperatorData?.filterOperatorConfig, selectedDateModifier) -> null
            filter.value == null -> when (comparisonColumnType) {
                ColumnType.RATING -> JsonPrimitive(comparisonTypeOptions?.max)
                ColumnType.CHECKBOX -> JsonPrimitive(false)
                else -> JsonNull
            }
            selectedDateModifier != null -> filter.getDateElementFromComparisonValue(selectedDateModifier).let {
                if (it == null || it is JsonNull) {
                    if (selectedDateModifier.comparisonValueType == DateComparisonValueType.INTEGER) {
                        JsonPrimitive(0)
                    } else {
                        JsonNull
                    }
                } else {
                    it
                }
            }
            else -> filter.value
        }

        // The callback captures the operator config and modifier resolved here, so an edit is
        // interpreted with the selection this row was built from.
        return ColumnComparisonViewData(
            id = filter.id,
            level = level,
            type = getFilterTypeFromFilterIndex(filterIndex),
            conjunctionSpinnerData = conjunctionOptionsAndSelection,
            columnSpinnerData = SpinnerOptionsAndSelection(columns, selectedColumn!!),
            operatorSpinnerData = SpinnerOptionsAndSelection(allFilterOperatorData, selectedFilterOperatorData!!),
            dateModifierSpinnerData = selectedDateModifier?.let { SpinnerOptionsAndSelection(dateModifiers, it) },
            comparisonValueData = editValue,
            editValueCallback = OnCellValueSetCallback.create { valueAndRecordId ->
                onEditValue(filter.id, valueAndRecordId, selectedFilterOperatorData?.filterOperatorConfig, selectedDateModifier)
            },
        )
    }


    private fun onEditValue(
        filterId: String,
        metadata: OnCellValueSetCallback.Metadata?,
        filterOperatorConfig: FilterOperatorConfig?,
        filterValueModifier: DateModifier?,
    ) {
        // Edits arriving while any active model is missing are ignored.
        val (activeApplication, activeTable, activeView) = activeModelsOrNull ?: return

        // The filter is looked up again by id because the view's filters may have changed since
        // the row was built; nothing happens if it is gone or is no longer a comparison filter.
        val (filter, index, level, parentFilter) = activeView.filters.filterList.findFilterWithIndex(filterId) ?: return
        if (filter !is ColumnComparisonFilter) return

        // With a modifier, the raw value is wrapped into a date comparison object before being
        // sent or stored.
        val newValue = if (filterValueModifier != null) {
            getDateComparisonJsonObject(filterValueModifier, metadata?.value)
        } else {
            metadata?.value
        }

        // A date modifier without a chosen date is not persisted; the filter is only updated locally
        // until a date value is picked.
        val shouldPersistModifierChange = filterValueModifier?.comparisonValueType != DateComparisonValueType.DATE ||
            (metadata?.value != null && metadata?.value != JsonNull)
        if (shouldPersistModifierChange) {
            // A null value is sent as JsonNull.
            apiWrapper.changeFilterComparisonValue(
                applicationId = activeApplication.id.assertModelIdType<ApplicationId>(),
                tableId = activeTable.id.assertModelIdType<TableId>(),
                viewId = activeView.id,
                filterId = filterId,
                comparisonValue = newValue ?: JsonNull,
            )
        }

        // The row is rebuilt from a copy holding the new value, not from the repository, so the
        // view reflects the edit without waiting for a sync.
        if (valueUpdateNeedsLocalUpdate(filterOperatorConfig, filterValueModifier)) {
            val newFilter = filter.copy(value = newValue)
            // The row's conjunction comes from its enclosing group, or from the view's top-level
            // filters when it has none.
            val conjunction = parentFilter?.conjunction ?: activeView.filters.conjunction
            adapterView?.updateSingleFilter(getSingleConditionViewData(newFilter, index, level, conjunction))
        }
    }


    protected companion object {
        /**
         * Depth-first search that tests a group's own id before its children and returns the first
         * match, adding one to level per nesting. For example, a match at position 1 inside the
         * top-level group at index 3 yields index 1, level 1 and that group as parent.
         */
        fun List<BaseFilter>.findFilterWithIndex(
            filterId: String,
            level: Int = 0,
            parentFilter: NestedFilter? = null,
        ): FilterBasePresenter.RenderableFilterData? {
            if (isEmpty()) return null

            forEachIndexed { index, filter ->
                if (filter.id == filterId) {
                    return FilterBasePresenter.RenderableFilterData(filter, index, level, parentFilter)
                }
                if (filter is NestedFilter) {
                    filter.filterList.findFilterWithIndex(filterId, level + 1, filter)?.let {
                        return it
                    }
                }
            }
            return null
        }

        /**
         * Returns the list with the conjunction set on the nested group of that id, searching
         * nested groups at any depth; a plain filter of that id is left as it is.
         */
        fun List<BaseFilter>.updatedConjunction(
            filterId: String,
            conjunction: Conjunction,
        ): List<BaseFilter> = map { filter ->
            when {
                filter !is NestedFilter -> filter
                // A matching group is not searched further, but map still visits its siblings, so
                // every group with that id elsewhere is also updated.
                filter.id == filterId -> filter.copy(conjunction = conjunction)
                else -> filter.copy(filterList = filter.filterList.updatedConjunction(filterId, conjunction))
            }
        }
    }
}
