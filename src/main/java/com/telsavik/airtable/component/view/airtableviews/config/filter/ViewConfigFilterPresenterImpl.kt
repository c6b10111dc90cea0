/*
 * Presenter for editing a view's filter conditions and condition groups. Each user action reads
 * the active application, table and view through activeModelsOrNull and finds the target filter in
 * the view's filter tree. It then sends the change through apiWrapper and pushes row data to the
 * attached view. That row data is usually built from a locally edited copy of the filter rather
 * than from a fresh read of the model. getFilterViewData flattens the nested filter tree into rows
 * tagged with a depth level. The view setter wires this presenter in as the adapter's actions
 * listener and mirrors the view into adapterView, which onDetach clears.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.SpinnerOptionsAndSelection
import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.DateComparisonValueType
import com.telsavik.airtable.model.lib.api.DateModifier
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.conjunctionOptions
import com.telsavik.airtable.model.utils.areFiltersSupported
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.util.getDateComparisonJsonObject
import com.telsavik.airtable.util.getDateElementFromComparisonValue
import com.telsavik.airtable.util.getDateModifier
import com.telsavik.airtable.util.getFilterOperatorConfig
import com.telsavik.airtable.util.shouldResetFilterOperatorOnUpdate
import com.telsavik.airtable.util.shouldResetFilterValueOnUpdate

import javax.inject.Inject

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Members used here but not declared in this class, such as activeModelsOrNull, adapterView,
 * sessionManager, getSingleConditionViewData and getFilterTypeFromFilterIndex, come from the
 * supertypes. The base presenter receives the same injected dependencies.
 */
class ViewConfigFilterPresenterImpl @Inject constructor(
	sessionManager: MobileSessionManager,
	private val columnTypeProviderFactory: ColumnTypeProviderFactory,
	private val apiWrapper: ModelSyncApiWrapper,
	private val airtableIdGenerator: AirtableIdGenerator,
	private val columnRepository: ColumnRepository,
	private val applicationRepository: ApplicationRepository,
) : FilterBasePresenter(
	sessionManager,
	columnTypeProviderFactory,
	apiWrapper,
	columnRepository,
	applicationRepository,
), ViewConfigFilterPresenter, ViewConfigFilterAdapter.ActionsListener {

	/**
	 * When the assigned view is also a ViewConfigFilterAdapter, row actions from the adapter call
	 * back into this presenter. Assigning null leaves any earlier listener registration in place
	 * but clears both field and adapterView.
	 */
	override var view: ViewConfigFilterView? = null
		set(value) {
			(value as? ViewConfigFilterAdapter)?.actionsListener = this
			field = value
			adapterView = value
		}

	override fun onAttach(view: ViewConfigFilterView) {
		// The super call names ViewConfigFilterPresenter explicitly because more than one
		// supertype declares onAttach, and Kotlin requires the qualifier to choose one.
		super<ViewConfigFilterPresenter>.onAttach(view)
	}

	override fun onDetach() {
		// adapterView is cleared before the interface's detach logic runs.
		adapterView = null
		super<ViewConfigFilterPresenter>.onDetach()
	}

	/**
	 * Does nothing without active models. If any filter uses a column that areFiltersSupported
	 * rejects, the view gets an empty row list and the unsupported flag instead of partial data.
	 * Columns are looked up by id through the repository for that check.
	 */
	override fun refreshData() {
		activeModelsOrNull?.let { activeModels ->
			if (
				activeModels.activeView.filters.areFiltersSupported(
					{
						columnRepository.getColumn(
							applicationId = applicationRepository.getActiveApplicationId(),
							columnId = it.assertModelIdType<ColumnId>(),
						)
					},
					columnTypeProviderFactory,
				)
			) {
				view?.setData(getFilterViewData(), areFiltersSupported = true)
			} else {
				view?.setData(emptyList(), areFiltersSupported = false)
			}
		}
	}

	/**
	 * A new condition always starts at the top level on the table's primary column. The method
	 * returns silently if the table has no primary column id or the repository cannot resolve it.
	 */
	override fun onAddNewCondition() {
		activeModelsOrNull?.let { activeModels ->

			val application = activeModels.activeApplication
			val table = activeModels.activeTable
			val view = activeModels.activeView
			val primaryColumnId = table.primaryColumnId ?: return
			val primaryColumn = columnRepository.getColumn(
				applicationId = applicationRepository.getActiveApplicationId(),
				columnId = primaryColumnId.assertModelIdType<ColumnId>(),
			) ?: return

			val newFilterId = airtableIdGenerator.generateFilterId()
			// The count is taken before the add, so it is the new filter's position: with two
			// existing filters, index is 2.
			val index = view.filters.filterList.count()
			apiWrapper.addNewEmptyFilterToView(
				applicationId = application.id.assertModelIdType<ApplicationId>(),
				tableId = table.id.assertModelIdType<TableId>(),
				viewId = view.id,
				columnId = primaryColumnId.assertModelIdType<ColumnId>(),
				filterId = newFilterId,
				parentFilterId = null,
			)

			val newFilter = ColumnComparisonFilter(
				id = newFilterId,
				columnId = primaryColumnId,
				operator = resetOperatorValue(newFilterId, primaryColumn),
			)

			this.view?.addFilterToEnd(
				getSingleConditionViewData(
					filter = newFilter,
					filterIndex = index,
					level = 0,
					conjunction = view.filters.conjunction,
				)
			)
		}
	}

	/**
	 * New groups are always empty, top-level and use AND internally. The spinner selection shows
	 * the view's top-level conjunction, because that conjunction joins the group to its siblings.
	 */
	override fun onAddNewConditionGroup() {
		activeModelsOrNull?.let { activeModels ->

			val application = activeModels.activeApplication
			val table = activeModels.activeTable
			val view = activeModels.activeView

			val newGroupFilter = NestedFilter(
				airtableIdGenerator.generateFilterId(),
				Conjunction.AND,
			)
			val index = view.filters.filterList.count()
			apiWrapper.addNewEmptyFilterGroup(
				applicationId = application.id.assertModelIdType<ApplicationId>(),
				tableId = table.id.assertModelIdType<TableId>(),
				viewId = view.id,
				filterId = newGroupFilter.id,
				conjunction = Conjunction.AND.value,
				parentFilterId = null,
			)

			this.view?.addFilterToEnd(
				ConditionGroupViewData(
					id = newGroupFilter.id,
					level = 0,
					type = getFilterTypeFromFilterIndex(index),
					hasFilters = false,
					groupConjunction = Conjunction.AND,
					conjunctionSpinnerData = SpinnerOptionsAndSelection(
						conjunctionOptions,
						view.filters.conjunction,
					),
				)
			)
		}
	}

	/**
	 * A null parent means the filter sits at the top level, so the call changes the view-wide
	 * conjunction. Otherwise it changes the conjunction of the enclosing group, sent as
	 * parentFilterId.
	 */
	override fun onUpdateConjunction(filterId: String, conjunction: Conjunction) {
		activeModelsOrNull?.let { activeModels ->

			val application = activeModels.activeApplication
			val table = activeModels.activeTable
			val view = activeModels.activeView
			val filterAndParent = view.filters.filterList.findFilterWithIndex(filterId)
				?: return
			val parentFilter = filterAndParent.parentFilter

			apiWrapper.updateConjunction(
				applicationId = application.id.assertModelIdType<ApplicationId>(),
				tableId = table.id.assertModelIdType<TableId>(),
				viewId = view.id,
				conjunction = conjunction.value,
				parentFilterId = parentFilter?.id,
			)

			if (parentFilter == null) {
				// The top-level list is reread from the session while the new conjunction is
				// passed in, so the rows show it even if the session model has not yet changed.
				this.view?.setData(getFilterViewData(conjunction))
			} else {
				// For a nested filter, only the parent group's conjunction is replaced in a local
				// copy of the tree before every row is rebuilt.
				this.view?.setData(getFilterViewData(filterList = view.filters.filterList.updatedConjunction(parentFilter.id, conjunction)))
			}
		}
	}

	override fun onUpdateColumn(filterId: String, column: Column) {
		activeModelsOrNull?.let { activeModels ->

			val application = activeModels.activeApplication
			val table = activeModels.activeTable
			val view = activeModels.activeView

			val filterAndParent = view.filters.filterList.findFilterWithIndex(filterId)
				?: return
			var filter = filterAndParent.filter
			val filterIndex = filterAndParent.index
			val filterDepth = filterAndParent.level
			val parentFilter = filterAndParent.parentFilter
			// Groups have no column, so column changes apply only to single comparison conditions.
			if (filter !is ColumnComparisonFilter) return

			val conjunction = parentFilter?.conjunction ?: view.filters.conjunction

			// For a column whose formula is in error, the API is not called. The row is redrawn
			// from the unchanged filter, so the UI falls back to the old column.
			if (column.isFormulaicColumnInError) {
				this.view?.showError(R.string.cannot_filter_on_invalid_column_toast)
				this.view?.updateSingleFilter(
					getSingleConditionViewData(filter, filterIndex, filterDepth, conjunction)
				)
				return
			}

			apiWrapper.changeFilterColumnId(
				applicationId = application.id.assertModelIdType<ApplicationId>(),
				tableId = table.id.assertModelIdType<TableId>(),
				viewId = view.id,
				filterId = filter.id,
				columnId = if (!column.id.isNullOrEmpty()) {
					column.id.assertModelIdType<ColumnId>()
				} else {
					// When the column has no id, AirtableModelId.create is sent instead of an
					// empty string.
					AirtableModelId.create<ColumnId>()
				},
			)
			var newFilter = filter.copy(columnId = column.id)

			if (filter.shouldResetFilterOperatorOnUpdate(
					columnTypeProviderFactory,
					column,
				)
			) {
				// The operator is reset before operatorConfig is computed because the config
				// depends on newFilter's operator.
				val resetOperatorValue = resetOperatorValue(filterId, column)
				newFilter = newFilter.copy(operator = resetOperatorValue)
			}
			val activeTableColumns = columnRepository.getActiveTableColumnOrderWithHiddenLast(
				applicationId = applicationRepository.getActiveApplicationId(),
			).filterNotNull()
			val operatorConfig = newFilter.getFilterOperatorConfig(columnTypeProviderFactory, activeTableColumns)
			// The check runs on the old filter against the new column and the comparison type of
			// the possibly reset operator. A true result clears the value both on the server and
			// in the local copy.
			val shouldResetFilterValueOnUpdate = filter.shouldResetFilterValueOnUpdate(
				columnTypeProviderFactory,
				activeTableColumns,
				newColumnId = column.id.orEmpty(),
				newComparisonValueType = operatorConfig?.comparisonValueType,
			)
			if (shouldResetFilterValueOnUpdate) {
				resetFilterValue(filter.id)
				newFilter = newFilter.copy(value = null)
			}

			this.view?.updateSingleFilter(
				getSingleConditionViewData(newFilter, filterIndex, filterDepth, conjunction)
			)
		}
	}

	/**
	 * The value is kept unless shouldResetFilterValueOnUpdate finds that the same column with the
	 * new operator's comparison type needs a reset. In that case the server value is set to
	 * JsonNull and the local copy to null.
	 */
	override fun onUpdateOperator(
		filterId: String,
		operator: FilterOperator,
		operatorConfig: FilterOperatorConfig,
	) {
		activeModelsOrNull?.let { activeModels ->

			val application = activeModels.activeApplication
			val table = activeModels.activeTable
			val view = activeModels.activeView

			val filterAndParent = view.filters.filterList.findFilterWithIndex(filterId)
				?: return
			val filter = filterAndParent.filter
			val filterIndex = filterAndParent.index
			val filterDepth = filterAndParent.level
			val parentFilter = filterAndParent.parentFilter

			// Operators belong only to comparison conditions, so a group id is ignored after
			// lookup.
			if (filter !is ColumnComparisonFilter) return

			apiWrapper.changeFilterOperator(
				applicationId = application.id.assertModelIdType<ApplicationId>(),
				tableId = table.id.assertModelIdType<TableId>(),
				viewId = view.id,
				filterId = filter.id,
				operator = operator.value,
			)

			val activeTableColumns = columnRepository.getActiveTableColumnOrderWithHiddenLast(
				applicationId = applicationRepository.getActiveApplicationId(),
			).filterNotNull()
			val shouldResetFilterValueOnUpdate = filter.shouldResetFilterValueOnUpdate(
				columnTypeProviderFactory,
				activeTableColumns,
				newColumnId = filter.columnId.orEmpty(),
				newComparisonValueType = operatorConfig.comparisonValueType,
			)
			if (shouldResetFilterValueOnUpdate) {
				resetFilterValue(filter.id)
			}

			val updatedFilter = filter.copy(
				operator = operator,
				value = if (shouldResetFilterValueOnUpdate) null else filter.value,
			)

			val conjunction = parentFilter?.conjunction ?: view.filters.conjunction
			this.view?.updateSingleFilter(
				getSingleConditionViewData(updatedFilter, filterIndex, filterDepth, conjunction)
			)
		}
	}

	/**
	 * Changes the date modifier while trying to keep the existing value. If the old and new
	 * modifiers share a comparison type, the current date element is carried over. Switching to an
	 * INTEGER type with a different type before seeds 0. Any other switch starts with no value.
	 */
	override fun onUpdateDateModifier(
		filterId: String,
		dateModifier: DateModifier,
	) {
		activeModelsOrNull?.let { activeModels ->

			val application = activeModels.activeApplication
			val table = activeModels.activeTable
			val view = activeModels.activeView

			val filterAndParent = view.filters.filterList.findFilterWithIndex(filterId)
				?: return
			val filter = filterAndParent.filter
			val filterIndex = filterAndParent.index
			val filterDepth = filterAndParent.level
			val parentFilter = filterAndParent.parentFilter

			if (filter !is ColumnComparisonFilter) return

			val operatorDateModifier = filter.getDateModifier(filter.operator)

			val numberIfTheresNoChangeInType = if (operatorDateModifier?.comparisonValueType == dateModifier.comparisonValueType) {
				filter.getDateElementFromComparisonValue(dateModifier)
			// If changing from the relative day fn to a ranged day through
			// the quick operator, interpret no value as 0
			} else if (dateModifier.comparisonValueType == DateComparisonValueType.INTEGER) {
				JsonPrimitive(0)
			} else {
				null
			}

			val updatedComparisonValuePrimitive = getDateComparisonJsonObject(
				dateModifier = dateModifier,
				jsonValue = numberIfTheresNoChangeInType,
			)

			// When chagning to a date value, don't make the call until the user selects a date
			if (
				dateModifier.comparisonValueType != DateComparisonValueType.DATE ||
				numberIfTheresNoChangeInType != null
			) {
				apiWrapper.changeFilterComparisonValue(
					applicationId = application.id.assertModelIdType<ApplicationId>(),
					tableId = table.id.assertModelIdType<TableId>(),
					viewId = view.id,
					filterId = filter.id,
					comparisonValue = updatedComparisonValuePrimitive,
				)
			}

			val updatedFilter = filter.copy(
				value = updatedComparisonValuePrimitive,
			)

			val conjunction = parentFilter?.conjunction ?: view.filters.conjunction
			this.view?.updateSingleFilter(
				getSingleConditionViewData(updatedFilter, filterIndex, filterDepth, conjunction)
			)
		}
	}

	/**
	 * Removal works by id only, with no lookup in the tree, so the API call and view removal
	 * happen even if the id is not found locally.
	 */
	override fun onDeleteFilter(filterId: String) {
		activeModelsOrNull?.let { activeModels ->

			val application = activeModels.activeApplication
			val table = activeModels.activeTable
			val view = activeModels.activeView

			apiWrapper.removeFilterFromView(
				applicationId = application.id.assertModelIdType<ApplicationId>(),
				tableId = table.id.assertModelIdType<TableId>(),
				viewId = view.id,
				filterId = filterId,
			)

			this.view?.removeFilter(filterId)
		}
	}

	/**
	 * Only clears the server-side value. Callers null the value in their local copy themselves so
	 * the redrawn row matches.
	 */
	private fun resetFilterValue(
		filterId: String,
	) {
		val activeModels = activeModelsOrNull ?: return
		val application = activeModels.activeApplication
		val table = activeModels.activeTable
		val view = activeModels.activeView

		apiWrapper.changeFilterComparisonValue(
			applicationId = application.id.assertModelIdType<ApplicationId>(),
			tableId = table.id.assertModelIdType<TableId>(),
			viewId = view.id,
			filterId = filterId,
			comparisonValue = JsonNull,
		)
	}

	/**
	 * Picks the first key of the column type's operator map as the default, sends it to the server
	 * and returns it. first() throws NoSuchElementException if the type offers no operators.
	 * Without active models it returns null and makes no call.
	 */
	private fun resetOperatorValue(
		filterId: String,
		column: Column,
	): FilterOperator? {
		val activeModels = activeModelsOrNull ?: return null
		val application = activeModels.activeApplication
		val table = activeModels.activeTable
		val view = activeModels.activeView

		val columnType = columnTypeProviderFactory.provideColumnType(columnType = column.type)
		val filterOperatorConfigs = columnType.getFilterOperatorConfigs(column.typeOptions)
		val firstOperator = filterOperatorConfigs.keys.first()

		apiWrapper.changeFilterOperator(
			applicationId = application.id.assertModelIdType<ApplicationId>(),
			tableId = table.id.assertModelIdType<TableId>(),
			viewId = view.id,
			filterId = filterId,
			operator = firstOperator.value,
		)

		return firstOperator
	}

	/**
	 * Defaults are evaluated on each call from the current session and repository, so a
	 * no-argument call reflects the latest active view. The columns list is resolved once and
	 * passed down the recursion. For [A, Group(B, C)] the rows come out as A at level 0, Group at
	 * level 0, then B and C at level 1.
	 */
	private fun getFilterViewData(
		conjunction: Conjunction = sessionManager.activeView?.filters?.conjunction
			?: Conjunction.AND,
		filterList: List<BaseFilter> = sessionManager.activeView?.filters?.filterList
			?: emptyList(),
		columns: List<Column> = columnRepository.getActiveTableColumnOrderWithHiddenLast(
			applicationId = applicationRepository.getActiveApplicationId(),
		).filterNotNull(),
		level: Int = 0,
	): List<FilterRowViewData> = buildList {
		// The index restarts at 0 inside each group, so getFilterTypeFromFilterIndex sees the
		// position within the filter's own list.
		for ((index, filter) in filterList.withIndex()) {
			// A group header row takes its own groupConjunction, while its spinner shows the
			// conjunction of the list that contains it. Its children are then built with the
			// group's conjunction. Filter subclasses other than these two add no rows.
			addAll(
				when (filter) {
					is ColumnComparisonFilter ->
						listOf(
							getSingleConditionViewData(
								filter = filter,
								filterIndex = index,
								level = level,
								conjunction = conjunction,
								columns = columns,
							)
						)

					is NestedFilter ->
						listOf(
							ConditionGroupViewData(
								id = filter.id,
								level = level,
								type = getFilterTypeFromFilterIndex(index),
								hasFilters = filter.filterList.isNotEmpty(),
								groupConjunction = filter.conjunction,
								conjunctionSpinnerData = SpinnerOptionsAndSelection(
									options = conjunctionOptions,
									selection = conjunction,
								),
							)
						) +
							getFilterViewData(
								conjunction = filter.conjunction,
								filterList = filter.filterList,
								columns = columns,
								level = level + 1,
							)

					else -> emptyList()
				}
			)
		}
	}
}
