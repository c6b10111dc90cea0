/*
 * Shows a kanban board as a horizontal RecyclerView of stacks and keeps it in step with table and
 * view changes. Construction inflates the layout, chooses snapping or free scrolling from the
 * screen width, and wires a KanbanDragDropManager into a KanbanViewAdapter, whose data manager
 * holds the cards. The view is its own LifecycleOwner. Attaching moves it to STARTED and calls
 * refreshData, which subscribes to event streams and collects row units. Detaching moves it to
 * CREATED and drops them. Event handlers refresh, add, remove or rebind cards, mostly skipping
 * work during a drag, while onPermissionChanged recomputes whether cards may be dragged.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.common.ui.utils.DipUtils
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet
import com.telsavik.airtable.component.view.airtableviews.BaseAirtableViewContainer
import com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop.KanbanDragDropManager
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanCardStackAdapter
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanStack
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.libcouroutine.cancelIfNecessary
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.utils.getRowIdGroupKeyForActiveKanbanView
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.usersession.MobileSessionManager

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects the fields below. The init block reads several of them, including
 * mobileSessionManager and the repositories passed to the adapter, and coroutineScope reads
 * mainDispatcher.
 */
@AndroidEntryPoint
class KanbanView(context: Context) : Hilt_KanbanView(context), BaseAirtableViewContainer, LifecycleOwner {

    @Inject
    lateinit var mobileSessionManager: MobileSessionManager

    @Inject
    lateinit var rowUnitRepository: RowUnitRepository

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var tableRepository: TableRepository

    @Inject
    lateinit var rowRepository: RowRepository

    @Inject
    lateinit var columnRepository: ColumnRepository

    @Inject
    lateinit var tableDataManager: TableDataManager

    @Inject
    lateinit var viewRepository: ViewRepository

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var recordLogger: RecordEventLogger

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var getApplicationColorDefinitionUseCase: GetApplicationColorDefinitionUseCase

    @Inject
    @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler

    @Inject
    lateinit var tableViewEventsObservable: Observable<TableViewEvent>

    @Inject
    lateinit var tableEventsObservable: Observable<TableEvent>

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * The state is moved only by onAttachedToWindow and onDetachedFromWindow. Nothing here reaches
     * DESTROYED, so the collector launched in refreshData ends only when rowUnitJob is cancelled.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Holds the two Rx event subscriptions made in refreshData. It is cleared in clearData,
     * refreshData and onDetachedFromWindow, so at most one pair is live.
     */
    private val disposable = CompositeDisposable()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Read on every access. It throws ClassCastException unless the adapter is the
     * KanbanViewAdapter set in init.
     */
    private val recyclerViewAdapter get() = recyclerView.adapter as KanbanViewAdapter

    /**
     * Same cast rule as above, applied to the adapter's dataManager.
     */
    private val dataManager: KanbanDataManager get() = recyclerViewAdapter.dataManager as KanbanDataManager

    /**
     * Attached to the list only when one stack fills the screen, but snapToPosition uses it for
     * snap distances in both layouts.
     */
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()

    /**
     * A single instance shared by all snapToPosition calls, which retarget it before each scroll.
     */
    private val smoothScroller: LinearSmoothScroller = LinearSmoothScroller(context)

    /**
     * Used only for the debounced search job. It is not tied to lifecycleRegistry, which is why
     * onDetachedFromWindow cancels queryChangedJob itself.
     */
    private val coroutineScope = CoroutineScope(mainDispatcher)
    /**
     * The pending debounced search. Every sendSearchQuery call cancels it first.
     */
    private var queryChangedJob: Job? = null
    /**
     * The row-unit collector from refreshData. It is replaced on each refresh so collectors never
     * pile up.
     */
    private var rowUnitJob: Job? = null

    /**
     * Prompt shown when the kanban has no stack-by field. Its link opens the stack-by
     * configuration sheet.
     */
    private val noGroupColumnLayout: LinearLayout
    private val emptyStateGroupBy: TextView
    private val emptySearchResult: TextView

    val recyclerView: RecyclerView
    /**
     * Created in init around recyclerView. Its isDragging() gates most event handlers, and
     * onPermissionChanged feeds its drag ability.
     */
    private val dragDropManager: KanbanDragDropManager

    init {
        inflate(context, R.layout.kanban_view, this)
        noGroupColumnLayout = findViewById(R.id.no_group_column_layout)
        // The underline makes the text read as a link. A tap opens the stack-by bottom sheet.
        emptyStateGroupBy = findViewById<TextView>(R.id.no_group_column_link).apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                showStackByViewConfig()
            }
        }
        emptySearchResult = findViewById(R.id.empty_search_result_message)

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {

            // It is possible to snap if the user only sees 1 card. Otherwise, we let the rv take up the full screen and
            // allow free scrolling.
            if (DipUtils.getScreenWidthPixels(context) /
                resources.getDimensionPixelSize(R.dimen.kanban_view_stack_width) == 1) {
                // This is integer division. A 1080 px screen with 900 px stacks gives 1, so
                // snapping is on. With 400 px stacks it gives 2, so scrolling is free. A stack
                // wider than the screen gives 0, which also means free scrolling.
                snapHelper.attachToRecyclerView(this)

                // Adjust padding to show partial next card
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // Example: a 64 px peek width and an 8 px small padding give 64 / 2 - 8 = 24 px on
                // each side.
                val peekAmount =
                    (resources.getDimensionPixelSize(R.dimen.kanban_view_stack_peek_width) / 2) - resources.getDimensionPixelSize(
                        R.dimen.padding_small
                    )
                setPadding(peekAmount, 0, peekAmount, 0)
                // Lets the neighbouring stacks draw inside that padding, so their edges peek in.
                clipToPadding = false
            }
            // Built before the adapter because the adapter takes it as a dependency.
            dragDropManager = KanbanDragDropManager(
                kanbanRecyclerView = this,
                mobileSessionManager = mobileSessionManager,
                recordLogger = recordLogger,
                rowRepository = rowRepository,
                columnRepository = columnRepository,
            )
            // Empty-state and snap behaviour are handed to the adapter as function references. The
            // onRowOpened callback unwraps the typed ids with .value before navigating.
            adapter = KanbanViewAdapter(
                context = context,
                dragDropManager = dragDropManager,
                permissionsManager = permissionsManager,
                applicationRepository = applicationRepository,
                tableRepository = tableRepository,
                rowRepository = rowRepository,
                columnRepository = columnRepository,
                tableDataManager = tableDataManager,
                getApplicationColorDefinitionUseCase = getApplicationColorDefinitionUseCase,
                showOrHideEmptyState = ::showOrHideEmptyState,
                snapToPosition = ::snapToPosition,
                onRowOpened = { tableId, viewId, rowId ->
                    navigator.navigateToRecordDetailView(context, tableId = tableId.value, viewId = viewId.value, rowId = rowId.value)
                },
            )
            // One stack per item, laid out left to right.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        // Sets drag ability before any refresh. If there is no active table or view, it returns
        // without effect.
        onPermissionChanged()
    }

    /**
     * Empties the adapter's data and stops the Rx event handlers.
     */
    override fun clearData() {
        recyclerViewAdapter.clearData()
        disposable.clear()
    }

    /**
     * Runs in this order: drop the old subscriptions, resubscribe, restart the row-unit collector,
     * rebuild the adapter, then recompute drag ability.
     */
    override fun refreshData(resetScroll: Boolean) {
        disposable.clear()
        // Captured once. Events are matched against the view active at this call, so a view switch
        // needs another refreshData to follow it.
        val activeViewId = viewRepository.activeViewId.value
        // observeOn makes the handlers, which touch views, run on the main thread. Stream errors
        // go to reportFatalException.
        disposable += tableViewEventsObservable
            .observeOn(mainThreadScheduler)
            .filter { it.viewId == activeViewId }
            .subscribe(::handleTableViewEvents, exceptionLogger::reportFatalException)
        // Table events are not filtered by view. handleTableEvents decides which of them matter.
        disposable += tableEventsObservable
            .observeOn(mainThreadScheduler)
            .subscribe(::handleTableEvents, exceptionLogger::reportFatalException)
        // repeatOnLifecycle restarts the collection each time the lifecycle reaches STARTED and
        // cancels it when the lifecycle drops below STARTED, which onDetachedFromWindow causes.
        // The previous collector is cancelled here, because disposable.clear() does not cancel coroutines.
        rowUnitJob?.cancelIfNecessary()
        rowUnitJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                rowUnitRepository
                    .streamTableIdToRowUnit(mobileSessionManager.activeApplicationId.orEmpty())
                    .collect { tableIdToRowUnit ->
                        val dataManager = (recyclerView.adapter as KanbanViewAdapter).dataManager
                        // Each emission replaces the whole map, and regenerateData rebuilds the
                        // stacks from it.
                        dataManager.tableIdToRowUnit = tableIdToRowUnit
                        dataManager.regenerateData()
                    }
            }
        }
        recyclerViewAdapter.refreshData()
        // Comes after the adapter refresh because canEditApplication reads the adapter's
        // currentSearchQuery.
        onPermissionChanged()
    }

    /**
     * Debounce example: typing "a" and then "ab" within 300 ms cancels the "a" job, so only "ab"
     * is applied, 300 ms after the last key. Going back to the query already applied cancels the
     * pending job and launches nothing.
     */
    override fun sendSearchQuery(searchQuery: String) {
        queryChangedJob?.cancelIfNecessary()
        // Only send query if it's different from the current query
        if (recyclerViewAdapter.currentSearchQuery != searchQuery) {
            queryChangedJob = coroutineScope.launch {
                delay(SEARCH_DEBOUNCE_MILLIS)
                // Returns to the first stack before the filtered data arrives.
                snapToPosition(index = 0)
                recyclerViewAdapter.sendSearchQuery(query = searchQuery)
                // Drag is allowed only while the query is null or empty, so drag ability is
                // recomputed after every query change.
                onPermissionChanged()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This view drives its own lifecycle: STARTED on attach and CREATED on detach, which
        // stops the lifecycleScope collectors started in refreshData.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // STARTED is set first so repeatOnLifecycle inside refreshData begins collecting at once.
        refreshData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // CREATED keeps the lifecycleScope usable, so a later re-attach can move it back
        // to STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // Dropping to CREATED only pauses the repeatOnLifecycle block. The outer job stays
        // suspended until it is cancelled here.
        rowUnitJob?.cancelIfNecessary()
        // coroutineScope is not bound to the lifecycle, so a pending search would otherwise still
        // run after detach.
        queryChangedJob?.cancelIfNecessary()
        disposable.clear()
    }

    /**
     * Combines session, view and column state into the five flags passed to updateDragDropAbility,
     * then pushes them to the stacks on screen.
     */
    override fun onPermissionChanged() {
        val table = tableRepository.getActiveTable(
            applicationRepository.getActiveApplicationId()
        ) ?: return
        val view = mobileSessionManager.activeView ?: return
        val applicationId = mobileSessionManager.activeApplicationId
        val originatingUserId = mobileSessionManager.session.originatingUserRecord.id

        // Null sorts count as no auto-sort, so the value is false.
        val sortBannerShowing = view.sorts?.willApplyAutoSort() == true
        val viewLocked = view.lock?.isLocked == true
        // A null or empty personalForUserId marks a shared view. Otherwise only the user with that
        // id may edit it. For example, another user's personal view gives viewVisibleToUser =
        // false.
        val anyoneHasAccess = view.personalForUserId.isNullOrEmpty()
        val currentUserOwnsView = view.personalForUserId == originatingUserId
        val hasEditPermissions = permissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId).can(
            PermissionLevel.EDIT
        )
        val viewVisibleToUser = anyoneHasAccess || currentUserOwnsView
        // The first group level is the field the stacks are built from.
        val groupBay = view.groupLevelsCollection?.firstOrNull()

        // No group level, or one with a null columnId, gives false. Otherwise the value is true
        // when the user cannot update cells in that column.
        val cannotDragBecauseGroupByIsReadOnly = groupBay?.columnId?.let { columnId ->
            !tableDataManager.canCurrentUserUpdateCellsInColumn(
                table = table,
                columnId = columnId,
                isViewFilterTokenEditor = false
            )
        } ?: false
        // canEditApplication is false while any search query is active, even for editors.
        dragDropManager.updateDragDropAbility(
            canEditApplication = hasEditPermissions && recyclerViewAdapter.currentSearchQuery.isNullOrEmpty(),
            canEditView = viewVisibleToUser,
            isViewAutoSorted = sortBannerShowing,
            isViewConfigLocked = viewLocked,
            isStackFieldLocked = cannotDragBecauseGroupByIsReadOnly,
        )

        // Every child must be a KanbanStack or the cast throws. Only stacks currently attached are
        // refreshed here.
        recyclerView.children
            .forEach {
                (it as KanbanStack).refreshPermission()
            }
    }

    override fun onColumnsUpdated() {
        // Rebuilding the stacks during a drag would pull the dragged card's list out from under
        // it.
        if (dragDropManager.isDragging()) {
            return
        }
        refreshData()
    }

    /**
     * Like onPermissionChanged, this recolours only the attached KanbanStack children.
     */
    override fun onAppColorChanged() {
        recyclerView.children
            .forEach {
                (it as KanbanStack).refreshColor()
            }
    }

    /**
     * Receives only events for the view that was active at the last refreshData, delivered on the
     * main thread.
     */
    @VisibleForTesting
    internal fun handleTableViewEvents(tableEvent: TableViewEvent) {
        when (tableEvent) {
            is TableViewEvent.RowOrderChanged -> if (!dragDropManager.isDragging()) {
                // We rerender the view to make sure the row's position is in the correct one.
                refreshData()
            }

            is TableViewEvent.GroupLevelsChanged -> {
                // Permissions go first because the stack field's lock state depends on the new
                // group level. Then the stacks are rebuilt.
                onPermissionChanged()
                refreshData()
            }

            is TableViewEvent.RowAdded -> if (!dragDropManager.isDragging()) {
                // The group key comes from the row's current values, and the event's position
                // places the card inside that stack.
                dataManager.addRow(
                    groupKey = context.getRowIdGroupKeyForActiveKanbanView(tableEvent.rowId),
                    rowId = tableEvent.rowId,
                    position = tableEvent.position,
                )
            }

            is TableViewEvent.NewRecordAddedFromUserEvent -> {
                // Skipped when an auto-sort will place the row itself.
                if (mobileSessionManager.activeView?.sorts?.willApplyAutoSort() == true) {
                    return
                }
                // Not gated on dragging. The user's new record goes to the top of its stack and is
                // scrolled into view.
                dataManager.addRow(
                    groupKey = context.getRowIdGroupKeyForActiveKanbanView(tableEvent.rowId),
                    rowId = tableEvent.rowId,
                    position = 0,
                    scrollToRow = true
                )
            }

            is TableViewEvent.RowDestroyed -> if (!dragDropManager.isDragging()) {
                dataManager.removeRow(rowId = tableEvent.rowId)
            }

            is TableViewEvent.MutabilityTypeChanged, is TableViewEvent.ConfigSortChanged -> {
                // Both events change only drag ability, so no data is reloaded.
                onPermissionChanged()
            }

            is TableViewEvent.RowColorsUpdated -> recyclerViewAdapter.notifyDataSetChanged()

            else -> {
                // no-op
            }
        }
    }

    /**
     * ColumnConfigChanged rebuilds even during a drag. Name and lock changes go through
     * onColumnsUpdated, which skips them while dragging.
     */
    internal fun handleTableEvents(event: TableEvent) {
        when (event) {
            is TableEvent.ColumnConfigChanged -> refreshData()
            is TableEvent.ColumnNameChanged, is TableEvent.ColumnLockChanged -> onColumnsUpdated()
            is TableEvent.CellValueChanged -> {
                // Cell changes are ignored while a card is being dragged.
                if (!dragDropManager.isDragging()) {
                    // Returns early when no stack exists for the row's group key.
                    val stackAdapter = getKanbanStackAdapterForRow(event.rowId) ?: return
                    // A negative position means the row is not in that stack, so nothing is
                    // rebound. Otherwise only that card is redrawn.
                    val position = stackAdapter.getPosition(rowId = event.rowId)
                    if (position >= 0) {
                        stackAdapter.notifyItemChanged(position)
                    }
                }
            }

            else -> {
                // no-op
            }
        }
    }

    private fun getKanbanStackAdapterForRow(rowId: String): KanbanCardStackAdapter? {
        // Uses the same key function as addRow, so a row is looked up in the stack it was added
        // to.
        val key = context.getRowIdGroupKeyForActiveKanbanView(rowId)
        // Returns null when no stack exists for the key.
        return recyclerViewAdapter.groupKeyToStackAdapter.getValue(key)
    }

    /**
     * Smooth-scrolls to the given position, then snaps that item into place.
     */
    @VisibleForTesting
    internal fun snapToPosition(index: Int) {
        // Without a layout manager there is nothing to scroll.
        val layoutManager = recyclerView.layoutManager ?: return
        smoothScroller.targetPosition = index
        layoutManager.startSmoothScroll(smoothScroller)
        // Posted so the snap is computed after the smooth scroll has started
        post {
            // If the target has not been laid out when this posted block runs, no final snap is
            // made.
            val targetView = layoutManager.findViewByPosition(index) ?: return@post
            // A null result from the snap helper also skips the final snap.
            val distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return@post
            // Final snap
            if (distances[0] != 0 || distances[1] != 0) {
                recyclerView.smoothScrollBy(distances[0], distances[1])
            }
        }
    }

    /**
     * The three branches are: not a kanban view, so both messages are hidden; a search query is
     * active, so only the no-results message can show; no query, so only the stack-by prompt can
     * show. Example: query "abc" with onlyShowEmptyStates true shows the no-results message. No
     * query with non-null visibleRowIds shows the prompt.
     */
    @VisibleForTesting
    internal fun showOrHideEmptyState(onlyShowEmptyStates: Boolean) {
        val view = mobileSessionManager.activeView
        if (view == null || !view.isKanbanView()) {
            noGroupColumnLayout.visibility = GONE
            emptySearchResult.visibility = GONE
        } else if (!recyclerViewAdapter.currentSearchQuery.isNullOrEmpty()) {
            noGroupColumnLayout.visibility = GONE
            emptySearchResult.visibility = if (onlyShowEmptyStates) VISIBLE else GONE
        } else {
            noGroupColumnLayout.visibility =
                if (onlyShowEmptyStates && view.visibleRowIds != null) VISIBLE else GONE
            emptySearchResult.visibility = GONE
        }
    }

    /**
     * Does nothing unless the context resolves to a FragmentActivity. The localized title is
     * passed as the fragment tag.
     */
    private fun showStackByViewConfig() {
        (context.getActivity() as? FragmentActivity)?.supportFragmentManager?.let { supportFragmentManager ->
            ViewConfigStackByBottomSheet().show(
                supportFragmentManager,
                resources.getString(R.string.kanban_choose_grouping_field_title)
            )
        }
    }

    private companion object {
        /**
         * The delay between the last query change and applying it.
         */
        const val SEARCH_DEBOUNCE_MILLIS = 300L
    }
}
