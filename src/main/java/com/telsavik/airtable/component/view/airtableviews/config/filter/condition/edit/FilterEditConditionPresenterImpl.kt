/*
 * Handles the edit-condition sheet's actions for one filter: converting it into a condition group
 * or removing it from the active view. onAttach stores the filter id and the on-screen filter
 * list, and disables group conversion when the filter sits at level 2. Each action sends the
 * change through the sync API wrapper first, then mirrors it in the filter list and dismisses the
 * sheet. The sheet reports its dismissal back here, which runs onDetach and clears the stored
 * filter id and list.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit

import com.telsavik.airtable.component.view.airtableviews.config.filter.ConditionGroupViewData
import com.telsavik.airtable.component.view.airtableviews.config.filter.FilterBasePresenter
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterView
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.SpinnerOptionsAndSelection
import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.conjunctionOptions
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject

class FilterEditConditionPresenterImpl @Inject constructor(
    sessionManager: MobileSessionManager,
    columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val apiWrapper: com.telsavik.airtable.sync.ModelSyncApiWrapper,
    private val airtableIdGenerator: AirtableIdGenerator,
    columnRepository: com.telsavik.airtable.lib.repositories.columns.ColumnRepository,
    applicationRepository: ApplicationRepository,
) : FilterBasePresenter(sessionManager, columnTypeProviderFactory, apiWrapper, columnRepository, applicationRepository),
    FilterEditConditionPresenter,
    FilterEditConditionBottomSheet.ActionsListener {

    /**
     * Id of the filter the sheet acts on; set in onAttach and reset in onDetach.
     */
    private var filterId: String = ""
    /**
     * Assigning a FilterEditConditionBottomSheet also registers this presenter as its listener, so
     * the sheet's taps and dismissal arrive at the methods below; other implementations of the
     * contract get no listener.
     */
    override var view: FilterEditConditionContract? = null
        set(value) {
            field = value
            (value as? FilterEditConditionBottomSheet)?.actionsListener = this
        }

    /**
     * Filter list updated locally after each API call; once it is cleared on detach, later actions
     * skip the local update.
     */
    private var filterAdapter: ViewConfigFilterView? = null

    override fun onAttach(view: FilterEditConditionContract, filterId: String, filterAdapter: ViewConfigFilterView) {
        super.onAttach(view)
        this.filterId = filterId
        this.filterAdapter = filterAdapter
        // With no active view, or no filter matching the id, nothing is disabled. A filter found
        // at level 2 gets the disabled convert row, and this only takes effect if it happens
        // before the sheet builds its view.
        sessionManager.activeView?.filters?.filterList?.let { filterConfig ->
            filterConfig.findFilterWithIndex(filterId)?.let { filterWithIndex ->
                if (filterWithIndex.level == 2) {
                    view.setGroupCreationInvalid()
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        filterId = ""
        filterAdapter = null
    }

    override fun onConvertToConditionGroup() {
        // Without an active application, table and view, the action does nothing and the sheet
        // stays open.
        val (activeApplication, activeTable, activeView) = activeModelsOrNull ?: return

        // The id is generated once so that the API request and the local group share the same id.
        val newConditionGroupId = airtableIdGenerator.generateFilterId()
        // If the filter is no longer in the active view's list, neither the API nor the list is
        // touched and the sheet stays open.
        activeView.filters.filterList.findFilterWithIndex(
            filterId = filterId,
        )?.let { filterWithIndex ->
            apiWrapper.convertFilterToGroup(
                applicationId = activeApplication.id.assertModelIdType(),
                tableId = activeTable.id.assertModelIdType(),
                viewId = activeView.id,
                filterId = filterId,
                newGroupFilterId = newConditionGroupId,
                conjunction = Conjunction.AND.value,
            )
            // The new group takes the converted filter's level and a type derived from its index,
            // starts with filters, and uses AND, matching the conjunction sent to the API.
            filterAdapter?.convertFilterToGroup(
                filterId = filterId,
                newConditionGroup = ConditionGroupViewData(
                    id = newConditionGroupId,
                    level = filterWithIndex.level,
                    type = getFilterTypeFromFilterIndex(filterWithIndex.index),
                    hasFilters = true,
                    groupConjunction = Conjunction.AND,
                    conjunctionSpinnerData = SpinnerOptionsAndSelection(
                        options = conjunctionOptions,
                        selection = Conjunction.AND,
                    ),
                ),
            )
            (view as? FilterEditConditionBottomSheet)?.dismiss()
        }
    }

    override fun onDeleteCondition() {
        val (activeApplication, activeTable, activeView) = activeModelsOrNull ?: return

        // The removal is sent without looking the filter up first; the list is then updated and
        // the sheet closed.
        apiWrapper.removeFilterFromView(
            applicationId = activeApplication.id.assertModelIdType(),
            tableId = activeTable.id.assertModelIdType(),
            viewId = activeView.id,
            filterId = filterId,
        )
        filterAdapter?.removeFilter(filterId = filterId)
        (view as? FilterEditConditionBottomSheet)?.dismiss()
    }

    /**
     * Called from the sheet's onDismiss, including after either action dismisses it, so every
     * close clears the stored filter state.
     */
    override fun onDismiss() {
        onDetach()
    }
}
