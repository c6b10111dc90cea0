/*
 * Shows the active view's records as a grid of cards in a RecyclerView that acts as its own
 * LifecycleOwner, moving to STARTED when attached and back to CREATED when detached. Construction
 * sizes the grid and wires up the adapter, the tap listener and the drag-reorder helper. Attaching
 * calls refreshData, which subscribes to table and view event streams on the main thread and
 * starts collecting row units. Each event is routed to an adapter update, a scroll or a full
 * refresh. Search queries are debounced before they reach the adapter, and card reordering is
 * enabled only when there is no query and the view permits drag and drop.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.common.ui.utils.DipUtils
import com.telsavik.airtable.component.view.airtableviews.BaseAirtableViewContainer
import com.telsavik.airtable.component.view.airtableviews.RecordItemClickListener
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.libcouroutine.cancelIfNecessary
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.utils.allowsDragDrop
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.usersession.MobileSessionManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryView(context: Context) : Hilt_GalleryView(context), BaseAirtableViewContainer, LifecycleOwner {

    @Inject
    lateinit var columnRepository: ColumnRepository

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var tableRepository: TableRepository

    @Inject
    lateinit var viewRepository: ViewRepository

    @Inject
    lateinit var rowRepository: RowRepository

    @Inject
    lateinit var rowUnitRepository: RowUnitRepository

    @Inject
    lateinit var navigator: Navigator

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler

    @Inject
    lateinit var tableEventsObservable: Observable<TableEvent>

    @Inject
    lateinit var tableViewEventsObservable: Observable<TableViewEvent>

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    /**
     * Built once in init and installed as this RecyclerView's adapter; every data change in this
     * class goes through it.
     */
    internal val galleryViewAdapter: GalleryViewAdapter
    /**
     * Turns taps on child views into onItemClick calls with the tapped view and its position.
     */
    private val touchListener: RecordItemClickListener

    /**
     * Starts at INITIALIZED; only onAttachedToWindow and onDetachedFromWindow move it, and those
     * moves pause and resume the row-unit collector.
     */
    override val lifecycle: Lifecycle = LifecycleRegistry(this)
    /**
     * Declared before the init block, so this null initializer runs first and the callback that
     * setAdapter stores from init is not overwritten afterwards.
     */
    private var touchHelperCallback: ReorderOnlyItemTouchHelperCallback? = null

    /**
     * The pending debounced search; cancelling it drops a query that has not yet been applied.
     */
    private var queryChangedJob: Job? = null
    private var rowUnitJob: Job? = null
    /**
     * Holds both event-stream subscriptions, which are cleared on every refresh, on clearData and
     * on detach.
     */
    private val disposable = CompositeDisposable()
    /**
     * Fixed at construction from the screen width, so it does not follow later size changes.
     */
    private val columnCount: Int

    private val coroutineScope = CoroutineScope(mainDispatcher)

    @Inject
    lateinit var mobileSessionManager: MobileSessionManager

    /**
     * Empties the adapter and stops event handling, but leaves the row-unit collector and any
     * pending search running.
     */
    override fun clearData() {
        galleryViewAdapter.clearData()
        disposable.clear()
    }

    override fun refreshData(resetScroll: Boolean) {
        // Clearing first keeps repeated refreshes from stacking duplicate subscriptions.
        disposable.clear()
        // Read once here, so the filter below keeps matching this view until refreshData runs
        // again.
        val currentViewId = viewRepository.getActiveViewId()

        // An error is reported through exceptionLogger, and per RxJava that subscription then
        // ends; only the next refreshData subscribes again.
        val tableViewDisposable = tableViewEventsObservable
            .observeOn(mainThreadScheduler)
            .filter { tableViewEvent: TableViewEvent -> tableViewEvent.viewId == currentViewId }
            .subscribe({ tableViewEvent: TableViewEvent -> handleTableViewEvents(tableViewEvent) },  { exceptionLogger.reportFatalException(it) })
        disposable += tableViewDisposable

        val tableEventDisposable = tableEventsObservable
            .observeOn(mainThreadScheduler)
            .subscribe({ tableEvent: TableEvent -> handleTableEvents(tableEvent) }, { exceptionLogger.reportFatalException(it) })
        disposable += tableEventDisposable

        // This replaces the previous collector every time refreshData runs. It is not part of the
        // disposable, so disposable.clear() never stops it; it collects only while STARTED.
        rowUnitJob?.cancel()
        rowUnitJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs again each time the lifecycle re-enters STARTED, so a reattach re-reads the
                // active application.
                val applicationId = mobileSessionManager.activeApplicationId ?: ""
                rowUnitRepository.streamTableIdToRowUnit(applicationId).collect{
                    // Each emission replaces the whole map before the adapter is refreshed.
                    galleryViewAdapter.tableIdToRowUnit = it
                    galleryViewAdapter.refreshData()
                }
            }
        }

        // Runs right away and does not wait for the first row-unit emission.
        galleryViewAdapter.refreshData()
        updateDragDropAbility()
    }

    override fun sendSearchQuery(searchQuery: String) {
        // A query equal to the one already applied cancels a pending one but does not restart
        // the debounce.
        queryChangedJob?.cancelIfNecessary()
        if (galleryViewAdapter.currentSearchQuery != searchQuery) {
            // With a 300 ms delay, typing "ab" and then "abc" within that window cancels the first
            // job, so only "abc" is applied and the list jumps to the top once.
            queryChangedJob = coroutineScope.launch {
                delay(300)
                layoutManager?.scrollToPosition(0)
                galleryViewAdapter.sendSearchQuery(searchQuery)
                // A query that is now non-empty turns reordering off, and an empty one lets the
                // view's permission decide again.
                updateDragDropAbility()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        refreshData()
    }

    override fun onAppColorChanged() {
        // Gallery view does not depend on the app color
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        queryChangedJob?.cancelIfNecessary()
        disposable.clear()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)

        // Only adapters that implement the reorder interface get a drag helper; for any other
        // adapter the stored callback stays unchanged.
        if (adapter is ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter) {
            val callback = ReorderOnlyItemTouchHelperCallback(adapter)
            ItemTouchHelper(callback).attachToRecyclerView(this)

            touchHelperCallback = callback
        }
    }

    override fun onPermissionChanged() {
        updateDragDropAbility()
    }

    override fun onColumnsUpdated() {
        // Column changes can affect every card, so all items are rebound rather than a range.
        galleryViewAdapter.notifyDataSetChanged()
    }

    internal fun handleTableViewEvents(tableEvent: TableViewEvent) {
        if (tableEvent is TableViewEvent.RowColorsUpdated) {
            galleryViewAdapter.notifyDataSetChanged()
        } else if (tableEvent is TableViewEvent.RowOrderChanged) {
            // A full refresh reloads the adapter and rebuilds both event subscriptions.
            refreshData()
        } else if (tableEvent is TableViewEvent.NewRecordAddedFromUserEvent) {
            val airtableView = viewRepository.getActiveView()
            // If we are adding a row to a view with auto-sort, then we can skip scrolling to last since the row
            // might not land there.
            val hasAutoSort = airtableView?.sorts?.willApplyAutoSort() == true
            if (!hasAutoSort) {
                // For example, with 5 items the grid scrolls to position 4, the newest card.
                val pos = adapter?.itemCount ?: 0 // past last item
                val layoutManager = layoutManager
                layoutManager?.scrollToPosition(pos - 1)
            }
        } else if (tableEvent is TableViewEvent.RowDestroyed) {
            // Row removals and additions are passed on with their positions, so the adapter can
            // apply targeted changes instead of reloading everything.
            galleryViewAdapter.onRemoveRow(tableEvent.rowId, tableEvent.position)
        } else if (tableEvent is TableViewEvent.MutabilityTypeChanged ||
                tableEvent is TableViewEvent.ConfigSortChanged) {
            // Mutability and sort changes can change whether dragging is allowed, so the reorder
            // check is rerun.
            onPermissionChanged()
        } else if (tableEvent is TableViewEvent.RowAdded) {
            galleryViewAdapter.onAddRow(tableEvent.rowId, tableEvent.position)
        }

    }

    /**
     * Only three event types are handled here; every other TableEvent is ignored.
     */
    internal fun handleTableEvents(event: TableEvent) {
        if (event is TableEvent.CellValueChanged) {
            galleryViewAdapter.notifyItemChanged(event.rowId)
        } else if (event is TableEvent.ColumnNameChanged) {
            onColumnsUpdated()
        } else if (event is TableEvent.ColumnConfigChanged) {
            // A column config change triggers a full reload and resubscription, not just a rebind.
            refreshData()
        }
    }

    private fun updateDragDropAbility() {
        // If you have a search query active in gallery view, you should not be able to reorder cards.
        if (galleryViewAdapter.currentSearchQuery.isNullOrEmpty()) {
            touchHelperCallback?.let { callback ->
                callback.setEditable(mobileSessionManager.activeView?.allowsDragDrop() == true)
            }
        } else {
            touchHelperCallback?.setEditable(false)
        }
    }

    init {
        touchListener = RecordItemClickListener(context, object : RecordItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Taps on any child view that is not a RecordItemCard are ignored.
                if (view is RecordItemCard) {
                    view.openDetailedRecord()
                }
            }
        })

        // Determine column count per row based on screen size and preferred minimum card width
        columnCount = (DipUtils.getScreenWidthPixels(context) /
                context.resources.getDimensionPixelSize(com.telsavik.airtable.R.dimen.gallery_view_minimum_card_width)).coerceAtLeast(1)

        galleryViewAdapter = GalleryViewAdapter(context, columnCount, applicationRepository, tableRepository,
            viewRepository, rowRepository, columnRepository)
        // Table and view ids are looked up when the row is opened, so navigation uses whatever is
        // active at that moment.
        galleryViewAdapter.onRowOpened = { rowId: RowId ->
            navigator.navigateToRecordDetailView(context = context,
                tableId = tableRepository.getActiveTableId(applicationRepository.getActiveApplicationId()).value,
                viewId = viewRepository.getActiveViewId().value, rowId = rowId.value)
        }
        // This assignment goes through the setAdapter override above, which attaches the drag
        // helper if the adapter supports reordering.
        adapter = galleryViewAdapter
        layoutManager = GridLayoutManager(context, columnCount)
        addOnItemTouchListener(touchListener)
    }
}
