/*
 * Backs a bottom sheet that edits one condition group inside the active view's filter tree. The
 * three-argument onAttach stores the group's id and the adapter view. Adding a condition, adding a
 * subgroup and confirming deletion depend on both, so that attach must run before any of these
 * actions. Each action looks up the group in the active view's filters and sends the change
 * through apiWrapper. It then mirrors the change in adapterView and dismisses the sheet. onDismiss
 * routes to onDetach, which clears the stored id and adapter view.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit

import com.telsavik.airtable.component.view.airtableviews.config.filter.ConditionGroupViewData
import com.telsavik.airtable.component.view.airtableviews.config.filter.FilterBasePresenter
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterView
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.SpinnerOptionsAndSelection
import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.conjunctionOptions
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject

class FilterEditConditionGroupPresenterImpl @Inject constructor(
    sessionManager: MobileSessionManager,
    columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val apiWrapper: ModelSyncApiWrapper,
    private val airtableIdGenerator: AirtableIdGenerator,
    columnRepository: ColumnRepository,
    applicationRepository: ApplicationRepository,
): FilterBasePresenter(sessionManager, columnTypeProviderFactory, apiWrapper, columnRepository, applicationRepository),
    FilterEditConditionGroupPresenter,
    FilterEditConditionGroupBottomSheet.ActionsListener {

    /**
     * The setter registers this presenter as actionsListener only when the view is a
     * FilterEditConditionGroupBottomSheet. Any other contract implementation gets no listener.
     */
    override var view: FilterEditConditionGroupContract? = null
        set(value) {
            field = value
            (value as? FilterEditConditionGroupBottomSheet)?.actionsListener = this
        }

    /**
     * Id of the attached condition group. It is set by the three-argument onAttach and reset by
     * onDetach.
     */
    private var filterId = ""

    /**
     * This one-argument attach only forwards to the interface's onAttach. It leaves filterId and
     * adapterView unchanged.
     */
    override fun onAttach(contract: FilterEditConditionGroupContract) {
        super<FilterEditConditionGroupPresenter>.onAttach(contract)
    }

    override fun onDetach() {
        super<FilterEditConditionGroupPresenter>.onDetach()
        // Dropping the adapter reference stops a detached presenter from pushing changes into a
        // filter list it no longer edits.
        adapterView = null
        filterId = ""
    }

    override fun onAttach(view: FilterEditConditionGroupContract, filterId: String, adapterView: ViewConfigFilterView) {
        super<FilterEditConditionGroupPresenter>.onAttach(view)
        this.filterId = filterId
        this.adapterView = adapterView

        // If there is no active view or the id is not found, group creation stays enabled.
        sessionManager.activeView?.filters?.filterList?.let { filters ->
            filters.findFilterWithIndex(this.filterId)?.let { filterData ->

                // Groups at level 1 can't hold further groups
                if (filterData.level == 1) {
                    view.setGroupCreationInvalid()
                }
            }
        }
    }

    /**
     * Appends a new comparison filter to the attached group. The filter targets the table's
     * primary column, so a table without one gets nothing and the sheet stays open.
     */
    override fun onAddCondition() {
        activeModelsOrNull?.let { (application, table, view) ->
            val primaryColumn = table.primaryColumnId
            if (primaryColumn != null) {
                // Create the new blank filter
                val filterId = airtableIdGenerator.generateFilterId()
                val filter = ColumnComparisonFilter(
                    id = filterId,
                    columnId = primaryColumn
                )

                // Add it to the end of the currently attached condition group
                val filterData = view.filters.filterList.findFilterWithIndex(this.filterId)
                // The attached id must resolve to a NestedFilter. If it resolves to a plain
                // condition, no request is sent.
                val nestedFilter = (filterData?.filter as? NestedFilter)

                if (filterData != null && nestedFilter != null) {
                    apiWrapper.addNewEmptyFilterToView(
                        applicationId = application.id.assertModelIdType<ApplicationId>(),
                        tableId = table.id.assertModelIdType<TableId>(),
                        viewId = view.id,
                        columnId = primaryColumn.assertModelIdType<ColumnId>(),
                        filterId = filter.id,
                        parentFilterId = this.filterId
                    )

                    // The index is the group's current child count, read before the addition, so
                    // it is the new child's position. For a level-1 group with two children, the
                    // new condition gets index 2 and level 2.
                    adapterView?.addFilterToEnd(
                        filterViewDatum = getSingleConditionViewData(
                            filter = filter,
                            filterIndex = nestedFilter.filterList.size,
                            level = filterData.level + 1,
                            conjunction = nestedFilter.conjunction
                        ),
                        parentFilterId = this.filterId
                    )

                    (this.view as? FilterEditConditionGroupBottomSheet)?.dismiss()
                }
            }
        }
    }

    /**
     * New groups always start with the AND conjunction, both in the request and in
     * groupConjunction.
     */
    override fun onAddConditionGroup() {
        activeModelsOrNull?.let { (application, table, view) ->
            // Create the new blank filter group
            val groupId = airtableIdGenerator.generateFilterId()
            val group = NestedFilter(
                id = groupId,
                conjunction = Conjunction.AND
            )

            // Add it to the end of the currently attached condition group
            val filterData = view.filters.filterList.findFilterWithIndex(this.filterId)
            val nestedFilter = (filterData?.filter as? NestedFilter)

            if (filterData != null && nestedFilter != null) {
                apiWrapper.addNewEmptyFilterGroup(
                    applicationId = application.id.assertModelIdType<ApplicationId>(),
                    tableId = table.id.assertModelIdType<TableId>(),
                    viewId = view.id,
                    filterId = group.id,
                    conjunction = Conjunction.AND.value,
                    parentFilterId = this.filterId
                )

                adapterView?.addFilterToEnd(
                    filterViewDatum = ConditionGroupViewData(
                        id = group.id,
                        level = filterData.level + 1,
                        type = getFilterTypeFromFilterIndex(nestedFilter.filterList.size),
                        hasFilters = false,
                        groupConjunction = Conjunction.AND,
                        conjunctionSpinnerData = SpinnerOptionsAndSelection(conjunctionOptions, nestedFilter.conjunction)
                    ),
                    parentFilterId = this.filterId
                )

                (this.view as? FilterEditConditionGroupBottomSheet)?.dismiss()
            }
        }
    }

    /**
     * Deletion is two-step. This call only shows a warning, and the removal happens in
     * onConfirmDelete.
     */
    override fun onDeleteConditionGroup() {
        view?.showDeleteWarning()
    }

    /**
     * Removes the whole attached group by filterId, both through the API and from adapterView.
     * Without active models, nothing is removed and the sheet stays open.
     */
    override fun onConfirmDelete() {
        activeModelsOrNull?.let { (application, table, view) ->

            apiWrapper.removeFilterFromView(
                applicationId = application.id.assertModelIdType<ApplicationId>(),
                tableId = table.id.assertModelIdType<TableId>(),
                viewId = view.id,
                filterId = filterId
            )

            adapterView?.removeFilter(filterId)
            (this.view as? FilterEditConditionGroupBottomSheet)?.dismiss()
        }
    }

    /**
     * Dismissing the sheet fully detaches the presenter, so a reopened sheet needs the
     * three-argument onAttach again before its actions work.
     */
    override fun onDismiss() {
        onDetach()
    }
}
