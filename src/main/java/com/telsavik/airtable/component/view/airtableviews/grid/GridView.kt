/*
 * Hosts a table grid made of a header row, a scrolling body whose adapter builds rows from the
 * injected repositories, and a message shown when no rows are displayed. Window attachment drives
 * its own lifecycle: attaching moves it to STARTED and calls refreshData, which resets selection,
 * resubscribes to table-view, table and upload event streams filtered to the active view or table,
 * and restarts the row-unit collector. Incoming events go through handler methods to targeted cell
 * updates, row reloads or a full refresh. Search input is delayed and superseded before reaching
 * the adapter. Cell-selection changes tie into an undo snackbar for edits to records the active
 * view no longer shows.
 */
package com.telsavik.airtable.component.view.airtableviews.grid

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.component.view.airtableviews.BaseAirtableViewContainer
import com.telsavik.airtable.component.view.airtableviews.grid.listener.GridTableHorizontalScrollListener
import com.telsavik.airtable.component.view.airtableviews.grid.listener.PrimaryCellOpacityScrollListener
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableHeaderRow
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.libcouroutine.cancelIfNecessary
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.upload.AttachmentUploadManager
import com.telsavik.airtable.upload.UploadStatusEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import com.google.android.material.snackbar.Snackbar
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
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Acts as its own LifecycleOwner so that lifecycleScope and repeatOnLifecycle work for a plain
 * view, and passes itself to the body adapter as the CellSelectionManager.
 */
@AndroidEntryPoint
@SuppressLint("ViewConstructor")
class GridView(context: Context) :
  Hilt_GridView(context),
  CellSelectionManager,
  BaseAirtableViewContainer,
  LifecycleOwner {

  @Inject
  lateinit var rowRepository: RowRepository

  @Inject
  lateinit var columnRepository: ColumnRepository

  @Inject
  lateinit var viewRepository: ViewRepository

  @Inject
  lateinit var applicationRepository: ApplicationRepository

  @Inject
  lateinit var tableDataManager: TableDataManager

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var mobileSessionManager: MobileSessionManager

  @IoDispatcher
  @Inject
  lateinit var ioDispatcher: CoroutineDispatcher

  @MainDispatcher
  @Inject
  lateinit var mainDispatcher: CoroutineDispatcher

  @MainThreadScheduler
  @Inject
  lateinit var mainThreadScheduler: Scheduler

  @Inject
  lateinit var tableEventsObservable: Observable<TableEvent>

  @Inject
  lateinit var tableViewEventsObservable: Observable<TableViewEvent>

    @Inject
    lateinit var uploadManager: AttachmentUploadManager

    @Inject
    lateinit var rowUnitRepository: RowUnitRepository

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var featureFlagDataProvider: FeatureFlagDataProvider

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

  /**
   * The registry starts in INITIALIZED, and only the attach and detach callbacks below move it.
   */
  private val lifecycleRegistry = LifecycleRegistry(this)
  override val lifecycle: Lifecycle = lifecycleRegistry

  /**
   * Holds every Rx subscription made in refreshData; clear() disposes them but leaves the
   * container reusable for the next refreshData.
   */
  private val disposable = CompositeDisposable()

  /**
   * Pending delayed search; cancelled on each new query and on detach.
   */
  private var queryChangedJob: Job? = null
  private var rowUnitJob: Job? = null
  /**
   * sendSearchQuery launches here and switches to mainDispatcher before touching views.
   */
  private val coroutineScope = CoroutineScope(ioDispatcher)

  /**
   * The setter redraws the previously selected row and then the newly selected one, so moving from
   * row A to row B calls onUpdateCellSelection(A) and then onUpdateCellSelection(B). Only a
   * non-null selection discards the pending undo action, so clearing the selection to null keeps
   * it.
   */
  override var cellSelection: CellSelection? = null
    set(value) {
      field?.let {
        (tableBody.adapter as? GridTableBodyAdapter)?.onUpdateCellSelection(it.rowId)
      }
      value?.let {
        lastUndoableAction = null
        (tableBody.adapter as? GridTableBodyAdapter)?.onUpdateCellSelection(it.rowId)
      }
      // Assigned after the adapter calls, so during those calls the getter still returns the old
      // selection.
      field = value
    }

  private lateinit var noVisibleRecordsMessage: TextView
  private lateinit var headerRow: GridTableHeaderRow
  private lateinit var horizontalScrollListener: GridTableHorizontalScrollListener

    /**
     * Looks up the active table's unit in the adapter's map and falls back to RECORD when no entry
     * exists.
     */
    private fun getCurrentRowUnit(): RowUnit =
        (tableBody.adapter as GridTableBodyAdapter).tableIdToRowUnit[mobileSessionManager.activeTableId] ?: RowUnit.RECORD

    /**
     * Passed to the adapter as a callback. The message is hidden whenever the adapter has any
     * item; otherwise a non-empty search wins, then rows that exist are reported as filtered out.
     * For example, an empty query with tableHasRows true shows all_records_filtered.
     */
    internal fun updateNoVisibleRecordsMessage(tableHasRows: Boolean, searchQuery: String?) {
      if ((tableBody.adapter?.itemCount ?: 0) > 0) {
          noVisibleRecordsMessage.visibility = View.GONE
      } else {
          noVisibleRecordsMessage.visibility = View.VISIBLE
          noVisibleRecordsMessage.text = when {
              !searchQuery.isNullOrEmpty() -> context.getString(R.string.search_result_empty)
              tableHasRows -> context.getString(R.string.all_records_filtered)
              else -> context.getString(R.string.empty_table)
          }
      }
  }

  internal lateinit var tableBody: GridTableBody

  private fun refreshColumns() {
    headerRow.refreshData()
    tableBody.notifyDataUpdated()
  }

  private fun refreshRows() {
    (tableBody.adapter as GridTableBodyAdapter).refreshData()
  }

  init {
    // The layout is attached to this view and stacked vertically.
    val view = inflate(context, R.layout.layout_grid_table, this)
    orientation = VERTICAL
    // Touches go to a single child at a time instead of being split across header and body.
    isMotionEventSplittingEnabled = false

    headerRow = view.findViewById(R.id.grid_table_header_row)
    tableBody = view.findViewById(R.id.grid_table_body)
    noVisibleRecordsMessage = view.findViewById(R.id.no_visible_records_message)
    // One listener is shared by the adapter and the opacity listener, so header and body scroll
    // together horizontally.
    horizontalScrollListener = GridTableHorizontalScrollListener(headerRow.getRecyclerView(), tableBody)
    // The last lambda unwraps the id wrappers into raw values for record-detail navigation; viewId
    // may be null.
    tableBody.adapter = GridTableBodyAdapter(
        context,
        horizontalScrollListener,
        ::updateNoVisibleRecordsMessage,
        this,
      exceptionLogger,
      applicationRepository,
      viewRepository,
      rowRepository,
      columnRepository,
      tableDataManager,
      { tableId, viewId, rowId ->
        navigator.navigateToRecordDetailView(
            context = context,
            tableId = tableId.value,
            viewId = viewId?.value,
            rowId = rowId.value,
        )
      }
    )
      // Runs only after the adapter is set.
      tableBody.configureReorderingIfAvailable()

    headerRow.getRecyclerView().setOnScrollChangeListener(
      PrimaryCellOpacityScrollListener(
        context = context,
        horizontalScrollListener = horizontalScrollListener,
        tableBody = tableBody
      )
    )
  }

  /**
   * Order matters: scroll reset, selection and undo reset, then resubscription, then column, row
   * and permission reloads.
   */
  override fun refreshData(resetScroll: Boolean) {
    if (resetScroll) {
      horizontalScrollListener.reset()
    }
    cellSelection = null
    lastUndoableAction = null

    // Clearing first keeps handlers from being registered twice across repeated refreshes.
    disposable.clear()

    // The view id is captured once, while the table filters below read activeTableId again for
    // each event.
    val viewId = viewRepository.getActiveViewId()
    disposable += tableViewEventsObservable
      .observeOn(mainThreadScheduler)
      .filter { it.viewId == viewId }
      .subscribe(this::handleTableViewEvents, exceptionLogger::reportFatalException)

    disposable += tableEventsObservable
      .observeOn(mainThreadScheduler)
      .filter { it.tableId == mobileSessionManager.activeTableId }
      .subscribe(this::handleTableEvents, exceptionLogger::reportFatalException)

    disposable += uploadManager.uploadStatusObservable
      .observeOn(mainThreadScheduler)
      .filter { it.cellContext.tableId == mobileSessionManager.activeTableId }
      .subscribe(this::handleUploadStatusEvent, exceptionLogger::reportFatalException)

      // Each refreshData call replaces the previous collector; repeatOnLifecycle cancels collection
      // when the lifecycle drops below STARTED and resumes it on return.
      rowUnitJob?.cancelIfNecessary()
      rowUnitJob = lifecycleScope.launch {
          lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val activeApplicationId = mobileSessionManager.activeApplicationId
            // The application id is read on every STARTED restart; a null id is streamed as an
            // empty string.
            rowUnitRepository.streamTableIdToRowUnit(activeApplicationId ?: "").collect {
              val tableIdToRowUnitMap = it
              (tableBody.adapter as GridTableBodyAdapter).tableIdToRowUnit = tableIdToRowUnitMap
              (tableBody.adapter as GridTableBodyAdapter).refreshData()
            }
          }
      }

    // Columns load before rows, and permissions are reapplied last.
    refreshColumns()
    refreshRows()
    onPermissionChanged()
  }

  /**
   * Each handled case returns at once; any other event type is ignored.
   */
  internal fun handleTableViewEvents(tableEvent: TableViewEvent) {
      when (tableEvent) {
          is TableViewEvent.RowColorsUpdated -> {
                  // A colour change rebinds every row rather than reloading data.
                  tableBody.adapter?.notifyDataSetChanged()
                  return
          }
          is TableViewEvent.RowOrderChanged -> {
              refreshRows()
              // A reorder may come from an edit, so the undo snackbar is considered right after
              // rows reload.
              showUndoableActionIfValid()
              return
          }
          is TableViewEvent.NewRecordAddedFromUserEvent -> {
              // If we have a sort added, the new record will get sorted automatically - don't scroll to the new record's position.
              if (mobileSessionManager.activeView?.sorts?.willApplyAutoSort() == true) return
              val totalRows = tableBody.adapter?.itemCount ?: 0
              // Scrolls to the last position; with zero items coerceAtLeast turns -1 into 0.
              tableBody.layoutManager?.scrollToPosition((totalRows - 1).coerceAtLeast(0))
              return
          }
          is TableViewEvent.RowDestroyed -> {
              (tableBody.adapter as GridTableBodyAdapter).onRemoveRow(tableEvent.rowId, tableEvent.position)
              return
          }
          is TableViewEvent.GroupLevelsChanged -> {
              headerRow.refreshData()
              refreshRows()
              return
          }
          is TableViewEvent.MutabilityTypeChanged, is TableViewEvent.ConfigSortChanged -> {
              // Both event types only reapply permissions to the body.
              onPermissionChanged()
              return
          }
          is TableViewEvent.RowAdded -> {
              (tableBody.adapter as GridTableBodyAdapter).onAddRow(tableEvent.rowId, tableEvent.position)
              return
          }
          else -> { /* no-op */ }
      }
  }

  internal fun handleTableEvents(event: TableEvent) {
      when (event) {
          is TableEvent.CellValueChanged -> {
              // Only the one affected cell is redrawn.
              tableBody.notifyDataUpdated(event.rowId, event.columnId)
              return
          }
          is TableEvent.ColumnNameChanged -> {
              onColumnsUpdated()
              return
          }
          is TableEvent.ColumnConfigChanged -> {
              // A full refresh, which also clears selection and replaces every event subscription.
              refreshData()
              return
          }
          else -> {
              // no-op
              return
          }
      }
  }

  /**
   * Start redraws the cell at once. A terminal event redraws it only when no uploads remain
   * pending for that cell, so with two uploads to one cell the first Success makes no redraw.
   * Progress is ignored.
   */
  internal fun handleUploadStatusEvent(event: UploadStatusEvent) {
    when (event) {
        is UploadStatusEvent.Start -> {
            tableBody.notifyDataUpdated(event.cellContext.rowId, event.cellContext.columnId)
        }
        is UploadStatusEvent.PreUploadError,
        is UploadStatusEvent.Error,
        is UploadStatusEvent.Cancel,
        is UploadStatusEvent.Success -> {
            if (uploadManager.getPending(event.cellContext).isEmpty()) {
                tableBody.notifyDataUpdated(event.cellContext.rowId, event.cellContext.columnId)
            }
        }
        is UploadStatusEvent.Progress -> Unit
    }
  }

  /**
   * Hides the message, empties header and adapter, drops subscriptions and resets selection and
   * undo state.
   */
  override fun clearData() {
    noVisibleRecordsMessage.visibility = View.GONE
    headerRow.clearData()
    (tableBody.adapter as GridTableBodyAdapter).clearData()
    disposable.clear()
    cellSelection = null
    lastUndoableAction = null
  }

  override fun sendSearchQuery(searchQuery: String) {
    // A query equal to the adapter's current one only cancels a pending one, so repeated identical
    // input causes no scroll reset or reload.
    queryChangedJob?.cancelIfNecessary()
    if ((tableBody.adapter as GridTableBodyAdapter).currentSearchQuery != searchQuery) {
      // Typing "a" and then "ab" within 300 ms cancels the first job during its delay, so only
      // "ab" reaches the adapter.
      queryChangedJob = coroutineScope.launch {
        // Wait to start the search
        delay(SEND_SEARCH_QUERY_DELAY_MS)
        withContext(mainDispatcher) {
          // Scrolls to the top before the new query is applied, then lets drag-and-drop adjust to
          // the query.
          tableBody.layoutManager?.scrollToPosition(0)
          (tableBody.adapter as GridTableBodyAdapter).sendSearchQuery(searchQuery)
            tableBody.updateDragDropFunctionality()
        }
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The lifecycle is driven by window attachment: STARTED here enables the row-unit collection,
    // CREATED on detach stops it until the next attach.
    lifecycleRegistry.currentState = Lifecycle.State.STARTED
    // Each attach reloads from scratch, since detach dropped the subscriptions.
    refreshData()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // CREATED stops the row-unit collection until re-attach, and the pending search and Rx
    // subscriptions are dropped so no callbacks touch a detached view.
    lifecycleRegistry.currentState = Lifecycle.State.CREATED
    queryChangedJob?.cancelIfNecessary()
    disposable.clear()
  }

  /**
   * Set only by clearCellSelectionWithUndo; cleared by a new selection, refreshData, clearData,
   * expiry or undo.
   */
  private var lastUndoableAction: UndoableAction? = null

  /**
   * Selection is cleared before the action is stored.
   */
  override fun clearCellSelectionWithUndo(undoableAction: UndoableAction) {
    cellSelection = null
    lastUndoableAction = undoableAction
  }

  override fun onPermissionChanged() {
    tableBody.onPermissionChanged()
  }

  override fun onAppColorChanged() {
    /* Do Nothing */
  }

  override fun onColumnsUpdated() {
    refreshColumns()
  }

  /**
   * The snackbar is shown only when the stored action is within its time limit and its row is
   * absent from the active view's visibleRowIds. With no active view the check is null, which also
   * shows the snackbar. An expired or missing action is dropped.
   */
  private fun showUndoableActionIfValid() {
    val undoableAction = lastUndoableAction
    if (undoableAction != null && undoableAction.isWithinTimeLimit()) {
        // If the action modified data not currently visible in the grid,
        // display a warning that the edit applied to a filtered-out record.
        val isRecordCurrentlyVisible = viewRepository.getActiveView()?.visibleRowIds?.contains(lastUndoableAction?.rowId)
        if (isRecordCurrentlyVisible == true) return
          Snackbar.make(
                  /* view = */ this,
                  /* text = */ context.getRowUnitString(RowUnitStringsResource.EDIT_FILTERED_OUT_RECORD_WARNING, getCurrentRowUnit()),
                  /* duration = */ Snackbar.LENGTH_LONG,
              ).setTextColor(ContextCompat.getColor(context, R.color.dark_background_text_color))
              .setAction(resources.getString(R.string.undo)) {
                  // Tapping Undo runs the stored cell undo and then forgets the action.
                  performUndo()
              }.show()
    } else {
        lastUndoableAction = null
    }
  }

  private fun performUndo() {
    // A null undoCellUpdate leaves only the clearing step.
    lastUndoableAction?.undoCellUpdate?.invoke()
    lastUndoableAction = null
  }

  companion object {
    /**
     * Delay before a typed query is applied, in milliseconds.
     */
    private const val SEND_SEARCH_QUERY_DELAY_MS = 300L
  }
}
