package com.telsavik.airtable.component.fragment.application

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.ApplicationFragmentActivity
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigCustomizeCardsBottomSheet
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigDatesBottomSheetFragment
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigGroupBottomSheetFragment
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigHideFieldsBottomSheet
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet
import com.telsavik.airtable.component.view.airtableviews.config.ViewConfigButton
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.ViewColumn
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.utils.getFilterCount
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class ViewConfigOptions(
	private val activityContext: ApplicationFragmentActivity,

	// TableView
	tableEventsObservable: Observable<TableViewEvent>,
	mainThreadScheduler: Scheduler,
	exceptionLogger: ExceptionLogger,
	// End TableView

	// View config options
	private val parentView: LinearLayout,
	fragmentManager: FragmentManager,
	viewEventLogger: AirtableViewEventLogger,
	// Function to determine if the table data has been sufficiently loaded in order
	// to open the view config menus since the view config menus require table data
	isTableDataLoaded: () -> Boolean,
	optionsActionsObservable: Observable<Action>,
	// Optionally alert the main grid when the view config has changed
	// (sorting/grouping/filtering) so it can display an alert bar below toolbar
	private val onConfigsUpdated: (Boolean) -> Unit = {},
) {
	// Other
	private val disposable = CompositeDisposable()
	private val mobileSessionManager = activityContext.getActiveSessionEntryPoint().sessionManager()
	private val sessionRepository = activityContext.getAppEntryPoint().sessionRepository()
	private val viewRepository = activityContext.getAppEntryPoint().viewRepository()
	private val columnRepository = activityContext.getAppEntryPoint().columnRepository()
	private val applicationRepository = activityContext.getAppEntryPoint().applicationRepository()
	// End other

	// Declaration View Config Options
	private val lock: ImageView
	private val group: ViewConfigButton
	private val sort: ViewConfigButton
	private val filter: ViewConfigButton
	private val hideFields: ViewConfigButton
	private val customizeCards: ViewConfigButton
	private val stackBy: ViewConfigButton
	private val dates: ViewConfigButton
	private val allConfigButtons: List<ViewConfigButton>
	// End View Config Options

	sealed class Action {
		object HideView : Action()
		// Carries the new view to apply. The button active states and visibility are recomputed
		// from it.
		data class UpdateAirtableView(val airtableView: AirtableView) : Action()
		object UpdatePermissions : Action()
		data class UpdateFilterCount(val filterCount: Int) : Action()
		object UnbindSubscriptions : Action()
	}

	init {
		// Init View Config Options
		View.inflate(activityContext, R.layout.view_config_options, parentView)

		lock = parentView.findViewById(R.id.lock)
		sort = parentView.findViewById(R.id.sort)
		group = parentView.findViewById(R.id.group)
		filter = parentView.findViewById(R.id.filter)
		hideFields = parentView.findViewById(R.id.hide_fields)
		customizeCards = parentView.findViewById(R.id.customize_cards)
		stackBy = parentView.findViewById(R.id.stack_by)
		dates = parentView.findViewById(R.id.dates)

		val activeApp = mobileSessionManager.activeApplication
		// Each lookup in this chain tolerates a missing value. Any null along the way leaves the
		// billing plan null, which is handled by the label check below.
		val activeWorkspace = activeApp?.workspaceId?.let { mobileSessionManager.getWorkspaceById(it) }
		val workspaceBillingPlanId = activeApp?.getBillingPlanId(activeWorkspace)
		val workspaceBillingPlan = workspaceBillingPlanId?.let {
			sessionRepository.getBillingPlan(it)
		}
		val hasPremiumFeature = workspaceBillingPlan?.hasPremiumFeature("calendarDateRange")

		// Without the premium calendar date range feature (or without loaded billing
		// plan data), label the Date option in the view config as "Date field"
		if (activeApp == null || workspaceBillingPlanId == null || workspaceBillingPlan == null || !hasPremiumFeature!!) {
			dates.label = parentView.resources.getString(R.string.date_field)
		}

		// Lock button for lockable views. Show message box when clicked for more explanation.
		lock.setOnClickListener {
			val view = viewRepository.getActiveView()
			// The dialog is shown only when the active view has a lock object. A blank or null
			// description falls back to the generic locked message.
			view?.lock?.let {
				val lockDescription = it.description.takeUnless { description -> description.isNullOrEmpty() }
					?: activityContext.resources.getString(R.string.view_is_locked)

				ErrorDialogUtils.showErrorDialog(activityContext, lockDescription)
			}
		}

		sort.setOnClickListener {
			// Menus open only once table data is loaded, because they depend on it. Taps made
			// before then are dropped silently and are not queued.
			if (isTableDataLoaded.invoke()) {
				viewEventLogger.logSortsMenuOpened()
				ViewConfigSortBottomSheetFragment().show(
					fragmentManager,
					activityContext.resources.getString(R.string.view_config_sort_bottom_sheet_title),
				)
			}
		}

		group.setOnClickListener {
			if (isTableDataLoaded.invoke()) {
				viewEventLogger.logGroupsMenuOpened()
				ViewConfigGroupBottomSheetFragment().show(
					fragmentManager,
					activityContext.resources.getString(R.string.view_config_group_bottom_sheet_title),
				)
			}
		}

		hideFields.setOnClickListener {
			if (isTableDataLoaded.invoke()) {
				viewEventLogger.logHideFieldsMenuOpened()
				ViewConfigHideFieldsBottomSheet().show(
					fragmentManager,
					activityContext.resources.getString(R.string.hide_fields_bottom_sheet_title),
				)
			}
		}

		filter.setOnClickListener {
			if (isTableDataLoaded.invoke()) {
				viewEventLogger.logFiltersMenuOpened()
				ViewConfigFilterBottomSheetFragment().show(
					fragmentManager,
					activityContext.resources.getString(R.string.filter_fragment_title),
				)
			}
		}

		customizeCards.setOnClickListener {
			if (isTableDataLoaded.invoke()) {
				ViewConfigCustomizeCardsBottomSheet().show(
					fragmentManager,
					activityContext.resources.getString(R.string.customize_cards),
				)
			}
		}

		stackBy.setOnClickListener {
			if (isTableDataLoaded.invoke()) {
				ViewConfigStackByBottomSheet().show(
					fragmentManager,
					activityContext.resources.getString(R.string.kanban_choose_grouping_field_title),
				)
			}
		}

		dates.setOnClickListener {
			if (isTableDataLoaded.invoke()) {
				ViewConfigDatesBottomSheetFragment().show(
					fragmentManager,
					activityContext.resources.getString(R.string.calendar_choose_date_ranges_title),
				)
			}
		}

		// This list defines which buttons the permission, visibility and active-state passes
		// touch. The lock is kept out because its visibility follows its own rule.
		allConfigButtons = listOf(sort, group, filter, hideFields, customizeCards, stackBy, dates)
		// End init view config options

		// Subscription to events from the table view
		disposable += tableEventsObservable
			.observeOn(mainThreadScheduler)
			.filter { event ->
				event.isValidForViewId(
					mobileSessionManager.activeView?.id ?: AirtableModelId.create(ViewId::class.java),
				)
			}
			.subscribe(
				{ handleTableViewEvents(it) },
				{ exceptionLogger.reportFatalException(it) },
			)

		// Subscription to actions sent to the view config options
		disposable += optionsActionsObservable
			.observeOn(mainThreadScheduler)
			.subscribe(
				{ action ->
					when (action) {
						Action.HideView -> hide()
						// Clearing, rather than disposing, the composite stops both subscriptions,
						// including this one. Later actions are then never handled, and the
						// composite stays reusable.
						Action.UnbindSubscriptions -> onDestroy()
						Action.UpdatePermissions -> updatePermissions()
						is Action.UpdateAirtableView -> updateView(action.airtableView)
						is Action.UpdateFilterCount -> onActiveTableViewFiltersChanged(action)
					}
				},
				{ exceptionLogger.reportFatalException(it) },
			)

		// This runs alongside the Rx subscriptions, so the hide-fields state is refreshed from the
		// column-order stream even without an UpdateAirtableView action. Clearing the disposable
		// does not stop it.
		activityContext.collectWhileStarted(viewRepository.streamActiveViewColumnOrder()) { updateHideFieldsButton(it) }
	}

	private fun onDestroy() {
		disposable.clear()
	}

	private fun hide() {
		parentView.visibility = View.GONE
	}

	/*
	 * Hide buttons not relevant to the current view
	 */
	private fun updateView(view: AirtableView) {
		// Made visible first. The branch for other view types hides it again, so hide() must stay
		// after this line.
		parentView.visibility = View.VISIBLE

		if (view.isGridView()) {
			// Update sort and group menu labels based on sort order, whether or not the view is grouped,
			updateSortButton(view.sorts)
			updateGroupButton(view.isGrouped())

			// View filters.
			updateFilterMessage(view.getFilterCount(applicationRepository.getActiveApplicationId(), columnRepository))

			// Hide fields option maintains its own state sync with the model
			updateHideFieldsButton(view.columnOrder)
		} else if (view.isGalleryView() || view.isKanbanView() || view.isCalendarView()) {
			updateSortButton(view.sorts)
			updateFilterMessage(view.getFilterCount(applicationRepository.getActiveApplicationId(), columnRepository))
		} else {
			hide()
		}
		// Permissions run after the per-type updates and override their visibility. updateView
		// only sets active state and never shows or hides individual buttons.
		updatePermissions()
		// Runs last so the callback sees the active flags just set above. On the hidden branch
		// those flags keep whatever values the previous view left.
		updateConfigListener()
	}

	private fun updatePermissions() {
		val activeView = mobileSessionManager.activeView ?: return

		// personal views only allow configuration to the user that created them
		val isPersonalView = !activeView.personalForUserId.isNullOrEmpty()
		val areUsersTheSame = activeView.personalForUserId == mobileSessionManager.session.originatingUserRecord.id
		val viewIsLocked = activeView.lock?.isLocked ?: false
		// The view is modifiable only if it is unlocked and either shared or personal to the
		// originating user. For example, a personal view owned by another user gives false even
		// when unlocked.
		val canModifyView = !((isPersonalView && !areUsersTheSame) || viewIsLocked)

		// Editing rights and view restrictions are checked together. A locked view also shows the
		// lock icon so the user can open its explanation; a view that is only non-editable shows
		// neither buttons nor the lock.
		if (!activityContext.canEdit() || !canModifyView) {
			// hide the config buttons if the user does not have right permission or the view is locked to edit
			allConfigButtons.forEach { it.visibility = View.GONE }
			lock.visibility = if (viewIsLocked) View.VISIBLE else View.GONE
		} else {
			lock.visibility = View.GONE
			val visibleButtons = getVisibleButtonsForView(activeView)
			// Visibility is recomputed for every button on each call, so buttons left hidden by an
			// earlier view type are restored when the view type changes.
			allConfigButtons.forEach { it.visibility = if (visibleButtons.contains(it)) View.VISIBLE else View.GONE }
		}
	}

	private fun updateConfigListener() {
		// Check if any view config menu is active, and update other views in the table screen that need to know about this
		onConfigsUpdated(allConfigButtons.any { it.isActive() })
	}

	/**
	 * Get which view config options should be visible depending on the current [view].
	 */
	private fun getVisibleButtonsForView(view: AirtableView): Set<ViewConfigButton> =
		when {
			// Button sets per view type; any other view type gets none.
			view.isGridView() -> setOf(sort, group, filter, hideFields)
			view.isGalleryView() -> setOf(customizeCards, filter, sort)
			view.isKanbanView() -> setOf(stackBy, customizeCards, filter, sort)
			view.isCalendarView() -> setOf(filter, dates, sort)
			else -> emptySet()
		}

	private fun updateSortButton(sortConfig: SortConfig?) {
		val sortCount = sortConfig?.sortSet?.size ?: 0
		// Sorts count as active only when auto-sort is on and at least one sort exists. A null
		// config or an empty sort set leaves the button inactive.
		sort.setIsActive(sortConfig != null && sortConfig.shouldAutoSort && sortCount > 0)
	}

	private fun updateGroupButton(isGrouped: Boolean) {
		group.setIsActive(isGrouped)
	}

	private fun updateFilterMessage(filterCount: Int) {
		// Zero filters clears the label. Any other count is passed twice to getQuantityString,
		// once to pick the plural form and once as the format argument; for example, 1 and 3 pick
		// different forms.
		if (filterCount == 0) {
			filter.setIsActive(false)
		} else {
			val filterCountString = activityContext.resources.getQuantityString(R.plurals.num_filters, filterCount, filterCount)
			filter.setIsActive(true, filterCountString)
		}
	}

	private fun updateHideFieldsButton(columnOrder: List<ViewColumn>?) {
		if (columnOrder == null) {
			hideFields.setIsActive(false)
		} else {
			// A column counts as hidden when its visibility flag is false. A null column order is
			// treated as nothing hidden.
			val anyColumnIsHidden = columnOrder.any { !it.visibility }
			hideFields.setIsActive(anyColumnIsHidden)
		}
	}

	@VisibleForTesting
	fun handleTableViewEvents(event: TableViewEvent) {
		// Events are ignored when no view is active, and the config listener is not notified in
		// that case.
		val view = mobileSessionManager.activeView ?: return

		when (event) {
			is TableViewEvent.ConfigSortChanged -> updateSortButton(view.sorts)
			is TableViewEvent.GroupLevelsChanged -> updateGroupButton(view.isGrouped())
			else -> Unit
		}

		updateConfigListener()
	}

	/**
	 * Responds to filter count updates sent through the options actions
	 */
	private fun onActiveTableViewFiltersChanged(updateAction: Action.UpdateFilterCount) {
		val filterCount = updateAction.filterCount
		updateFilterMessage(filterCount)
		updateConfigListener()
	}
}
