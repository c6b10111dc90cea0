/*
 * Builds and maintains the sidebar's list of a table's views, optionally grouped under section
 * headers, from the active session, and relays the sidebar's create, move, open and search actions
 * to ModelSyncApi and the local table data. refreshViewSelectionData turns the active table into
 * rows through generateFlatViewList and hands them to the view. A non-blank search is debounced,
 * then filterWithCurrentSearchQuery shows matching views without headers. currentSearchQuery is
 * shared state: while it is non-blank, full refreshes are skipped and drag-and-drop is disabled.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar

import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.EditViewSectionPresenter
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.select.ViewSelectionData
import com.telsavik.airtable.component.view.airtableviews.viewsidebar.select.ViewSelectionRecyclerAdapter
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.api.ViewSection
import com.telsavik.airtable.model.utils.getOthersPersonalViewsCount
import com.telsavik.airtable.model.utils.isMoreViewSection
import com.telsavik.airtable.model.utils.isNewViewSectionNameValid
import com.telsavik.airtable.model.utils.isPersonalByOtherUser
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.util.matchWithCollapsedWhitespace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class ViewSidebarPresenterImpl(
	private val closeDrawer: () -> Unit,
	private val resetActiveView: (AirtableView) -> Unit,
	private val showCreateViewSheet: () -> Unit,
	private val showEditViewSectionSheet: (viewSection: ViewSection) -> Unit,
) : ViewSidebarPresenter, ViewSidebar.ActionsListener, ViewSelectionRecyclerAdapter.ActionsListener,
	ViewSidebarSearchView.SearchListener {

	/**
	 * Resolved once at construction, so the app instance and an active session component must
	 * already exist or this line throws.
	 */
	private val mobileSessionManager = AirtableApp.instance!!.activeSessionComponent!!.sessionManager()
	/**
	 * Runs on the main dispatcher, so the debounced filter can call the view directly.
	 */
	private val coroutineScope = CoroutineScope(Dispatchers.Main)

	// The most recent search query that came through ViewSidebarSearchView.
	private var currentSearchQuery = ""

	private var editViewSectionPresenter: EditViewSectionPresenter? = null
	private var userCanEdit = false
	/**
	 * Holds the pending debounce job so that each new query can cancel the previous one before it
	 * filters.
	 */
	private var queryChangedJob: Job? = null
	override var view: ViewSidebarViewContract? = null
		set(value) {
			(value as? ViewSidebar)?.actionsListener = this
			field = value
		}

	override fun onAttach(v: ViewSidebarViewContract) {
		super.onAttach(v)
	}

	override fun setUserPermissions(canEdit: Boolean, canCreate: Boolean) {
		userCanEdit = canEdit
		view?.setUserPermissions(canEdit, canCreate)
		// Drag-and-drop needs both edit permission and an empty search, so permission changes must
		// re-evaluate it.
		updateDragAndDropAbility()
	}

	override fun clearViewSelections() {

		// Reset search
		view?.clearSearch(animate = false)
		// Empties the list but keeps the active view id as the selection.
		view?.setViewsData(
			viewSelectionRows = emptyList(),
			includeViewSectionHeaders = false,
			appBlanket = mobileSessionManager.activeApplication?.appBlanket,
			selectedViewId = mobileSessionManager.activeViewId,
		)
	}

	override fun refreshViewSelectionData() {
		// Skipped while a search is active so the filtered results are not replaced by the full
		// list; clearing the query calls this again.
		if (currentSearchQuery.isNotBlank()) return

		val table = mobileSessionManager.activeTable
		val application = mobileSessionManager.activeApplication
		val viewSections = table?.viewSections

		// Reset search
		view?.clearSearch(animate = false)

		view?.setViewsData(
			viewSelectionRows = generateFlatViewList(table?.views ?: emptyList(), viewSections ?: emptyList()),
			includeViewSectionHeaders = (viewSections?.size ?: 0) > 0,
			appBlanket = application?.appBlanket,
			selectedViewId = mobileSessionManager.activeViewId,
		)

		view?.setBillingPlanAllowsSections(
			allowsSections = application?.billingPlan?.hasPremiumFeature("viewSections") == true
		)
	}

	override fun notifyViewSelectionsChanged() {
		view?.notifyViewSelectionsChanged()
	}

	override fun scrollToActiveView() {
		mobileSessionManager.activeViewId?.let { view?.scrollToView(it) }
	}

	override fun updateBillingPlan(billingPlan: BillingPlan) {
		view?.setBillingPlanAllowsSections(allowsSections = billingPlan.hasPremiumFeature("viewSections"))
	}

	override fun onDetach() {
		super.onDetach()
		editViewSectionPresenter?.onDetach()
	}

	override fun onClickCreateView() {
		showCreateViewSheet()
	}

	override fun onClickCreateSection() {
		view?.showViewSectionCreationDialog()
	}

	override fun onNewViewSectionNameChanged(
		viewSectionName: String,
		updateError: (shouldShowError: Boolean) -> Unit,
	) {
		checkAndReturnViewSectionNameValidity(viewSectionName, updateError)
	}

	override fun onCreateNewViewSection(
		viewSectionName: String,
		updateError: (shouldShowError: Boolean) -> Unit,
		close: () -> Unit,
	) {
		// The validity check also drives the error callback, so the dialog closes only after a
		// valid name has been sent for creation.
		if (checkAndReturnViewSectionNameValidity(viewSectionName, updateError)) {
			ModelSyncApi.createViewSection(
				applicationId = mobileSessionManager.activeApplicationId,
				tableId = mobileSessionManager.activeTableId,
				viewSectionName = viewSectionName,
			)
			close()
		}
	}

	override fun onToggleShowPersonalView(show: Boolean) {
		ModelSyncApi.togglePersonalViewUserPref(show = show) {
			// The list is rebuilt only once the preference change reports back, since
			// generateFlatViewList reads that preference.
			refreshViewSelectionData()
		}
	}

	override fun openView(airtableView: AirtableView) {
		if (airtableView.isViewableOnMobile()) {
			// Clears the search so the sidebar shows the full list next time; if the query is
			// already empty, this does nothing.
			onSearchChanged("")
			resetActiveView(airtableView)
			closeDrawer()
		} else {
			view?.showUnavailableViewError()
		}
	}

	override fun onViewMoved(viewId: String, viewSectionId: String?, targetIndex: Int) {
		// targetIndex counts only visible rows. When other users' personal views are hidden, the
		// hidden ones before the target in that section are added back. For example, target 3 with
		// two hidden views ahead gives 5. With no originating user, the move is dropped.
		val mergedIndex = mobileSessionManager.session.originatingUserRecord?.let { user ->
			if (user.userPrefs.showPersonalViewsByOtherUsers) {
				targetIndex
			} else {
				targetIndex + (mobileSessionManager.activeTable?.getOthersPersonalViewsCount(user.id, targetIndex, viewSectionId) ?: 0)
			}
		} ?: return

		// The server and the local table data get the same merged index, so the local order
		// matches what was sent.
		ModelSyncApi.moveView(
			applicationId = mobileSessionManager.activeApplicationId,
			tableId = mobileSessionManager.activeTableId,
			viewId = viewId,
			viewSectionId = viewSectionId,
			targetIndex = mergedIndex,
		)

		mobileSessionManager.activeTableComponent?.tableDataManager()?.moveView(
			viewId = viewId,
			targetViewSectionId = viewSectionId,
			targetIndex = mergedIndex,
		)
	}

	override fun onViewSectionMoved(viewSectionId: String, targetIndex: Int) {
		ModelSyncApi.moveViewSection(
			applicationId = mobileSessionManager.activeApplicationId,
			tableId = mobileSessionManager.activeTableId,
			viewSectionId = viewSectionId,
			targetIndex = targetIndex,
		)

		mobileSessionManager.activeTableComponent?.tableDataManager()?.moveViewSection(
			viewSectionId = viewSectionId,
			targetIndex = targetIndex,
		)
	}

	override fun onViewSectionMoveCancel() {
		// Rebuilding from the table data undoes the dragged position in the list.
		refreshViewSelectionData()
	}

	override fun onEditViewSection(viewSection: ViewSection) {
		showEditViewSectionSheet(viewSection)
	}

	override fun onSearchChanged(query: String) {
		// Any pending debounced filter is cancelled first, even when the query turns out
		// unchanged.
		queryChangedJob?.cancel()

		// If the query didn't change, don't do anything
		if (query == currentSearchQuery) return

		currentSearchQuery = query
		updateDragAndDropAbility()
		if (query.isBlank()) {
			refreshViewSelectionData()
		} else {
			// Wait for queries to settle before filtering views
			queryChangedJob = coroutineScope.launch {
				// After 300 ms without a newer query, the filter runs. It reads currentSearchQuery
				// at that moment, not a captured copy.
				delay(300.milliseconds.inWholeMilliseconds)
				filterWithCurrentSearchQuery()
			}
		}
	}

	override fun onViewOptionsClicked() {
		view?.showViewOptionsDialog(
			sharedViewsEnabled = mobileSessionManager.session.originatingUserRecord?.userPrefs?.showPersonalViewsByOtherUsers == true
		)
	}

	private fun checkAndReturnViewSectionNameValidity(
		viewSectionName: String,
		updateError: (shouldShowError: Boolean) -> Unit,
	): Boolean {
		// Without an active table the name counts as invalid, and updateError is not called.
		val table = mobileSessionManager.activeTable ?: return false
		val isValid = table.isNewViewSectionNameValid(viewSectionName)
		updateError(!isValid)
		return isValid
	}

	private fun updateDragAndDropAbility() {
		// Disabled during a search, because rows are then filtered and headerless, so positions
		// would not match the real order.
		view?.setDragAndDropAbility(userCanEdit && currentSearchQuery.isBlank())
	}

	private fun filterWithCurrentSearchQuery() {
		val table = mobileSessionManager.activeTable
		val application = mobileSessionManager.activeApplication
		val viewSections = table?.viewSections
		val airtableViews = table?.views ?: emptyList()

		// Build list with no view section headers since we're filtering by query
		val allAirtableViewRows = generateFlatViewList(allViews = airtableViews, viewSections = viewSections ?: emptyList(), addSectionRows = false)
		view?.setViewsData(
			viewSelectionRows = allAirtableViewRows.filter { row -> currentSearchQuery.matchWithCollapsedWhitespace((row as ViewSelectionData.SelectionRow).airtableView.name) },
			includeViewSectionHeaders = false,
			appBlanket = application?.appBlanket,
			selectedViewId = mobileSessionManager.activeViewId,
		)
	}

	private fun generateFlatViewList(
		allViews: List<AirtableView>,
		viewSections: List<ViewSection>,
		addSectionRows: Boolean = true,
	): List<ViewSelectionData> {
		// Without an originating user record, nothing is listed.
		val currentUser = mobileSessionManager.session.originatingUserRecord ?: return emptyList()
		val showPersonalViewsByOtherUsers = currentUser.userPrefs.showPersonalViewsByOtherUsers

		// Without sections, views keep the table's order, minus other users' personal views when
		// the preference hides them.
		if (viewSections.isEmpty()) {
			return allViews
				.mapNotNull { airtableView ->
					if (!showPersonalViewsByOtherUsers && airtableView.isPersonalByOtherUser(userId = currentUser.id)) {
						null
					} else {
						ViewSelectionData.SelectionRow(airtableView = airtableView)
					}
				}
		}

		// Only ids present in a section's viewOrder and in the table's views become rows. Unknown
		// ids and views listed in no section are left out.
		val viewIdsToViews = allViews.associateBy { airtableView -> airtableView.id }
		val activeTable = mobileSessionManager.activeTable ?: return emptyList()

		return viewSections.flatMap { viewSection ->
			val viewSectionHeader = if (addSectionRows) {
				// A section that isActiveTable's "more" section gets a MoreHeaderRow, so the view
				// can render it differently from ordinary headers.
				if (activeTable.isMoreViewSection(viewSection)) {
					listOf(ViewSelectionData.MoreHeaderRow(viewSection))
				} else {
					listOf(ViewSelectionData.HeaderRow(viewSection))
				}
			} else {
				emptyList()
			}
			val viewsInSection = viewSection.viewOrder.mapNotNull { viewId ->
				val airtableView = viewIdsToViews[viewId] ?: return@mapNotNull null
				if (!showPersonalViewsByOtherUsers && airtableView.isPersonalByOtherUser(userId = currentUser.id)) {
					return@mapNotNull null
				}
				ViewSelectionData.SelectionRow(airtableView = airtableView)
			}
			// Sections keep their given order, each header followed by its views. For example,
			// sections A [v1, v2] and B [v3] give HeaderA, v1, v2, HeaderB, v3.
			viewSectionHeader + viewsInSection
		}
	}
}
